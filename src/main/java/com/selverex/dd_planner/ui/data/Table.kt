/*
 * Holds a table's id, name, seat count, color resource and active flag.
 */
package com.selverex.dd_planner.ui.data

data class Table(
    val id: String,
    val name: String,
    val seats: Int,
    val colorResource: Int,
    val active: Boolean
)
