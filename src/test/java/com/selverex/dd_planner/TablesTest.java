/*
 * Robolectric tests of the tables screen, which is opened from the admin screen. One test takes
 * the add/edit dialog through input checks, creation, a seat change, deactivation and
 * reactivation, and checks each step both in the grid and in the stored Parse objects. The other
 * signs in as a host and checks that hours, hosts and table editing are closed. The helpers find a
 * grid cell by its title text and use ShadowDialog's latest dialog to tell whether a click opened
 * a new one.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseQuery;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.ui.admin.AdminActivity;
import com.selverex.dd_planner.ui.hours.HoursActivity;
import com.selverex.dd_planner.ui.table.TablesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class TablesTest extends SettingsTestCase {

    @Test
    public void adminAddsEditsDeactivatesAndReactivatesATable() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        TablesActivity screen = openFromAdmin(account, R.id.add_tables_button);
        RecyclerView grid = screen.findViewById(R.id.tables_list_tables);
        // The new admin's business starts with eight tables, which the grid shows four to a row.
        waitFor("the eight tables", () -> grid.getAdapter().getItemCount() == 8);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        screen.findViewById(R.id.btn_add_new).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView save = dialog.findViewById(R.id.save);
        assertFalse(save.isEnabled());
        // Save stays disabled until the title is non-empty and the seats field is a number: "6x"
        // keeps it off, as does an empty title with "6", and only "P9" with "6" turns it on.
        type(dialog, R.id.table_add_edit, "P9");
        type(dialog, R.id.seats_edit, "6x");
        assertFalse(save.isEnabled());
        type(dialog, R.id.seats_edit, "6");
        type(dialog, R.id.table_add_edit, "");
        assertFalse(save.isEnabled());
        type(dialog, R.id.table_add_edit, "P9");
        assertTrue(save.isEnabled());
        RadioGroup types = dialog.findViewById(R.id.table_types);
        types.check(types.getChildAt(2).getId());   // OUTDOOR
        save.performClick();
        waitForToast(screen.getString(R.string.table_created_successfuly));
        waitFor("the new table", () -> grid.getAdapter().getItemCount() == 9);

        // include("tables") returns the business's tables already fetched, so their fields can be
        // read below without fetching each one.
        ParseBusinessObject business = ParseQuery.getQuery(ParseBusinessObject.class).include("tables").get(account.businessId);
        List<ParseTableObject> tables = business.getList("tables");
        assertEquals(9, tables.size());
        ParseTableObject added = tables.get(8);
        // The new table is last in the list (index 8). It holds the title, the seats, the index of
        // the checked radio button (2), active true and the signed-in admin as owner; the fields
        // are joined into one string so a failure shows all of them together.
        assertEquals("P9 6 2 true " + account.userId, added.getTitle() + " " + added.getSeats() + " "
                + added.getTypeInt() + " " + added.getActive() + " " + added.getParseUser("owner").getObjectId());

        edit(grid, "P9");
        type(ShadowDialog.getLatestDialog(), R.id.seats_edit, "8");
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        waitForToast(screen.getString(R.string.table_saved));
        // A fresh query reads the stored seat count, because the object in added was fetched
        // before the edit.
        assertEquals(8, ParseQuery.getQuery(ParseTableObject.class).get(added.getObjectId()).getSeats());

        edit(grid, "P9");
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.delete);
        // The dialog's delete button follows the table's state: an active table offers deactivate
        // and an inactive one offers activate.
        assertEquals(screen.getString(R.string.deactivate_table), delete.getText().toString());
        delete.performClick();
        waitForToast(screen.getString(R.string.table_deactivated));
        // A deactivated table stays in the grid with its title dimmed to alpha 0.3, and
        // reactivating it brings the alpha back to 1.
        waitFor("the table dimmed", () -> alpha(grid, "P9") == 0.3f);
        assertFalse(ParseQuery.getQuery(ParseTableObject.class).get(added.getObjectId()).getActive());

        edit(grid, "P9");
        delete = ShadowDialog.getLatestDialog().findViewById(R.id.delete);
        assertEquals(screen.getString(R.string.activate_table), delete.getText().toString());
        delete.performClick();
        waitForToast(screen.getString(R.string.table_activated));
        waitFor("the table lit", () -> alpha(grid, "P9") == 1f);
        assertTrue(ParseQuery.getQuery(ParseTableObject.class).get(added.getObjectId()).getActive());
    }

    @Test
    public void aHostCanOnlyLookAtTablesAndCannotReachHoursOrHosts() throws Exception {
        Fixtures.Account host = Fixtures.newHost(Fixtures.newAdmin());
        AdminActivity admin = openAdmin(host);
        // For a host, the specific-days and add-guest buttons are disabled.
        assertFalse(admin.findViewById(R.id.specific_days_button).isEnabled());
        assertFalse(admin.findViewById(R.id.guest_add_icon).isEnabled());
        HoursActivity hours = start(HoursActivity.class);   // were it opened, it could not save
        assertFalse(hours.findViewById(R.id.cl_btnframe_save).isEnabled());

        admin.findViewById(R.id.add_tables_button).performClick();
        TablesActivity screen = follow(nextStarted());
        RecyclerView grid = screen.findViewById(R.id.tables_list_tables);
        waitFor("the eight tables", () -> grid.getAdapter().getItemCount() == 8);
        assertFalse(screen.findViewById(R.id.btn_add_new).isEnabled());
        // Neither a click on a table nor the add frame may open a dialog, so the latest dialog
        // must still be the one from before.
        Dialog before = ShadowDialog.getLatestDialog();
        cell(grid, "T000").performClick();
        screen.findViewById(R.id.cl_btnframe_add).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * Asserts that clicking the cell made a new dialog the latest, so callers can then work on
     * ShadowDialog.getLatestDialog().
     */
    private static void edit(RecyclerView grid, String title) {
        Dialog before = ShadowDialog.getLatestDialog();
        cell(grid, title).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != before);
    }

    private static float alpha(RecyclerView grid, String title) {
        return cell(grid, title).findViewById(R.id.title).getAlpha();
    }

    /**
     * Searches only the cells the RecyclerView currently holds as children, so a table that is not
     * laid out fails with an AssertionError.
     */
    private static View cell(RecyclerView grid, String title) {
        settle(50);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (title.equals(((TextView) cell.findViewById(R.id.title)).getText().toString())) return cell;
        }
        throw new AssertionError("no table " + title);
    }

    private static void waitForToast(String text) {
        // Only the latest toast's text counts. Each step here waits on a different message
        // (created, saved, deactivated, activated), so a toast left over from an earlier step
        // cannot satisfy the wait.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * setText replaces the whole field, so typing "6" after "6x" leaves exactly "6".
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }
}
