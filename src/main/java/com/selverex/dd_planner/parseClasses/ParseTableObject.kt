/*
 * Wraps a Parse "Table" row with its business, title, seat count, type code and owner. active is
 * stored inverted in the "hide" field.
 */
package com.selverex.dd_planner.parseClasses

import com.selverex.dd_planner.common.TableTypes
import com.parse.ParseClassName
import com.parse.ParseObject

@ParseClassName("Table")
class ParseTableObject : ParseObject() {

    var business: ParseBusinessObject?
        get() = getParseObject("business") as? ParseBusinessObject
        set(i) {
            put("business", i)
        }

    /**
     * A missing or non-Boolean "hide" counts as hidden, so a new table reads as inactive until
     * active is set.
     */
    var active: Boolean
        get() = !getNullableBoolean("hide", defaultValue = true)
        set(i) {
            put("hide", !i)
        }

    var title: String
        get() = getString("title") ?: ""
        set(i) {
            put("title", i)
        }

    var seats: Int
        get() = getInt("seats")
        set(i) {
            put("seats", i)
        }

    var typeInt: Int
        get() = getInt("type")
        set(i) {
            put("type", i)
        }

    var owner: ParseUserObject?
        get() = getParseUser("owner") as? ParseUserObject
        set(i) {
            put("owner", i)
        }

    /**
     * Converts the stored int through TableTypes.fromValue.
     */
    fun type(): TableTypes {
        return TableTypes.fromValue(typeInt)
    }
}
