/*
 * Holds one weekday's hour ranges with its closed, default and all-day flags.
 */
package com.selverex.dd_planner.ui.hours

class Day (
    val id:Int,
    val hours:  List<Hours>?,
    val asDefault: Boolean = false,
    val closed:Boolean = false,
    val allDay:Boolean = false
)
