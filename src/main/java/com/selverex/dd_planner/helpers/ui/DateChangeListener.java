/*
 * A callback that receives the new Date when a watched date changes.
 */
package com.selverex.dd_planner.helpers.ui;

import java.util.Date;

public interface DateChangeListener {
    void onNewDate(Date date);
}
