/*
 * Accepts log messages, with or without a tag, and discards them without output.
 */
package com.selverex.dd_planner.helpers;

public class Logger {

    private static final String DEFAULT_TAG = "LOGGER_";

    public static void log(String message) {
    }

    public static void log(String tag, String message) {
    }
}
