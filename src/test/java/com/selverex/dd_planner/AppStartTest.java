/*
 * Checks a cold start with no stored login. Robolectric runs the app's own Application, the first
 * screen the splash starts is home, and home shows its admin login, register and host login
 * buttons as visible.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selverex.dd_planner.ui.activities.HomeActivity;
import com.selverex.dd_planner.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestCase {

    @Test
    public void withNoStoredLoginTheSplashLeadsToHomeWithItsThreeWaysIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SelveRexApplication);
        start(SplashActivity.class);

        Intent[] next = new Intent[1];
        // The splash moves on asynchronously, so the first started intent is polled for and kept
        // in an array for the lambda.
        waitFor("the splash to move on", () -> (next[0] = nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        HomeActivity home = follow(next[0]);
        for (int id : new int[]{R.id.admin_login, R.id.admin_register, R.id.sub_admin_login}) {
            View button = home.findViewById(id);
            assertNotNull(button);
            assertEquals(View.VISIBLE, button.getVisibility());
        }
    }
}
