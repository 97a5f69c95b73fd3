/*
 * Immutable app-side copy of a business, built from a ParseBusinessObject by fromParse.
 */
package com.selverex.dd_planner.ui.data

import com.selverex.dd_planner.parseClasses.ParseBusinessObject

data class Business(
        val id: String,
        val name: String,
        val imageUrl: String?,
        val remainingReservations: Int,
        val color: String,
        val blacklist: List<String>,
        val vip: List<String>
) {
    companion object {
        /**
         * Copies fields one to one, renaming objectId to id, title to name and ordersAccumulate to
         * remainingReservations.
         */
        fun fromParse(item: ParseBusinessObject): Business {
            return Business(
                    id = item.objectId,
                    name = item.title,
                    imageUrl = item.image?.url,
                    remainingReservations = item.ordersAccumulate,
                    color = item.color,
                    blacklist = item.blacklist,
                    vip = item.vip
            )
        }
    }
}
