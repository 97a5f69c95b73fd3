/*
 * Drives the day board in Robolectric against the local parse-server. Each test makes a fresh
 * admin business with newBusiness, saves orders through order and opens the board with openBoard.
 * It then reads the grid back through the adapter's item list and the cells attached to the
 * RecyclerView. blocks, header and rowTypes turn grid items into short strings, so a whole board
 * can be compared with one expected list, and waitFor repeats those reads until the asynchronous
 * loads settle. newBusiness fills the tables and titles maps, so it must run before order, blocks
 * or rowTypes, and screens the board starts are read back as intents through started and
 * assertStarted.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.ui.dialogs.LogoutQuestionDialog;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOpeningHours;
import com.selverex.dd_planner.parseClasses.ParseOrderObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.parseClasses.ParseUserObject;
import com.selverex.dd_planner.ui.activities.BillingPlanActivity;
import com.selverex.dd_planner.ui.admin.AdminActivity;
import com.selverex.dd_planner.ui.history.HistoryActivity;
import com.selverex.dd_planner.ui.main.MainActivity;
import com.selverex.dd_planner.ui.main.dialog.ReservationDialog;
import com.selverex.dd_planner.ui.main.items.BItemEndFooter;
import com.selverex.dd_planner.ui.main.items.BItemFooter;
import com.selverex.dd_planner.ui.main.items.BItemHeaderZoomout;
import com.selverex.dd_planner.ui.main.items.BItemLabel;
import com.selverex.dd_planner.ui.main.items.BItemReservation;
import com.selverex.dd_planner.ui.main.items.BItemSortable;
import com.selverex.dd_planner.ui.main.items.BItemSpace;
import com.selverex.dd_planner.ui.main.items.BItemTable;
import com.selverex.dd_planner.ui.main.items.BItemTotal;
import com.selverex.dd_planner.ui.reservation.ReservationActivity;
import com.selverex.dd_planner.views.table.StickyGridAdapter;
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The day board (MainActivity) against the local parse-server. Its orders lie on a fixed future
 * Wednesday, 2031-03-12, inside the business's 17:00-22:00 opening hours.
 */
public class BoardTest extends AppTestCase {
    /**
     * Every order the tests save and every date the board is moved to use this day; DAY + 7 in the
     * paging test is the Wednesday a week later.
     */
    private static final int YEAR = 2031, MONTH = Calendar.MARCH, DAY = 12;

    /**
     * Header labels at the default zoom: ten half-hour columns from the 17:00 opening to the last
     * slot before 22:00, then the total column.
     */
    private static final List<String> HALF_HOURS = Arrays.asList("17 : 00", "17 : 30", "18 : 00",
            "18 : 30", "19 : 00", "19 : 30", "20 : 00", "20 : 30", "21 : 00", "21 : 30", "Total");
    /**
     * The Guest One order of most tests as blocks reports it: 18:00 is two half-hour columns after
     * the 17:00 opening, so it starts at 2.0, and its 1.5 hours are three more columns, so it ends
     * at 5.0.
     */
    private static final List<String> ONE_BLOCK = Arrays.asList("Guest One on T003 2.0-5.0");

    private Fixtures.Account admin;
    private ParseBusinessObject business;
    /**
     * Tables by title, for order and rowTypes; titles maps each table's object id back to its
     * title, which blocks needs because grid items carry only ids.
     */
    private final Map<String, ParseTableObject> tables = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();

    /** A new admin's business, signed in; its tables by title. */
    private void newBusiness() throws Exception {
        // Each test gets its own admin and business, so orders of other tests never reach this
        // board.
        admin = Fixtures.newAdmin();
        logIn(admin);
        business = ParseQuery.getQuery(ParseBusinessObject.class).get(admin.businessId);
        // The fixture's tables are found by their business pointer; the counts asserted later
        // (eight tables in the intent, seven rows once T001 is switched off) come from this set.
        for (ParseTableObject table : ParseQuery.getQuery(ParseTableObject.class)
                .whereEqualTo("business", business).find()) {
            tables.put(table.getTitle(), table);
            titles.put(table.getObjectId(), table.getTitle());
        }
    }

    /** Saves an order of the test day, as the reservation form writes one; phone may be null. */
    private ParseOrderObject order(String name, String phone, int seats, int hour, int minute,
                                   float hours, String... tableTitles) throws Exception {
        ParseOrderObject order = new ParseOrderObject();
        order.setBusiness(business);
        order.setName(name);
        // Phone and country are set together or not at all; an order without them is the walk-in
        // whose SMS and WhatsApp buttons the messaging test expects disabled.
        if (phone != null) {
            order.setPhone(phone);
            order.setCountry("IL");
        }
        order.setSeats(seats);
        order.setRequestedSeats(seats);
        // GregorianCalendar takes a zero-based month, which Calendar.MARCH already is, and builds
        // the time in the default time zone.
        order.setStartDate(new GregorianCalendar(YEAR, MONTH, DAY, hour, minute).getTime());
        order.setDuration(hours);
        List<ParseTableObject> on = new ArrayList<>();
        // A title missing from the map would add null to the list; every title the tests pass
        // exists in the fixture.
        for (String title : tableTitles) on.add(tables.get(title));
        order.setTables(on);
        // The current user is cast to the app's user subclass, so order must run after logIn.
        order.setAddedBy((ParseUserObject) ParseUser.getCurrentUser());
        // save returns once the server has stored the order, so a board opened afterwards finds
        // it.
        order.save();
        return order;
    }

    /** Opens the board of the signed-in user and moves it to the test day. */
    private MainActivity openBoard() {
        MainActivity main = start(MainActivity.class);
        // Waits for a current date and at least one drawn table row, so the first load has
        // finished before the date is changed.
        waitFor("the board to load", () -> main.viewModel.getCurrentDate().getValue() != null
                && !cells(main, BItemTable.class).isEmpty());
        // The expected label uses the default locale's short date format, the form the date label
        // is compared against below.
        String label = DateFormat.getDateInstance(DateFormat.SHORT).format(new GregorianCalendar(YEAR, MONTH, DAY).getTime());
        // Posted again until it sticks: a reload still in flight re-posts the day it started on.
        waitFor("the board of " + label, () -> {
            if (label.equals(text(main.findViewById(R.id.main_date_label)))) return true;
            main.viewModel.postDate(YEAR, MONTH, DAY);
            return false;
        });
        // The orders of the day it started on may come back after the test day's: once nothing is
        // on its way, the test day is loaded once more.
        waitForQuiet();
        main.viewModel.postDate(YEAR, MONTH, DAY);
        waitForQuiet();
        // A last check that the settled board is on the test day, not on the day it opened on.
        assertEquals(label, text(main.findViewById(R.id.main_date_label)));
        return main;
    }

    /**
     * The full item list the adapter holds, including items scrolled out of view; blocks and
     * header read this, not the drawn cells.
     */
    private static List<StickyGridBaseItem> items(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.reservation_grid);
        return ((StickyGridAdapter) grid.getAdapter()).getCurrentList();
    }

    /** The grid cells of one kind as drawn on the screen, in grid order. */
    private static List<View> cells(MainActivity main, Class<?> kind) {
        return cells(main, kind::isInstance);
    }

    /**
     * Only views attached to the RecyclerView are seen, so cells off screen are missing. Child
     * order can differ from adapter order after recycling, so cells are keyed by adapter position
     * in a TreeMap. A position of -1 (NO_POSITION, as for a view on its way out) or one past the
     * end of a list that has just changed is skipped.
     */
    private static List<View> cells(MainActivity main, Predicate<StickyGridBaseItem> which) {
        RecyclerView grid = main.findViewById(R.id.reservation_grid);
        List<StickyGridBaseItem> items = items(main);
        TreeMap<Integer, View> byPosition = new TreeMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(cell);
            if (position >= 0 && position < items.size() && which.test(items.get(position))) {
                byPosition.put(position, cell);
            }
        }
        return new ArrayList<>(byPosition.values());
    }

    private static List<String> texts(MainActivity main, Class<?> kind) {
        List<String> texts = new ArrayList<>();
        for (View cell : cells(main, kind)) texts.add(text(cell));
        return texts;
    }

    /** The shown texts of a view and its children, joined by spaces. */
    private static String text(View view) {
        // Hidden or missing views give an empty string, so a GONE icon or label drops out of the
        // joined text, e.g. the block name when zoomed out.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += " " + text(((ViewGroup) view).getChildAt(i));
        }
        // Joining puts a space before every child, even an empty one; trimming and collapsing runs
        // of spaces turns "3", "" and "Guest One" into "3 Guest One".
        return text.trim().replaceAll(" +", " ");
    }

    /** The blocks of the board, each as "name on table start-end" (grid columns), " here" if arrived. */
    private List<String> blocks(MainActivity main) {
        // rows grows as table items are met, and a block's top() is used as an index into the rows
        // seen so far; this relies on the grid's table items coming before the reservations that
        // sit on them.
        List<String> rows = new ArrayList<>(), blocks = new ArrayList<>();
        for (StickyGridBaseItem item : items(main)) {
            if (item instanceof BItemTable) rows.add(titles.get(((BItemTable) item).getId()));
            if (!(item instanceof BItemReservation)) continue;
            BItemReservation block = (BItemReservation) item;
            // start() and end() are grid columns, half hours from opening at the default zoom,
            // printed as floats, e.g. 2.0-5.0.
            blocks.add(block.getReservation().getName() + " on " + rows.get((int) block.top()) + " "
                    + block.start() + "-" + block.end() + (block.getReservation().isHere() ? " here" : ""));
        }
        // Sorted in natural order so the result does not depend on grid order; an order on two
        // tables appears once per table.
        blocks.sort(null);
        return blocks;
    }

    private static List<String> header(MainActivity main) {
        List<String> header = new ArrayList<>();
        for (StickyGridBaseItem item : items(main)) {
            // Both half-hour labels and zoomed-out hour labels are collected, so the same call
            // checks either zoom level; the Total column is one of these items too.
            if (item instanceof BItemLabel) header.add(((BItemLabel) item).getStr());
            if (item instanceof BItemHeaderZoomout) header.add(((BItemHeaderZoomout) item).getStr());
        }
        return header;
    }

    /** The type of each table row, top to bottom. */
    private String rowTypes(MainActivity main) {
        StringBuilder types = new StringBuilder();
        // A row's text starts with the table title followed by the rest of its shown text, such as
        // "T003 4", so the first word is looked up in tables; the type ints are joined top to
        // bottom into a string like "33221100".
        for (String row : texts(main, BItemTable.class)) types.append(tables.get(row.split(" ")[0]).getTypeInt());
        return types.toString();
    }

    private static View cell(MainActivity main, Class<?> kind, String text) {
        for (View cell : cells(main, kind)) {
            // The first match wins and containment is enough, so an empty text matches the first
            // cell of the kind.
            if (text(cell).contains(text)) return cell;
        }
        throw new AssertionError("no " + kind.getSimpleName() + " showing " + text);
    }

    private static ReservationDialog tapBlock(MainActivity main, String name) {
        cell(main, BItemReservation.class, name).performClick();
        // The tap is taken to have opened the reservation dialog as the latest dialog; any other
        // dialog fails the cast.
        ReservationDialog dialog = (ReservationDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static View find(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the given string; the first
        // one in tree order is returned, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static ParseOrderObject fetch(ParseOrderObject order) {
        // A fresh server read rather than the local object, so flags the dialog saved are seen;
        // the checked exception becomes an AssertionError so fetch can be called inside waitFor's
        // lambdas.
        try {
            return ParseQuery.getQuery(ParseOrderObject.class).get(order.getObjectId());
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent started(String what) {
        // A one-element array carries the intent out of the lambda, whose captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        waitFor(what, () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private static Intent assertStarted(Class<?> screen) {
        Intent intent = started(screen.getSimpleName());
        // Compares fully qualified class names, so the check holds whichever context built the
        // intent's component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theBoardShowsTheDaysReservationsOnTheActiveTablesWithTheirTotals() throws Exception {
        newBusiness();
        // Saved before the board opens, so the board's first table load already leaves T001 out.
        tables.get("T001").setActive(false);
        tables.get("T001").save();
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        // Eight seats on two tables of six: the totals below expect six on B005 and two on B006.
        order("Guest Two", "0541234567", 8, 19, 0, 1f, "B005", "B006");
        ParseOrderObject cancelled = order("Cancelled", "0540000000", 2, 18, 0, 1f, "T000");
        // Flagged deleted after saving, so the server still holds it, yet the board must leave it
        // out: three blocks are awaited, not four.
        cancelled.setDeleted(true);
        cancelled.save();

        MainActivity main = openBoard();
        // Guest Two makes two blocks, one per table, so three blocks mean both live orders are
        // drawn.
        waitFor("the day's blocks", () -> blocks(main).size() == 3);

        assertEquals(business.getTitle(), text(main.findViewById(R.id.main_toolbar_title)));
        assertEquals("Ada Admin", text(main.findViewById(R.id.main_toolbar_subtitle)));
        assertEquals(HALF_HOURS, header(main));
        // 19:00 is four half hours after opening, so Guest Two spans columns 4.0 to 6.0 on each of
        // its tables.
        assertEquals(Arrays.asList("Guest One on T003 2.0-5.0", "Guest Two on B005 4.0-6.0",
                "Guest Two on B006 4.0-6.0"), blocks(main));
        // A block cell shows the seat count before the name.
        assertTrue(text(cell(main, BItemReservation.class, "Guest One")).startsWith("3 Guest One"));

        // Seats booked per table, beside each active table (the hidden T001 has no row).
        Map<String, String> perTable = new TreeMap<>();
        List<String> rows = texts(main, BItemTable.class), totals = texts(main, BItemTotal.class);
        // Row and total cells are paired by index, which holds while both lists come from the same
        // drawn rows in grid order.
        for (int i = 0; i < rows.size(); i++) perTable.put(rows.get(i), totals.get(i));
        assertEquals("{B004 4=0, B005 6=6, B006 6=2, B007 6=0, T000 2=0, T002 2=0, T003 4=3}", perTable.toString());
        // Seats per segment from 17:00 to 20:00 (the columns on screen), and for the day.
        assertEquals(Arrays.asList("", "", "3", "3", "11", "8", ""), texts(main, BItemFooter.class));
        // The day's total is 3 + 8 = 11 seats.
        assertEquals(Arrays.asList("11"), texts(main, BItemEndFooter.class));
    }

    @Test
    public void aHostSeesTheBoardOfItsAdminsBusiness() throws Exception {
        newBusiness();
        // Saved by the admin before the host signs in; the host's board must still show it.
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        logIn(Fixtures.newHost(admin));

        MainActivity main = openBoard();
        waitFor("the admin's order", () -> blocks(main).equals(ONE_BLOCK));
        assertEquals(business.getTitle(), text(main.findViewById(R.id.main_toolbar_title)));
        assertEquals("Hal Host", text(main.findViewById(R.id.main_toolbar_subtitle)));
    }

    @Test
    public void previousNextAndThePickedDayReloadTheBoardAndAClosedDayIsClosed() throws Exception {
        newBusiness();
        // Only Thursday gets a closed entry, so paging forward from the Wednesday reaches a closed
        // day.
        ParseOpeningHours thursday = new ParseOpeningHours();
        thursday.setBusiness(business);
        thursday.setWeekday(ParseOpeningHours.Weekday.Thursday);
        thursday.setAsDefault(false);
        thursday.setAllDay(false);
        thursday.setClosed(true);
        thursday.save();
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        ParseOrderObject later = order("Week Later", "0541234567", 2, 20, 0, 1f, "T000");
        // Moved to a week later at the same 20:00 start, so only the date picker reaches it.
        later.setStartDate(new GregorianCalendar(YEAR, MONTH, DAY + 7, 20, 0).getTime());
        later.save();

        MainActivity main = openBoard();
        waitFor("Wednesday's order", () -> blocks(main).equals(ONE_BLOCK));
        View closed = main.findViewById(R.id.text_closed_today);
        main.findViewById(R.id.main_next_day_button).performClick();
        // The day's hours and its orders arrive apart.
        waitFor("the closed, empty Thursday", () -> closed.getVisibility() == View.VISIBLE && blocks(main).isEmpty());
        // On a closed day the order button is disabled.
        assertFalse(main.findViewById(R.id.main_order_button).isEnabled());

        main.findViewById(R.id.main_previous_day_button).performClick();
        waitFor("Wednesday again", () -> blocks(main).equals(ONE_BLOCK) && closed.getVisibility() == View.GONE);
        assertTrue(main.findViewById(R.id.main_order_button).isEnabled());

        main.findViewById(R.id.main_date_button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month as Calendar does, so MONTH passes unchanged; DAY + 7
        // is the 19th.
        picker.updateDate(YEAR, MONTH, DAY + 7);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // 20:00 is six half hours after 17:00, and one hour adds two columns: 6.0-8.0.
        waitFor("the picked day's order", () -> blocks(main).equals(Arrays.asList("Week Later on T000 6.0-8.0")));
    }

    @Test
    public void zoomingOutShowsWholeHoursWithoutNamesAndZoomingBackRestoresTheSlices() throws Exception {
        newBusiness();
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        MainActivity main = openBoard();
        waitFor("the order", () -> blocks(main).equals(ONE_BLOCK));

        // The same button toggles the zoom; the second press below restores half hours.
        main.findViewById(R.id.zoom_to_default).performClick();
        waitFor("whole hours", () -> header(main).equals(Arrays.asList(
                "17 : 00", "18 : 00", "19 : 00", "20 : 00", "21 : 00", "Total")));
        // Zoomed out, a column is an hour: 18:00 is 1.0 and 1.5 hours end at 2.5.
        assertEquals(Arrays.asList("Guest One on T003 1.0-2.5"), blocks(main));
        // The block cell's text is empty because its name view is not visible at this zoom.
        waitFor("the block drawn without its name", () -> texts(main, BItemReservation.class).equals(Arrays.asList("")));

        main.findViewById(R.id.zoom_to_default).performClick();
        waitFor("half hours", () -> header(main).equals(HALF_HOURS) && blocks(main).equals(ONE_BLOCK));
        // An empty text matches the first block cell, which must show the name again.
        waitFor("the name again", () -> text(cell(main, BItemReservation.class, "")).contains("Guest One"));
    }

    @Test
    public void theTableCornerSortsTheTablesByTypeOneWayThenTheOther() throws Exception {
        newBusiness();
        MainActivity main = openBoard();
        // Row types start in descending order top to bottom; each tap on the Table corner reverses
        // the order.
        waitFor("roofed tables first", () -> rowTypes(main).equals("33221100"));
        cell(main, BItemSortable.class, "Table").performClick();
        waitFor("bar tables first", () -> rowTypes(main).equals("00112233"));
        cell(main, BItemSortable.class, "Table").performClick();
        waitFor("roofed tables first again", () -> rowTypes(main).equals("33221100"));
    }

    @Test
    public void arrivedAndNotHereAreSavedAndShownAndEditOpensTheOrder() throws Exception {
        newBusiness();
        ParseOrderObject guest = order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        MainActivity main = openBoard();
        waitFor("the order", () -> blocks(main).equals(ONE_BLOCK));

        ReservationDialog dialog = tapBlock(main, "Guest One");
        // 18:00 plus 1.5 hours gives the 19:30 end shown in the dialog.
        assertEquals("Guest One 3 18:00 - 19:30 T003", text(dialog.findViewById(R.id.name)) + " "
                + text(dialog.findViewById(R.id.seats)) + " " + text(dialog.findViewById(R.id.date)) + " "
                + text(dialog.findViewById(R.id.table)));
        dialog.findViewById(R.id.set_as_arrived).performClick();
        // The arrival is checked on the server through the confirmed flag, then on the board as "
        // here" in blocks.
        waitFor("the arrival saved", () -> fetch(guest).isConfirmed());
        waitFor("the board to show the guest here", () -> blocks(main).equals(Arrays.asList("Guest One on T003 2.0-5.0 here")));
        dialog = tapBlock(main, "Guest One");
        // Once the guest has arrived, the dialog hides the arrived button; not here undoes the
        // arrival.
        assertEquals(View.GONE, dialog.findViewById(R.id.set_as_arrived).getVisibility());
        dialog.findViewById(R.id.not_here).performClick();
        waitFor("not here saved", () -> !fetch(guest).isConfirmed());
        waitFor("the board to show the guest not here", () -> blocks(main).equals(ONE_BLOCK));

        tapBlock(main, "Guest One").findViewById(R.id.edit).performClick();
        Intent edit = assertStarted(ReservationActivity.class);
        // The edit intent carries the order as a parcelable extra whose object id must match the
        // saved order.
        assertEquals(guest.getObjectId(), ((ParseOrderObject) edit.getParcelableExtra("specificOrderObject")).getObjectId());
    }

    @Test
    public void smsAndWhatsappSendTheConfirmationToGuestsWithAPhone() throws Exception {
        newBusiness();
        ParseOrderObject guest = order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        order("Walk In", null, 2, 20, 0, 1f, "T000");
        // An activity in the WhatsApp package that answers https VIEW intents is registered with
        // the shadow package manager, so a link sent to that package resolves and is recorded as
        // started.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(whatsapp);
        packages.addIntentFilterForActivity(whatsapp, links);
        MainActivity main = openBoard();
        // Two orders, two blocks: Guest One with a phone and Walk In without one.
        waitFor("the orders", () -> blocks(main).size() == 2);

        tapBlock(main, "Guest One").findViewById(R.id.send_sms).performClick();
        Intent sms = started("the SMS composer");
        // The expected SMS: a first line, the default confirmation text, then the seats, the day
        // as dd/MM/yyyy and the start time, with the exact spaces.
        String message = "Trattoria\n" + main.getString(R.string.settings_default_confirmation_message)
                + "            \n3  Guests | 12/03/2031  |  18:00";
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // A local number saved with country IL comes back in international form: the leading 0 is
        // dropped and +972 is prepended.
        assertEquals("smsto:+972547654321", sms.getDataString());
        assertEquals(message, sms.getStringExtra("sms_body"));
        // Opening the composer also marks the confirmation as sent on the server.
        waitFor("confirmation_sent saved", () -> fetch(guest).getConfirmationSent());

        tapBlock(main, "Guest One").findViewById(R.id.send_whatsapp).performClick();
        Intent link = started("WhatsApp");
        // The link is aimed at the WhatsApp package and carries the same text, URL-encoded as
        // UTF-8.
        assertEquals("com.whatsapp", link.getPackage());
        assertEquals(Uri.parse("https://api.whatsapp.com/send?phone=+972547654321&text="
                + URLEncoder.encode(message, "UTF-8")), link.getData());

        ReservationDialog walkIn = tapBlock(main, "Walk In");
        // Without a phone both send buttons are disabled.
        assertFalse(walkIn.findViewById(R.id.send_sms).isEnabled());
        assertFalse(walkIn.findViewById(R.id.send_whatsapp).isEnabled());
    }

    @Test
    public void theOrderButtonOrAnEmptyCellStartANewReservation() throws Exception {
        newBusiness();
        MainActivity main = openBoard();
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

        main.findViewById(R.id.main_order_button).performClick();
        Intent order = assertStarted(ReservationActivity.class);
        // The order button gives no table and the shown day at 00:01.
        assertNull(order.getParcelableExtra("clickedTableObject"));
        assertEquals("2031-03-12 00:01", minute.format(order.getSerializableExtra("clickedFromDate")));

        String t003 = tables.get("T003").getObjectId();
        // Space items are identified by table id and a start hour in decimals; 17.5 on T003 is
        // 17:30.
        cells(main, item -> item instanceof BItemSpace && ((BItemSpace) item).getId().equals(t003 + "-17.5"))
                .get(0).performClick();
        // As a device hands it on: parcelled, with the tables and the business.
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back copies it the way it crosses
        // processes, so the extras must survive parcelling.
        assertStarted(ReservationActivity.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent cell = Intent.CREATOR.createFromParcel(parcel);
        // The extras are read with the test's class loader so the app's Parse classes in them can
        // be rebuilt.
        cell.setExtrasClassLoader(getClass().getClassLoader());
        // All eight fixture tables travel with the intent.
        assertEquals(8, cell.getParcelableArrayListExtra("tablesList").size());
        assertEquals(t003, ((ParseTableObject) cell.getParcelableExtra("clickedTableObject")).getObjectId());
        // The cell's start, 17:30, on the shown day.
        assertEquals("2031-03-12 17:30", minute.format(cell.getSerializableExtra("clickedFromDate")));
    }

    @Test
    public void aReservationStartedFromATableNameIsSavedForThatTableAndTheShownDay() throws Exception {
        newBusiness();
        MainActivity main = openBoard();
        // Tapping a table's name cell starts the reservation form for that table; the form is then
        // run and filled through ReservationFormTest's helpers.
        cell(main, BItemTable.class, "T003").performClick();
        ReservationActivity form = follow(assertStarted(ReservationActivity.class));
        // Waits until the form's table list has drawn rows before filling the form.
        waitFor("the form's tables", () -> ((RecyclerView) form.findViewById(R.id.reservation_list_tables)).getChildCount() > 0);
        ReservationFormTest.type(form, R.id.reservation_edit_name, "Table Guest");
        ReservationFormTest.type(form, R.id.reservation_edit_seats, "2");
        ReservationFormTest.pickTime(form, R.id.reservation_selector_from, 19, 0);
        ReservationFormTest.waitForCredits(form);
        form.findViewById(R.id.reservation_btn_save).performClick();
        waitFor("the form to close", form::isFinishing);

        // The business has no other order, so the first one is the order just saved.
        ParseOrderObject saved = ReservationFormTest.orders(admin).get(0);
        // The day comes from the board and the hour from the picked time.
        assertEquals(new GregorianCalendar(YEAR, MONTH, DAY, 19, 0).getTime(), saved.getStartDate());
        assertEquals("T003", saved.getTables().get(0).getTitle());
    }

    @Test
    public void aVipChangeRedrawsTheBlockWhenTheBoardIsShownAgain() throws Exception {
        newBusiness();
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        MainActivity main = openBoard();
        waitFor("the order", () -> blocks(main).equals(ONE_BLOCK));
        // The VIP icon starts hidden because the phone is not yet in the business's VIP list.
        View vip = cell(main, BItemReservation.class, "Guest One").findViewById(R.id.vip);
        assertEquals(View.GONE, vip.getVisibility());

        // As the reservation form saves it; the board is shown again after the form.
        business.setVip(Arrays.asList("0547654321"));
        business.save();
        // comeBackTo shows the board again, as after the form; the icon must then turn visible
        // although the order itself did not change.
        comeBackTo(main);
        waitFor("the VIP icon", () -> cell(main, BItemReservation.class, "Guest One").findViewById(R.id.vip)
                .getVisibility() == View.VISIBLE);
    }

    @Test
    public void fewCreditsOfferToBuyAndNoCreditsShowTheBuyLinkAndStopWhatsapp() throws Exception {
        newBusiness();
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        // 19 starting credits and one order leave 18.
        business.setStartingCredits(19);
        business.save();
        MainActivity main = openBoard();
        View decor = main.getWindow().getDecorView(), buyLink = main.findViewById(R.id.main_buy_credits);
        waitFor("18 credits left", () -> "Credits: 18".equals(text(main.findViewById(R.id.bank_button))));
        waitFor("the running-out snackbar", () -> find(decor, "You are running out of reservation credits") != null);
        // While credits remain the buy link stays hidden, and the snackbar's Buy action leads to
        // the billing plan.
        assertEquals(View.GONE, buyLink.getVisibility());
        find(decor, "Buy").performClick();
        assertStarted(BillingPlanActivity.class);

        // The last credit taken: a board opened now has none.
        business.setStartingCredits(1);
        // With one starting credit the one order uses it up, so the new board shows 0 and the buy
        // link.
        business.setOrdersAccumulate(0);
        business.save();
        MainActivity none = openBoard();
        View noneBuyLink = none.findViewById(R.id.main_buy_credits);
        waitFor("no credits left", () -> "Credits: 0".equals(text(none.findViewById(R.id.bank_button)))
                && noneBuyLink.getVisibility() == View.VISIBLE && blocks(none).size() == 1);
        noneBuyLink.performClick();
        assertStarted(BillingPlanActivity.class);
        // With no credits left, the WhatsApp button leads to the billing plan instead of WhatsApp.
        tapBlock(none, "Guest One").findViewById(R.id.send_whatsapp).performClick();
        assertStarted(BillingPlanActivity.class);
    }

    @Test
    public void theDrawerLinksOpenTheirScreens() throws Exception {
        newBusiness();
        MainActivity main = openBoard();
        main.findViewById(R.id.main_drawer_button).performClick();
        // The drawer's buttons are tapped only once its overlay is visible.
        waitFor("the open drawer", () -> main.findViewById(R.id.drawer_overlay).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.settings_button).performClick();
        assertStarted(AdminActivity.class);
        main.findViewById(R.id.history_button).performClick();
        assertStarted(HistoryActivity.class);
        main.findViewById(R.id.bank_button).performClick();
        assertStarted(BillingPlanActivity.class);
        main.findViewById(R.id.contactus_link).performClick();
        // The contact and how-to links are checked by the data string of the started intent
        // against the app's strings.
        assertEquals(main.getString(R.string.contactus_planner_link), started("contact").getDataString());
        main.findViewById(R.id.howto_link).performClick();
        assertEquals(main.getString(R.string.howto_planner_link), started("how-to").getDataString());
        main.findViewById(R.id.log_out_button).performClick();
        // Log out asks first: a logout question dialog is shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutQuestionDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOrderSavedByAnotherClientAppearsOnTheOpenBoard() throws Exception {
        newBusiness();
        order("Guest One", "0547654321", 3, 18, 0, 1.5f, "T003");
        MainActivity main = openBoard();
        waitFor("the order", () -> blocks(main).equals(ONE_BLOCK));

        order("Late Call", "0541234567", 4, 20, 30, 1f, "B004");
        // Saved while the board is open, the block appears without reopening; 20:30 is seven half
        // hours after 17:00, and one hour ends it at 9.0.
        waitFor("the new order, live", () -> blocks(main).contains("Late Call on B004 7.0-9.0"));
    }

    @Test
    public void aBoardOpenedOnceMoreStillShowsOrdersSavedElsewhere() throws Exception {
        newBusiness();
        // The first board is left open; orders saved later must still reach the second one.
        openBoard();
        MainActivity main = openBoard();   // as saving the settings opens the board anew
        order("Late Call", "0541234567", 4, 20, 30, 1f, "B004");
        waitFor("the new order, live", () -> blocks(main).contains("Late Call on B004 7.0-9.0"));
    }
}
