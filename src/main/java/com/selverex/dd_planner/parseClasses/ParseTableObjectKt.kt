/*
 * Reads key as a Boolean, returning defaultValue when it is missing or not a Boolean.
 */
@file:JvmName("ParseTableObjectKt")

package com.selverex.dd_planner.parseClasses

internal fun ParseTableObject.getNullableBoolean(key: String, defaultValue: Boolean): Boolean {
    return this.get(key).let { if (it is Boolean) it else defaultValue }
}
