/*
 * Converts between Date, Calendar, hour–minute pairs, fractional hours and TimeObject, and formats
 * dates for the default locale. Fractional hours are hours plus minutes over 60, and toTimePair
 * reverses this by flooring. Dates are read through a Calendar in the default time zone.
 */
package com.selverex.dd_planner.utils

import com.selverex.dd_planner.parseClasses.TimeObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.floor

fun Date.toDateString() =
        DateFormat.getDateInstance(DateFormat.MEDIUM,
                Locale.getDefault()).format(this)

fun Calendar.toDateString(): String = this.time.toDateString()

/**
 * The Triple holds year, zero-based month and day. The time is set to 00:01, while seconds and
 * milliseconds keep the values of the current instant.
 */
fun Triple<Int, Int, Int>.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, first)
    calendar.set(Calendar.MONTH, second)
    calendar.set(Calendar.DAY_OF_MONTH, third)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 1)
    return calendar
}


fun Date.format(format: String, loc: Locale = Locale.getDefault()) = SimpleDateFormat(format, loc).format(this)
fun Date.format(loc: Locale = Locale.getDefault()) = DateFormat.getDateInstance(DateFormat.SHORT, loc).format(this)

const val SHORT_WEEKDAY_FORMAT = "EEE"

/**
 * Example: (7, 30) gives 7 + 30/60 = 7.5.
 */
fun Pair<Int, Int>.toTimeDouble(): Float = first + second.toFloat() / 60
fun Pair<Int, Int>.toTime(): TimeObject = TimeObject(first, second)
/**
 * Only minutes are padded: (9, 5) becomes "9:05" and (14, 30) becomes "14:30".
 */
fun Pair<Int, Int>.format(): String = "$first:" + (if (second < 10) "0" else "") + "$second"
fun Float.toTimePair(): Pair<Int, Int> {
    val hours = floor(this).toInt()
    // Example: 7.5 floors to 7 hours, and 0.5 × 60 gives 30 minutes.
    return Pair(hours, ((this - hours) * 60).toInt())
}

fun Date.toHourMinute(): Pair<Int, Int> {
    val cal = GregorianCalendar.getInstance()
    cal.time = this
    val hour = cal[Calendar.HOUR_OF_DAY]
    val minute = cal[Calendar.MINUTE]
    return Pair(hour, minute)
}

fun Date.toTimeObject(): TimeObject {
    val cal = GregorianCalendar.getInstance()
    cal.time = this
    val hour = cal[Calendar.HOUR_OF_DAY]
    val minute = cal[Calendar.MINUTE]
    return TimeObject(hour, minute)
}

fun Date.toTime(): TimeObject {
    val cal = GregorianCalendar.getInstance()
    cal.time = this
    val hour = cal[Calendar.HOUR_OF_DAY]
    val minute = cal[Calendar.MINUTE]
    return TimeObject(hour, minute)
}

fun Date.isLaterInDayThan(otherDate: Date): Boolean {
    val (hours, minutes) = this.toHourMinute()
    val (otherHours, otherMinutes) = otherDate.toHourMinute()
    // Compares only the hour and minute, ignoring the date. Equal times count as later, so 14:30
    // against 14:30 gives true.
    return (hours > otherHours) || (hours == otherHours && minutes >= otherMinutes)
}
