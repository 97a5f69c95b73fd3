package com.selverex.dd_planner.ui.admin

import com.selverex.dd_planner.parseClasses.ParseOpeningHours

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
