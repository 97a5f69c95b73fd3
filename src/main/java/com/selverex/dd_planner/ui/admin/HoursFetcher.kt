package com.selverex.dd_planner.ui.admin

import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOpeningHours
import com.selverex.dd_planner.parseClasses.ParseOpeningHours.Weekday

/**
 * Builds the opening hours text of the settings screen, one "<day name> <hours>" line per weekday
 * from Sunday to Saturday. daysMap holds the day names by Calendar numbering (1 = Sunday) and the
 * closed label under -1.
 */
class HoursFetcher(private val business: ParseBusinessObject, private val daysMap: Map<Int, String>) {

    /**
     * A day marked asDefault shows the Default hours. Missing days are generated as on the other
     * screens. The callback runs on the main thread, where Parse delivers the result; if the query
     * returns no list it is not called.
     */
    fun fetch(callback: (String) -> Unit) {
        ParseOpeningHours.queryOpeningHours(business) { items, _ ->
            val openingHoursMap = items?.map {
                (it.weekday ?: Weekday.Default) to it
            }?.toMap()?.toMutableMap() ?: return@queryOpeningHours
            Weekday.values().filter { day ->
                openingHoursMap[day] == null
            }.forEach { newDay ->
                openingHoursMap[newDay] = ParseOpeningHours.generateNewDay(newDay)
            }
            val hoursText = Weekday.values().filter { it != Weekday.Default }.joinToString("\n") { weekday ->
                val hours = openingHoursMap[weekday]?.let {
                    if (it.asDefault == true) openingHoursMap[Weekday.Default] else it
                }
                "${daysMap[weekday.value].orEmpty()} ${hours.mapToHoursString(daysMap[-1].orEmpty())}"
            }
            callback(hoursText)
        }
    }
}

fun ParseOpeningHours?.mapToHoursString(closedString: String): String =
    mapHoursToString(
        this?.oldHours,
        this?.allDay,
        this?.closed,
        closedString
    )

/**
 * allDay wins over closed, and closed wins over hours. A null receiver yields "".
 */
internal fun mapHoursToString(
    hours: List<List<List<Int>>>?,
    allDay: Boolean?,
    closed: Boolean?,
    closedString: String,
): String {
    var hoursString = ""
    if (allDay == true) {
        hoursString += "0:00-23:59"
    } else if (closed == true) {
        hoursString += closedString
    } else if (hours != null) {
        // Each part is [hour, minute]. Even parts end in "-" and odd parts in ", ", so
        // [[[9,0],[12,30]]] gives "9:00-12:30, ".
        for (day in hours) {
            for ((j, part) in day.withIndex()) {
                for ((i, hour) in part.withIndex()) {
                    hoursString += when {
                        i == 0 -> "$hour:"
                        hour < 10 -> "0$hour"
                        else -> "$hour"
                    }
                }
                hoursString += if (j % 2 == 0) "-" else ", "
            }
        }
    }
    return hoursString
}
