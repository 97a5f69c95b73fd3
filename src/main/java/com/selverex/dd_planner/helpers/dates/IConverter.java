/*
 * Declares a lookup that maps latitude and longitude to a TimeZone.
 */
package com.selverex.dd_planner.helpers.dates;

import java.util.TimeZone;

public interface IConverter {
    TimeZone getTimeZone(double latitude, double longitude);
}
