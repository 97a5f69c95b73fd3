/*
 * Maps a Parse "Business" record onto typed properties. Most getters read one named column and
 * turn a missing value into a default, and the setters put values back for a later save. The
 * orders_accumulate counter drives hasOrders and hasSmsToSend. startingCredits reads a stored 0 as
 * the legacy default.
 */
package com.selverex.dd_planner.parseClasses

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import java.util.Date

/**
 * The annotation binds this subclass to the server class named Business, so its records come back
 * as this type.
 */
@ParseClassName("Business")
class ParseBusinessObject : ParseObject() {

    val specificDays: Boolean? = null

    /**
     * A missing orders_accumulate column reads as 0 through getInt, so this returns false until
     * the counter has gone above zero.
     */
    fun hasOrders(): Boolean {
        return ordersAccumulate > 0
    }

    /**
     * Gives exactly the same answer as hasOrders.
     */
    fun hasSmsToSend(): Boolean {
        return hasOrders()
    }

    var firstDay: Int
        get() {
            return getInt("firstDay")
        }
        set(value) {
            put("firstDay", value)
        }

    /**
     * The increment is applied to the stored value on save rather than read and rewritten here: a
     * counter of 3 incremented by 2 saves as 5.
     */
    fun incrementOrdersForBusiness(orders_accumulate: Int) {
        increment("orders_accumulate", orders_accumulate)
    }

    var color: String
        get() {
            return getString("color") ?: "#404040" // Dark grayish Default
        }
        set(color) {
            put("color", color)
        }

    var title: String
        get() {
            return getString("title") ?: ""
        }
        set(title) {
            put("title", title)
        }

    var titleEnglish: String?
        get() {
            // The type is nullable, but a missing title_en reads as an empty string, so this
            // getter never returns null.
            return getString("title_en") ?: ""
        }
        set(title) {
            put("title_en", title)
        }

    // In fact this is the start of the service start time!
    var businessStartTime: Date?
        get() {
            return getDate("start_time")
        }
        set(value) {
            put("start_time", value)
        }

    fun setDefaultBusinessHours() {
        // Overwrites whatever start_time and end_time were stored, building both from TimeObject
        // values.
        businessStartTime = TimeObject(17, 0).toDate()
        businessEndTime = TimeObject(22, 0).toDate()
    }

    // In fact this is the end of the service start time!
    var businessEndTime: Date?
        get() {
            return getDate("end_time")
        }
        set(date) {
            put("end_time", date)
        }

    var ordersAccumulate: Int
        get() {
            return getInt("orders_accumulate")
        }
        set(orders_accumulate) {
            put("orders_accumulate", orders_accumulate)
        }

    val image: ParseFile?
        get() {
            return getParseFile("image")
        }

    var smsConfirmationText: String
        get() {
            return getString("confirmation_text") ?: ""
        }
        set(confirmation_text) {
            put("confirmation_text", confirmation_text)
        }

    val interval: Int
        get() {
            // Reads the column named by INTERVAL; there is no setter, so this value is only
            // written elsewhere.
            return getInt(INTERVAL)
        }

    var reserveDefault: Int?
        get() {
            // The type is nullable, but getInt gives 0 for a missing reserve_max, so this getter
            // never returns null.
            return getInt("reserve_max")
        }
        set(value) {
            put("reserve_max", value)
        }

    // for Parse storing
    val tables: List<ParseObject>
        get() {
            // Returns an empty list when the tables column is absent, so callers can iterate
            // without a null check.
            return getList("tables") ?: emptyList()
        }


    // list of banned customers
    var blacklist: List<String>
        get() {
            // An absent blacklist column reads as an empty list; the setter replaces the whole
            // stored list.
            return getList<String>("blacklist") ?: emptyList()
        }
        set(value) {
            put("blacklist", value)
        }

    // list of VIP customers
    var vip: List<String>
        get() {
            return getList<String>("vip") ?: emptyList()
        }
        set(value) {
            put("vip", value)
        }

    var startingCredits: Int
        get() {
            // A stored 0 and a missing column both give 0 here. Both then read as 25, so an
            // explicit zero cannot be seen through this getter, while a stored 40 reads as 40.
            val credits = getInt("starting_credits")

            return if (credits == 0) {
                DEFAULT_STARTING_CREDITS_LEGACY
            }else credits
        }

        set(value) {
            put("starting_credits", value)
        }


    companion object {

        private const val DEFAULT_STARTING_CREDITS_LEGACY = 25

        /**
         * Public so that other code can use the same column key as the interval getter.
         */
        const val INTERVAL = "intervals"

    }
}
