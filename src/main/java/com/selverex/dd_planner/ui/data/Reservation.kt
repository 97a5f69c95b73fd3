/*
 * Converts a Parse order into an immutable reservation model for the UI, and compares two such
 * models by content. fromParse reads the order's start date, end date and tables, and returns null
 * if any of these is missing. It turns dates into a TimeObject and a date string through utility
 * extensions. It flags VIP and blacklist status by looking up the phone number in the business
 * lists. sameContent gives a narrower equality than the generated equals, for telling whether a
 * reservation's visible content has changed.
 */
package com.selverex.dd_planner.ui.data

import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.TimeObject
import com.selverex.dd_planner.utils.toDateString
import com.selverex.dd_planner.utils.toTime
import java.util.Date

data class Reservation(
    val id: String,
    val name: String,
    val seats: String,
    val startHour: TimeObject,
    val endHour: TimeObject,
    val tableIds: List<String>, // FINAL TABLE IDS USED IN THE RESERVATION
    val date: String,
    val tableNames: List<String>, // FINAL TABLE NAMES USED IN THE RESERVATION
    val isHere: Boolean,
    val hasPhone: Boolean,
    val lastRecentReservation: Boolean,
    val smsSent: Boolean,
    val isDuplicate: Boolean,
    val note: String,
    val phone: String,
    val whatsappSent: Boolean,
    val timestamp: Long,
    val creatorName: String,
    val country: String,
    val vip: Boolean,
    val blacklist: Boolean,
    val delete: Boolean
) {
    /**
     * Compares content fields only. Unlike the generated equals, it ignores id, phone,
     * whatsappSent, creatorName, country and delete.
     */
    fun sameContent(reservation: Reservation) : Boolean {
        // The table id and name lists are compared in order, so the same tables listed in a
        // different order count as different content.
        return this.name == reservation.name &&
                this.seats == reservation.seats &&
                this.startHour == reservation.startHour &&
                this.endHour == reservation.endHour &&
                this.tableIds == reservation.tableIds &&
                this.date == reservation.date &&
                this.tableNames == reservation.tableNames &&
                this.isHere == reservation.isHere &&
                this.hasPhone == reservation.hasPhone &&
                this.lastRecentReservation == reservation.lastRecentReservation &&
                this.smsSent == reservation.smsSent &&
                this.isDuplicate == reservation.isDuplicate &&
                this.note == reservation.note &&
                this.timestamp == reservation.timestamp &&
                this.vip == reservation.vip &&
                this.blacklist == reservation.blacklist
    }

    companion object {
        /**
         * lastCreated is the creation time in milliseconds of the newest order, used to mark that
         * order as recent; when business is null, vip and blacklist stay false.
         */
        fun fromParse(it: ParseOrderObject, lastCreated: Long? = null, business: ParseBusinessObject? = null): Reservation? {
            val initName = it.name ?: ""
            // A start date and a table list are required; without either no reservation is built.
            val date = it.startDate ?: return null
            val tables = it.tables ?: return null
            // Seats are kept as text, built with a string template.
            val seats = "${it.seats}"
            val startTime = date.toTime()
            // A missing end date also makes the whole result null, after start time and tables
            // were already read.
            val endTime = it.getEndDate()?.let { it.toTime() } ?: return null
            val tableIds = tables.map { it.objectId }
            val tableNames = tables.map { it.title }
            val confirmed = it.isConfirmed
            val hasPhone = !it.phone.isNullOrEmpty()
            // Example: created 300000 ms ago and equal to lastCreated gives true; created 700000
            // ms ago gives false, since the window is 600000 ms.
            val createdAt = it.createdAt.time
            // The most recently created reservation, if created within the last ten minutes
            val lastRecent =
                lastCreated != null && createdAt == lastCreated && createdAt > Date().time - 600000
            val note = it.note
            val sms = it.confirmationSent
            val dateString = date.toDateString()
            val phone = it.phone ?: ""
            // The phone must match a list entry exactly; a null business or null list yields
            // false.
            val blacklist: Boolean = business?.blacklist?.contains(phone) ?: false
            val vip = business?.vip?.contains(phone) ?: false
            val creator = it.addedBy?.name ?: ""
            val country = it.country ?: ""
            val id = it.objectId
            // timestamp is the reservation start in milliseconds, not the creation time.
            val time = date.time
            val deleted = it.deleted

            // isDuplicate and whatsappSent are always false when built here.
            return Reservation(
                id = id,
                name = initName,
                seats = seats,
                startHour = startTime,
                endHour = endTime,
                tableIds = tableIds,
                date = dateString,
                tableNames = tableNames,
                isHere = confirmed,
                hasPhone = hasPhone,
                lastRecentReservation = lastRecent,
                smsSent = sms,
                isDuplicate = false,
                note = note,
                phone = phone,
                whatsappSent = false,
                timestamp = time,
                creatorName = creator,
                country = country,
                vip = vip,
                blacklist = blacklist,
                delete = deleted
            )
        }
    }
}
