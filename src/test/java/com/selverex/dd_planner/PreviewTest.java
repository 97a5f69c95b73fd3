/*
 * Saves one reservation, Grace Guest at 19:00 on table T003 on Wednesday 12 March 2031, for a new
 * admin, then opens PreviewActivity and moves it to that date. The board is read as the texts of
 * every TextView under the grid, collected depth first. The test checks tables, hour labels and
 * the reservation, steps to Thursday, where the reservation is gone but the tables stay, and steps
 * back.
 */
package com.selverex.dd_planner;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOrderObject;
import com.selverex.dd_planner.parseClasses.ParseTableObject;
import com.selverex.dd_planner.ui.preview.PreviewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;

public class PreviewTest extends AppTestCase {

    @Test
    public void theBoardShowsTheDaysTablesSegmentsAndReservationsAndChangesDay() throws Exception {
        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        // A pointer made from the id is enough, as the business itself is not saved here.
        ParseBusinessObject business = ParseObject.createWithoutData(ParseBusinessObject.class, admin.businessId);
        ParseTableObject table = ParseQuery.getQuery(ParseTableObject.class)
                .whereEqualTo("business", business).whereEqualTo("title", "T003").getFirst();
        Calendar start = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so the start is exactly 19:00.
        start.clear();
        start.set(2031, Calendar.MARCH, 12, 19, 0); // a Wednesday
        ParseOrderObject order = new ParseOrderObject();
        order.setBusiness(business);
        order.setName("Grace Guest");
        order.setSeats(3);
        order.setStartDate(start.getTime());
        order.setDuration(1.5f);
        order.setTables(Collections.singletonList(table));
        order.save();

        PreviewActivity preview = start(PreviewActivity.class);
        waitFor("today's board", () -> preview.viewModel.getCurrentDate().getValue() != null);
        // Year, zero-based month (Calendar.MARCH) and day, matching the view model's date value.
        Triple<Integer, Integer, Integer> day = new Triple<>(2031, Calendar.MARCH, 12);
        waitFor("the board of 12 March 2031", () -> {
            // the screen's own first loads post today's date when they end: post again until it holds
            if (!day.equals(preview.viewModel.getCurrentDate().getValue())) preview.viewModel.postDate(2031, Calendar.MARCH, 12);
            return texts(preview).contains("Grace Guest");
        });
        List<String> board = texts(preview);
        assertTrue(board.toString(), board.containsAll(Arrays.asList(
                "T000", "T001", "T002", "T003", "B004", "B005", "B006", "B007", "17 : 00", "19 : 00", "Table", "Total")));

        preview.findViewById(R.id.main_next_day_button).performClick();
        waitFor("the empty board of the next day", () -> weekday(preview).equals("Thu")
                && !texts(preview).contains("Grace Guest") && texts(preview).contains("T003"));
        preview.findViewById(R.id.main_previous_day_button).performClick();
        waitFor("the reservation's day again", () -> weekday(preview).equals("Wed")
                && texts(preview).contains("Grace Guest"));
    }

    private static String weekday(PreviewActivity preview) {
        return ((TextView) preview.findViewById(R.id.main_date_sub_label)).getText().toString();
    }

    private static List<String> texts(PreviewActivity preview) {
        List<String> texts = new ArrayList<>();
        collect(preview.findViewById(R.id.reservation_grid), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Visibility is not checked, so hidden TextViews are collected too.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
