/*
 * Drives ReservationActivity against the Parse backend, from opening to saving. Helpers save
 * fixture orders as the logged-in admin and open the form with the same extras the board uses.
 * Others fill fields by setting text, tap table rows and set times through the time picker dialog.
 * Each test then reads the business's orders back with a query and checks what the form wrote. The
 * tests cover a two-table booking, clashes and after-hours starts, running out of credits,
 * editing, deleting, marking arrival, resending the SMS, the blacklist and VIP toggles, and
 * closing without saving.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseQuery;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOrderObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.ui.data.Table;
import com.selverex.dd_planner.ui.activities.BillingPlanActivity;
import com.selverex.dd_planner.ui.reservation.ReservationActivity;
import com.selverex.dd_planner.ui.reservation.ReservationViewModel;
import com.selverex.dd_planner.ui.reservation.TableAdapter;
import com.selverex.dd_planner.ui.reservation.TokenExpiredDialog;
import com.selverex.dd_planner.ui.reservation.WrongHoursDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReservationFormTest extends AppTestCase {

    /** A fixed future Wednesday, at the given time (00:01 means "no start time"). */
    private static Date day(int hour, int minute) {
        // Clearing first zeroes the seconds and milliseconds, so two calls with the same hour and
        // minute give equal Dates. The assertEquals on getStartDate depends on that.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2031, Calendar.JUNE, 11, hour, minute);
        return c.getTime();
    }

    private static ParseTableObject table(Fixtures.Account a, String title) throws Exception {
        // The business is matched through a pointer built from its id alone, with no fetch.
        // getFirst fails the test when no table has that title.
        return ParseQuery.getQuery(ParseTableObject.class)
                .whereEqualTo("business", ParseBusinessObject.createWithoutData(ParseBusinessObject.class, a.businessId))
                .whereEqualTo("title", title).getFirst();
    }

    /** An order saved as the admin: "Ann", 2 seats, 1 h 30 from the given hour on one table. */
    private static ParseOrderObject order(Fixtures.Account a, String table, int hour, String phone) throws Exception {
        // With a start at 18, the 1.5 h duration makes the form show 18:00–19:30. That span is
        // also what the later clash checks rely on.
        ParseOrderObject order = new ParseOrderObject();
        order.setBusiness(business(a));
        order.setName("Ann");
        order.setSeats(2);
        order.setRequestedSeats(2);
        order.setStartDate(day(hour, 0));
        order.setDuration(1.5f);
        order.setTables(Collections.singletonList(table(a, table)));
        // The country travels with the phone. The resend test expects phone 15112345678 with
        // country DE to be addressed as +4915112345678.
        order.setPhone(phone);
        order.setCountry("DE");
        order.save();
        return order;
    }

    private static ParseBusinessObject business(Fixtures.Account a) throws Exception {
        // A fresh fetch on every call, so assertions see the server's current state and not a
        // cached object.
        return ParseQuery.getQuery(ParseBusinessObject.class).get(a.businessId);
    }

    static List<ParseOrderObject> orders(Fixtures.Account a) throws Exception {
        // include("tables") brings the table objects back fetched, so their titles can be read.
        // Ascending createdAt puts a fixture order at index 0 ahead of anything the form saves.
        return ParseQuery.getQuery(ParseOrderObject.class)
                .whereEqualTo("business", ParseBusinessObject.createWithoutData(ParseBusinessObject.class, a.businessId))
                .include("tables").orderByAscending("createdAt").find();
    }

    /** Opens an existing order as the board's edit does (the shown day at 00:00), once the form is filled. */
    private ReservationActivity open(ParseOrderObject order) {
        // There is no clicked table, and the shown day starts at midnight, as for an edit from the
        // board.
        ReservationActivity form = open(order, null, day(0, 0));
        // The form fills in after opening, so the name equal to the order's name shows the fields
        // are loaded.
        waitFor("the order in the form", () -> text(form, R.id.reservation_edit_name).equals(order.getName()));
        return form;
    }

    /** Waits until the form has counted the credits: ordersRemaining, made with 0, has been set since. */
    static void waitForCredits(ReservationActivity form) throws Exception {
        LiveData<Integer> credits = new ViewModelProvider(form).get(ReservationViewModel.class).getOrdersRemaining();
        // LiveData's version counter is not public, so reflection opens it. Setting a value
        // increments it. A version above 0 therefore shows at least one update, even when the
        // count set is again 0, which comparing values could not show.
        Method version = LiveData.class.getDeclaredMethod("getVersion");
        version.setAccessible(true);
        waitFor("the credits", () -> {
            try {
                return (int) version.invoke(credits) > 0;
            } catch (ReflectiveOperationException e) {
                // The condition lambda cannot throw checked exceptions, so reflection failures are
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    /** Opens the form as MainActivity.openReservationActivityForOrder does, once its tables are shown. */
    private ReservationActivity open(ParseOrderObject order, ParseTableObject table, Date from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class);
        // The three extras are put even when null; a null order means a new reservation.
        intent.putExtra("specificOrderObject", order);
        intent.putExtra("clickedTableObject", table);
        intent.putExtra("clickedFromDate", from);
        ReservationActivity activity = start(ReservationActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.reservation_list_tables);
        // The fixture business has 8 tables. The wait also needs at least one row laid out, since
        // tapTable searches the visible children.
        waitFor("the tables", () -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
        return activity;
    }

    /**
     * Setting the text directly fires the field's text watchers, just as typing does.
     */
    static void type(ReservationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(ReservationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void tapTable(ReservationActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.reservation_list_tables);
        // The server gives the tables in no set order: the row is scrolled into view first.
        List<Table> tables = ((TableAdapter) list.getAdapter()).getCurrentList();
        // If no table has the title, nothing is scrolled and the wait below fails with the title
        // in its message.
        for (int i = 0; i < tables.size(); i++) {
            if (tables.get(i).getName().equals(title)) list.scrollToPosition(i);
        }
        // A one-element array lets the polling lambda hand the found row back out.
        View[] cell = new View[1];
        waitFor("table " + title, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // contentEquals compares the String with the view's CharSequence text without
                // converting it first.
                if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText())) {
                    cell[0] = list.getChildAt(i);
                }
            }
            return cell[0] != null;
        });
        cell[0].performClick();
    }

    /** Opens the From or To time picker, sets the dial and presses OK. */
    static void pickTime(ReservationActivity activity, int selector, int hour, int minute) {
        activity.findViewById(selector).performClick();
        DialogFragment[] picker = new DialogFragment[1];
        // The fragment can be found before its Dialog exists, so both must be present before the
        // dial is reached.
        waitFor("the time picker", () -> (picker[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Timepickerdialog")) != null && picker[0].getDialog() != null);
        ((RadialPickerLayout) picker[0].getDialog().findViewById(
                com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(hour, minute));
        // Only OK applies the dial to the form; setting the dial alone changes nothing.
        picker[0].getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle(100);
    }

    @Test
    public void createsAReservationOnTwoTablesWhenTheSeatsOverflowTheFirst() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        // A start at 00:01 leaves the start time unset, so save stays disabled until a time is
        // picked.
        ReservationActivity form = open(null, table(a, "T000"), day(0, 1));
        TextView save = form.findViewById(R.id.reservation_btn_save);

        type(form, R.id.reservation_edit_name, "Grace");
        // Three seats overflow T000, which holds 2 (the "/ 2" label). The mode button then offers
        // multiple tables.
        type(form, R.id.reservation_edit_seats, "3");
        settle(100);
        assertEquals(form.getString(R.string.reserv_btn_multiple_tables), text(form, R.id.reservation_btn_table_mode));
        assertEquals("/ 2", text(form, R.id.reservation_label_seats));
        // Adding T001 raises the combined capacity to 4, enough for the 3 seats.
        tapTable(form, "T001");
        settle(100);
        assertEquals("/ 4", text(form, R.id.reservation_label_seats));
        // Seats now fit, but with no start time the save button stays off.
        assertFalse(save.isEnabled());

        pickTime(form, R.id.reservation_selector_from, 19, 0);
        assertEquals("19:00", text(form, R.id.reservation_selector_from));
        // The end follows the start by 1.5 h: 19:00 + 1:30 = 20:30. The saved duration is checked
        // against the same value below.
        assertEquals("20:30", text(form, R.id.reservation_selector_to));
        assertTrue(save.isEnabled());
        type(form, R.id.reservation_edit_mobile, "1512345678");
        type(form, R.id.reservation_edit_remark, "window");
        // Save is pressed only once the credit count has been set.
        waitForCredits(form);
        save.performClick();
        waitFor("the form to close", form::isFinishing);

        List<ParseOrderObject> saved = orders(a);
        assertEquals(1, saved.size());
        ParseOrderObject order = saved.get(0);
        assertEquals("Grace", order.getName());
        assertEquals(3, order.getSeats());
        assertEquals(day(19, 0), order.getStartDate());
        assertEquals(1.5f, order.getDuration(), 0.001);
        // Titles are sorted before comparing, so the order in which the server returns the tables
        // does not matter.
        assertEquals(Fixtures.strings("T000", "T001"), titles(order.getTables()));
        assertEquals("1512345678", order.getPhone());
        assertEquals("DE", order.getCountry());
        assertEquals("window", order.getNote());
        assertEquals("Android", order.getCreatedOn());
        assertEquals(a.userId, order.getParseUser("added_by").getObjectId());
        ParseBusinessObject business = business(a);
        assertEquals(49, business.getOrdersAccumulate());
        // The new order is also linked in the business's "orders" relation.
        assertEquals(order.getObjectId(), business.getRelation("orders").getQuery().getFirst().getObjectId());
    }

    @Test
    public void aTakenStartIsRefusedTheNextOrderCutsTheEndAndAStartAfterHoursIsSavedOnlyWhenConfirmed() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        // The fixture occupies T000 from 19:00 to 20:30.
        order(a, "T000", 19, "");
        ReservationActivity form = open(null, table(a, "T000"), day(0, 1));
        type(form, R.id.reservation_edit_name, "Late");
        type(form, R.id.reservation_edit_seats, "2");

        // 19:30 falls inside that booking, so an alert names it. The start then stays at its
        // placeholder.
        pickTime(form, R.id.reservation_selector_from, 19, 30);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("19:30 is already taken on T000 (from 19:00 till 20:30)",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(form.getString(R.string.reserv_time_start), text(form, R.id.reservation_selector_from));
        pickTime(form, R.id.reservation_selector_from, 18, 0);
        // Starting at 18:00 would end at 19:30, but the end is cut to 19:00 where the next order
        // begins.
        assertEquals("19:00", text(form, R.id.reservation_selector_to));

        pickTime(form, R.id.reservation_selector_from, 22, 30);
        // 22:30 + 1:30 would pass midnight, so the end is shown as 23:59.
        assertEquals("23:59", text(form, R.id.reservation_selector_to));
        waitForCredits(form);
        form.findViewById(R.id.reservation_btn_save).performClick();
        Dialog wrongHours = ShadowDialog.getLatestDialog();
        assertTrue(wrongHours instanceof WrongHoursDialog);
        // The business's hours are 17:00–22:00, so a 22:30 start is outside them. Nothing is saved
        // while the dialog waits.
        assertEquals("17:00-22:00, ", text(wrongHours, R.id.hours_txt));
        assertEquals(1, orders(a).size());
        wrongHours.findViewById(R.id.positive).performClick();
        waitFor("the form to close", form::isFinishing);
        List<ParseOrderObject> saved = orders(a);
        assertEquals(2, saved.size());
        // Index 1 is the newer order, thanks to the createdAt ordering in orders().
        assertEquals(day(22, 30), saved.get(1).getStartDate());
    }

    @Test
    public void withoutCreditsSaveOffersTheCreditsScreenAndSavesNothing() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ParseBusinessObject business = business(a);
        // The business gets one starting credit, and the fixture order below is saved before the
        // form opens.
        business.setStartingCredits(1);
        business.save();
        order(a, "B004", 17, "");
        ReservationActivity form = open(null, table(a, "T000"), day(20, 0));
        type(form, R.id.reservation_edit_name, "Grace");
        type(form, R.id.reservation_edit_seats, "2");
        waitForCredits(form);
        form.findViewById(R.id.reservation_btn_save).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TokenExpiredDialog);
        dialog.findViewById(R.id.positive).performClick();
        // The dialog's positive button leads to the billing screen.
        assertEquals(BillingPlanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The pause leaves time for any background save before the count confirms that only the
        // fixture exists.
        settle(500);
        assertEquals(1, orders(a).size());
    }

    @Test
    public void editingFillsTheFormFromTheOrderAndSaveUpdatesIt() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ParseOrderObject order = order(a, "T003", 18, "1512345678");
        ReservationActivity form = open(order);
        assertEquals("2", text(form, R.id.reservation_edit_seats));
        assertEquals("18:00", text(form, R.id.reservation_selector_from));
        assertEquals("19:30", text(form, R.id.reservation_selector_to));
        assertEquals("1512345678", text(form, R.id.reservation_edit_mobile));
        // The delete button shows only because an existing order was passed in.
        assertEquals(View.VISIBLE, form.findViewById(R.id.reservation_btn_delete).getVisibility());

        type(form, R.id.reservation_edit_name, "Anna");
        type(form, R.id.reservation_edit_seats, "4");
        // Moving the end from 19:30 to 20:00 stretches the duration from 1.5 to 2 hours, as
        // checked below.
        pickTime(form, R.id.reservation_selector_to, 20, 0);
        form.findViewById(R.id.reservation_btn_save).performClick();
        waitFor("the form to close", form::isFinishing);
        List<ParseOrderObject> saved = orders(a);
        assertEquals(1, saved.size());
        // The same object id shows the save updated the order in place and did not create a second
        // one.
        assertEquals(order.getObjectId(), saved.get(0).getObjectId());
        assertEquals("Anna", saved.get(0).getName());
        assertEquals(4, saved.get(0).getSeats());
        assertEquals(2f, saved.get(0).getDuration(), 0.001);
        assertEquals("Android", saved.get(0).getEditedOn());
    }

    @Test
    public void deleteMarksTheOrderDeleted() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ReservationActivity form = open(order(a, "T000", 18, ""));
        form.findViewById(R.id.reservation_btn_delete).performClick();
        waitFor("the form to close", form::isFinishing);
        // The order is still returned by the query and only carries the deleted flag.
        assertTrue(orders(a).get(0).getDeleted());
    }

    @Test
    public void theGuestIsMarkedArrivedAndThenNotHere() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ReservationActivity form = open(order(a, "T000", 18, ""));
        assertEquals(form.getString(R.string.btn_client_here), text(form, R.id.set_as_arrived));
        // Each press flips the stored confirmed flag, and the button label switches to the
        // opposite action.
        form.findViewById(R.id.set_as_arrived).performClick();
        waitFor("the not-here button", () -> text(form, R.id.set_as_arrived).equals(form.getString(R.string.btn_client_not_here)));
        assertTrue(orders(a).get(0).isConfirmed());
        form.findViewById(R.id.set_as_arrived).performClick();
        waitFor("the arrived button", () -> text(form, R.id.set_as_arrived).equals(form.getString(R.string.btn_client_here)));
        assertFalse(orders(a).get(0).isConfirmed());
    }

    @Test
    public void resendingTheSmsOpensTheComposerAndMarksTheConfirmationSent() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ReservationActivity form = open(order(a, "T000", 18, "15112345678"));
        form.findViewById(R.id.reservation_btn_resend_sms).performClick();
        // The press opens the SMS composer as a started intent, which nextStarted returns.
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+4915112345678", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("Trattoria\n"));
        // The confirmation_sent flag is written asynchronously, so the test polls the server until
        // it turns true.
        waitFor("confirmation_sent", () -> {
            try {
                return orders(a).get(0).getConfirmationSent();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void blacklistAndVipToggleTheTypedPhoneAndTheMarksFollowIt() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ReservationActivity form = open(null, table(a, "T000"), day(0, 1));
        View blacklisted = form.findViewById(R.id.rect_motion_blacklist_check);
        View vip = form.findViewById(R.id.rect_motion_vip_check);
        // The toggles act on the number currently typed, and no saved order is needed.
        type(form, R.id.reservation_edit_mobile, "1511111111");
        form.findViewById(R.id.reservation_btn_blacklist).performClick();
        waitFor("the blacklist mark", () -> blacklisted.getVisibility() == View.VISIBLE);
        form.findViewById(R.id.reservation_btn_vip).performClick();
        waitFor("the vip mark", () -> vip.getVisibility() == View.VISIBLE);
        assertEquals(Fixtures.strings("1511111111"), business(a).getBlacklist());
        assertEquals(Fixtures.strings("1511111111"), business(a).getVip());

        type(form, R.id.reservation_edit_mobile, "1522222222");
        // Typing another number hides both marks, so they reflect the business lists for the typed
        // number, not the last button pressed.
        assertEquals(View.GONE, blacklisted.getVisibility());
        assertEquals(View.GONE, vip.getVisibility());
        type(form, R.id.reservation_edit_mobile, "1511111111");
        assertEquals(View.VISIBLE, blacklisted.getVisibility());
        // A second press on blacklist removes the number; the VIP list is left as it was.
        form.findViewById(R.id.reservation_btn_blacklist).performClick();
        waitFor("the blacklist mark to go", () -> blacklisted.getVisibility() == View.GONE);
        assertEquals(Collections.emptyList(), business(a).getBlacklist());
    }

    @Test
    public void closeLeavesWithoutSaving() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ReservationActivity form = open(null, table(a, "T000"), day(19, 0));
        type(form, R.id.reservation_edit_name, "Grace");
        type(form, R.id.reservation_edit_seats, "2");
        form.findViewById(R.id.reservation_btn_close).performClick();
        assertTrue(form.isFinishing());
        // The pause gives any stray background save a chance to land before the count of 0 is
        // checked.
        settle(500);
        assertEquals(0, orders(a).size());
    }

    /**
     * The titles come back sorted, so comparisons ignore the order of the tables.
     */
    private static List<String> titles(List<ParseTableObject> tables) {
        List<String> titles = new ArrayList<>();
        for (ParseTableObject t : tables) titles.add(t.getTitle());
        java.util.Collections.sort(titles);
        return titles;
    }
}
