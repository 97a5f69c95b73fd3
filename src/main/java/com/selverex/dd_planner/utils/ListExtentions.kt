/*
 * Sorts by a key that may be null, in either direction. compareValues puts null keys first, so
 * swapping its arguments for descending order puts them last.
 */
package com.selverex.dd_planner.utils

fun <T, R : Comparable<R>> Iterable<T>.sortedBy(asc: Boolean, selector: (T) -> R?): List<T> {
    return if (asc)
        this.sortedWith(kotlin.Comparator { a, b -> return@Comparator compareValues(selector(a), selector(b)) })
    else
        this.sortedWith(kotlin.Comparator { a, b -> return@Comparator compareValues(selector(b), selector(a)) })
}
