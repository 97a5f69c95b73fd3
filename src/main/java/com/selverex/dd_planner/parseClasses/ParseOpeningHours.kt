/*
 * Maps a Parse "OpeningHours" row, holding one weekday's hours for a business, onto typed
 * properties. The times are stored under "hours" as one flat list of ints. oldHours regroups that
 * list into openings, each made of two-int times. hours wraps a non-empty result in Openings,
 * which derives the first start, the last end, the opening pairs and the gaps between openings.
 * getStart and getEnd fall back to 0:00 and 23:59. generateNewDay builds an unsaved row for the
 * current business, and queryOpeningHours fetches a business's rows in the background.
 */
package com.selverex.dd_planner.parseClasses

import com.selverex.dd_planner.helpers.ParseHelper
import com.parse.ParseClassName
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery

@ParseClassName("OpeningHours")
class ParseOpeningHours : ParseObject() {

    /**
     * Weekdays are numbered 1 to 7 starting with Sunday; Default uses 0.
     */
    enum class Weekday(val value: Int) {
        Sunday(1),
        Monday(2),
        Tuesday(3),
        Wednesday(4),
        Thursday(5),
        Friday(6),
        Saturday(7),
        Default(0);

        companion object {
            /**
             * Scans every constant, so an unknown value such as 9 returns Default rather than
             * failing.
             */
            fun byValue(value: Int): Weekday {
                values().forEach {
                    if (it.value == value) return it
                }
                return Default
            }
        }
    }


    // Stored as a flat list of ints; regrouped into pairs (times), then into pairs of times (openings)
    @Deprecated("use hours instead")
    var oldHours: List<List<List<Int>>>?
        get() = getList<Int>("hours")?.let { raw ->
            raw.asSequence().withIndex().groupBy { it.index / 2 }.values.map { it.map { it.value } }
                .withIndex().groupBy { it.index / 2 }.values.map { it.map { it.value } }.toList()
        }
        set(v) {
            // Reverses the getter, so [[[9,0],[12,0]],[[14,0],[22,0]]] is stored as
            // [9,0,12,0,14,0,22,0]. A null value skips put and leaves the stored list unchanged.
            v?.flatten()?.flatten()?.let {
                put("hours", it)
            }
        }

    var business: ParseBusinessObject?
        get() = getParseObject("business") as? ParseBusinessObject
        set(i) {
            put("business", i)
        }

    /**
     * getInt yields 0 for a missing field, which byValue maps to Default, so this getter never
     * returns null.
     */
    var weekday: Weekday?
        get() = getInt("weekday").let { Weekday.byValue(it) }
        set(i) {
            put("weekday", i?.value)
        }

    /**
     * getBoolean yields false for a missing field, so these nullable flags never read back as
     * null.
     */
    var asDefault: Boolean?
        get() = getBoolean("asDefault")
        set(i) {
            put("asDefault", i)
        }
    var closed: Boolean?
        get() = getBoolean("closed")
        set(i) {
            put("closed", i)
        }
    var allDay: Boolean?
        get() = getBoolean("allDay")
        set(i) {
            put("allDay", i)
        }
    /**
     * Returns null for a missing or empty list, so Openings never receives an empty list, where
     * first() would throw.
     */
    var hours: Openings?
        get() = with(oldHours) {
            if (this != null) {
                if (this.isNotEmpty()) {
                    return Openings(this)
                }
            }
            null
        }
        set(i) {
            oldHours = i?.ints
        }

    /**
     * allDay takes precedence over any stored hours.
     */
    fun getStart(): TimeObject {
        if (allDay == true) return TimeObject(0, 0)
        else {
            return hours?.openingPairs?.first()?.first ?: TimeObject(0, 0)
        }
    }

    fun getEnd(): TimeObject {
        if (allDay == true) return TimeObject(23, 59)
        else {
            return hours?.openingPairs?.last()?.second ?: TimeObject(23, 59)
        }
    }

    /**
     * Each outer element is one opening; its first time is the opening time and its last time is
     * the closing time.
     */
    class Openings(val ints: List<List<List<Int>>>) {
        val startTime = ints.first().first().let { TimeObject.fromList(it) }
        val endTime = ints.last().last().let { TimeObject.fromList(it) }
        val openingPairs = ints.map { Pair(TimeObject.fromList(it.first()), TimeObject.fromList(it.last())) }
        // Gaps between consecutive openings; null for the first opening
        val closingHours: List<Pair<TimeObject, TimeObject>?> =
            ints.mapIndexed { i, listOfInts ->
                return@mapIndexed if (i == 0) null else Pair(TimeObject.fromList(ints[i - 1].last()), TimeObject.fromList(listOfInts.first()))
            }
    }

    companion object {
        /**
         * A real weekday gets asDefault true and allDay false; Default gets the reverse. The row
         * is not saved here.
         */
        fun generateNewDay(weekday: Weekday): ParseOpeningHours {
            return ParseOpeningHours().let {
                val asDefault = weekday != Weekday.Default
                it.business = ParseHelper.getInstance().business
                it.weekday = weekday
                it.asDefault = asDefault
                it.closed = false
                it.allDay = !asDefault
                it.hours = null
                return@let it
            }

        }

        /**
         * Matches rows by the business pointer and hands either the rows or the exception to
         * result when the background query completes.
         */
        fun queryOpeningHours(business: ParseBusinessObject?, result: (List<ParseOpeningHours>?, ParseException?) -> Unit) {
            ParseQuery.getQuery(ParseOpeningHours::class.java)
                .whereEqualTo("business", business)
                .findInBackground { rows, ex ->
                    result(rows, ex)
                }
        }
    }
}
