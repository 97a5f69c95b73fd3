/*
 * Drives the registration, login and password screens under Robolectric against the local server
 * of AppTestCase, filling fields with type, clicking views and following the intents the app
 * starts. Each outcome is checked on both sides: the stored login in Constants.localDatabase, and
 * the users, businesses, tables and opening hours the server then holds. newHost signs up host
 * accounts the way the app's host screen does and finishes signed out. waitForStarted drains the
 * started intents until the wanted screen appears.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseCloud;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.ui.dialogs.LogoutQuestionDialog;
import com.selverex.dd_planner.helpers.ui.dialogs.PasswordResetDialog;
import com.selverex.dd_planner.parseClasses.ParseUserObject;
import com.selverex.dd_planner.ui.activities.HomeActivity;
import com.selverex.dd_planner.ui.activities.LoginActivity;
import com.selverex.dd_planner.ui.activities.SplashActivity;
import com.selverex.dd_planner.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The account jobs: register, log in as admin or host, reset a password, log out, reopen the app.
 */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void registeringCreatesTheUserAndABusinessReadyToUseAndOpensTheBoard() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.admin_register).performClick();
        Activity register = follow(nextStarted());
        String email = Fixtures.uniqueEmail("owner");
        type(register, R.id.name, "Olga Owner");
        type(register, R.id.email, email);
        // The verification starts out differing from the email, so even with the terms box ticked
        // the register button stays disabled; retyping it equal enables the button.
        type(register, R.id.email_verification, "x" + email);
        type(register, R.id.password, "secret1");
        ((CheckBox) register.findViewById(R.id.sign_checkbox)).setChecked(true);
        TextView button = register.findViewById(R.id.register);
        assertFalse(button.isEnabled());
        type(register, R.id.email_verification, email);
        assertTrue(button.isEnabled());

        button.performClick();
        Intent main = waitForStarted(MainActivity.class);
        // Registration opens the board flagged as a new user, and the stored login keeps the email
        // and session token but an empty password.
        assertTrue(main.getBooleanExtra("isNewUser", false));
        assertEquals(email, Constants.localDatabase.getString("email"));
        assertEquals(ParseUser.getCurrentUser().getSessionToken(), Constants.localDatabase.getString("session"));
        assertEquals("", Constants.localDatabase.getString("password"));

        ParseUser user = ParseUser.getQuery().whereEqualTo("username", email).getFirst();
        assertTrue(user.getBoolean("is_admin"));
        assertEquals("Olga Owner", user.getString("name"));
        // The new user's business points back at it as admin, and it comes with its starting
        // credits and eight tables, each present as a Table row.
        ParseObject business = ParseQuery.getQuery("Business").get(user.getParseObject("business").getObjectId());
        assertEquals(user.getObjectId(), business.getParseUser("admin").getObjectId());
        assertEquals(50, business.getInt("starting_credits"));
        assertEquals(8, business.getList("tables").size());
        assertEquals(8, ParseQuery.getQuery("Table").whereEqualTo("business", business).count());
        // The opening hours appear later than the business, so they are polled for rather than
        // read at once, and only the row for weekday 0 is awaited.
        waitFor("the Default opening hours", () -> count(ParseQuery.getQuery("OpeningHours")
                .whereEqualTo("business", business).whereEqualTo("weekday", 0)) == 1);
        ParseObject hours = ParseQuery.getQuery("OpeningHours").whereEqualTo("business", business).getFirst();
        assertEquals(Fixtures.strings(17, 0, 22, 0), Fixtures.strings(hours.getList("hours").toArray()));
    }

    @Test
    public void anAdminLogsInWithTheRightPasswordOnlyAndTheLoginIsStored() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        Activity login = start(LoginActivity.class, loginIntent(false));
        type(login, R.id.email, admin.email);
        type(login, R.id.password, "wrong-one");
        login.findViewById(R.id.login).performClick();
        TextInputLayout emailContainer = login.findViewById(R.id.email_container);
        // The server's refusal arrives asynchronously and is shown on the email field, and no
        // screen is started for it.
        waitFor("the server's refusal", () -> emailContainer.getError() != null);
        assertEquals("Invalid username/password.", emailContainer.getError().toString());
        assertNull(nextStarted());

        // The same screen, retried with the right password, signs in and stores the login as
        // registration does.
        type(login, R.id.password, admin.password);
        login.findViewById(R.id.login).performClick();
        waitForStarted(MainActivity.class);
        assertEquals(admin.userId, ParseUser.getCurrentUser().getObjectId());
        assertEquals(admin.email, Constants.localDatabase.getString("email"));
        assertEquals(ParseUser.getCurrentUser().getSessionToken(), Constants.localDatabase.getString("session"));
        assertEquals("", Constants.localDatabase.getString("password"));
    }

    @Test
    public void aHostLogsInWithTheEmailAloneUntilBlocked() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        // Both hosts belong to this admin, and the second is blocked through the cloud function.
        String host = newHost(admin, false);
        String blocked = newHost(admin, true);

        Activity login = start(LoginActivity.class, loginIntent(true));
        // The host login types no password, so the email alone is sent. For a blocked host it is
        // refused with a message containing "blocked", nobody is signed in and no screen opens.
        type(login, R.id.email, blocked);
        login.findViewById(R.id.login).performClick();
        TextInputLayout emailContainer = login.findViewById(R.id.email_container);
        waitFor("the refusal", () -> emailContainer.getError() != null);
        assertTrue(emailContainer.getError().toString().contains("blocked"));
        assertNull(ParseUser.getCurrentUser());
        assertNull(nextStarted());

        // The address is typed upper-cased, yet the signed-in username must equal the address as
        // created.
        type(login, R.id.email, host.toUpperCase());
        login.findViewById(R.id.login).performClick();
        Activity main = follow(waitForStarted(MainActivity.class));
        assertEquals(host, ParseUser.getCurrentUser().getUsername());
        assertFalse(ParseUser.getCurrentUser().getBoolean("is_admin"));
        String business = ParseQuery.getQuery("Business").get(admin.businessId).getString("title");
        TextView title = main.findViewById(R.id.main_toolbar_title);
        // The board's toolbar eventually shows the title of the admin's business, read from the
        // server, so the host works on that business.
        waitFor("the admin's board", () -> business.equals(title.getText().toString()));
    }

    @Test
    public void anAccountOfNoBusinessLoggedInAsHostOpensTheBoardWithoutFailing() throws Exception {
        String email = Fixtures.uniqueEmail("nobody");
        // A plain account with none of the business or admin fields, signed out again so that only
        // the host login screen signs it in.
        ParseUserObject user = new ParseUserObject();
        user.setUsername(email);
        user.setPassword("pass");
        user.setEmail(email);
        user.signUp();
        ParseUser.logOut();

        Activity login = start(LoginActivity.class, loginIntent(true));
        type(login, R.id.email, email);
        login.findViewById(R.id.login).performClick();
        follow(waitForStarted(MainActivity.class));
        // Waiting until the board's requests are answered and handled lets any failure caused by
        // the missing business surface inside this test.
        waitForQuiet();
        assertFalse(ParseUser.getCurrentUser().getBoolean("is_admin"));
    }

    @Test
    public void aPasswordResetIsMailedAndConfirmed() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        Activity login = start(LoginActivity.class, loginIntent(false));
        type(login, R.id.email, admin.email);
        login.findViewById(R.id.forgot_password).performClick();
        Activity password = follow(nextStarted());
        TextView reset = password.findViewById(R.id.reset);
        // The reset screen opens with its button enabled; a malformed address such as a@b disables
        // it, and the admin's address enables it again.
        assertTrue(reset.isEnabled());
        type(password, R.id.email, "a@b");
        assertFalse(reset.isEnabled());
        type(password, R.id.email, admin.email);

        reset.performClick();
        waitFor("the reset dialog", () -> ShadowDialog.getLatestDialog() instanceof PasswordResetDialog);
        // The server's mail adapter logs each mail with this prefix. The trailing space keeps a
        // longer address that begins with this one from matching.
        String mail = "[mail:reset] to=" + admin.email + " ";
        waitFor("the reset mail", () -> serverLog().contains(mail));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(password.isFinishing());
    }

    @Test
    public void loggingOutForgetsTheLoginAndGoesHome() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        // logIn bypasses the login screen, so the stored login that the app would have written is
        // put in by hand.
        Constants.localDatabase.putString("email", admin.email);
        Constants.localDatabase.putString("session", ParseUser.getCurrentUser().getSessionToken());
        Activity main = start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.reservation_grid);
        // Logging out only once the board has items means the logout runs on a loaded board.
        waitFor("the board", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);

        main.findViewById(R.id.log_out_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutQuestionDialog);
        // Confirming the logout question signs out of Parse, clears the stored email and session
        // to empty strings and returns home.
        dialog.findViewById(R.id.positive).performClick();
        waitForStarted(HomeActivity.class);
        assertNull(ParseUser.getCurrentUser());
        assertEquals("", Constants.localDatabase.getString("email"));
        assertEquals("", Constants.localDatabase.getString("session"));
    }

    @Test
    public void reopeningWithAStoredLoginGoesStraightToTheBoard() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        Constants.localDatabase.putString("email", admin.email);
        Constants.localDatabase.putString("session", ParseUser.getCurrentUser().getSessionToken());
        Fixtures.newAdmin();   // signs another user in and out: the admin's session stays
        // The splash finds the stored session and opens the board with the admin signed in, not
        // the user that Fixtures.newAdmin used last.
        start(SplashActivity.class);
        waitForStarted(MainActivity.class);
        assertEquals(admin.userId, ParseUser.getCurrentUser().getObjectId());
    }

    /**
     * A host added the way HostsViewModel adds one: signed up with the admin pointer, put in the
     * admin's hosts, then given the host login by the cloud; blocked by the cloud when asked.
     */
    private static String newHost(Fixtures.Account admin, boolean blocked) throws Exception {
        // Signing in as the admin first lets the host carry a pointer to that user.
        logIn(admin);
        ParseUser adminUser = ParseUser.getCurrentUser();
        String email = Fixtures.uniqueEmail("host");
        ParseUserObject host = ParseUser.create(ParseUserObject.class);
        host.setUsername(email);
        // This password is random and never used again, since hosts log in by email alone.
        host.setPassword(Long.toHexString(System.nanoTime()));
        host.setEmail(email);
        host.put("name", "Hal Host");
        host.put("blocked", false);
        host.put("is_admin", false);
        host.put("admin", adminUser);
        host.setRegisteredUsing("planner");
        // Signing up makes the host the current user, so the admin logs in again before editing
        // and saving its own relation.
        host.signUp();
        logIn(admin);
        ((ParseUserObject) ParseUser.getCurrentUser()).getSubAdminRelation().add(host);
        ParseUser.getCurrentUser().save();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", host.getObjectId());
        // Both cloud calls run as the admin and name the host by its objectId.
        ParseCloud.callFunction("sendNewHostEmail", params);
        if (blocked) ParseCloud.callFunction("blockUser", params);
        // The helper returns signed out, so the test begins from the login screen with no current
        // user.
        ParseUser.logOut();
        return email;
    }

    private static Intent loginIntent(boolean host) {
        // The sub_admin extra selects the host form of the login screen.
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("sub_admin", host);
    }

    /**
     * setText runs the field's text watchers, which is how the button states in the tests follow
     * the typed values.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for the app to start the given screen, passing over any other it starts meanwhile.
     */
    private static Intent waitForStarted(Class<? extends Activity> screen) {
        // A one-element array lets the lambda hand the match out.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName() + " to start", () -> {
            Intent next;
            // Every started intent is drained and the last matching one is kept, so the intents
            // passed over are gone for later nextStarted calls.
            while ((next = nextStarted()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Turns the checked exception into an AssertionError so that the count can be used inside a
     * waitFor condition.
     */
    private static int count(ParseQuery<ParseObject> query) {
        try {
            return query.count();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String serverLog() {
        try {
            return new String(Files.readAllBytes(Paths.get(SERVER_LOG)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
