/*
 * Immutable value with float start and end positions and an active flag.
 */
package com.selverex.dd_planner.ui.main.data

data class TimeSegment(val start: Float, val end: Float, val active: Boolean)
