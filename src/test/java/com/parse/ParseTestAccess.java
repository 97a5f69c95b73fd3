package com.parse;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * Lets each test start with a fresh Parse SDK: the app's Application initialises it for the next
 * test (Parse.destroy is package-private).
 */
public final class ParseTestAccess {
    private ParseTestAccess() {
    }

    /** Whether no request of the SDK is on its way to the server. */
    public static boolean quiet() {
        try {
            Field client = ParseHttpClient.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(ParsePlugins.get().restClient())).dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
