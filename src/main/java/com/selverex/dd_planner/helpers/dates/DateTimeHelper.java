/*
 * Static helpers that parse, format, shift and compare java.util.Date values, doing the calendar
 * arithmetic through short-lived Calendar instances in the device's default zone and locale.
 * Parsing tries fixed patterns in order: the method's own pattern, then abbreviated
 * month-day-year, then day-month-year with time. It returns null when all three fail, and several
 * arithmetic helpers likewise print the exception and return null. The static SimpleDateFormat
 * fields are shared state: a non-null zone passed to a parse or format method is set on that
 * shared format and stays there for later calls, including calls that pass null.
 * filterQueryByDateTime chains formatting, addHoursToStringTime, both parse methods and
 * combineTimeDate, and the now-minus-one-hour checks compare against its result.
 */
package com.selverex.dd_planner.helpers.dates;

import android.text.format.DateUtils;
import android.util.Log;

import com.selverex.dd_planner.helpers.dates.stores.TimeZoneListStore;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper class to simplify dates & times management
 */
public class DateTimeHelper {

    /**
     * Log tag for the Log.d and Log.i calls below; it holds the fully qualified class name.
     */
    private final static String TAG = DateTimeHelper.class.getName();

    /**
     * Day-month-year pattern. It is the first pattern tried by getDateFromString and the string
     * form produced by getDateStringFromDateParams. Its zone is overwritten by any non-null zone
     * passed to getDateFromString, getStringFromDate or getStringFromDateNoDST, and that zone
     * stays for every later user.
     */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Compact year-month-day pattern with no separators; nothing in this class formats or parses
     * with it.
     */
    public static final SimpleDateFormat splashDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Day-month-year plus 24-hour time. It is the last fallback of both parse methods and the
     * default format when getStringAndFormatFromDateAndTime gets no format. The two combine
     * methods set its zone as a side effect.
     */
    private static final SimpleDateFormat extendedDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    /**
     * Month and two-digit year pattern; nothing in this class uses it.
     */
    public static final SimpleDateFormat cardDateFormat = new SimpleDateFormat("MM/yy");

    /**
     * 24-hour hour:minute pattern pinned to Locale.UK. Parsing a bare time such as 14:30 yields
     * that time on the epoch day in this format's zone. addHoursToStringTime relies on this, and
     * it is also the output format of getStringFromTime.
     */
    public static final SimpleDateFormat hoursDateFormat = new SimpleDateFormat("HH:mm", Locale.UK);

    /**
     * Abbreviated month name, day and year, read in the default locale; the second pattern tried
     * by the parse and string-shift methods.
     */
    public static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM dd, yyyy");

    /**
     * Month-day-year with 24-hour time; nothing in this class uses it.
     */
    public static final SimpleDateFormat monthDayYearFormatExtended = new SimpleDateFormat("MMM dd, yyyy HH:mm");


    /** Parse string to time and transform in date */
    public static Date getTimeFromString(String dateString, TimeZone timeZone){
        // The Calendar only round-trips the parsed millis; no field of it is changed before the
        // Date is rebuilt.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        try {
            // Only the hour:minute format gets the zone; the two fallback patterns parse in
            // whatever zone they already hold.
            if (timeZone != null)
                hoursDateFormat.setTimeZone(timeZone);
            try {
                // A bare time lands on the epoch day, so callers needing today combine it with a
                // date through combineTimeDate.
                calendar.setTime(hoursDateFormat.parse(dateString));
            } catch(ParseException pe){
                try {
                    calendar.setTime(DateTimeHelper.monthDayYearFormat.parse(dateString));
                } catch(ParseException pf){
                    // A failure here propagates to the outer catch, so a string matching none of
                    // the three patterns yields null.
                    calendar.setTime(extendedDateFormat.parse(dateString));
                }
            }
            // A null dateString throws from parse, which is not a ParseException and so is not
            // caught here.
            Date time = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return time;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Parse string to date */
    public static Date getDateFromString(String dateString, TimeZone timeZone) {
        // Same three-pattern fallback as getTimeFromString, but it starts from the day-month-year
        // pattern, which parses to local midnight.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        try {
            // The zone stays on the shared simpleDateFormat afterwards, so later calls with null
            // keep parsing in it.
            if (timeZone != null)
                simpleDateFormat.setTimeZone(timeZone);
            try {
                calendar.setTime(simpleDateFormat.parse(dateString));
            } catch(ParseException pe){
                try {
                    calendar.setTime(DateTimeHelper.monthDayYearFormat.parse(dateString));
                } catch(ParseException pf){
                    calendar.setTime(extendedDateFormat.parse(dateString));
                }
            }
            // For a day-month-year string the result has zero hours, minutes, seconds and
            // milliseconds, which combineTimeDate later overwrites with a time of day.
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /** Combine time and date */
    public static Date combineTimeDate(Date date, Date time, TimeZone timeZone){
        // Both calendars use the same zone, so the hour read from time is written back as the same
        // wall-clock hour on date.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (timeZone != null)
            calendar.setTimeZone(timeZone);
        calendar.setTime(time);
        // Only hour and minute are carried over; seconds and milliseconds come from date. A
        // midnight date plus a 14:30:15 time gives 14:30:00 on that day.
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        calendar.clear();
        // A fresh instance avoids carrying fields from the first read into the second calculation.
        calendar = Calendar.getInstance(Locale.getDefault());
        if (timeZone != null)
            calendar.setTimeZone(timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        Date output = new Date(calendar.getTimeInMillis());
        // This only sets the shared format's zone; it has no effect on the returned value.
        if (timeZone != null)
            extendedDateFormat.setTimeZone(timeZone);

        calendar.clear();
        return output;
    }

    /**
     * Calendar Picker combine Date and Time with hour and minute values instead of a time Date.
     *
     * @param date
     * @param hourOfDay
     * @param minute
     * @param timeZone
     * @return Date
     */
    public static Date combineTimeParamsDate(Date date, int hourOfDay, int minute, TimeZone timeZone){
        // Unlike combineTimeDate, the hour and minute arrive as numbers, for example from a
        // picker.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        if (timeZone != null)
            calendar.setTimeZone(timeZone);

        calendar.setTime(date);

        // The calendar is lenient, so out-of-range values roll over: hour 23 with minute 75
        // becomes 00:15 of the next day.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds of date are kept unchanged.
        Date output = new Date(calendar.getTimeInMillis());

        if (timeZone != null)
            extendedDateFormat.setTimeZone(timeZone);

        calendar.clear();
        return output;
    }

    /** Convert age to date */
    public static Date getDateFromAge(int age){
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        try {
            // This subtracts whole years from now and keeps the current time of day. For age 18
            // the result is the same day 18 years ago. A leap day moves to day 28 when the target
            // year has no leap day.
            calendar.add(Calendar.YEAR, -age);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Get current date */
    public static int[] getCurrentDate() {
        int[] date = new int[3];
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        // The month in the second slot is zero-based (0 is January), as Calendar.MONTH returns it.
        date[0] = calendar.get(Calendar.YEAR);
        date[1] = calendar.get(Calendar.MONTH);
        date[2] = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();

        return date;
    }

    /** Get current time */
    public static int[] getCurrentTime(){
        int[] time = new int[2]; // hour,minute
        Calendar calendar = Calendar.getInstance(Locale.getDefault());

        // HOUR_OF_DAY gives the 24-hour value 0 to 23.
        time[0] = calendar.get(Calendar.HOUR_OF_DAY);
        time[1] = calendar.get(Calendar.MINUTE);
        calendar.clear();

        return time;
    }

    /** Create date for filter queries */
    public static Date filterQueryByDateTime(){ // filter one hour before NOW date
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        try {
            // The current day and the current time minus one hour are built as strings and parsed
            // back, which truncates the result to whole minutes.
            String currentDate = simpleDateFormat.format(new Date());
            // The time string wraps within one day: at 00:20 the shifted string becomes 23:20.
            String currentHour = DateTimeHelper.addHoursToStringTime(DateTimeHelper.hoursDateFormat, DateTimeHelper.hoursDateFormat.format(new Date()), -1);
            // At 14:37:20 this yields today at 13:37:00.
            Date date = DateTimeHelper.combineTimeDate(DateTimeHelper.getDateFromString(currentDate, null), DateTimeHelper.getTimeFromString(currentHour, null), null);
            // Before 01:00 the hour goes back to 23:xx of the day before.
            if (date.after(new Date())) date = new Date(date.getTime() - 24 * 60 * 60 * 1000L);
            // Reached only on success; the fallback below returns the moment this Calendar was
            // created.
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Otherwise return the current date and time
        return new Date(calendar.getTimeInMillis());
    }

    /** Add hours to time value */
    public static String addHoursToStringTime(SimpleDateFormat simpleDateFormat, String time, int hoursAmount){

        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            try {
                // The string is parsed on the epoch day, so adding hours past midnight only
                // changes the printed hour: 00:30 with -1 gives 23:30.
                calendar.setTime(simpleDateFormat.parse(time));
            } catch(ParseException pe){
                calendar.setTime(DateTimeHelper.monthDayYearFormat.parse(time));
            }

            // For add, Calendar.HOUR and HOUR_OF_DAY both shift by whole hours.
            calendar.add(Calendar.HOUR, hoursAmount);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            // The output is always hour:minute, whatever format parsed the input, and uses the
            // zone the shared hour format last received.
            return DateTimeHelper.getStringFromTime(date, null); // Without timezone
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any failure the input string is returned unchanged, so the caller cannot tell success
        // from failure by type.
        return time;
    }
    
    /**
     * User may change table times to earlier DAY even those table are booked, be careful when getting unbooked table dateTime query.
     * @param tableTime
     * @param historyInMinute
     * @return tableTime shifted by historyInMinute minutes, or null
     */
    public static Date createDateByTableColumn(Date tableTime, int historyInMinute){
    	if (null == tableTime)
    		return null;
    	
    	try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(tableTime);
            // A negative amount moves earlier: 10:00 with -90 gives 08:30.
            calendar.add(Calendar.MINUTE, historyInMinute);  // no timezone taken into account
            return new Date(calendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    	
    	return null;
    	
    }

    /** Add minutes to time value */
    public static String addMinutesToStringTime(SimpleDateFormat simpleDateFormat, String time, int minutesAmount){
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            try {
                // Same parse-and-fallback as addHoursToStringTime; 10:50 with 20 gives 11:10.
                calendar.setTime(simpleDateFormat.parse(time));
            } catch(ParseException pe){
                calendar.setTime(DateTimeHelper.monthDayYearFormat.parse(time));
            }

            calendar.add(Calendar.MINUTE, minutesAmount);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            // Like the hour variant, the result is always hour:minute and the input is returned on
            // failure.
            return DateTimeHelper.getStringFromTime(date, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /** Add minutes to exist time */
    public static Date addMinutesToTime(Date time, int minutesAmount) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // A null time throws inside the try, so the method returns null rather than throwing.
            calendar.setTime(time);
            calendar.add(Calendar.MINUTE, minutesAmount);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add hours to current time */
    public static Date addHoursToCurrentDateTime(int hoursAmount) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // Positive amounts move into the future and negative ones into the past from the
            // current instant.
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.add(Calendar.HOUR, hoursAmount);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add hours to exist date */
    public static Date addHoursToDateTime(Date time, int hoursAmount) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(time);
            // A null time is caught below and yields null.
            calendar.add(Calendar.HOUR, hoursAmount);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add the time zone's DST savings to exist date */
    public static Date addDSTHoursToDateTime(Date time, TimeZone timeZone) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(time);
            // getDSTSavings is the zone's daylight offset in milliseconds, added whether or not
            // the date falls in daylight time. Zones without daylight time give 0 and return the
            // date unchanged; a one-hour saving adds 3600 seconds. A null zone is caught and
            // yields null.
            int offsetInSeconds = timeZone.getDSTSavings()/1000;
            Log.d(TAG, "timeZone offset seconds - " + offsetInSeconds);
            calendar.add(Calendar.SECOND, offsetInSeconds);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add days to exist date */
    public static Date addDaysToDate(Date date, int daysAmount) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            // add carries across month and year ends: day 31 of the last month plus 1 gives day 1
            // of the first month of the next year.
            calendar.add(Calendar.DAY_OF_YEAR, daysAmount);
            Date date1 = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add needed days to date */
    public static Date addDayTime(Date selectedDate) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Date todayDate = new Date(calendar.getTimeInMillis());
            calendar.setTime(selectedDate);
            // This adds the absolute day distance to today plus one. A date 3 days ago moves 4
            // days forward, to tomorrow at the same time of day. A date 3 days ahead also moves 4
            // days forward, to a week from today.
            calendar.add(Calendar.DAY_OF_YEAR, DateTimeHelper.daysBetweenDates(selectedDate, todayDate) + 1);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add needed week to date */
    public static Date addWeekTime(Date selectedDate) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Date todayDate = new Date(calendar.getTimeInMillis());
            calendar.setTime(selectedDate);
            // One week is seven calendar days from the selected date, with its time of day kept.
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Add needed months to date
     * @param selectedDate
     * @param monthAmount New added month amount
     */
    public static Date addMonths(Date selectedDate, int monthAmount) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(selectedDate);
            // When the target month is shorter, add clamps the day: day 31 plus one month lands on
            // the last day of a 30-day month.
            calendar.add(Calendar.MONTH, monthAmount);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Add only one month to date */
    public static Date addMonthTime(Date selectedDate) {
        try {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            Date todayDate = new Date(calendar.getTimeInMillis());
            calendar.setTime(selectedDate);
            // Same month-end clamping as addMonths with an amount of 1.
            calendar.add(Calendar.MONTH, 1);
            Date date = new Date(calendar.getTimeInMillis());
            calendar.clear();
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Compare date with now date */
    public static int compareDates(Date date){
        // DateUtils.isToday checks the calendar day in the device's zone, so any other day, past
        // or future, gives 1.
        if (DateUtils.isToday(date.getTime())){
            return 0;
        }
        else{
            return 1;
        }
    }

    /** Get month amount between two dates */
    public static int monthDifference(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        // Only year and month fields count; the day is ignored. The result is signed: a December
        // date to the next January gives 12 - 11 = 1, and the reverse gives -1.
        return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + c2.get(Calendar.MONTH)
                - c1.get(Calendar.MONTH);
    }

    /** Compare date with now date - 1hour */
    public static boolean isDateBeforeNowMinusHour(Date date){
        // The logged value is computed separately from the returned one, so filterQueryByDateTime
        // runs twice.
        Log.i(TAG, "isDateBeforeNowMinusHour - " + (date.getTime() < filterQueryByDateTime().getTime()));
        return date.getTime() < filterQueryByDateTime().getTime();
    }

    /** Compare date with now date - 1hour */
    public static boolean isDateAfterNowMinusHour(Date date){
        Log.i(TAG, "isDateAfterNowMinusHour - " + (date.getTime() < filterQueryByDateTime().getTime()));
        // Strictly greater, so a date exactly equal to the whole-minute cutoff is neither before
        // nor after.
        return date.getTime() > filterQueryByDateTime().getTime();
    }

    /** Get amount of days between two dates */
    public static int getDaysDifference(Date date1, Date date2) {
        // Dividing by 86,400,000 ms gives day counts since the epoch in UTC, not local days. A UTC
        // midnight between two close times counts as one day, so 23:30 and 00:30 UTC give 1.
        int d1 = (int) (date1.getTime() / (1000 * 60 * 60 * 24));
        int d2 = (int) (date2.getTime() / (1000 * 60 * 60 * 24));
        // The order of the arguments does not matter because of the absolute value.
        return Math.abs(d1 - d2);
    }
    
    /** Check if same year, same month, same day */
    public static boolean isExactSameDay(Date date1, Date date2) {
        
    	boolean isSameDay=false;
    	
    	// Each part is read in the default zone, so unlike getDaysDifference this compares local
    	// calendar days.
    	if(DateTimeHelper.getYearIntFromDate(date1)==DateTimeHelper.getYearIntFromDate(date2)&&
    			DateTimeHelper.getMonthIntFromDate(date1)==DateTimeHelper.getMonthIntFromDate(date2)&&
    			DateTimeHelper.getDayIntFromDate(date1)==DateTimeHelper.getDayIntFromDate(date2))
    		isSameDay = true;
    	
        return isSameDay;
    }
    
    

    /** Get time is after time */
    public static boolean isTimeAfterTime(Date time1, Date time2){
        // Full instants are compared, dates included, so a later clock time on an earlier day is
        // not after.
        return time1.getTime() > time2.getTime();
    }

    /** Get date is after date */
    public static boolean isDateAfterDate(Date date1, Date date2){
        return date1.getTime() > date2.getTime();
    }

    /** Get date is after current date */
    public static boolean isDateAfterToday(Date date1){
        // Strictly later than the current instant.
        return date1.getTime() > System.currentTimeMillis();
    }

    /** Get date is after 23:59 of the current day */
    public static boolean isDateAfterMinuteToMidnightToday(Date planDate){
        int hour = 23;
        int minute = 59;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date(System.currentTimeMillis()));
        // Seconds and milliseconds keep the current values, so at 10:15:42 the cutoff is 23:59:42
        // today.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        Date midnightWithMinute = new Date(calendar.getTimeInMillis());
        // A plan date strictly after the cutoff falls on a later day or in the last seconds of
        // today.
        return planDate.after(midnightWithMinute);
    }

    /** Get year from date */
    public static int getYearIntFromDate(Date time){
        // The year, month and day getters below read the date in the default zone; the month is
        // zero-based.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(time);
        int year = calendar.get(Calendar.YEAR);
        calendar.clear();
        return year;
    }

    /** Get month from date */
    public static int getMonthIntFromDate(Date time){
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(time);
        int month = calendar.get(Calendar.MONTH);
        calendar.clear();
        return month;
    }

    /** Get day from date */
    public static int getDayIntFromDate(Date time){
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(time);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        return day;
    }

    /** Get hour time from date */
    public static int getHourTimeFromDate(Date time){
        // A new format per call uses the default zone, so the shared hour format's zone does not
        // affect it. HH gives 0 to 23, and a parse failure leaves 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String simpleDate = simpleDateFormat.format(time);
        int hour = 0;
        try {
            hour = Integer.parseInt(simpleDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    /** Get minute time from date */
    public static int getMinuteTimeFromDate(Date time){
        // Same approach as getHourTimeFromDate, giving 0 to 59.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String simpleDate = simpleDateFormat.format(time);
        int minute = 0;
        try {
            minute = Integer.parseInt(simpleDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minute;
    }

    /** Get amount of days between two dates */
    public static int daysBetweenDates(Date date1, Date date2) {
        // Same UTC day-count arithmetic as getDaysDifference; addDayTime uses it.
        int d1 = (int) (date1.getTime() / (1000 * 60 * 60 * 24));
        int d2 = (int) (date2.getTime() / (1000 * 60 * 60 * 24));
        return Math.abs(d1 - d2);
    }

    /** Get amount of hours between two dates */
    public static int hoursDifference(Date date1, Date date2) {
        // Integer division truncates, so 90 minutes gives 1 and 119 minutes still gives 1.
        int hoursDiff = Math.abs((int)((date1.getTime()-date2.getTime())/(60*60*1000)));
        Log.d(TAG, "hoursDifference - " + hoursDiff);
        return Math.abs((int)((date1.getTime()-date2.getTime())/(60*60*1000)));

    }

    /** Get amount of minutes between two dates */
    public static long minutesDifference(Date date1, Date date2, boolean isAbsolute) {
        try {
            Calendar c1 = Calendar.getInstance();
            c1.setTime(date1);
            // Seconds are zeroed but milliseconds are kept. From 10:00:00.500 to 10:02:00.000 the
            // difference is 119.5 s, which truncates to 1 minute.
            c1.set(Calendar.SECOND, 0);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(date2);
            c2.set(Calendar.SECOND, 0);
            // The sign is date2 minus date1, so a date2 earlier than date1 gives a negative count
            // unless isAbsolute is set.
            long minutes = ((c2.getTimeInMillis() - c1.getTimeInMillis()) / 1000) / 60;
            if (isAbsolute && minutes < 0) {
                minutes = Math.abs(minutes);
            }
            return minutes;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Null input is caught as a Throwable and reported as 0 minutes.
        return 0;
    }

    /** Get date from input date params */
    public static Date getDateFromDateParams(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // All-zero parameters mean now, including the current time of day.
        if (year == 0 && month == 0 && day == 0) {
            // current date by default
            calendar.setTime(new Date(System.currentTimeMillis()));
        } else {
            // In the other branch the calendar still holds the current time of day, so only the
            // date fields change.
            calendar.set(Calendar.YEAR, year);
            // MONTH is set to month+1, so with month index 0 and day 15 the result is in month
            // index 1. Lenient setting rolls overflow forward, so day 31 in a 30-day month gives
            // day 1 of the next month.
            calendar.set(Calendar.MONTH, month+1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }
        Date date = new Date(calendar.getTimeInMillis());
        Log.i(TAG, "getDateFromDateParams - " + simpleDateFormat.format(date));
        calendar.clear();
        return date;

    }

    /** Get time from input time params */
    public static Date getTimeFromTimeParams(int hour, int minute){
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The -1 pair selects the current time; the calendar already holds it, so nothing is set.
        if (hour == -1 && minute == -1) {
            // current time by default
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            // Seconds and milliseconds stay at the current values.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
        }
        Date date = new Date(calendar.getTimeInMillis());
        calendar.clear();
        return date;
    }

    /** Get date value on which system must charge money to user card */
    public static Date getDateBySubscriptionChargeDate(ParseObject subscription) {
        Date subscriptionDate;
        // Three separate reads of the clock; across a midnight the parts could come from different
        // days.
        int year = DateTimeHelper.getYearIntFromDate(new Date(System.currentTimeMillis()));
        int month = DateTimeHelper.getMonthIntFromDate(new Date(System.currentTimeMillis()));
        int day = DateTimeHelper.getDayIntFromDate(new Date(System.currentTimeMillis()));
        // With month index 4 and today's day 10, billing day 15 raises month to 5.
        // getDateFromDateParams then receives 4 and sets month index 5, day 15.
        if (subscription.getInt("billing_day") > day) {
            if (month == 12) {
                year++;
                month = 1;
            } else {
                month++;
            }
            subscriptionDate = getDateFromDateParams(year, month - 1, subscription.getInt("billing_day"));
        } else {
            // Billing day 5 on day 10 passes month 3, which becomes month index 4 and day 5:
            // earlier in the current month.
            subscriptionDate = getDateFromDateParams(year, month - 1, subscription.getInt("billing_day"));
        }
        return subscriptionDate;
    }


    /** Check current end date of payed plan is correct */
    public static boolean checkPlanDateStillValid(ParseObject object){
        // The plan counts as valid only while its expiration is after 23:59 today, meaning it ends
        // on a later day.
        if (!DateTimeHelper.isDateAfterMinuteToMidnightToday(object.getDate("expiration_date"))){
            Log.d(TAG, "Plan is Expired");
        }
        return DateTimeHelper.isDateAfterMinuteToMidnightToday(object.getDate("expiration_date"));
    }


    /** Check time between two dates */
    public static boolean checkIfDateBetweenIntervals(Date dateBefore, Date dateAfter, Date checkDate){
        if (dateBefore == null || dateAfter == null || checkDate == null){
            return false;
        }
        else {
            long datetimeBefore = dateBefore.getTime();
            long datetimeAfter = dateAfter.getTime();
            long checkDateTime = checkDate.getTime();
            // The interval is half-open: a checkDate equal to dateBefore is inside, and one equal
            // to dateAfter is outside.
            return (checkDateTime >= datetimeBefore && checkDateTime < datetimeAfter) ? true : false;
        }
    }

    /** Get dayofweek label from date */
    public static String getDayStringFromDate(Date date) {
        // The weekday name is in the default locale and zone, for example Monday in English.
        return new SimpleDateFormat("EEEE").format(date);
    }

    /** Get string time from date params */
    public static String getTimeStringFromDateParams(int hour, int minute) {
        String strTime;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The -1 pair means the current hour and minute.
        if (hour == -1 && minute == -1) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
        String strHourOfDay = String.valueOf(hour);
        // Single digits get a leading zero, so 7 and 5 give 07:05. Nothing checks the range, so
        // larger values are written as they are.
        if (strHourOfDay.length() == 1) {
            strHourOfDay = "0" + String.valueOf(hour);
        }
        String strMinute = String.valueOf(minute);
        if (strMinute.length() == 1) {
            strMinute = "0" + String.valueOf(minute);
        }
        strTime = strHourOfDay + ":" + strMinute;
        calendar.clear();
        return strTime;
    }

    /** Get string date from date params */
    public static String getDateStringFromDateParams(int year, int month, int day) {
        String strDate;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // All-zero parameters mean today.
        if (year == 0 && month == 0 && day == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String strDay = String.valueOf(day);
        if (strDay.length() == 1) {
            strDay = "0" + String.valueOf(day);
        }
        // The incoming month is zero-based and is written plus one. Day 5 of month index 0 gives
        // 05-01- followed by the year, matching the simpleDateFormat pattern.
        String strMonth = String.valueOf(month + 1);
        if (strMonth.length() == 1) {
            strMonth = "0" + String.valueOf(month + 1);
        }
        strDate = strDay + "-" + strMonth + "-" + String.valueOf(year);
        calendar.clear();
        Log.d(TAG, "getDateStringFromDateParams - " + strDate);
        return strDate;
    }

    /** Get string date from date params */
    public static String getDateAndFormatStringFromDateParams(int year, int month, int day, SimpleDateFormat dateFormat) {
        String strDate;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        if (year == 0 && month == 0 && day == 0) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        String strDay = String.valueOf(day);
        if (strDay.length() == 1) {
            strDay = "0" + String.valueOf(day);
        }
        String strMonth = String.valueOf(month + 1);
        if (strMonth.length() == 1) {
            strMonth = "0" + String.valueOf(month + 1);
        }
        // Builds the same day-month-year string as getDateStringFromDateParams.
        strDate = strDay + "-" + strMonth + "-" + String.valueOf(year);
        calendar.clear();
        // The string is parsed back through the shared pattern and reformatted with the caller's
        // format.
        return getStringAndFormatFromDate(getDateFromString(strDate, null), null, dateFormat);
    }

    /** Get HH:mm time string from Date object */
    public static String getStringFromTime(Date date, TimeZone timeZone){
    	
        // A null zone leaves whatever zone the shared format last received.
        if (timeZone != null)
            DateTimeHelper.hoursDateFormat.setTimeZone(timeZone);
        
        // manageDSTIfNeeded returns its input, so this output equals getStringFromTimeNoDST.
        date = DateTimeHelper.manageDSTIfNeeded(date, timeZone);
        
        return DateTimeHelper.hoursDateFormat.format(date);
    }
    
    
    /** Get HH:mm time string from Date object without any conversions */
    public static String getStringFromTimeNoDST(Date date, TimeZone timeZone){
    	
        // Same shared-format zone rule as getStringFromTime, without the DST hook.
        if (timeZone != null)
            DateTimeHelper.hoursDateFormat.setTimeZone(timeZone);
        return DateTimeHelper.hoursDateFormat.format(date);
    }
    
    /** Get date string from Date object */
    public static String getStringFromDate(Date date, TimeZone timeZone){
    	
        // The zone stays on the shared format for later callers.
        if (timeZone != null)
            DateTimeHelper.simpleDateFormat.setTimeZone(timeZone);
        
        date = DateTimeHelper.manageDSTIfNeeded(date, timeZone);
        
        return DateTimeHelper.simpleDateFormat.format(date);
    }

    /** Get date string from Date object without any conversions */
    public static String getStringFromDateNoDST(Date date, TimeZone timeZone){
    	
        if (timeZone != null)
            DateTimeHelper.simpleDateFormat.setTimeZone(timeZone);
        
        // Output is identical to getStringFromDate while manageDSTIfNeeded returns its input.
        return DateTimeHelper.simpleDateFormat.format(date);
    }
    
    /** Get date string from Date object */
    public static String getStringFromDateAndTime(Date date, TimeZone timeZone){

        // The only formatting method here that returns null for a null date instead of formatting
        // it.
        if (date == null)
            return null;
        if (timeZone != null)
            extendedDateFormat.setTimeZone(timeZone);
        
        date = DateTimeHelper.manageDSTIfNeeded(date, timeZone);
        
        return extendedDateFormat.format(date);
    }

    /** Get the time string of a date in the given format */
    public static String getStringAndFormatFromTime(Date date, TimeZone timeZone, SimpleDateFormat simpleDateFormat){
    	
        // The zone is set on the caller's own format instance and stays there after the call.
        if(timeZone != null)
            simpleDateFormat.setTimeZone(timeZone);

        date = DateTimeHelper.manageDSTIfNeeded(date, timeZone);
        
        return simpleDateFormat.format(date);
    }

    /** Get the date string of a date in the given format */
    public static String getStringAndFormatFromDate(Date date, TimeZone timeZone, SimpleDateFormat simpleDateFormat){
    	
        // Same as getStringAndFormatFromTime; the two differ only in the format the caller
        // supplies.
        if (timeZone != null)
            simpleDateFormat.setTimeZone(timeZone);

        date = DateTimeHelper.manageDSTIfNeeded(date, timeZone);
        
        return simpleDateFormat.format(date);
    } 
    
    /**
     * basically input date string in correct string format only, so by default we don't want to compare with time
     * @param dateString
     * @param timeZone
     * @param simpleDateFormat
     * @return the date string in the given format
     */
    public static String getStringAndFormatFromDateString(String dateString, TimeZone timeZone, SimpleDateFormat simpleDateFormat){
    	
        if (timeZone != null)
            simpleDateFormat.setTimeZone(timeZone);
        
        // The string is parsed through the three-pattern fallback in the given zone, then printed
        // in the requested pattern.
        return getStringAndFormatFromDate(getDateFromString(dateString, timeZone), timeZone, simpleDateFormat);
    } 

    /** Get date string from Date object */
    public static String getStringAndFormatFromDateAndTime(Date date, TimeZone timeZone, SimpleDateFormat dateFormat){

        if (timeZone != null)
            dateFormat.setTimeZone(timeZone);

        // A null format falls back to the shared day-month-year-time pattern.
        if (dateFormat == null) {
            dateFormat = extendedDateFormat;
        }
        
        date = DateTimeHelper.manageDSTIfNeeded(date, timeZone);

        return dateFormat.format(date);
    }

    /** Get date string from Date object without any conversions */
    public static String getStringAndFormatFromDateAndTimeNoDST(Date date, TimeZone timeZone,
                                                                SimpleDateFormat dateFormat){
        if (timeZone != null)
            dateFormat.setTimeZone(timeZone);

        // Same fallback as getStringAndFormatFromDateAndTime, without the DST hook.
        if (dateFormat == null) {
            dateFormat = extendedDateFormat;
        }
        return dateFormat.format(date);
    }
    
    /** Get user's timezone from user's object */
    public static TimeZone getTimeZoneFromObject(ParseObject user){
        // Reads the object's "location" geo point and passes its latitude and longitude to the
        // lookup obtained for TimeZoneListStore.
        return Converter.getInstance(TimeZoneListStore.class).
                getTimeZone(user.getParseGeoPoint("location").getLatitude(), user.getParseGeoPoint("location").getLongitude());
    }

    /** Get timezone from object location */
    public static TimeZone getTimeZoneFromLocation(ParseGeoPoint location){
        // Same lookup as getTimeZoneFromObject, starting from a geo point.
        return Converter.getInstance(TimeZoneListStore.class).
                getTimeZone(location.getLatitude(), location.getLongitude());
    }
    
    /**
     * Currently returns the date unchanged, whether or not it is in daylight time.
     * @param date Date to check
     * @param timeZone Time zone of the date
     * @return The given date
     */
    public static Date reverseDSTIfNeeded(Date date, TimeZone timeZone){
    	
    	// A null date throws here, before the zone check.
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(date);
    	
    	if (timeZone == null) {
    		return date;
    	}
    	
    	// The result of inDaylightTime is not used.
    	timeZone.inDaylightTime(date);
    	
    	return date;
    }
    
    /**
     * Currently applies no DST conversion and returns the date as is.
     * @param date
     * @param timeZone
     * @return The given date
     */
    public static Date manageDSTIfNeeded(Date date, TimeZone timeZone){
    	
    	// Every formatting method without NoDST in its name passes through here, so the two
    	// families currently give identical output.
    	return date;
    	
    }
    
}
