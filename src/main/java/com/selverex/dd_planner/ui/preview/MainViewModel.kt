/*
 * Builds the UI state for one selected day of a business from the Parse-backed LiveData inherited
 * from ParseViewModel (parseBusiness, parseOrders, parseTables, parseUser). currentDate holds
 * year, zero-based Calendar month and day of month, and drives the date and weekday labels,
 * isToday and the time segments. Reloading orders happens as a side effect of the date label
 * mapping. init loads opening hours and then sets the date. Confirming or not confirming a
 * reservation saves in the background and then re-runs init(false), which re-posts the same date.
 * Time segments cut each day's opening ranges into slots sized by the business interval.
 */
package com.selverex.dd_planner.ui.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import com.selverex.dd_planner.R
import com.selverex.dd_planner.common.TableTypes
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOpeningHours
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.ui.ParseViewModel
import com.selverex.dd_planner.ui.data.Business
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.ui.data.Table
import com.selverex.dd_planner.ui.data.User
import com.selverex.dd_planner.ui.main.data.TimeSegment
import com.selverex.dd_planner.utils.format
import com.selverex.dd_planner.utils.map
import com.selverex.dd_planner.utils.toCalendar
import com.selverex.dd_planner.utils.messaging.MessageSendCallback
import com.selverex.dd_planner.utils.messaging.Sender
import com.selverex.dd_planner.utils.messaging.SmsItem
import com.parse.ParseException
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

class MainViewModel : ParseViewModel() {
    /**
     * Keyed by weekday; after init every weekday has an entry, with generated days filling the
     * gaps.
     */
    private val _openingHours = MutableLiveData<Map<ParseOpeningHours.Weekday, ParseOpeningHours>>()
    val sorting = MutableLiveData(SortingOptions.TableDes)

    var currentDate = MutableLiveData<Triple<Int, Int, Int>>()
    /**
     * The triple holds Calendar.MONTH, which is zero-based, so it is compared to the raw Calendar
     * fields rather than to a one-based month.
     */
    var isToday: LiveData<Boolean> = currentDate.map {
        val calendar = Calendar.getInstance()
        calendar.get(Calendar.YEAR) == it.first &&
                calendar.get(Calendar.MONTH) == it.second &&
                calendar.get(Calendar.DAY_OF_MONTH) == it.third
    }

    var error = MutableLiveData<Pair<String, Int?>>()

    /**
     * Orders for the selected day are fetched here as a side effect, so this only happens while
     * something observes date; each post to currentDate, including a repost of the same day,
     * fetches again.
     */
    val date: LiveData<String> =
        currentDate.map {
            parseBusiness.value?.let { business ->
                currentDate.value?.let { date ->
                    getOrdersByDate(business, date)
                }
            }
            it.toCalendar().time.format()
        }
    val weekday: LiveData<String> =
        currentDate.map { it.toCalendar().time.format("EEE") }

    override fun init() {
        init(true)
    }

    /**
     * With withDate true the view jumps to today; with false the current day is posted again,
     * which reloads its orders through the date mapping, and nothing is posted if no date is set
     * yet.
     */
    fun init(withDate: Boolean) {
        init { parseBusiness ->
            ParseOpeningHours.queryOpeningHours(parseBusiness) { openingHours, e ->
                val map =
                    openingHours?.map { (it.weekday ?: ParseOpeningHours.Weekday.Default) to it }
                        ?.toMap()
                        ?.toMutableMap()
                // Fill in every weekday that has no stored opening hours yet
                ParseOpeningHours.Weekday.values().filter { map?.get(it) == null }
                    .forEach { map?.set(it, ParseOpeningHours.generateNewDay(it)) }
                // Nothing is posted when the query returns no list, so earlier opening hours stay
                // in place.
                map?.let { _openingHours.postValue(it) }
            }

            if (withDate) {
                val calendar: Calendar = Calendar.getInstance()
                initDate(calendar)
            } else {
                currentDate.value?.toCalendar()?.let { initDate(it) }
            }
        }
    }

    override fun refresh() {
        init(false)
    }

    fun getCurrentBusiness(): ParseBusinessObject? = parseBusiness.value
    fun getReservations(): List<ParseOrderObject> = parseOrders.value ?: emptyList()
    fun getReservation(id: String): ParseOrderObject? =
        parseOrders.value?.find { it.objectId == id }

    fun getCurrentTables(): List<ParseTableObject> = parseTables.value ?: emptyList()

    fun postDate(year: Int, month: Int, day: Int) {
        currentDate.postValue(Triple(year, month, day))
    }

    /**
     * Calendar.add rolls over month and year, so moving -1 from the first of March gives the last
     * day of February; nothing happens before a date is set.
     */
    fun incrementDate(i: Int) {
        currentDate.value?.let {
            val calendar: Calendar = it.toCalendar()
            calendar.add(Calendar.DATE, i)
            initDate(calendar)
        }
    }

    fun reservationNotHere(reservation: Reservation) {
        setConfirmed(reservation, false)
        refresh()
    }

    fun reservationArrived(reservation: Reservation) {
        setConfirmed(reservation, true)
        refresh()
    }

    /**
     * Does nothing if the id is not among the loaded orders. The callers refresh at once, and a
     * successful save refreshes again so the stored value shows.
     */
    private fun setConfirmed(reservation: Reservation, value: Boolean) {
        val order = getReservation(reservation.id)
        order?.isConfirmed = value
        order?.saveInBackground {
            if (it != null) {
                error.postValue(Pair("Something Went Wrong", null))
            } else refresh()
        }
    }

    /**
     * Returns silently if the order, its country, phone or start date, or the business id or
     * English title is missing.
     */
    fun sendSms(smsSender: Sender, reservation: Reservation) {
        val queriedOrderObject = getReservation(reservation.id)
        val parseBusinessObject = parseBusiness.value
        if (queriedOrderObject != null) {
            val country = queriedOrderObject.country ?: return
            val phone = queriedOrderObject.phone ?: return
            val startDate = queriedOrderObject.startDate ?: return
            val seats = queriedOrderObject.seats
            val objectId = parseBusinessObject?.objectId ?: return
            val titleEnglish = parseBusinessObject.titleEnglish ?: return
            smsSender.send(
                SmsItem(
                    country,
                    phone,
                    startDate,
                    seats,
                    titleEnglish,
                    objectId,
                    parseBusinessObject.smsConfirmationText
                ),
                object : MessageSendCallback {
                    override fun onBeforeSend() {

                    }

                    // The refresh runs after the save whether or not the save reports an error.
                    override fun onSuccess() {
                        queriedOrderObject.confirmationSent = true
                        queriedOrderObject.saveInBackground { refresh() }
                    }

                    override fun onNeedToBuySms() {

                    }

                    override fun onError(exception: ParseException) {

                    }
                })
        }
    }

    /**
     * Only active tables are kept. sorting is read when the mapping runs and is not observed, so a
     * new sort order applies on the next emission of parseTables.
     */
    val tables: LiveData<List<Table>> =
        Transformations.map(parseTables) { tables ->
            tables.filter { it.active }
                .map { tableObject ->
                    Table(
                        tableObject.objectId,
                        tableObject.title,
                        tableObject.seats,
                        TableTypes.fromValue(tableObject.typeInt).getColorResource(),
                        true
                    )
                }
                .sortedBy { table ->
                    when (sorting.value) {
                        SortingOptions.TableAsc -> table.colorResource
                        // Negating the resource id reverses the ascending order by id.
                        SortingOptions.TableDes -> -table.colorResource
                        else -> table.colorResource
                    }
                }
        }

    /**
     * Toggles between the two orders; any value other than TableDes becomes TableDes. A refresh
     * follows the change.
     */
    fun sortingClicked() {
        if (sorting.value == SortingOptions.TableDes)
            sorting.postValue(SortingOptions.TableAsc)
        else
            sorting.postValue(SortingOptions.TableDes)

        refresh()
    }

    internal fun initDate(calendar: Calendar) {
        currentDate.postValue(
            Triple(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        )
    }

    /**
     * The newest creation time among the orders, in milliseconds, goes to every
     * Reservation.fromParse call. Orders it turns into null are dropped.
     */
    val orders: LiveData<List<Reservation>> =
        parseOrders.map { orders ->
            val lastCreated = orders.maxByOrNull { it.createdAt }?.createdAt?.time
            orders.mapNotNull {
                Reservation.fromParse(
                    it,
                    lastCreated,
                    parseBusiness.value
                )
            }
        }

    val business: LiveData<Business> = parseBusiness.map { Business.fromParse(it) }
    val user: LiveData<User> = parseUser.map { User.fromParse(it) }

    /**
     * Unknown type values fall back to green.
     */
    private fun getColorByType(type: Int) =
        when (type) {
            TableTypes.BAR.valueInt -> R.color.bar_color
            TableTypes.INDOOR.valueInt -> {
                R.color.indoor_color
            }
            TableTypes.OUTDOOR.valueInt -> {
                R.color.outdoor_color
            }
            TableTypes.ROOFED.valueInt -> {
                R.color.roofed_color
            }
            else -> R.color.green
        }

    /**
     * Recomputed when the opening hours, the business or the date changes. A day marked asDefault
     * uses the Default weekday's hours instead of its own.
     */
    val segments: LiveData<List<TimeSegment>> =
        _openingHours.switchMap { openingHours ->
            parseBusiness.switchMap { businessItem ->
                currentDate.map { date ->
                    val weekday =
                        ParseOpeningHours.Weekday.byValue(date.toCalendar().get(Calendar.DAY_OF_WEEK))
                    val hours = openingHours[weekday]
                    val currentHours =
                        if (hours?.asDefault == true)
                            openingHours[ParseOpeningHours.Weekday.Default]
                        else hours
                    getTimeSegments(businessItem, false, currentHours)
                }
            }
        }


    /**
     * With no date the Calendar day value 1 is used. ignoreInterval gives one-hour slots, and the
     * result is null while no business is loaded.
     */
    fun getZoomedOutTimeSegments(): List<TimeSegment>? {
        val weekday =
            (currentDate.value?.toCalendar()?.get(Calendar.DAY_OF_WEEK) ?: 1).let {
                ParseOpeningHours.Weekday.byValue(
                    it
                )
            }

        val currentHours = _openingHours.value?.let {
            var result: ParseOpeningHours? = it[weekday]
            if (result?.asDefault == true) result =
                _openingHours.value?.get(ParseOpeningHours.Weekday.Default)
            result
        }
        return parseBusiness.value?.let { getTimeSegments(it, true, currentHours) }
    }

    internal fun getTimeSegments(
        business: ParseBusinessObject,
        ignoreInterval: Boolean,
        currentHours: ParseOpeningHours?
    ): List<TimeSegment> {
        // Handles ranges past midnight: start 18.5, end 2 gives 2 + 24 - 18.5 = 7.5 hours; equal
        // start and end count as 24 hours.
        fun getHoursBetween(endTime: Float, startTime: Float): Float =
            if (endTime > startTime)
                endTime - startTime
            else
                endTime + 24 - startTime

        fun getSegments(
            ignoreInterval: Boolean,
            endTime: Float,
            startTime: Float,
            interval: Int
        ): List<TimeSegment> {
            // Interval 0 means quarter hours, 1 means half hours, and any other value means whole
            // hours.
            val intervals = if (ignoreInterval) 1f else when (interval) {
                0 -> 0.25f
                1 -> 0.5f
                else -> 1f
            }
            // Slot count is the span divided by the step, rounded up, so 7.5 hours in whole hours
            // gives 8 slots, from 18.5 to 26.5; times past 24 are not wrapped.
            return (0 until ceil(getHoursBetween(endTime, startTime) / intervals).toInt())
                .map {
                    (it * intervals + startTime).let { currentTime ->
                        TimeSegment(
                            currentTime,
                            currentTime + intervals,
                            true
                        )
                    }
                }
        }

        fun getTimeSegments(ignoreInterval: Boolean): List<TimeSegment> {
            // An all-day business gets one range from 0 to 24. Without hours the result is an
            // empty list.
            return if (currentHours?.allDay == true) getSegments(
                ignoreInterval,
                24f,
                0f,
                business.interval
            )
            else (currentHours?.oldHours
                ?.map {
                    // Each range is [[startHour, startMinute], [endHour, endMinute]] turned into
                    // decimal hours, so [[9, 30], [14, 0]] becomes 9.5 to 14.
                    getSegments(
                        ignoreInterval,
                        (it[1][0].toDouble() + it[1][1].toDouble() / 60).toFloat(),
                        (it[0][0].toDouble() + it[0][1].toDouble() / 60).toFloat(),
                        business.interval
                    )
                }
                ?.map { it.toMutableList() }
                ?.apply {
                    // Insert a closed gap segment between consecutive opening ranges
                    forEachIndexed { index, list ->
                        if (index > 0) {
                            // Each range has at least one slot, so last and first exist. For
                            // ranges 9.5–14 and 17–22 a closed slot from 14 to 17 is put at the
                            // front of the second range.
                            val recentHour = get(index - 1).last()
                            val currentInterval = list.first()
                            list.add(
                                0,
                                TimeSegment(recentHour.end, currentInterval.start, false)
                            )
                        }
                    }
                }
                ?.flatten()) ?: listOf()
        }
        return getTimeSegments(ignoreInterval)
    }

    /**
     * Falls back to the current moment when no date is set.
     */
    fun getCurrentDateAsDate(): Date {
        return currentDate.value?.toCalendar()?.time ?: Date()
    }

}
