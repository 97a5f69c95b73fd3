/*
 * Backs a day-planner screen for one business: it holds the chosen date, opening hours, sort order
 * and error messages as LiveData, and derives from them the formatted date and weekday, the
 * visible reservations, the active tables and a grid of time segments. init runs inside the base
 * class's init callback, which passes in a value used to load the remaining order count and the
 * opening hours, and then posts a date. The date mapping then calls getOrdersByDate as a side
 * effect. Reservation actions change the matching ParseOrderObject and then call refresh, which
 * reruns init but keeps the current date. Times in segments are decimal hours, so 13:30 is 13.5.
 */
package com.selverex.dd_planner.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import com.selverex.dd_planner.PaymentQueryInstance
import com.selverex.dd_planner.common.TableTypes
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOpeningHours
import com.selverex.dd_planner.parseClasses.ParseOpeningHours.Weekday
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

class MainViewModel: ParseViewModel() {

    /**
     * After a successful load, this map has an entry for every Weekday value, because missing days
     * are generated before it is posted.
     */
    private val _openingHours: MutableLiveData<Map<Weekday, ParseOpeningHours>> =
        MutableLiveData()

    val sorting: MutableLiveData<SortingOptions> = MutableLiveData(SortingOptions.TableDes)
    /**
     * Holds year, month and day of month in Calendar's terms, so the month is zero-based. It stays
     * empty until initDate or postDate posts a value.
     */
    var currentDate: MutableLiveData<Triple<Int, Int, Int>> = MutableLiveData()
    val ordersRemaining: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * The comparison uses the device clock at the moment the date changes, so it does not flip at
     * midnight unless a new date is posted.
     */
    var isToday: LiveData<Boolean> = currentDate.map {
        val calendar = Calendar.getInstance()
        calendar.get(Calendar.YEAR) == it.first
                && calendar.get(Calendar.MONTH) == it.second
                && calendar.get(Calendar.DAY_OF_MONTH) == it.third
    }
    /**
     * Both failure paths in this class post a message with a null second value.
     */
    var error = MutableLiveData<Pair<String, Int?>>()

    override fun init() {
        init(true)
    }

    /**
     * With withDate true, the date resets to today. With false, the current date is posted again,
     * so every date-derived value recomputes and orders are fetched again; if no date has been set
     * yet, nothing is posted.
     */
    fun init(withDate: Boolean) {
        super.init {
            PaymentQueryInstance.getInstance().getCorrectAmount(it) { amount ->
                ordersRemaining.postValue(amount)
            }
            // A query error is reported, but the code still carries on; if items is null, the map
            // is null and no opening hours are posted.
            ParseOpeningHours.queryOpeningHours(it) { items: List<ParseOpeningHours>?, e: ParseException? ->
                if (e != null) error.postValue(Pair("Something Went Wrong", null))
                // Entries without a weekday are stored under Default; if two entries share a
                // weekday, toMap keeps the last one.
                val openingHoursMap: MutableMap<Weekday, ParseOpeningHours>? = items?.map {
                    (it.weekday ?: Weekday.Default) to it
                }?.toMap()?.toMutableMap()
                // Days with no stored hours get generated entries, so lookups by weekday in
                // segments find an entry.
                Weekday.values().filter { weekday -> openingHoursMap?.get(weekday) == null }.forEach {weekday ->  openingHoursMap?.put(weekday, ParseOpeningHours.generateNewDay(weekday)) }

                openingHoursMap?.let {
                    _openingHours.postValue(it)
                }
            }
            if (withDate) {
                val calendar = Calendar.getInstance()
                initDate(calendar)
            } else {
                currentDate.value?.toCalendar()?.let {
                    initDate(it)
                }
            }
        }
    }

    override fun refresh() {
        init(false)
    }

    /**
     * Each new date triggers getOrdersByDate, but only once the business has loaded; the emitted
     * value is just the formatted date.
     */
    val date: LiveData<String> = currentDate.map {
        businessObject()?.let { businessObjectValue ->
            currentDate.value?.let { date ->
                getOrdersByDate(businessObjectValue, date)
            }
        }
        it.toCalendar().time.format()
    }
    fun businessObject() = parseBusiness.value

    val weekday: LiveData<String> = currentDate.map {
        it.toCalendar().time.format("EEE")
    }
    val orders: LiveData<List<Reservation>> = parseOrders.map {
        val filteredOrders =
            it.filter { order -> !order.deleted }
        // The newest creation time in milliseconds among non-deleted orders, or null when there
        // are none, is handed to every Reservation.fromParse call; orders for which fromParse
        // returns null are dropped.
        val lastCreatedAt =
            filteredOrders
                .maxByOrNull { item -> item.createdAt }?.createdAt?.time
        filteredOrders.mapNotNull { order ->
            Reservation.fromParse(order, lastCreatedAt, parseBusiness.value)
        }
    }
    val business: LiveData<Business> = parseBusiness.map {
        Business.fromParse(it)
    }
    val user: LiveData<User> = parseUser.map {
        User.fromParse(it)
    }

    /**
     * The nested switchMaps emit only after opening hours, business and date have each been set at
     * least once, and they recompute when any of the three changes.
     */
    val segments: LiveData<List<TimeSegment>> = _openingHours.switchMap { openingHours ->
        parseBusiness.switchMap { business ->
            currentDate.map {
                val weekDay = Weekday.byValue(it.toCalendar().get(Calendar.DAY_OF_WEEK))
                // A day marked asDefault uses the Default entry's hours. An unknown day gives null
                // hours, which leads to an empty segment list.
                val currentHours = openingHours[weekDay]?.let { hours ->
                    if (hours.asDefault != true) {
                        hours
                    } else {
                        openingHours.getDefaultHours()
                    }
                }
                getTimeSegments(business, false, currentHours)
            }
        }
    }

    fun reservationNotHere(item: Reservation) {
        setConfirmed(item, false)
        refresh()
    }

    fun reservationArrived(item: Reservation) {
        setConfirmed(item, true)
        refresh()
    }

    private fun Map<Weekday, ParseOpeningHours>.getDefaultHours(): ParseOpeningHours? {
        return this[Weekday.Default]
    }

    /**
     * Handles periods that run past midnight: end 2 and start 22 give 2 + 24 - 22 = 4 hours. An
     * equal end and start count as 24 hours.
     */
    private fun getHoursBetween(end: Float, start: Float): Float {
        val realEndTime = if (end > start) {
            end
        } else {
            end + 24
        }
        return realEndTime - start

    }

    /**
     * Each oldHours period is read as [[hour, minute], [hour, minute]] and turned into decimal
     * hours, so [9, 30] becomes 9.5. ignoreInterval forces one-hour segments.
     */
    internal fun getTimeSegments(
        business: ParseBusinessObject,
        ignoreInterval: Boolean,
        currentHours: ParseOpeningHours?
    ): List<TimeSegment> {
        return if (currentHours?.allDay == true) {
            getSegments(ignoreInterval, 24f, 0f, business.interval)
        } else {
            currentHours?.oldHours.orEmpty().map {
                val start = (it[0][0] + it[0][1] / 60.0).toFloat()
                val end = (it[1][0] + it[1][1] / 60.0).toFloat()
                getSegments(ignoreInterval, end, start, business.interval)
            }.map {
                it.toMutableList()
            }.let { periods ->
                // Insert a segment covering the gap between consecutive opening periods
                periods.onEachIndexed { index, list ->
                    if (index > 0) {
                        // The inserted inactive segment runs from the previous period's last
                        // segment end to this period's first start; for periods 9–12 and 14–18 it
                        // covers 12–14.
                        val last = periods[index - 1].last()
                        val first = list.first()

                        list.add(0, TimeSegment(last.end, first.start, active = false))
                    }
                }
            }
                .flatten()


        }
    }

    private fun getSegments(
        ignoreInterval: Boolean,
        end: Float,
        start: Float,
        interval: Int
    ): List<TimeSegment> {
        val hoursDiff = getHoursBetween(end, start)
        val segmentTime =
            if (ignoreInterval) {
                1f
            } else {
                // Interval code 0 gives 15-minute segments, 1 gives 30-minute segments, and any
                // other value gives one hour.
                when (interval) {
                    0 -> {
                        0.25f
                    }
                    1 -> {
                        0.5f
                    }
                    else -> {
                        1f
                    }
                }
            }
        // Rounds up, so a partial slot still gets a segment: 9:00–10:40 at 0.25 gives 6.67, which
        // becomes 7 segments, the last ending at 10.75. Overnight periods produce starts above 24,
        // such as 25.0 for 22–2.
        val times = kotlin.math.ceil(hoursDiff / segmentTime).toInt()

        val list = mutableListOf<TimeSegment>()

        (0 until times).forEach { idx ->
            val segmentStart = idx * segmentTime + start
            list += TimeSegment(
                segmentStart,
                segmentStart + segmentTime,
                true
            )
        }

        return list
    }

    /**
     * Reads the current values once instead of observing them. Without a date it uses DAY_OF_WEEK
     * 1, and it returns null until the business has loaded.
     */
    fun getZoomedOutTimeSegments(): List<TimeSegment>? {
        val noOfDay = currentDate.value?.toCalendar()?.get(Calendar.DAY_OF_WEEK) ?: 1
        val currentHours = _openingHours.value?.get(Weekday.byValue(noOfDay)).let { hours ->
            if (hours?.asDefault == true) {
                _openingHours.value?.getDefaultHours()
            } else {
                hours
            }
        }
        return businessObject()?.let { businessObj ->
            getTimeSegments(businessObj, true, currentHours)
        }
    }

    fun getCurrentDateAsDate(): Date {
        return currentDate.value?.toCalendar()?.time?: Date()
    }

    fun postDate(year: Int, month: Int, day: Int) {
        currentDate.postValue(Triple(year, month, day))
    }

    /**
     * Calendar.add carries over month and year boundaries, so Jan 31 plus 1 becomes Feb 1. Nothing
     * happens when no date is set.
     */
    fun incrementDate(count: Int) {
        currentDate.value?.toCalendar()?.let {
            it.add(Calendar.DAY_OF_MONTH, count)
            initDate(it)
        }
    }

    /**
     * postValue delivers later on the main thread, so currentDate.value still shows the old date
     * right after this call.
     */
    private fun initDate(calendar: Calendar) {
        currentDate.postValue(Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
    }

    /**
     * Only orders already loaded in parseOrders can be changed; an unknown id saves nothing.
     * Callers refresh straight away rather than after the save finishes, and a failed save posts
     * an error.
     */
    private fun setConfirmed(item: Reservation, value: Boolean) {
        getReservation(item.id)?.apply {
            isConfirmed = value
        }?.saveInBackground {
            if (it != null) {
                error.postValue(Pair("Something Went Wrong", null))
            }
        }
    }
    fun getReservation(id: String): ParseOrderObject? {
        return parseOrders.value?.find {
            it.objectId == id
        }
    }

    /**
     * Sort keys are colour resource ids, negated for descending. sorting is read only when
     * parseTables emits, because this mapping does not observe sorting itself.
     */
    val tables: LiveData<List<Table>> = Transformations.map(parseTables) { tablesList ->
        tablesList.filter { item ->
            item.active
        }.map {
            Table(
                id = it.objectId,
                name = it.title,
                seats = it.seats,
                colorResource = TableTypes.fromValue(it.typeInt).getColorResource(),
                active = true
            )
        }.sortedBy {
            when (sorting.value) {
                SortingOptions.TableAsc -> it.colorResource
                SortingOptions.TableDes -> -it.colorResource
                else -> it.colorResource
            }
        }
    }

    fun parseTableObjects(): List<ParseTableObject> {
        return parseTables.value.orEmpty()
    }

    fun sendSms(smsSender: Sender, item: Reservation) {
        val order = getReservation(item.id)
        val business = parseBusiness.value
        // The elvis returns leave sendSms without sending when the business title or id is
        // missing. On success the order is marked as confirmed-sent, saved and refreshed; the
        // other callbacks do nothing.
        if (order?.country != null && order.phone != null && order.startDate != null) {
            smsSender.send(
                SmsItem(
                    order.country ?: return,
                    order.phone ?: return,
                    order.startDate ?: return,
                    order.seats,
                    business?.titleEnglish ?: return,
                    business.objectId ?: return,
                    business.smsConfirmationText
                ), object : MessageSendCallback {
                    override fun onSuccess() {
                        order.confirmationSent = true
                        order.saveInBackground()
                        refresh()
                    }

                    override fun onBeforeSend() {}
                    override fun onError(ex: ParseException) {}
                    override fun onNeedToBuySms() {}
                }
            )
        }

    }

    /**
     * Any value other than TableDes, including null, switches to TableDes.
     */
    fun sortingClicked() {
        if (sorting.value == SortingOptions.TableDes) {
            sorting.postValue(SortingOptions.TableAsc)
        } else {
            sorting.postValue(SortingOptions.TableDes)
        }
        refresh()
    }

}
