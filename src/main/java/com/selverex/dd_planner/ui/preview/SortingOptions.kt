/*
 * Two sort orders for tables, ascending and descending.
 */
package com.selverex.dd_planner.ui.preview

enum class SortingOptions {
    TableAsc,
    TableDes //Descending
}
