/*
 * Backs a reservation form: it keeps the chosen date, start and end times, tables, seats and guest
 * name as LiveData, derives the opening-hours text, seat limit and an all-fields-valid flag from
 * them, and writes the order to Parse. initWithData must run first. It sets the order id, table
 * and date, then calls init, which loads the remaining order balance, the opening hours and,
 * through refresh, that day's orders. When editing, refresh copies the stored order's times,
 * tables and seats into the form state. Start and end choices are checked against other orders on
 * the same tables before they are kept. save, deleteCurrentOrder and the status setters report
 * back through errors, operationFinished or a reload.
 */
package com.selverex.dd_planner.ui.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.selverex.dd_planner.PaymentQueryInstance
import com.selverex.dd_planner.R
import com.selverex.dd_planner.common.TableTypes
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseOpeningHours
import com.selverex.dd_planner.parseClasses.ParseOpeningHours.Weekday
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.selverex.dd_planner.parseClasses.TimeObject
import com.selverex.dd_planner.ui.ParseViewModel
import com.selverex.dd_planner.ui.admin.mapToHoursString
import com.selverex.dd_planner.ui.data.Business
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.ui.data.Table
import com.selverex.dd_planner.utils.CombinedLiveData
import com.selverex.dd_planner.utils.format
import com.selverex.dd_planner.utils.map
import com.selverex.dd_planner.utils.postPut
import com.selverex.dd_planner.utils.toCalendar
import com.selverex.dd_planner.utils.toHourMinute
import com.selverex.dd_planner.utils.toTimePair
import com.selverex.dd_planner.utils.toTimeDouble
import com.selverex.dd_planner.utils.messaging.MessageSendCallback
import com.selverex.dd_planner.utils.messaging.Sender
import com.selverex.dd_planner.utils.messaging.SmsItem
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser
import java.util.Calendar
import java.util.Date

class ReservationViewModel: ParseViewModel() {
    /**
     * Year, zero-based Calendar month and day of month as split by initDate. getADate and the
     * opening-hours text both read it, and refresh does nothing while it is unset.
     */
    private var _currentDate = MutableLiveData<Triple<Int, Int, Int>>()

    /**
     * Form fields reported through validate; validation is true only when all four keys have been
     * reported as true.
     */
    enum class Validation {
        To, From, Name, Seats
    }

    /**
     * Id of the order being edited, or null when creating. refresh picks that order out of the
     * day's list, and every overlap check skips it so the order never clashes with itself.
     */
    private var currentOrderId: String? = null

    /**
     * Starts empty, so validation stays false until each key has been reported.
     */
    private val _validation = MutableLiveData<MutableMap<Validation, Boolean>>(mutableMapOf())

    /**
     * Start as (hour, minute) on the current date; validateStartTime clears it to null on a clash.
     */
    private val _startTime = MutableLiveData<Pair<Int, Int>>()

    private val _endTime = MutableLiveData<Pair<Int, Int>>()
    /**
     * One entry per weekday once init has run, with generated entries for days the query did not
     * return.
     */
    internal val _openingHours = MutableLiveData<Map<Weekday, ParseOpeningHours>>()

    // Backing property to avoid state updates from other classes
    private val _operationFinished = MutableLiveData<Unit>()

    /**
     * Object ids of the chosen tables; single-table mode keeps at most one id.
     */
    private val _selectedTables = MutableLiveData<List<String>>(listOf())
    /**
     * The loaded order when editing; while null, save builds a new ParseOrderObject.
     */
    private val _currentParseOrder = MutableLiveData<ParseOrderObject>()

    /**
     * Single-table mode by default.
     */
    private val _multiTableEnabled = MutableLiveData<Boolean>(false)

    /**
     * Requested seats; save returns BadData while this is null.
     */
    private val _seats = MutableLiveData<Int?>()
    private val _name = MutableLiveData<String>()
    /**
     * A string resource id with its format arguments.
     */
    private val _errors = MutableLiveData<Pair<Int, List<String>>>()

    /**
     * On each date change, takes that weekday's entry, or the Default entry when the day is marked
     * asDefault, and formats it with "-" between times.
     */
    val openingHours: LiveData<String> = Transformations.switchMap(_currentDate) { date ->
        val weekDay = date.toCalendar().get(Calendar.DAY_OF_WEEK)
        _openingHours.map { hours ->
            val openingHoursForCurrentDay = hours[Weekday.byValue(weekDay)]
            (if (openingHoursForCurrentDay?.asDefault == true) {
                hours[Weekday.Default]
            } else {
                openingHoursForCurrentDay
            }).mapToHoursString("-")
        }
    }
    /**
     * For example, To, From and Name true with Seats never reported gives false.
     */
    val validation: LiveData<Boolean> = _validation.map {
        Validation.values().all { property ->
            it?.get(property) == true
        }
    }
    val multiTableEnabled: LiveData<Boolean> = _multiTableEnabled
    val selectedTables: LiveData<List<String>> = _selectedTables
    val startTime: LiveData<Pair<Int, Int>> = _startTime
    val endTime: LiveData<Pair<Int, Int>> = _endTime
    val name: LiveData<String> = _name
    val errors: LiveData<Pair<Int, List<String>>> = _errors
    var currentDate: LiveData<Triple<Int, Int, Int>> = _currentDate
    val operationFinished: LiveData<Unit> = _operationFinished

    /**
     * Converted with whatever business is loaded at the moment the order changes.
     */
    val currentOrder: LiveData<Reservation?> = _currentParseOrder.map { order ->
        Reservation.fromParse(order, business = parseBusiness.value)
    }

    /**
     * Start time placed on the current date, or the current instant when either is missing.
     */
    fun getStartDate() = getADate(_startTime.value)

    /**
     * Inactive tables are dropped; each remaining one gets the colour of its table type.
     */
    val tables: LiveData<List<Table>> = Transformations.map(parseTables) { parseTables ->
        parseTables.filter { table ->
            table.active
        }.map {
            Table(
                it.objectId,
                it.title,
                it.seats,
                TableTypes.fromValue(it.typeInt).getColorResource(),
                true
            )
        }
    }

    /**
     * Empty selection gives an empty list; a null table list gives null.
     */
    private fun getSelectedTableObjects(allTables: List<Table>?, selectedTables: List<String>?) =
        allTables?.filter { selectedTables?.contains(it.id) == true }

    /**
     * Seat capacity of the selected tables, e.g. tables of 4 and 6 seats give 10; null while the
     * table list is null.
     */
    val allowedSeats = CombinedLiveData(
        tables,
        _selectedTables
    ) { tableList, selectedTables ->
        getSelectedTableObjects(tableList, selectedTables)?.sumOf { it.seats }
    }

    /**
     * Requested seats paired with the capacity, which counts as 0 when unknown.
     */
    val seats = CombinedLiveData(
        _seats,
        allowedSeats
    ) { seats, allowedSeats ->
        Pair(seats, allowedSeats ?: 0 )
    }

    val business = parseBusiness.map {
        Business.fromParse(it)
    }

    /**
     * Order id and selection are set before init, so refresh can already match the order and the
     * table. Without a date, _currentDate stays unset and refresh loads nothing.
     */
    fun initWithData(date: Date?, tableId: String?, orderId: String?) {
        currentOrderId = orderId
        _selectedTables.value = listOfNotNull(tableId)
        val c = Calendar.getInstance()
        date?.let {
            c.time = date
            initDate(c)
        }
        init()
    }

    /**
     * Sets the given hour and minute on the current date with seconds and milliseconds zeroed,
     * e.g. (18, 30) gives 18:30:00.000 on that day. A missing date, calendar or pair gives the
     * current instant instead.
     */
    private fun getADate(pair: Pair<Int, Int>?): Date {

        _currentDate.value?.let {
            val calendar = it.toCalendar()
            // toCalendar can return null, which also falls through to the current instant.
            if (calendar != null) {
                pair?.let { pairWithHour ->
                    calendar.set(Calendar.HOUR_OF_DAY, pairWithHour.first)
                    calendar.set(Calendar.MINUTE, pairWithHour.second)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    return calendar.time
                } ?: return Date()
            }
        }
        return Date()
    }

    fun getEndDate() = getADate(_endTime.value)

    /**
     * Records one field's state; validation recomputes from the whole map.
     */
    fun validate(validation: Validation, validated: Boolean) =
        _validation.postPut(validation, validated)

    /**
     * super.init hands its block the business object. Balance, opening hours and the day's orders
     * are then requested from it.
     */
    override fun init() {
        super.init {
            PaymentQueryInstance.getInstance().getCorrectAmount(it) { available ->
                ordersRemaining.postValue(available)
            }
            // Entries without a weekday are keyed as Default; with duplicate keys toMap keeps the
            // last. Missing weekdays get a generated day, so save finds an entry for each weekday.
            // Nothing is posted when the query returns null.
            ParseOpeningHours.queryOpeningHours(it) { openingHours, _ ->
                val openingHoursMap = openingHours?.map {
                    (it.weekday ?: Weekday.Default) to it
                }?.toMap()?.toMutableMap()
                Weekday.values().filter { day ->
                    openingHoursMap?.get(day) == null
                }.forEach { newDay ->
                    openingHoursMap?.put(newDay, ParseOpeningHours.generateNewDay(newDay))
                }
                openingHoursMap?.let { _openingHours.postValue(it) }
            }
            refresh(it)
        }
    }

    /**
     * Editing: copies the matching order's start, end, tables and seats into the state. If none
     * matches, those four are set to null and _currentParseOrder keeps its old value. Creating:
     * only re-derives the end from an existing start.
     */
    internal fun refresh(business: ParseBusinessObject) {
        _currentDate.value?.let { date ->
            getOrdersByDate(business, date) { existingParseOrders ->
                if (currentOrderId != null) {
                    val existingOrder =
                        existingParseOrders?.firstOrNull { order -> order.objectId == currentOrderId }
                    existingOrder?.let { _currentParseOrder.postValue(it) }
                    _startTime.setValue(existingOrder?.startDate?.toHourMinute())
                    _endTime.setValue(existingOrder?.getEndDate()?.toHourMinute())
                    _selectedTables.value = existingOrder?.tables?.map { it.objectId }
                    _seats.value = existingOrder?.requestedSeats
                } else {
                    _startTime.value?.let { postEndFromStart(it) }
                }
            }
        }
    }

    /**
     * Splits the calendar into the date triple. A time of exactly 00:01 leaves the start unset;
     * any other time, 00:00 included, becomes the start time.
     */
    private fun initDate(c: Calendar) {
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        _currentDate.value = Triple(year, month, day)
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        if (hour != 0 || minute != 1) {
            postStartTime(Pair(hour, minute))
        }
    }

    /**
     * Stores the end unchecked; validateEndTime does the clamping.
     */
    fun postEnd(endHour: Pair<Int, Int>) {
        _endTime.value = endHour
    }

    /**
     * Checks run in order: balance, then opening hours unless forceSave, then seats, business and
     * name. Success means the background save was started; its outcome arrives later through
     * errors or operationFinished.
     */
    fun save(phone: String, selectedCountryNameCode: String?, remark: String, forceSave: Boolean): SaveResult {
        // Applies even when forceSave is set.
        if ((ordersRemaining.value ?: 0) <= 0) {
            return SaveResult.NoTokens
        }
        val currentStartDate = getStartDate()
        val orderHours =
            Pair(TimeObject.fromTime(currentStartDate), TimeObject.fromTime(getEndDate()))
        if (!forceSave) {
            val calendar = currentDate.value?.let { it.toCalendar() } ?: return SaveResult.BadData
            val weekday = calendar.get(Calendar.DAY_OF_WEEK)
                .let { day ->
                    Weekday.byValue(day)
                }

            // A day marked asDefault uses the Default entry; a missing entry gives BadData.
            var openingHoursForTheDay = _openingHours.value?.get(weekday)
            if (openingHoursForTheDay == null) {
                return SaveResult.BadData
            }
            if (openingHoursForTheDay.asDefault == true) {
                openingHoursForTheDay = _openingHours.value?.get(Weekday.Default)
                if (openingHoursForTheDay == null) {
                    return SaveResult.BadData
                }
            }
            // TimeObject.isPairWithin must hold for at least one opening pair. If it holds for
            // none, only a day flagged allDay still accepts the order.
            val inOpeningTime = openingHoursForTheDay.hours
                ?.openingPairs
                ?.any { TimeObject.isPairWithin(orderHours, it) } ?: false
            if (!inOpeningTime) {
                if (!(openingHoursForTheDay.allDay ?: false)) {
                    return SaveResult.WrongHours
                }
            }
        }
        val seats = _seats.value ?: return SaveResult.BadData
        // Hours as a float, e.g. 18:00 to 20:30 is 9,000,000 ms / 3,600,000 = 2.5.
        val duration = getDuration()
        val currentDate = getCurrentDateForParse()
        // Decided before the object is built, so createdOn is stamped only on new orders.
        val creating = _currentParseOrder.value == null
        val currentOrder = (_currentParseOrder.value ?: ParseOrderObject()).also {
            val bus = parseBusiness.value
            if (bus != null) {
                it.business = bus
            } else {
                return SaveResult.BadData
            }
            val nameText = _name.value ?: return SaveResult.BadData
            it.name = nameText
            it.phone = phone
            it.note = remark
            it.startDate = currentStartDate
            it.duration = duration
            it.country = selectedCountryNameCode
            it.isWaiting = false
            it.addedBy = ParseUser.getCurrentUser() as ParseUserObject
            // getCurrentDateForParse returns getStartDate, so this is the same value as the
            // earlier startDate assignment.
            it.startDate = currentDate
            it.seats = seats
            it.requestedSeats = seats
            if (creating) {
                it.createdOn = "Android"
            }
            it.editedOn = "Android"
            // Selected ids with no matching entry in parseTables are dropped.
            val selectedParseTables = parseTables.value?.filter { table ->
                selectedTables.value?.contains(table.objectId) ?: false
            } ?: listOf()
            it.tables = selectedParseTables
            // The relation add and the finish signal run only after a successful save. For a new
            // order, finishing also waits for the count update; a failed save keeps the screen open.
            it.saveInBackground { e ->
                if (e != null) {
                    _errors.value = Pair(R.string.something_went_wrong, listOf())
                    return@saveInBackground
                }
                // Adds the saved order to the business's "orders" relation.
                val relation = bus.getRelation<ParseObject>("orders")
                relation.add(it)
                if (creating) {
                    // A new order also updates the accumulated order count, and the screen
                    // finishes only after that callback.
                    PaymentQueryInstance.getInstance().updateOrdersAccumulate(bus) {
                        _operationFinished.value = Unit
                    }
                } else {
                    _operationFinished.value = Unit
                }
            }
        }
        return SaveResult.Success
    }

    private fun getCurrentDateForParse() = getStartDate()

    /**
     * End before start gives a negative duration.
     */
    private fun getDuration(): Float {
        val millis = getEndDate().time - getStartDate().time
        return millis / 3600_000f
    }

    enum class SaveResult {
        Success, WrongHours, NoTokens, BadData
    }

    /**
     * Orders sharing at least one table with the selection, minus the edited order; empty when
     * there are no orders or no selection.
     */
    private fun getOrdersInSelectedTable() = parseOrders.value?.filter { existingOrder ->
        _selectedTables.value?.any { selectedItem ->
            existingOrder.tables?.any { it.objectId == selectedItem } ?: false
        } ?: false
    }?.filter { it.objectId != currentOrderId } ?: listOf()

    private fun postStartTime(pair: Pair<Int, Int>) {
        _startTime.value = pair
    }

    /**
     * An order blocks time t when its start <= t < its end, comparing hour and then minute. For an
     * order from 18:00 to 20:00, both 18:00 and 19:59 are blocked and 20:00 is free. On a clash
     * the error arguments are the requested time, the order's table titles joined by commas, and
     * its start and end; nothing is stored. Otherwise the start is set and the end is derived from
     * it.
     */
    fun postStartFromDialog(time: Pair<Int, Int>) {
        // Another order on the selected tables that is running at the requested start time
        val orderWithTheTable = parseOrders.value?.filter {
            it.isInTheseTables(selectedTables.value ?: listOf())
        }?.filter { it.objectId != currentOrderId }
            ?.find { order ->
                val from = order.startDate?.toHourMinute() ?: return@find false
                val till = order.getEndDate()?.toHourMinute() ?: return@find false
                val notBeforeStart = time.first > from.first ||
                        (time.first == from.first && time.second >= from.second)
                val beforeEnd = till.first > time.first ||
                        (till.first == time.first && till.second > time.second)
                notBeforeStart && beforeEnd
            }

        if (orderWithTheTable != null) {
            val from = orderWithTheTable.startDate?.toHourMinute()?.format() ?: return
            val till = orderWithTheTable.getEndDate()?.toHourMinute()?.format() ?: return
            val orderCurrentDate = time.format()
            val participatingTables = orderWithTheTable.tables?.joinToString(",") {
                it.title
            } ?: ""

            _errors.value = Pair(
                R.string.start_time_taken,
                listOf(orderCurrentDate, participatingTables, from, till)
            )
        } else {
            postStartTime(time)
            postEndFromStart(time)
        }
    }

    /**
     * Default length depends on reserveDefault: 0 gives 1 h, 1 gives 1 h 30, 2 gives 2 h, anything
     * else 0. Minute overflow carries into the hour, e.g. 19:45 with 1 gives (20, 75), which
     * becomes (21, 15). The hour itself is not wrapped.
     */
    private fun postEndFromStart(startPair: Pair<Int, Int>) {
        val defaultEndTime = Pair(
            startPair.first + when (parseBusiness.value?.reserveDefault) {
                0, 1 -> 1
                2 -> 2
                else -> 0
            },
            startPair.second + when (parseBusiness.value?.reserveDefault) {
                1 -> 30
                else -> 0
            }
        ).let {
            if (it.second >= 60) {
                Pair(it.first + 1, it.second - 60)
            } else {
                it
            }
        }

        // Orders without a start count as 0f, so they never come after the start.
        val perhapsOngoingReservationStart = getOrdersInSelectedTable()
            .map {
                (it.startDate?.toHourMinute()?.toTimeDouble() ?: 0f)
            }

        // Earliest start of another order on these tables after the chosen start; it caps the end
        // so the bookings do not overlap.
        val closestStartOfOrder = perhapsOngoingReservationStart.filter {
            it > startPair.toTimeDouble()
        }.minOrNull()
            ?.toTimePair()

        // User already set the hour, we should return that
        val userSetExactEnd = ifBefore(_endTime.value, startPair)

        // Business closing time, counted only when it is after the start.
        val businessHours =
            ifBefore(parseBusiness.value?.businessEndTime?.toHourMinute(), startPair)

        val latestNextDay = Pair(23, 59)
        // The earliest of these becomes the end, e.g. default 20:00, next order at 19:30 and
        // closing at 23:00 give 19:30. When every candidate is null, the end is left as it was.
        findLowestPair(
            userSetExactEnd,
            businessHours,
            defaultEndTime,
            closestStartOfOrder,
            latestNextDay
        )?.let { _endTime.value = it }
    }

    /**
     * Returns the target only when it is strictly later than the start; a null target is compared
     * as 0f.
     */
    private fun ifBefore(target: Pair<Int, Int>?, startPair: Pair<Int, Int>): Pair<Int, Int>? {
        val targetTime = (target?.toTimeDouble() ?: 0f)
        return if (targetTime > startPair.toTimeDouble()) {
            target
        } else {
            null
        }
    }

    /**
     * First finds the smallest hour by scanning from the first argument, where a null counts as
     * hour 24. Then it returns the smallest-minute pair among non-null pairs with that hour. For
     * example, (20, 30), null, (19, 45) and (19, 10) give hour 19 and then (19, 10). When all are
     * null, the result is null.
     */
    private fun findLowestPair(vararg pairs: Pair<Int, Int>?): Pair<Int, Int>? {
        val pair = if (pairs.isEmpty()) {
            null
        } else {
            var lowestPair: Pair<Int, Int>? = null
            var lowestFirst: Int = 24
            pairs.forEachIndexed { index, checkedPair ->
                if (index == 0) {
                    lowestPair = checkedPair
                    lowestFirst = lowestPair?.first ?: 24
                } else if ((checkedPair?.first ?: 24) < lowestFirst) {
                    lowestPair = checkedPair
                    lowestFirst = lowestPair?.first ?: 24
                }
            }
            lowestPair
        }

        return pairs.filterNotNull().filter { it.first == pair?.first }.minByOrNull { it.second }
    }

    /**
     * Marks the order deleted rather than removing it; does nothing when no order is loaded.
     */
    fun deleteCurrentOrder() {
        val order = _currentParseOrder.value
        order?.deleted = true
        order?.saveInBackground {
            if (it != null) _errors.value = Pair(R.string.something_went_wrong, listOf())
            else _operationFinished.value = Unit
        }
    }

    /**
     * Multi mode toggles the id in or out of the selection; single mode replaces the selection.
     */
    fun tableClicked(tableId: String) {
        if (_multiTableEnabled.value == true) {
            val newValue = _selectedTables.value?.toMutableList() ?: mutableListOf()
            if (newValue.contains(tableId)) {
                newValue.remove(tableId)
            } else {
                newValue.add(tableId)
            }
            _selectedTables.value = newValue
        } else {
            _selectedTables.value = listOf(tableId)
        }
    }

    /**
     * Leaving multi mode keeps only the first selected table.
     */
    fun toggleTableMode() {
        val currentMode = _multiTableEnabled.value ?: false
        _multiTableEnabled.value = !currentMode
        if (currentMode) {
            _selectedTables.value = _selectedTables.value?.take(1)
        }
    }

    fun activateMultiTableMode() {
        _multiTableEnabled.value = true
    }

    fun updateName(name: String) {
        this._name.value = name
    }

    fun setSelectedSeats(seats: Int) {
        this._seats.value = seats
    }

    /**
     * Starts at 0, so save returns NoTokens until init's payment query posts a positive amount.
     */
    val ordersRemaining = MutableLiveData(0)

    /**
     * Uses the same start <= t < end rule as postStartFromDialog. On a clash it clears both start
     * and end without posting an error.
     */
    fun validateStartTime() {
        val selectedTime = _startTime.value ?: return
        parseOrders.value?.filter {
            it.isInTheseTables(selectedTables.value ?: listOf())
        }?.filter { it.objectId != currentOrderId }
            ?.firstOrNull { order ->
                val from = order.startDate?.toHourMinute() ?: return@firstOrNull false
                val till = order.getEndDate()?.toHourMinute() ?: return@firstOrNull false
                val notBeforeStart = selectedTime.first > from.first ||
                        (selectedTime.first == from.first && selectedTime.second >= from.second)
                val beforeEnd = till.first > selectedTime.first ||
                        (till.first == selectedTime.first && till.second > selectedTime.second)
                notBeforeStart && beforeEnd
            }?.also {
                _startTime.value = null
                _endTime.value = null
            }
    }

    /**
     * Clamps the end to the earliest of itself, the closing time and the next order's start after
     * the chosen start. For example, start 18:00, end 22:00, next order 20:30 and closing 23:00
     * give (20, 30). Needs both times set.
     */
    fun validateEndTime() {
        val selectedEnd = _endTime.value ?: return
        val selectedTime = _startTime.value ?: return

        val perhapsOngoingReservationStart = getOrdersInSelectedTable()
            .map {
                (it.startDate?.toHourMinute()?.toTimeDouble() ?: 0f)
            }

        val closestStartOfOrder = perhapsOngoingReservationStart.filter {
            it > selectedTime.toTimeDouble()
        }.minOrNull()
            ?.toTimePair()

        val userSetEnd = ifBefore(_endTime.value, selectedTime)

        val businessHours =
            ifBefore(parseBusiness.value?.businessEndTime?.toHourMinute(), selectedTime)

        findLowestPair(
            userSetEnd,
            businessHours,
            selectedEnd,
            closestStartOfOrder
        )?.also { _endTime.value = it }
    }

    /**
     * Adds the phone if absent, otherwise removes it. After the save it reassigns parseBusiness so
     * observers see the change; with no business, nothing is saved.
     */
    fun toggleBlacklist(phone: String) {
        val currentBusiness = parseBusiness.value
        val currentList = currentBusiness?.blacklist?.toMutableList() ?: mutableListOf()
        if (currentList.contains(phone)) {
            currentList.remove(phone)
        } else {
            currentList.add(phone)
        }
        currentBusiness?.blacklist = currentList.toList()
        currentBusiness?.saveInBackground {
            parseBusiness.value = currentBusiness
        }
    }

    /**
     * Same add-or-remove toggle and reassignment as toggleBlacklist, on the vip list.
     */
    fun toggleVip(phone: String) {
        val currentBusiness = parseBusiness.value
        val currentList = currentBusiness?.vip?.toMutableList() ?: mutableListOf()
        if (currentList.contains(phone)) {
            currentList.remove(phone)
        } else {
            currentList.add(phone)
        }
        currentBusiness?.vip = currentList.toList()
        currentBusiness?.saveInBackground {
            parseBusiness.value = currentBusiness
        }
    }

    /**
     * Returns silently unless an order is loaded, the order has a country and start date, and the
     * business has an English title and object id.
     */
    fun sendSms(smsSender: Sender, phone: String) {
        val order = _currentParseOrder.value ?: return
        val bus = parseBusiness.value
        val sendItem = SmsItem(
            order.country ?: return,
            phone,
            order.startDate ?: return,
            order.seats,
            bus?.titleEnglish ?: return,
            bus.objectId ?: return,
            bus.smsConfirmationText
        )
        smsSender.send(sendItem, object : MessageSendCallback {
            override fun onBeforeSend() {
                // nothing
            }

            // Marks the confirmation as sent and calls the no-argument refresh, not
            // refresh(business) from this class.
            override fun onSuccess() {
                order.confirmationSent = true
                order.saveInBackground()
                refresh()
            }

            override fun onNeedToBuySms() {
                // nothing
            }

            override fun onError(e: ParseException?) {
                // nothing
            }
        })
    }

    fun reservationNotHere() {
        setConfirmed(false)
    }

    fun reservationArrived() {
        setConfirmed(true)
    }

    /**
     * Saves the arrival state, then reloads the day's orders for the current business whether or
     * not the save failed.
     */
    private fun setConfirmed(confirmed: Boolean) {
        val order = _currentParseOrder.value
        order?.isConfirmed = confirmed
        order?.saveInBackground {
            refresh(parseBusiness.value!!)
        }
    }
}
