package com.selverex.dd_planner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.parse.ParseException;
import com.parse.ParseTestAccess;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.ui.activities.base.AdvancedBaseActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric through its own Application (SelveRexApplication, as the
 * manifest names it) against the local parse-server of stubs/parse-server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** The backend's log (stubs/parse-server), where its mail adapter writes the mails it would send. */
    protected static final String SERVER_LOG = "stubs/parse-server/.logs/parse-server.log";
    private static final long TIMEOUT_MS = 30_000;
    private static final Duration STEP = Duration.ofMillis(20);

    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Runs the main looper (where Parse hands its results), its clock keeping pace with real
     * time, until the condition holds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Idles the main looper for the given time, for things that must NOT happen.
     */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until no request of the app has been on its way for a while, its answers handled. */
    protected static void waitForQuiet() {
        int[] quietSteps = {0};
        waitFor("the requests to end", () -> (quietSteps[0] = ParseTestAccess.quiet() ? quietSteps[0] + 1 : 0) > 10);
    }

    protected <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Pauses and resumes the activity, as going back to it from another screen does. */
    protected void comeBackTo(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) controller.pause().resume();
        }
    }

    /**
     * The next activity the app started, as the intent that started it.
     */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the activity the app asked for with the given intent.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void logIn(Fixtures.Account account) throws Exception {
        ParseUser.logIn(account.email, account.password);
    }

    @After
    public void resetApp() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        // Answers still on their way would reach the next test, with no business any more.
        waitForQuiet();
        // A fetch of the signed-in user still on its way (AdminActivity polls it) would sign that
        // user in again during the next test: a fetch of our own waits for it.
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            try {
                user.fetch();
            } catch (ParseException ignored) {
                // signed out on the server meanwhile
            }
        }
        SelveRexApplication.resetQueries();
        AdvancedBaseActivity.business = null;
        AdvancedBaseActivity.admin = null;
        ParseHelper.getInstance().logout();
        PaymentQueryInstance.Companion.setSInstance(null);
        FirebaseApp.clearInstancesForTest();
        ParseTestAccess.reset();
    }

    /**
     * The activity the last started controller runs now: a new instance once the app called
     * recreate().
     */
    protected Activity lastStarted() {
        return started.get(started.size() - 1).get();
    }
}
