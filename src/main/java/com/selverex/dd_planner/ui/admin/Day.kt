/*
 * Holds one day's number, its segments, and a default flag.
 */
package com.selverex.dd_planner.ui.admin

data class Day(
    val day: Int,
    val segments: MutableList<Segment>,
    var default: Boolean
)
