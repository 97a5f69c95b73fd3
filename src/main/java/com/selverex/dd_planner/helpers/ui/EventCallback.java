package com.selverex.dd_planner.helpers.ui;

import com.parse.ParseObject;

/**
 * Lets views (toolbar, side menu...) report an action, by one of the Constants.CALLBACK codes, to
 * the screen that holds them.
 */
public interface EventCallback {
    void continueLoad(int callbackId);

    void continueLoadMessage(int callbackId, ParseObject message);
}
