/*
 * Holds a numbered time range; the list constructor builds each TimeObject from the first two list
 * elements.
 */
package com.selverex.dd_planner.ui.hours

import com.selverex.dd_planner.parseClasses.TimeObject

data class Hours(val id:Int, val start:TimeObject, val end:TimeObject){
    constructor(id: Int, start: List<Int>, end: List<Int>) : this(id, TimeObject(start.first(),start[1]), TimeObject(end.first(),end[1]))
}
