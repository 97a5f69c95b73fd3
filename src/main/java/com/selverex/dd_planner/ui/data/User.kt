/*
 * A minimal user model with an id and a name, which fromParse copies from a Parse user object.
 */
package com.selverex.dd_planner.ui.data

import com.selverex.dd_planner.parseClasses.ParseUserObject

data class User(
    val id: String,
    val name: String
) {
    companion object {
        fun fromParse(item: ParseUserObject): User {
            return User(item.objectId, item.name)
        }
    }
}
