/*
 * Subclasses the Parse "_User" class to expose an admin flag, the linked admin user, the
 * "sub_admins" relation and the name and registration strings.
 */
package com.selverex.dd_planner.parseClasses

import com.parse.ParseClassName
import com.parse.ParseRelation
import com.parse.ParseUser

@ParseClassName("_User")
class ParseUserObject : ParseUser() {

    val isAdmin: Boolean
        get() = getBoolean("is_admin")

    /**
     * Returns isAdmin unchanged.
     */
    fun allowedActions(): Boolean {
        return isAdmin
    }

    /**
     * The non-null cast requires "admin" to hold a user; when it is unset, the getter throws.
     */
    val admin: ParseUserObject
        get() = getParseUser("admin") as ParseUserObject

    val subAdminRelation: ParseRelation<ParseUser>
        get() = this.getRelation("sub_admins")

    val emailVerified: Boolean
        get() = getBoolean("emailVerified")


    /**
     * Missing strings read as empty.
     */
    var registeredUsing: String
        get() = getString("registered_using") ?: ""
        set(i) {
            put("registered_using", i)
        }

    var name: String
        get() = getString("name") ?: ""
        set(i) {
            put("name", i)
        }

}
