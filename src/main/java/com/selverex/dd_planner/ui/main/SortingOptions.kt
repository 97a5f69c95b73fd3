/*
 * Two sort choices, TableAsc and TableDes, with no behaviour of their own.
 */
package com.selverex.dd_planner.ui.main

enum class SortingOptions {
    TableAsc, TableDes
}
