/*
 * Wraps a Parse "Order" row: a booking for a business with a start time, duration, seat counts,
 * tables and status flags. Duration is kept both as hours and as whole minutes, and tables as a
 * list plus a single "table" pointer. Each setter writes both forms. getEndDate adds the duration
 * to startDate, and isInTheseTables matches the order's table ids.
 */
package com.selverex.dd_planner.parseClasses

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser
import java.util.Date

@ParseClassName("Order")

class ParseOrderObject : ParseObject() {

    var business: ParseBusinessObject?
    get() = getParseObject("business") as? ParseBusinessObject
    set(i) {
        put("business", i)
    }

    var name: String?
        get() = getString("name")
        set(i) {
            put("name", i)
        }

    var seats: Int
        get() = getInt("seats")
        set(i) {
            put("seats", i)
        }

    var requestedSeats: Int
        get() = getInt("requested_seats")
        set(i) {
            put("requested_seats", i)
        }

    var startDate: Date?
        get() = getDate("start_time")
        set(i) {
            put("start_time", i)
        }

    /**
     * Prefers the minutes field when it is non-zero, e.g. 90 minutes reads as 1.5. Otherwise it
     * reads the stored hours.
     */
    var duration: Float?
        get() {
            return if (durationMinutes == 0) {
                getDouble("duration").toFloat()
            } else {
                durationMinutes / 60f
            }
        }
        set(i) {
            // 1.5 stores 1.5 hours and 90 minutes. toInt truncates, so 1.01 hours becomes 60
            // minutes. Null stores null hours and 0 minutes.
            val hours = i?.toDouble()
            put("duration", hours)
            durationMinutes = ((hours ?: 0.0) * 60).toInt()
        }

    private var durationMinutes: Int
        get() = getInt("durationMinutes")
        set(i) {
            put("durationMinutes", i)
        }

    var phone: String?
        get() = getString("phone")
        set(i) {
            put("phone", i)
        }

    var isConfirmed: Boolean
        get() = getBoolean("confirmed")
        set(i) {
            put("confirmed", i)
        }

    /**
     * A missing note reads as an empty string.
     */
    var note: String
        get() = getString("note") ?: ""
        set(i) {
            put("note", i)
        }

    var confirmationSent: Boolean
        get() = getBoolean("confirmation_sent")
        set(i) {
            put("confirmation_sent", i)
        }


    /**
     * With no "tables" list, the single "table" pointer is wrapped into a one-element list, or
     * into an empty list when that pointer is unset too.
     */
    var tables: List<ParseTableObject>?
        get() = (getList<ParseTableObject>("tables") ?: listOfNotNull(table))
        set(i) {
            // Also writes the first table into "table", so a reader of that field still sees one
            // table; an empty or null list clears it.
            put("tables", i)
            table = i?.firstOrNull()
        }


    private var table: ParseTableObject?
        get() = getParseObject("table") as? ParseTableObject
        set(i) {
            put("table", i)
        }

    var country: String?
        get() = getString("country")
        set(i) {
            put("country", i)
        }

    var addedBy: ParseUserObject?
        get() = getParseUser("added_by") as? ParseUserObject
        set(i) {
            put("added_by", i)
        }

    var isWaiting: Boolean
        get() = getBoolean("waiting")
        set(i) {
            put("waiting", i)
        }

    /**
     * A missing duration counts as 0, so the end equals the start. 1.5 hours adds 5,400,000 ms.
     */
    fun getEndDate(): Date? {
        return startDate?.let {
            Date(it.time + ((duration ?: 0f) * 60 * 60 * 1000).toLong())
        }
    }

    /**
     * True when any table's objectId appears in ids; null tables give false.
     */
    fun isInTheseTables(ids: List<String>): Boolean {
        return tables?.map { it.objectId }?.any { ids.contains(it) } == true
    }

    var createdOn: String?
        get() = getString("createdOn")
        set(i) {
            put("createdOn", i)
        }

    var editedOn: String?
        get() = getString("editedOn")
        set(i) {
            put("editedOn", i)
        }

    var deleted: Boolean
        get() = getBoolean("deleted")
        set(i) {
            put("deleted", i)
        }
}
