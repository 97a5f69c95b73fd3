/*
 * Starts the manifest's launcher intent, prints its activity, then keeps following each next
 * started activity until QUIET_MS pass with none, and prints the last screen reached.
 */
package com.selverex.dd_planner;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command (see README), not part of the test suite: runs the manifest's
 * launcher activity under Robolectric, follows the screens the app opens and prints each one.
 */
public class LaunchApp extends AppTestCase {
    /**
     * Eight seconds without a new started intent ends the run.
     */
    private static final long QUIET_MS = 8_000;

    @Test
    public void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = follow(intent);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        while (true) {
            // A one-element array lets the lambda hand back the intent it found.
            Intent[] next = new Intent[1];
            try {
                waitForQuietly(() -> (next[0] = nextStarted()) != null);
            } catch (AssertionError quiet) {
                break;
            }
            // Intents with no component are not followed.
            if (next[0].getComponent() == null) continue;
            screen = follow(next[0]);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName());
    }

    private static void waitForQuietly(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + QUIET_MS;
        while (!condition.getAsBoolean()) {
            // The AssertionError is what launch catches to stop following.
            if (System.currentTimeMillis() > end) throw new AssertionError("no new screen");
            settle(20);
        }
    }
}
