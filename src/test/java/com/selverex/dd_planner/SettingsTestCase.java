package com.selverex.dd_planner;

import android.app.Activity;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.parseClasses.ParseUserObject;
import com.selverex.dd_planner.ui.admin.AdminActivity;

import org.junit.After;

/**
 * The settings screens (hours, tables, hosts) are opened as the app opens them: signed in as
 * LoginActivity signs in (credentials stored), then from AdminActivity once it has loaded the
 * business.
 */
abstract class SettingsTestCase extends AppTestCase {
    private AdminActivity admin;

    protected AdminActivity openAdmin(Fixtures.Account account) throws Exception {
        logIn(account);
        Constants.localDatabase.putString("email", account.email);
        Constants.localDatabase.putString("password", account.password);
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
     * it the current user again when it returns: one still running at the end would sign the next
     * test in as this one's user. Stop the polling and wait for the last fetch (the fetches of one
     * user run one after another).
     */
    @After
    public void stopAdminPolling() throws Exception {
        if (admin != null) admin.getTimer().cancel();
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) user.fetch();
    }

    /**
     * A host of the admin (as HostsViewModel signs one up, with the host password "pass" that
     * sendNewHostEmail sets); signed out afterwards.
     */
    static Fixtures.Account newHost(Fixtures.Account admin) throws Exception {
        String email = Fixtures.uniqueEmail("host");
        ParseUserObject host = new ParseUserObject();
        host.setUsername(email);
        host.setPassword("pass");
        host.setEmail(email);
        host.put("name", "Hugo Host");
        host.put("blocked", false);
        host.put("is_admin", false);
        host.put("admin", ParseObject.createWithoutData(ParseUserObject.class, admin.userId));
        host.setRegisteredUsing("planner");
        host.signUp();
        ParseUser.logOut();
        return new Fixtures.Account(email, "pass", host.getObjectId(), admin.businessId);
    }
}
