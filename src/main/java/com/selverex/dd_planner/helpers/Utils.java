package com.selverex.dd_planner.helpers;

import android.os.Handler;

public class Utils {

    /**
     * Posts the runnable to a Handler on the current thread after the given delay in milliseconds
     */
    public static void runDelayed(final Runnable runnable, long delay) {
        if (runnable != null) {
            // The current thread must have a Looper, or the Handler constructor throws.
            new Handler().postDelayed(runnable, delay);
        }
    }
}
