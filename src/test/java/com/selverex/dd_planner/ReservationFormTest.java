package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOrderObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.ui.reservation.ReservationActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReservationFormTest extends AppTestCase {

    /** A fixed future Wednesday, at the given time (00:01 means "no start time"). */
    private static Date day(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2031, Calendar.JUNE, 11, hour, minute);
        return c.getTime();
    }

    private static ParseTableObject table(Fixtures.Account a, String title) throws Exception {
        return ParseQuery.getQuery(ParseTableObject.class)
                .whereEqualTo("business", ParseBusinessObject.createWithoutData(ParseBusinessObject.class, a.businessId))
                .whereEqualTo("title", title).getFirst();
    }

    private static List<ParseOrderObject> orders(Fixtures.Account a) throws Exception {
        return ParseQuery.getQuery(ParseOrderObject.class)
                .whereEqualTo("business", ParseBusinessObject.createWithoutData(ParseBusinessObject.class, a.businessId))
                .include("tables").orderByAscending("createdAt").find();
    }

    /** Opens the form as MainActivity.openReservationActivityForOrder does, once its tables are shown. */
    private ReservationActivity open(ParseOrderObject order, ParseTableObject table, Date from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationActivity.class);
        intent.putExtra("specificOrderObject", order);
        intent.putExtra("clickedTableObject", table);
        intent.putExtra("clickedFromDate", from);
        ReservationActivity activity = start(ReservationActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.reservation_list_tables);
        waitFor("the tables", () -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
        return activity;
    }

    private static void type(ReservationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(ReservationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tapTable(ReservationActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.reservation_list_tables);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no table " + title);
    }

    /** Opens the From or To time picker, sets the dial and presses OK. */
    private static void pickTime(ReservationActivity activity, int selector, int hour, int minute) {
        activity.findViewById(selector).performClick();
        DialogFragment[] picker = new DialogFragment[1];
        waitFor("the time picker", () -> (picker[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Timepickerdialog")) != null && picker[0].getDialog() != null);
        ((RadialPickerLayout) picker[0].getDialog().findViewById(
                com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(hour, minute));
        picker[0].getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle(100);
    }

    @Test
    public void createsAReservationOnTwoTablesWhenTheSeatsOverflowTheFirst() throws Exception {
        Fixtures.Account a = Fixtures.newAdmin();
        logIn(a);
        ReservationActivity form = open(null, table(a, "T000"), day(0, 1));
        TextView save = form.findViewById(R.id.reservation_btn_save);

        type(form, R.id.reservation_edit_name, "Grace");
        type(form, R.id.reservation_edit_seats, "3");
        settle(100);
        assertEquals(form.getString(R.string.reserv_btn_multiple_tables), text(form, R.id.reservation_btn_table_mode));
        assertEquals("/ 2", text(form, R.id.reservation_label_seats));
        tapTable(form, "T001");
        settle(100);
        assertEquals("/ 4", text(form, R.id.reservation_label_seats));
        assertFalse(save.isEnabled());

        pickTime(form, R.id.reservation_selector_from, 19, 0);
        assertEquals("19:00", text(form, R.id.reservation_selector_from));
        assertEquals("20:30", text(form, R.id.reservation_selector_to));
        assertTrue(save.isEnabled());
        type(form, R.id.reservation_edit_mobile, "1512345678");
        type(form, R.id.reservation_edit_remark, "window");
        save.performClick();
        waitFor("the form to close", form::isFinishing);

        List<ParseOrderObject> saved = orders(a);
        assertEquals(1, saved.size());
        ParseOrderObject order = saved.get(0);
        assertEquals("Grace", order.getName());
        assertEquals(3, order.getSeats());
        assertEquals(day(19, 0), order.getStartDate());
        assertEquals(1.5f, order.getDuration(), 0.001);
        assertEquals(Fixtures.strings("T000", "T001"), titles(order.getTables()));
        assertEquals("1512345678", order.getPhone());
        assertEquals("DE", order.getCountry());
        assertEquals("window", order.getNote());
        assertEquals("Android", order.getCreatedOn());
        assertEquals(a.userId, order.getParseUser("added_by").getObjectId());
        ParseBusinessObject business = ParseQuery.getQuery(ParseBusinessObject.class).get(a.businessId);
        assertEquals(49, business.getOrdersAccumulate());
        assertEquals(order.getObjectId(), business.getRelation("orders").getQuery().getFirst().getObjectId());
    }

    private static List<String> titles(List<ParseTableObject> tables) {
        List<String> titles = new ArrayList<>();
        for (ParseTableObject t : tables) titles.add(t.getTitle());
        java.util.Collections.sort(titles);
        return titles;
    }
}
