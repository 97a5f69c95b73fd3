/*
 * Runs one admin session on the hosts screen, opened from the admin screen. The admin adds a host,
 * deletes it, which sets the host's "blocked" flag, and adds the same name and e-mail again, which
 * unblocks the same user. Each add is expected to write one generic mail line for the host's
 * address to the server log, counted by hostMails. Last, the host signs in with "pass" and is
 * checked to be a non-admin pointing at the admin.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HostsTest extends SettingsTestCase {

    @Test
    public void adminAddsRemovesAndReinvitesAHostWhoThenLogsInAsHost() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        Activity screen = openFromAdmin(admin, R.id.guest_add_icon);
        RecyclerView list = screen.findViewById(R.id.host_recycler);
        View noHosts = screen.findViewById(R.id.no_hosts);
        waitFor("the empty list", () -> noHosts.getVisibility() == View.VISIBLE);

        // The address has capitals, while the app stores it lowercased, so later lookups use
        // toLowerCase.
        String email = Fixtures.uniqueEmail("Hal");
        TextView add = screen.findViewById(R.id.host_add_button);
        type(screen, R.id.host_name_edit, "Hal Host");
        // Without ".com" the address must leave the add button disabled.
        type(screen, R.id.host_email_edit, email.replace(".com", ""));
        assertFalse(add.isEnabled());
        type(screen, R.id.host_email_edit, email);
        assertTrue(add.isEnabled());
        add.performClick();
        waitFor("the new host listed", () -> list.getAdapter().getItemCount() == 1);
        // Lets the list lay out its row before getChildAt(0) reads it.
        settle(50);
        View row = list.getChildAt(0);
        assertEquals("Hal Host " + email.toLowerCase(), ((TextView) row.findViewById(R.id.guest_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.guest_email)).getText());
        // Creating a host leaves the admin signed in.
        assertEquals(admin.userId, ParseUser.getCurrentUser().getObjectId());
        waitFor("the host's mail", () -> hostMails(email) == 1);
        String hostId = ParseUser.getQuery().whereEqualTo("email", email.toLowerCase()).getFirst().getObjectId();

        row.findViewById(R.id.guest_delete).performClick();
        waitFor("the host gone", () -> noHosts.getVisibility() == View.VISIBLE);
        // Deleting keeps the user and only blocks it, so it can still be fetched by id.
        assertTrue(ParseUser.getQuery().get(hostId).getBoolean("blocked"));

        add.performClick();   // the same name and e-mail again
        waitFor("the host back", () -> list.getAdapter().getItemCount() == 1 && noHosts.getVisibility() == View.GONE);
        // The second add reuses the blocked user instead of creating another.
        assertFalse(ParseUser.getQuery().get(hostId).getBoolean("blocked"));
        waitFor("the second mail", () -> hostMails(email) == 2);

        stopAdminPolling();
        // ParseUser.logIn replaces the admin's session with the host's.
        ParseUser host = ParseUser.logIn(email.toLowerCase(), "pass");
        assertEquals(hostId, host.getObjectId());
        assertFalse(host.getBoolean("is_admin"));
        assertEquals(admin.userId, host.getParseUser("admin").getObjectId());
    }

    private static int hostMails(String email) {
        try {
            // Pattern.quote treats the address literally, and the trailing space stops a match on
            // a longer address that starts with it.
            Matcher mail = Pattern.compile("\\[mail:generic\\] to=" + Pattern.quote(email.toLowerCase()) + " ")
                    .matcher(new String(Files.readAllBytes(Paths.get(SERVER_LOG))));
            int count = 0;
            while (mail.find()) count++;
            // The whole log is re-read on each call, so counts add up over the run: 1 after the
            // first add, 2 after the second.
            return count;
        } catch (Exception e) {
            // Read failures become AssertionError, so the waitFor lambdas need no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
