/*
 * Holds what one outgoing confirmation needs: number, region, time, seats, business, text.
 */
package com.selverex.dd_planner.utils.messaging

import java.util.Date

data class SmsItem(
    val countryCode: String,
    val phone: String,
    val startTime: Date,
    val seats: Int,
    val businessName: String,
    val businessId: String,
    val confirmationText: String
)
