package com.parse;

/**
 * Lets each test start with a fresh Parse SDK: the app's Application initialises it for the next
 * test (Parse.destroy is package-private).
 */
public final class ParseTestAccess {
    private ParseTestAccess() {
    }

    public static void reset() {
        try {
            Parse.destroy();
        } catch (NullPointerException e) {
            // the offline queue fails to stop under Robolectric; it is dropped all the same
            ParseCorePlugins.getInstance().reset();
            ParsePlugins.reset();
        }
    }
}
