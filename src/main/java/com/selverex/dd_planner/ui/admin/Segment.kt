package com.selverex.dd_planner.ui.admin

/**
 * One opening of a day, from start to end as (hour, minute). allDay and closed mark the
 * placeholder segments that stand for a whole day.
 */
data class Segment(
    val start: Pair<Int, Int>,
    val end: Pair<Int, Int>,
    val allDay: Boolean = false,
    val closed: Boolean = false
)

/**
 * Compares the hour first, then the minute. Equal times do not count as before.
 */
fun isBefore(a: Pair<Int, Int>, b: Pair<Int, Int>): Boolean =
    a.first < b.first ||
            (a.first == b.first && a.second < b.second)
