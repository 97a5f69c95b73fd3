/*
 * Names the seven fields a sort can be keyed on, one constant each.
 */
package com.selverex.dd_planner.ui.history

enum class SortingType {
    Name,
    Phone,
    Date,
    Guests,
    Remark,
    AddedBy,
    Table
}
