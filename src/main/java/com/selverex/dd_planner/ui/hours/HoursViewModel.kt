package com.selverex.dd_planner.ui.hours

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selverex.dd_planner.helpers.ParseHelper
import com.selverex.dd_planner.parseClasses.ParseOpeningHours
import com.selverex.dd_planner.parseClasses.ParseOpeningHours.Weekday
import com.selverex.dd_planner.parseClasses.TimeObject
import com.selverex.dd_planner.utils.map
import com.parse.ParseObject

/**
 * Edits the opening hours of the current business: the Default week and one row per weekday.
 * Changes stay local until save().
 */
class HoursViewModel : ViewModel() {

    /**
     * The rows by weekday as loaded, with missing ones generated; save() writes into these.
     */
    private var openingHours: Map<Weekday, ParseOpeningHours> = emptyMap()

    private val _defaultDay = MutableLiveData<Day?>()
    private val _weekdays = MutableLiveData<List<Day>>()
    private val _exit = MutableLiveData(false)

    val defaultDay: LiveData<Day?> = _defaultDay
    val weekdays: LiveData<List<Day>> = _weekdays
    val exit: LiveData<Boolean> = _exit

    /**
     * The latest end among the default hours, or null when there are none (e.g. all day).
     */
    val latestEnd: LiveData<TimeObject?> = _defaultDay.map { day ->
        day?.hours?.maxByOrNull { it.end.hour * 60 + it.end.minute }?.end
    }

    fun init() {
        ParseOpeningHours.queryOpeningHours(ParseHelper.getInstance().business) { items, e ->
            val openingHoursMap = items?.map {
                (it.weekday ?: Weekday.Default) to it
            }?.toMap()?.toMutableMap()
            if (openingHoursMap == null) {
                // Nothing is posted when the query returned no list.
                e?.printStackTrace()
                return@queryOpeningHours
            }
            // Every weekday gets a row, generating one where none is stored.
            Weekday.values().filter { day ->
                openingHoursMap[day] == null
            }.forEach { newDay ->
                openingHoursMap[newDay] = ParseOpeningHours.generateNewDay(newDay)
            }
            openingHours = openingHoursMap
            _defaultDay.postValue(openingHoursMap.getValue(Weekday.Default).toDay())
            // Sunday (1) to Saturday (7)
            _weekdays.postValue(Weekday.values().filter { it != Weekday.Default }.map {
                openingHoursMap.getValue(it).toDay()
            })
        }
    }

    /**
     * The default runs all day; its hours are dropped.
     */
    fun setDefaultAllDay() {
        _defaultDay.value = _defaultDay.value?.let { Day(it.id, emptyList(), allDay = true) }
    }

    /**
     * Appends a segment to the default hours, which ends an all-day default.
     */
    fun addDefaultHours(hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int) {
        _defaultDay.value = _defaultDay.value?.withAddedHours(hourStart, minuteStart, hourEnd, minuteEnd)
    }

    /**
     * position is the row of the default hours list.
     */
    fun removeDefaultHours(position: Int) {
        _defaultDay.value = _defaultDay.value?.withoutHours(position)
    }

    fun closeSpecificDay(day: Day) {
        updateDay(day) { Day(it.id, emptyList(), closed = true) }
    }

    /**
     * The day follows the Default hours.
     */
    fun setSpecificDayDefault(day: Day) {
        updateDay(day) { Day(it.id, emptyList(), asDefault = true) }
    }

    fun openAllDaySpecificDay(day: Day) {
        updateDay(day) { Day(it.id, emptyList(), allDay = true) }
    }

    /**
     * Appends a segment to the day's own hours, which ends closed, all-day and default.
     */
    fun addHoursSpecificDay(hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int, day: Day) {
        updateDay(day) { it.withAddedHours(hourStart, minuteStart, hourEnd, minuteEnd) }
    }

    /**
     * index is the row of the day's hours list.
     */
    fun removeHours(day: Day, index: Int) {
        updateDay(day) { it.withoutHours(index) }
    }

    /**
     * Writes the Default row and the seven weekday rows, then posts exit. On a failed save the
     * screen stays open.
     */
    fun save() {
        val days = listOfNotNull(_defaultDay.value) + _weekdays.value.orEmpty()
        val rows = days.map { day ->
            val weekday = Weekday.byValue(day.id)
            openingHours.getValue(weekday).apply {
                this.weekday = weekday
                asDefault = day.asDefault
                closed = day.closed
                allDay = day.allDay
                // Each segment is [[hour, minute], [hour, minute]]; the setter stores them flat, and
                // an empty list clears the stored hours.
                oldHours = day.hours.orEmpty().map {
                    listOf(listOf(it.start.hour, it.start.minute), listOf(it.end.hour, it.end.minute))
                }
                business = ParseHelper.getInstance().business
            }
        }
        ParseObject.saveAllInBackground(rows) { e ->
            if (e == null) {
                _exit.postValue(true)
            } else {
                e.printStackTrace()
            }
        }
    }

    /**
     * The day is matched by id, so the view holder's copy may be older than the current one.
     */
    private fun updateDay(day: Day, update: (Day) -> Day) {
        _weekdays.value = _weekdays.value?.map { if (it.id == day.id) update(it) else it }
    }

    private fun Day.withAddedHours(hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int): Day {
        val current = hours.orEmpty()
        return Day(id, current + Hours(current.size, TimeObject(hourStart, minuteStart), TimeObject(hourEnd, minuteEnd)))
    }

    /**
     * The remaining hours are renumbered, so each id stays its row.
     */
    private fun Day.withoutHours(index: Int): Day =
        Day(
            id,
            hours.orEmpty().filterIndexed { i, _ -> i != index }.mapIndexed { i, it -> it.copy(id = i) },
            asDefault,
            closed,
            allDay
        )

    private fun ParseOpeningHours.toDay(): Day =
        Day(
            id = (weekday ?: Weekday.Default).value,
            hours = hours?.ints?.mapIndexed { i, opening -> Hours(i, opening.first(), opening.last()) }.orEmpty(),
            asDefault = asDefault == true,
            closed = closed == true,
            allDay = allDay == true
        )
}
