package com.selverex.dd_planner.views.table.base

/**
 * A cell laid over the mid area rather than placed in a grid slot. Its edges are in mid-cell units
 * measured from the mid area's origin: start and end count columns, top and bottom count rows.
 * Example: start 2f, end 3.5f, top 1f and bottom 2f cover the second table row from the third
 * column to halfway through the fourth.
 */
abstract class StickyGridOverlappingItem(
    listener: (StickyGridBaseItem) -> Unit,
) : StickyGridBaseItem(listener) {
    abstract fun start(): Float
    abstract fun end(): Float
    abstract fun top(): Float
    abstract fun bottom(): Float
}
