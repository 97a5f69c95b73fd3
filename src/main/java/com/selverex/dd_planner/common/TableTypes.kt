package com.selverex.dd_planner.common

import com.selverex.dd_planner.R

/**
 * valueInt is the stored form; fromValue maps it back.
 */
enum class TableTypes(val valueInt: Int) {
    /**
     * Specify that tables must be of type 'bar'.
     */
    BAR(0),
    /**
     * Specify that tables must be of type 'indoor'.
     */
    INDOOR(1),
    /**
     * Specify that tables must be of type 'outdoor'.
     */
    OUTDOOR(2),
    /**
     * Specify that tables must be of type 'roofed'.
     */
    ROOFED(3);

    /**
     * Gets the value of the `TableType`.
     *
     * @return The value of the `TableType`.
     */
    val value: Float
        get() {

            return valueInt.toFloat()

        }

    fun getColorResource(): Int {
        // Exhaustive, so a new constant must be given a colour here.
        return when (this) {
            BAR -> R.color.bar_color
            INDOOR -> R.color.indoor_color
            OUTDOOR -> R.color.outdoor_color
            ROOFED -> R.color.roofed_color
        }
    }

    companion object {

        /**
         * Gets specific `TableType` that corresponds to an integer value
         *
         * @param value The value corresponding to a `TableType`.
         * @return The specific `TableType` corresponding to `value`, or `ROOFED` if none matches.
         */
        fun fromValue(value: Int): TableTypes {
            for (type in values()) {
                if (type.valueInt == value) {
                    return type
                }
            }
            // Unknown values fall back to ROOFED, e.g. fromValue(7) returns ROOFED.
            return ROOFED
        }
    }

}
