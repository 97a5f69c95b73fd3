/*
 * Drives HistoryActivity against a new admin whose business gets three reservations at 19:30 in
 * March 2031: Carla on the 3rd, Bob on the 9th and Anna on the 6th. The grid is read by mapping
 * each attached child view back to its adapter item and filtering by item type and id, so only
 * cells that are laid out can be seen or tapped. The tests cover the newest-first order, sorting
 * by header taps, deleting a row, and the drawer's buttons. The bob field is set by openHistory
 * and read by the delete test.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.ui.dialogs.LogoutQuestionDialog;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOrderObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.parseClasses.ParseUserObject;
import com.selverex.dd_planner.ui.activities.BillingPlanActivity;
import com.selverex.dd_planner.ui.admin.AdminActivity;
import com.selverex.dd_planner.ui.history.HistoryActivity;
import com.selverex.dd_planner.ui.history.items.GridHistoryDeleteButton;
import com.selverex.dd_planner.ui.history.items.GridHistoryItem;
import com.selverex.dd_planner.ui.history.items.GridHistoryItemSortableHeader;
import com.selverex.dd_planner.views.table.StickyGridAdapter;
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class HistoryTest extends AppTestCase {
    /**
     * Bob's order, the one with the latest date; set on each openHistory call.
     */
    private ParseOrderObject bob;

    /**
     * Saves a reservation on the business's first table and adds it to the business's
     * "orders" relation, as the reservation form does. Signed in as the business's admin.
     */
    static ParseOrderObject addOrder(ParseBusinessObject business, String name, String phone, int seats,
                                     String note, int day) throws Exception {
        Calendar start = Calendar.getInstance();
        // The day is a day of March 2031 in local time; set leaves the milliseconds that
        // getInstance had.
        start.set(2031, Calendar.MARCH, day, 19, 30, 0);
        ParseTableObject table = ParseQuery.getQuery(ParseTableObject.class)
                .whereEqualTo("business", business).whereEqualTo("title", "T003").getFirst();
        ParseOrderObject order = new ParseOrderObject();
        order.setBusiness(business);
        order.setName(name);
        order.setPhone(phone);
        order.setSeats(seats);
        order.setNote(note);
        order.setStartDate(start.getTime());
        order.setDuration(1.5f);
        order.setTables(Collections.singletonList(table));
        // The cast needs the signed-in user to be a ParseUserObject; its name is what the AddedBy
        // column shows.
        order.setAddedBy((ParseUserObject) ParseUser.getCurrentUser());
        order.save();
        // The order is saved before it is added, so the relation refers to a stored object, and
        // the business is saved to write the relation.
        business.getRelation("orders").add(order);
        business.save();
        return order;
    }

    /** Signs in as a new admin whose business has three reservations on different days. */
    private HistoryActivity openHistory() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        ParseBusinessObject business = ParseQuery.getQuery(ParseBusinessObject.class).get(admin.businessId);
        // Insertion order (Carla, Bob, Anna) differs from date order, so a newest-first list Bob,
        // Anna, Carla cannot come from insertion order.
        addOrder(business, "Carla", "0501111111", 2, "window", 3);
        bob = addOrder(business, "Bob", "0502222222", 4, "birthday", 9);
        addOrder(business, "Anna", "0503333333", 3, "", 6);
        HistoryActivity history = start(HistoryActivity.class);
        waitFor("the three reservations", () -> column(history, "Name").size() == 3);
        return history;
    }

    /** The visible cells of the grid, top to bottom (then left to right), that match. */
    private static List<View> cells(HistoryActivity history, Predicate<StickyGridBaseItem> which) {
        // Child views are only the cells RecyclerView has laid out; off-screen items have no view
        // here.
        RecyclerView grid = history.findViewById(R.id.reservation_grid);
        List<StickyGridBaseItem> items = ((StickyGridAdapter) grid.getAdapter()).getCurrentList();
        List<View> found = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(child);
            // getChildAdapterPosition gives a negative value for a child that is not bound to an
            // item, and such children are skipped.
            if (position >= 0 && which.test(items.get(position))) found.add(child);
        }
        // Child order need not match screen order, so cells are sorted by top and then left.
        found.sort(Comparator.comparingInt(View::getTop).thenComparingInt(View::getLeft));
        return found;
    }

    /** The texts of one column's value cells (ids are "<order id>-<column>"), top to bottom. */
    private static List<String> column(HistoryActivity history, String column) {
        List<String> texts = new ArrayList<>();
        // With ids "<order id>-<column>", the suffix "-Name" picks that column's value cells;
        // header items are another class and drop out.
        for (View cell : cells(history, item -> item instanceof GridHistoryItem
                && ((GridHistoryItem) item).getId().endsWith("-" + column))) {
            texts.add(((TextView) cell.findViewById(R.id.title)).getText().toString());
        }
        return texts;
    }

    private static void tapHeader(HistoryActivity history, String column) {
        // get(0) throws when the header cell is not laid out.
        cells(history, item -> item instanceof GridHistoryItemSortableHeader
                && ((GridHistoryItemSortableHeader) item).getId().equals(column)).get(0).performClick();
    }

    @Test
    public void historyListsTheBusinessReservationsNewestFirstWithAllTheirColumns() throws Exception {
        HistoryActivity history = openHistory();
        // Dates 9, 6 and 3 March give Bob, Anna, Carla when newest comes first.
        assertEquals(Fixtures.strings("Bob", "Anna", "Carla"), column(history, "Name"));
        assertEquals("Ada Admin", ((TextView) history.findViewById(R.id.history_toolbar_subtitle)).getText().toString());

        // zoomed out, every column is on screen
        history.findViewById(R.id.fab).performClick();
        // Table cells appearing shows the wider layout is bound before the other columns are read.
        waitFor("all columns", () -> column(history, "Table").size() == 3);
        assertEquals(Fixtures.strings("0502222222", "0503333333", "0501111111"), column(history, "Phone"));
        assertEquals(Fixtures.strings(4, 3, 2), column(history, "Guests"));
        // Anna was saved with an empty note, so her Remark cell holds "".
        assertEquals(Fixtures.strings("birthday", "", "window"), column(history, "Remark"));
        assertEquals(Fixtures.strings("Ada Admin", "Ada Admin", "Ada Admin"), column(history, "AddedBy"));
        assertEquals(Fixtures.strings("T003", "T003", "T003"), column(history, "Table"));
        String date = column(history, "Date").get(0);
        // Only the day, the year and the time suffix of Bob's date are checked, so the date format
        // can vary.
        assertTrue(date, date.contains("9") && date.contains("2031") && date.endsWith(" 19:30"));
    }

    @Test
    public void tappingAHeaderSortsByThatColumnAndTappingAgainReverses() throws Exception {
        HistoryActivity history = openHistory();
        tapHeader(history, "Name");
        waitFor("names ascending", () -> column(history, "Name").equals(Fixtures.strings("Anna", "Bob", "Carla")));
        tapHeader(history, "Name");
        // A second tap on the same header flips the order to descending.
        waitFor("names descending", () -> column(history, "Name").equals(Fixtures.strings("Carla", "Bob", "Anna")));
        tapHeader(history, "Guests");
        // Guests ascending is 2, 3, 4 seats, which is Carla, Anna, Bob, read through the Name
        // column.
        waitFor("guests ascending", () -> column(history, "Name").equals(Fixtures.strings("Carla", "Anna", "Bob")));
    }

    @Test
    public void deletingARowMarksTheReservationDeletedAndDropsIt() throws Exception {
        HistoryActivity history = openHistory();
        cells(history, item -> item instanceof GridHistoryDeleteButton
                && ((GridHistoryDeleteButton) item).getId().equals(bob.getObjectId())).get(0).performClick();
        waitFor("Bob to leave the list", () -> column(history, "Name").equals(Fixtures.strings("Anna", "Carla")));
        // The order is still stored after deletion; only its deleted flag is set.
        assertTrue(ParseQuery.getQuery(ParseOrderObject.class).get(bob.getObjectId()).getDeleted());
    }

    @Test
    public void theDrawerOpensSettingsCreditsAndLogOutAndCloseLeaves() throws Exception {
        HistoryActivity history = openHistory();
        history.findViewById(R.id.history_drawer_button).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.drawer_overlay).getVisibility());
        history.findViewById(R.id.settings_button).performClick();
        assertEquals(AdminActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Choosing settings also hides the drawer overlay.
        assertEquals(View.GONE, history.findViewById(R.id.drawer_overlay).getVisibility());
        history.findViewById(R.id.bank_button).performClick();
        assertEquals(BillingPlanActivity.class.getName(), nextStarted().getComponent().getClassName());
        history.findViewById(R.id.log_out_button).performClick();
        // Log out only asks for confirmation; the dialog is not answered here.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutQuestionDialog);
        history.findViewById(R.id.close).performClick();
        assertTrue(history.isFinishing());
    }
}
