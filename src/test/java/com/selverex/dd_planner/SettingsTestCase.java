package com.selverex.dd_planner;

import android.app.Activity;
import android.widget.TextView;

import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.ui.admin.AdminActivity;

/**
 * The settings screens (hours, tables, hosts) are opened as the app opens them: signed in as
 * LoginActivity signs in (session stored), then from AdminActivity once it has loaded the
 * business.
 */
abstract class SettingsTestCase extends AppTestCase {
    private AdminActivity admin;

    protected AdminActivity openAdmin(Fixtures.Account account) throws Exception {
        logIn(account);
        Constants.localDatabase.putString("email", account.email);
        Constants.localDatabase.putString("session", ParseUser.getCurrentUser().getSessionToken());
        AdminActivity admin = this.admin = start(AdminActivity.class);
        waitFor("the settings to load", () -> ParseHelper.getInstance().getBusiness() != null
                && ((TextView) admin.findViewById(R.id.business_name_edit)).length() > 0);
        return admin;
    }

    protected <T extends Activity> T openFromAdmin(Fixtures.Account account, int buttonId) throws Exception {
        openAdmin(account).findViewById(buttonId).performClick();
        return follow(nextStarted());
    }

    /**
     * AdminActivity fetches the signed-in user every second, and a fetch of the current user makes
     * it the current user again when it returns: before signing in as someone else, stop the
     * polling and wait for the last fetch (the fetches of one user run one after another).
     */
    protected void stopAdminPolling() throws Exception {
        admin.getTimer().cancel();
        ParseUser.getCurrentUser().fetch();
    }
}
