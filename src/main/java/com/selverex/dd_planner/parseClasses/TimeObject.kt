/*
 * Holds a clock time as an hour and a minute, and converts it to and from Date, Pair and List
 * forms. Comparison and subtraction both go through a private fractional-hour Float, so a
 * TimeObject can be compared with another TimeObject or with a raw Float hour on the same scale.
 */
package com.selverex.dd_planner.parseClasses

import java.util.Calendar
import java.util.Date

data class TimeObject(val hour: Int, val minute: Int) {



    companion object {
        fun fromPair(x: Pair<Int, Int>): TimeObject {
            return TimeObject(
                hour = x.first,
                minute = x.second
            )
        }

        /**
         * Takes the first element as the hour and the last as the minute, so [9, 30] gives 9:30. A
         * one-element list uses that value for both, and an empty list throws.
         */
        fun fromList(x: List<Int>): TimeObject {
            return TimeObject(
                hour = x.first(),
                minute = x.last()
            )
        }

        /**
         * Both bounds are inclusive, so 10:00–11:00 counts as within 10:00–11:00.
         */
        fun isPairWithin(innerPair: Pair<TimeObject, TimeObject>,outsidePair: Pair<TimeObject, TimeObject>): Boolean{

            return (innerPair.first >= outsidePair.first && innerPair.second <= outsidePair.second)
        }

        fun fromTime(date: Date): TimeObject {
            val calendar = Calendar.getInstance()
            calendar.time = date

            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)
            return TimeObject(hour = hours, minute = minutes)
        }

    }

    fun toHoursMinutesString(): String {
        // Only the minute is zero-padded, so 9:05 prints as "9:05" and not "09:05".
        return "$hour:${if (minute < 10) "0" else ""}$minute"
    }

    /**
     * Keeps today's date from Calendar.getInstance() and replaces only the time of day, zeroing
     * the seconds and milliseconds.
     */
    fun toDate() : Date{
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    operator fun compareTo(endTime: Float): Int {
        val startTime = this.toFloat()
        return startTime.compareTo(endTime)
    }

    operator fun compareTo(endTime: TimeObject): Int {
        val startTime = this.toFloat()
        val endTimeFloat = endTime.toFloat()
        return startTime.compareTo(endTimeFloat)
    }

    /**
     * Fractional hours: 9:30 becomes 9.5 and 9:45 becomes 9.75.
     */
    private fun toFloat(): Float {
        return this.hour + this.minute.toFloat() / 60
    }

    operator fun minus(startTime: Float): Float {
        return this.toFloat() - startTime
    }
}
