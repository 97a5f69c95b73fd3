/*
 * Holds a time zone as a single text value.
 */
package com.dorroren.app.models

data class TimeZone (
    val text: String
)
