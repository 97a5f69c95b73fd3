/*
 * Drives HoursActivity for a new admin who already has the Default row of 17:00-22:00 and gets a
 * Monday row of 12:00-14:00 with its own hours. The test edits the default segments and the rows
 * for Sunday to Wednesday through toggles and pairs of time-picker dialogs, saves, then reads the
 * business's rows back keyed by their stored weekday. The expected keys are 0 for the default row
 * and 1 to 7 for Sunday to Saturday, one row each, eight in all.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOpeningHours;
import com.selverex.dd_planner.ui.hours.HoursActivity;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HoursTest extends SettingsTestCase {

    @Test
    public void adminEditsTheDefaultWeekAndEachWeekdayAndSavesOneRowPerWeekday() throws Exception {
        Fixtures.Account account = Fixtures.newAdmin();
        logIn(account);
        ParseOpeningHours monday = new ParseOpeningHours();   // an exception: Monday 12:00-14:00
        monday.setBusiness(ParseObject.createWithoutData(ParseBusinessObject.class, account.businessId));
        monday.setWeekday(ParseOpeningHours.Weekday.Monday);
        // asDefault false marks Monday as having its own hours instead of following the default.
        monday.setAsDefault(false);
        monday.setClosed(false);
        monday.setAllDay(false);
        monday.setHours(openings(12, 0, 14, 0));
        monday.save();

        HoursActivity hours = openFromAdmin(account, R.id.specific_days_button);
        RecyclerView defaults = hours.findViewById(R.id.default_days);
        RecyclerView days = hours.findViewById(R.id.list_weekdays);
        // Seven rows, one per weekday from Sunday.
        waitFor("the hours to load", () -> days.getAdapter().getItemCount() == 7);
        assertEquals("17:00 - 22:00", segments(defaults));
        assertEquals("12:00 - 14:00", segments(day(days, 1).findViewById(R.id.specific_day_hours)));
        // Sunday has no row of its own yet, so its default toggle is selected.
        assertTrue(day(days, 0).findViewById(R.id.specific_day_default).isSelected());

        // Default: all day, then 9:10-12:00 (bad start minute: warned, kept) and 13:00-15:00; drop the first
        hours.findViewById(R.id.selectByAllDay).performClick();
        assertEquals(View.GONE, defaults.getVisibility());
        addSegment(hours, hours.findViewById(R.id.setToFrom), 9, 10, 12, 0);
        // The latest dialog holds the bad-start warning; the segment is still added, as the next
        // check shows.
        assertEquals(hours.getString(R.string.bad_starting_hours),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        addSegment(hours, hours.findViewById(R.id.setToFrom), 13, 0, 15, 0);
        assertEquals("9:10 - 12:00, 13:00 - 15:00", segments(defaults));
        // Clears the first segment, 9:10-12:00.
        defaults.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_clear_segment).performClick();
        assertEquals("13:00 - 15:00", segments(defaults));

        // Sunday closed, Monday back to default, Tuesday all day, Wednesday two own hours less one
        day(days, 0).findViewById(R.id.specific_day_closed).performClick();
        day(days, 1).findViewById(R.id.specific_day_default).performClick();
        day(days, 2).findViewById(R.id.specific_day_all_day).performClick();
        addSegment(hours, day(days, 3).findViewById(R.id.specific_day_add), 8, 0, 10, 0);
        addSegment(hours, day(days, 3).findViewById(R.id.specific_day_add), 11, 0, 14, 30);
        RecyclerView wednesday = day(days, 3).findViewById(R.id.specific_day_hours);
        assertEquals("8:00 - 10:00, 11:00 - 14:30", segments(wednesday));
        // Clears the second Wednesday segment, 11:00-14:30, leaving 8:00-10:00.
        wednesday.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_clear_segment).performClick();

        hours.findViewById(R.id.cl_btnframe_save).performClick();
        waitFor("the screen to close", hours::isFinishing);

        Map<Integer, ParseOpeningHours> rows = new HashMap<>();
        for (ParseOpeningHours row : ParseQuery.getQuery(ParseOpeningHours.class)
                .whereEqualTo("business", ParseObject.createWithoutData(ParseBusinessObject.class, account.businessId)).find()) {
            // put returns the previous row for a weekday, so null proves no weekday was saved
            // twice.
            assertEquals(null, rows.put(row.getInt("weekday"), row));
        }
        assertEquals(8, rows.size());
        // Row 0 is the default week with 13:00-15:00, row 1 is Sunday closed, row 2 is Monday
        // following the default, row 3 is Tuesday all day, row 4 is Wednesday with 8:00-10:00.
        assertRow(rows.get(0), false, false, false, 13, 0, 15, 0);
        assertRow(rows.get(1), false, true, false);
        assertRow(rows.get(2), true, false, false);
        assertRow(rows.get(3), false, false, true);
        assertRow(rows.get(4), false, false, false, 8, 0, 10, 0);
        for (int weekday = 5; weekday <= 7; weekday++) assertRow(rows.get(weekday), true, false, false);
    }

    /**
     * Expects the stored "hours" flat as hour, minute, hour, minute, e.g. (13, 0, 15, 0); a
     * missing list counts as empty, matching no hours given.
     */
    private static void assertRow(ParseOpeningHours row, boolean asDefault, boolean closed, boolean allDay, Integer... hours) {
        assertEquals(Arrays.asList(asDefault, closed, allDay),
                Arrays.asList(row.getBoolean("asDefault"), row.getBoolean("closed"), row.getBoolean("allDay")));
        List<Object> stored = row.getList("hours");
        assertEquals(Arrays.asList(hours), stored == null ? Collections.emptyList() : stored);
    }

    /**
     * Needs at least four values: openings(12, 0, 14, 0) gives one segment [[12, 0], [14, 0]].
     */
    private static ParseOpeningHours.Openings openings(int... hm) {
        return new ParseOpeningHours.Openings(Collections.singletonList(
                Arrays.asList(Arrays.asList(hm[0], hm[1]), Arrays.asList(hm[2], hm[3]))));
    }

    /** The weekday row at the position (0 Sunday), scrolled into view. */
    private static View day(RecyclerView days, int position) {
        // A view holder exists only for a laid-out position, so the row is scrolled to and given
        // time before it is looked up.
        days.scrollToPosition(position);
        settle(50);
        return days.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String segments(RecyclerView list) {
        settle(50);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (i > 0) text.append(", ");
            // Each segment's view holder must be laid out, otherwise this lookup gives null.
            text.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.segment_text)).getText());
        }
        return text.toString();
    }

    /** Taps the button, then picks the start and the end in the two pickers and confirms each. */
    private static void addSegment(FragmentActivity activity, View button, int hS, int mS, int hE, int mE) {
        button.performClick();
        // The first dialog sets the start and the second the end, found by these fragment tags.
        pick(activity, "Timepickerdialog1", hS, mS);
        pick(activity, "Timepickerdialog2", hE, mE);
    }

    private static void pick(FragmentActivity activity, String tag, int hour, int minute) {
        settle(50);
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        Timepoint time = new Timepoint(hour, minute);
        // Fails if the picker limits would reject the time, since otherwise the dial could refuse
        // it without any error.
        assertFalse(tag + " allows " + time, picker.isOutOfRange(time));
        RadialPickerLayout dial = picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker);
        dial.setTime(time);
        // Tapping OK confirms the dial's time, as a user would.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle(50);
    }
}
