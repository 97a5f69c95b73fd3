/*
 * Shows a single date as day, month and weekday name inside a tappable container, with back and
 * next arrows that move the date one day at a time. Every path that changes the date stores it in
 * the date field, redraws through setDate, and then notifies the optional DateChangeListener.
 * Those paths are the two arrows and the picker callback onDateSet. enableDayScroll turns the
 * arrows on and makes a tap open a date picker that reports back to onDateSet. disableDayScroll
 * turns the arrows off and makes a tap open the admin screen. setDate should run before an arrow
 * is pressed, because the arrows step from the stored date.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.data.DataHelper;
import com.selverex.dd_planner.helpers.dates.DateTimeHelper;
import com.selverex.dd_planner.helpers.ui.DateChangeListener;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Date;

public class MonthDayView extends RelativeLayout implements DatePickerDialog.OnDateSetListener {

    private LinearLayout monthDayContainer;
    private TextView day, monthDaySeparator, month, dayName;
    private ImageView scrollBack, scrollNext;
    private static String TAG = MonthDayView.class.getName();
    /**
     * The date currently shown. It is null until setDate or onDateSet assigns it, and arrow steps
     * are computed from it.
     */
    private Date date;
    /**
     * Optional. Each date change checks it for null before notifying it.
     */
    private DateChangeListener dateChangeListener;
    public MonthDayView(Context context) {
        super(context);
        init();
    }

    public MonthDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MonthDayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // inflate the layout
        inflate(getContext(), R.layout.view_month_day, this);

        monthDayContainer = findViewById(R.id.month_day_container);
        day = findViewById(R.id.day);
        monthDaySeparator = findViewById(R.id.month_day_separator);
        month = findViewById(R.id.month);
        dayName = findViewById(R.id.day_name);
        scrollBack = findViewById(R.id.scroll_back);
        scrollNext = findViewById(R.id.scroll_next);

        scrollBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts one day through the helper, stores the result, and redraws before
                // notifying, so the listener receives the same date the view shows.
                date = DateTimeHelper.addDaysToDate(date, -1);
                setDate(date);
                if (dateChangeListener !=null){
                    dateChangeListener.onNewDate(date);
                }
            }
        });

        scrollNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the back arrow with a step of plus one day.
                date = DateTimeHelper.addDaysToDate(date, 1);
                setDate(date);
                if (dateChangeListener !=null){
                    dateChangeListener.onNewDate(date);
                }
            }
        });
    }

    public void enableDayScroll() {
        UIHelper.enableView(scrollBack);
        UIHelper.enableView(scrollNext);

        // Replaces any tap listener set by disableDayScroll. The dialog reports back through
        // onDateSet because this view is passed as its OnDateSetListener.
        monthDayContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DataHelper.showDateDialog(scanForActivity(getContext()),null, false, MonthDayView.this);
            }
        });
    }

    public void disableDayScroll() {
        UIHelper.disableView(scrollBack);
        UIHelper.disableView(scrollNext);

        // Replaces the picker listener. After starting the admin screen, it finishes the hosting
        // activity found by scanForActivity.
        monthDayContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.goAdminActivity(getContext());
                scanForActivity(getContext()).finish();
            }
        });
    }

    public void setDate(Date date){
        this.date = date;
        // Compares against the current clock time. So if setDate runs again on a later day with
        // the same stored date, the container switches from the light tint to the yellow tint.
        // Both branches tint the same white rounded drawable with MULTIPLY, and only the colour
        // differs.
        if (DateTimeHelper.isExactSameDay(new Date(System.currentTimeMillis()), date)){
            try {
                Log.d(TAG, "Today");

                Drawable shape = getContext().getResources().getDrawable(R.drawable.white_rounded_datepicker);
                shape.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), android.R.color.background_light), PorterDuff.Mode.MULTIPLY));
                monthDayContainer.setBackground(shape);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            try{
                Drawable shape = getContext().getResources().getDrawable(R.drawable.white_rounded_datepicker);
                shape.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.md_yellow_500), PorterDuff.Mode.MULTIPLY));
                monthDayContainer.setBackground(shape);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // One is added to the month index from the helper before display; for example, a helper
        // value of 2 is shown as 3.
        setDay(DateTimeHelper.getDayIntFromDate(date));
        setMonth(DateTimeHelper.getMonthIntFromDate(date)+1);

        String dayNameText = DateTimeHelper.getDayStringFromDate(date);
        // Removes the prefix word in the literal from the localized day name, so only the
        // remainder is displayed. Both branches cap the day name field at 15 characters.
        if (dayNameText.contains("יום ")){
            dayNameText = dayNameText.replace("יום ", "");
            dayName.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(15) });
        }else {
            dayName.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(15) });
        }
        setDayName(dayNameText);
    }

    /**
     * The String and int overloads all convert through string concatenation, so a null String
     * appears as the text null.
     */
    public void setDay(String day){
        this.day.setText(""+day);
    }

    public void setDay(int day){
        this.day.setText(""+day);
    }

    public void setMonth(String month){
        this.month.setText(""+month);
    }

    public void setMonth(int month){
        this.month.setText(""+month);
    }

    public void setDayName(String dayName){
        this.dayName.setText(""+dayName);
    }

    public void setDayName(int dayName){
       this.dayName.setText(""+dayName);
    }

    public DateChangeListener getDateChangeListener() {
        return dateChangeListener;
    }

    public void setDateChangeListener(DateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    /**
     * Use this to scan for activity, dialogs etc
     */
    private AppCompatActivity scanForActivity(Context context) {
        if (context == null) return null;
        else if (context instanceof Activity) return (AppCompatActivity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Passes monthOfYear minus one to the helper. It then follows the same store, redraw and
        // notify order as the arrows.
        date = DateTimeHelper.getDateFromDateParams(year, monthOfYear-1, dayOfMonth);
        setDate(date);
        if (dateChangeListener !=null){
            dateChangeListener.onNewDate(date);
        }
    }
}
