package com.selverex.dd_planner.ui.preview

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.helpers.IntentHelper
import com.selverex.dd_planner.helpers.LocaleHelper
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.ui.data.Table
import com.selverex.dd_planner.ui.main.data.TimeSegment
import com.selverex.dd_planner.ui.main.items.BItemEndFooter
import com.selverex.dd_planner.ui.main.items.BItemFooter
import com.selverex.dd_planner.ui.main.items.BItemLabel
import com.selverex.dd_planner.ui.main.items.BItemReservation
import com.selverex.dd_planner.ui.main.items.BItemSortable
import com.selverex.dd_planner.ui.main.items.BItemSpace
import com.selverex.dd_planner.ui.main.items.BItemTable
import com.selverex.dd_planner.ui.main.items.BItemTotal
import com.selverex.dd_planner.ui.reservation.ReservationActivity
import com.selverex.dd_planner.utils.setBackgroundColorResourceToView
import com.selverex.dd_planner.views.table.StickyGrid
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import hotchemi.android.rate.AppRate
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

class PreviewActivity : AppCompatActivity() {

    private var zoomOut: Boolean = false
    private lateinit var stickyGrid: StickyGrid
    lateinit var viewModel: MainViewModel

    var shownMessageToday: Boolean = false

    /**
     *  Initializing Layout, ViewModels, Menu-Buttons, mainHandler, sticky grid and checking for updates
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_preview)

        stickyGrid = StickyGrid(findViewById<RecyclerView>(R.id.reservation_grid))
        observeLiveData()
        initButtons()

        // mainHandler is lateinit and is first used in onResume, which always runs after onCreate.
        mainHandler = Handler(Looper.getMainLooper())

        showRateUsDialog()
        checkForUpdates()
    }

    /**
     * Handling all LiveData objects from MainViewModel and initialization on the first start
     */
    private fun observeLiveData() {
        // The view model must exist before initButtons and onResume, which both use it.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel.init()

        viewModel.date.observe(this, { s ->
            findViewById<TextView>(R.id.main_date_label).text = s
        })
        viewModel.weekday.observe(this, { s ->
            findViewById<TextView>(R.id.main_date_sub_label).text = s
        })
        // Several observers each rebuild the table, so one date change can trigger more than one
        // rebuild.
        viewModel.isToday.observe(this, { today ->
            recreateTable()
            if (today) {
                findViewById<View>(R.id.main_date_button).setBackgroundColorResourceToView(R.color.white)
            } else {
                findViewById<View>(R.id.main_date_button).setBackgroundColorResourceToView(
                    R.color.md_lime_100
                )
            }
        })

        viewModel.orders.observe(this, { orders ->
            recreateTable()
        })
        viewModel.segments.observe(this, { segments ->
            recreateTable()
        })
        viewModel.tables.observe(this, { tables ->
            recreateTable()
        })
        viewModel.sorting.observe(this, { sorting ->
            stickyGrid.stopAnimation()
            recreateTable()
            stickyGrid.resumeAnimation()
        })
        viewModel.business.observe(this, { business ->
            var color: Int
            // parseColor throws on a null or unrecognised color string, and dark gray is used
            // instead.
            try {
                color = Color.parseColor(business.color)
            } catch (e: Exception) {
                color = Color.DKGRAY
            }
            findViewById<View>(R.id.main_toolbar).setBackgroundColor(color)

            // Zero shows the buy button. Any other value below 20, negatives included, shows the
            // snackbar once per activity instance. The flag is not saved, so a recreated activity
            // can show it again.
            if (business.remainingReservations == 0) {
                showBuyButton()
            } else if (business.remainingReservations < 20 && !shownMessageToday) {
                shownMessageToday = true
                Snackbar.make(
                    findViewById<ConstraintLayout>(
                        R.id.mainContent
                    ), getString(R.string.main_running_out_of_tokens), Snackbar.LENGTH_LONG
                )
                    .setBackgroundTint(ContextCompat.getColor(this, R.color.art_red))
                    .setTextColor(Color.WHITE)
                    .setActionTextColor(Color.WHITE)
                    .setAction(getString(R.string.main_token_buy_action)) {
                        IntentHelper.goToSubscriptionPlanActivity(
                            this
                        )
                    }.show()
            }
        })
        viewModel.user.observe(this, { user ->
        })
    }

    override fun attachBaseContext(base: Context?) {
        // The locale is forced to English first, and ViewPump wraps the result, so it is the
        // outermost context.
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(
                LocaleHelper.onAttach(
                    base,
                    "en"
                )
            )
        )
    }

    /**
     * Recreates the planning table with the new data
     * - Gets the time segments, orders and tables for the current date
     * - Determines if the current date is today
     * - Sorts the tables based on the sorting option
     * - Calls the recreate() function to update the table
     */
    private fun recreateTable() {
        // Nothing is drawn until both the segments (or the zoomed-out segments) and the tables are
        // present. Missing orders, today flag and sorting fall back to empty, false and TableAsc.
        val hours = (if (zoomOut) viewModel.getZoomedOutTimeSegments() else viewModel.segments.value)
        hours?.let {
            val orders: List<Reservation> = viewModel.orders.value ?: listOf()
            val isToday: Boolean = viewModel.isToday.value ?: false
            val sorting: SortingOptions = viewModel.sorting.value ?: SortingOptions.TableAsc
            viewModel.tables.value?.let { tables ->
                val sortedTables = tables.sortedBy { if (sorting == SortingOptions.TableAsc) it.colorResource else -it.colorResource }

                recreate(
                    hours,
                    sortedTables,
                    orders,
                    isToday,
                    sorting
                )
            }
        }
    }

    /**
     * Requests the in-app review flow and launches it if the request succeeds
     */
    private fun askForReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    println()
                }
            } else {
                println()
            }
        }
    }

    lateinit var mainHandler: Handler

    // Function to calculate the start column size based on the visible columns and default column count
    private fun getStartColumnSize(visibleColumns: Int) = listOf(
        ((2 * (visibleColumns - 1.0) / ((getDefaultColumnCount() - 1.0)) / 4.0) * 3 ).toFloat()
    )
    // Function to calculate header sizes based on the visible rows and default row count
    private fun headerSizes(visibleRows: Int) = listOf(
        ((if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { 0.3f } else { 1.0f }) * 2 * (visibleRows - 1) / (getDefaultRowCount() - 1) / 2.0).toFloat()
    )
    // Function to calculate footer size based on the current orientation
    private fun footerSizes() = listOf(
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) { 0.3f } else { 1.0f }
    )
    // Function to calculate end column size
    private fun getEndColumnSize() = listOf(1.0f)

    /**
     * Returns a pair of the visible row and column counts based on the zoom status and the provided hours and tables lists
     */
    private fun getZoomStatus(hours: List<TimeSegment>, tables: List<Table>): Pair<Int, Int> {
        // The first value is the row count (tables) and the second is the column count (segments),
        // each with two added. Only the zoomed-in case is capped at the orientation default.
        return if (!zoomOut) {
            Pair(
                minOf(getDefaultRowCount(), tables.count() + (2)),
                minOf(getDefaultColumnCount(), hours.count() + (2))
            )
        } else {
            Pair(
                tables.count() + (2),
                hours.count() + (2)
            )
        }
    }

    /**
     * Returns the default number of rows based on the current device's orientation
     */
    private fun getDefaultRowCount() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        DEFAULT_ROWS_PORTRAIT
    } else {
        DEFAULT_ROWS_LANDSCAPE
    }

    /**
     * Returns the default number of columns based on the current device's orientation
     */
    private fun getDefaultColumnCount() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            DEFAULT_COLUMNS_PORTRAIT
        } else {
            DEFAULT_COLUMNS_LANDSCAPE
        }

    /**
     * Sets click listeners for the main_date_button, main_previous_day_button, and main_next_day_button
     */
    private fun initButtons() {
        findViewById<View>(R.id.main_date_button).setOnClickListener {
            // The picker only opens once a current date is known.
            viewModel.currentDate.value?.let { current ->
                DatePickerDialog(
                    this,
                    { _, year, monthOfYear, dayOfMonth ->
                        viewModel.postDate(year, monthOfYear, dayOfMonth)
                    },
                    current.first,
                    current.second,
                    current.third
                ).show()
            }
        }
        findViewById<ImageView>(R.id.main_previous_day_button).setOnClickListener {
            viewModel.incrementDate(-1)
        }
        findViewById<ImageView>(R.id.main_next_day_button).setOnClickListener {
            viewModel.incrementDate(1)
        }
    }

    /**
     * Maps a reservation to an overlap item that can be displayed in the grid.
     * @param hours: a list of TimeSegment objects representing the hours of operation for a particular day
     * @param reservation: the reservation to map
     * @param tableLocationInTable: the row index of the reservation's table
     * @return a BItemReservation object that can be displayed in the grid
     */
    private fun mapReservationToOverlappingItem(
        hours: List<TimeSegment>,
        reservation: Reservation,
        tableLocationInTable: Int
    ): BItemReservation {
        var startX = 0f
        var endX = 0f
        // Each match overwrites the previous one, so a time on a shared boundary takes the later
        // segment. Both give the same position: 18.0 in 17–18 gives 0 + 1 and in 18–19 gives 1 +
        // 0. A start hour before every segment leaves startX at column 0. Every segment needs end
        // > start, or the ratio divides by zero.
        hours.forEachIndexed { index, time ->
            if (reservation.startHour >= time.start && reservation.startHour <= time.end) {
                val ratio =
                    (reservation.startHour - time.start) / (time.end - time.start)
                startX = index + ratio
            }

            if (reservation.endHour >= time.start && reservation.endHour <= time.end) {
                val ratio =
                    (reservation.endHour - time.start) / (time.end - time.start)
                endX = index + ratio
            }
        }
        // Throws on an empty segment list, so callers must pass at least one segment.
        val lastHour = hours.last()
        // An endX of 0 doubles as "not found", so a reservation ending exactly at the start of the
        // first segment is treated the same as one ending past the last.
        if (endX == 0f && reservation.endHour >= lastHour.end) {
            // A reservation ending after the last segment gets no endX from the loop, so it is
            // extrapolated past the last column using that segment's length. With three segments
            // and the last one 22–23, an end hour of 24 gives endX = 2 + (24 - 22) / (23 - 22) =
            // 4.
            endX = hours.size - 1 + ((reservation.endHour - lastHour.start) / (lastHour.end - lastHour.start))
        }

        return BItemReservation(
            reservation.copy(),
            tableLocationInTable,
            startX,
            endX,
            if (reservation.lastRecentReservation) R.color.lastReservationColor else if (reservation.isHere) R.color.isHereColor else R.color.notHereColor,
            zoomOut
        ) {
        }
    }

    /**
     * This function looks up the order for the given reservation and opens the
     * ReservationActivity, where the user can edit an existing reservation.
     */
    private fun editReservation(reservation: Reservation) {
        val order = viewModel.getReservation(reservation.id)
        order?.let {
            // Editing passes the shown date, while a table tap opens the activity without a date.
            openReservationActivityForOrder(it, null, viewModel.getCurrentDateAsDate())
        }
    }

    /**
     * This function gets a list of reservations as parameter and summarizes the seats
     */
    private fun endBottomCorner(reservations: List<Reservation>): List<List<BItemEndFooter>> {
        // This counts every seat of every reservation, so unlike the per-table totals it also
        // includes seats that did not fit on any table.
        var sumOfAllSeats = 0
        // Summarize all seats (not table specific)
        reservations.forEach {
            sumOfAllSeats += it.seats.toInt()
        }
        return listOf(listOf(BItemEndFooter(sumOfAllSeats.toString())))
    }

    /**
     * This function generates a start column item for each table in the given list of tables.
     */
    private fun startColumns(tables: List<Table>): List<List<StickyGridBaseItem>> = tables.map {
        listOf(
            // color for the first item in the row, mainly the icon for the reservations table view
            BItemTable(
                id = it.id,
                tableName = it.name,
                seats = it.seats,
                backgroundColorResource = it.colorResource,
                textColorResource = R.color.white,
                last = false,
                bottom = false,
                listener = {
                    viewModel.loadedTables.first { table ->
                        table.objectId == (it as BItemTable).id
                    }.let { table ->
                        openReservationActivityForOrder(
                            null,
                            table
                        )
                    }
                })
        )
    }

    /**
     * This function generates a list of end columns for the given list of tables.
     */
    private fun endColumns(
        tables: List<Table>,
        orders: List<Reservation>
    ): List<List<StickyGridBaseItem>> {
        val maxSeatsMap = tables.associateBy({ it.id }, { it.seats })
        val usedSeatsMap = mutableMapOf<String, Int>()

        // An order's seats are spread over its tables in listed order, and each table takes at
        // most its own capacity. For 10 seats on tables of 4, 4 and 4 this gives 4, 4 and 2. A
        // table id missing from the list gets 0. The cap applies per order, so the totals of
        // several orders on one table can exceed its capacity.
        orders.forEach { order ->
            var assignedSeats: Int = 0
            var seats = order.seats.toInt()
            order.tableIds.forEach { tableId ->
                val currentUsedSeats = usedSeatsMap[tableId] ?: 0


                val maxSeats = maxSeatsMap[tableId]

                val remainder: Int = maxOf(
                    minOf(
                        seats - assignedSeats,
                        maxSeats ?: 0
                    ),
                    0
                )

                usedSeatsMap[tableId] = currentUsedSeats + remainder

                assignedSeats += remainder
            }
        }

        return tables.map { it: Table ->
            val usedSeats = usedSeatsMap[it.id] ?: 0
            return@map listOf(
                BItemTotal(
                    it.id + "-totalSeats",
                    usedSeats,
                    R.color.planner_bg_0,
                    R.color.planner_bg_0,
                    true,
                    false
                )
            )
        }
    }

    /**
     * This function returns a Float numeric representation of the current time.
     * RETURN The numeric representation of the current time
     */
    private fun getNowAsFloat() = Calendar.getInstance().let {
        // Returns decimal hours, so 14:45 becomes 14.75, the same scale as TimeSegment start and
        // end.
        it[Calendar.HOUR_OF_DAY] + (it[Calendar.MINUTE].toFloat() / 60f)
    }

    /**
     * Converts the time given in `toActualDate` to a Date object using the current date.
     * @param time The `TimeSegment` object representing the time to convert.
     * @return A `Date` object representing the given time, or null if no current date is set.
     */
    private fun toActualDate(time: TimeSegment): Date? {
        var date: Date? = null
        viewModel.currentDate.value?.let {
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = it.first
            cal[Calendar.MONTH] = it.second
            cal[Calendar.DAY_OF_MONTH] = it.third
            // This is the reverse of decimal hours: 18.5 becomes 18:30. Seconds and milliseconds
            // keep their values from the current time. The month is zero-based, the same value
            // that is handed to the date picker.
            val hours = floor(time.start).toInt()
            val minutes = ((time.start - hours) * 60).toInt()
            cal[Calendar.HOUR_OF_DAY] = hours
            cal[Calendar.MINUTE] = minutes
            date = cal.time
        }
        return date
    }

    /**
     * Gets the color based on the time and the current time.
     * @param isToday Whether the current day is today.
     * @param time The time to get the color from.
     * @param now The current time.
     * @param nowColor The color to use if the time is active and today.
     * @param active The color to use if the time is active but not today.
     * @param inactive The color to use if the time is not active.
     * @return The color resource.
     */
    private fun getColorByNow(
        isToday: Boolean,
        time: TimeSegment,
        now: Float,
        nowColor: Int,
        active: Int,
        inactive: Int
    ): Int = if (time.active) {
        // Both bounds are strict, so at exactly a segment's start or end it is not "now". An
        // inactive segment always gets the inactive color, even today.
        if (isToday && time.start < now && time.end > now) {
            nowColor
        } else {
            active
        }
    } else {
        inactive
    }

    /**
     * Returns a string representation of the duration in hours and minutes.
     * @param duration The duration in seconds.
     * @return The duration in hours and minutes as a string.
     */
    private fun getDurationString(duration: Int): String {
        // 3725 seconds gives "01 : 02". Hours are not wrapped at 24, and 100 or more hours print
        // as three digits.
        val hours: Int = duration / 3600
        val minutes = duration % 3600 / 60
        //Formatting the strings of hour and minute
        val hourStr = twoDigitString(hours)
        val minuteStr = twoDigitString(minutes)

        // Creating a combined string of hour and minute
        // for display
        return "$hourStr : $minuteStr"
    }

    /**
     * Returns a string representation of a two-digit number.
     * @param number The number to be formatted.
     * @return A string representation of the two-digit number.
     */
    private fun twoDigitString(number: Int): String {
        if (number == 0) {
            return "00"
        }
        return if (number / 10 == 0) {
            "0$number"
        } else number.toString()
    }

    /**
     * Opens the ReservationActivity for a given order and specific table in a particular date.
     * @param specificOrderObject The specific reservation object, or null if a new reservation is being created.
     * @param clickedTableObject The table object that was clicked, or null.
     * @param clickedFromDate The date from which the activity was opened, or null.
     */
    private fun openReservationActivityForOrder(specificOrderObject: ParseOrderObject? = null, clickedTableObject: ParseTableObject?=null, clickedFromDate: Date? = null) {
        val intent = Intent(this, ReservationActivity::class.java)
        // The lists are copied into ArrayList so they can go into the intent as Parcelable
        // extras. Any of the three optional values may be put as null.
        intent.putParcelableArrayListExtra("tablesList", ArrayList(viewModel.loadedTables))
        intent.putExtra("businessObject", viewModel.loadedBusiness)
        intent.putParcelableArrayListExtra("ordersList", ArrayList(viewModel.getReservations()))
        intent.putExtra("isPreviewMode", false)
        intent.putExtra("specificOrderObject", specificOrderObject)
        intent.putExtra("clickedTableObject", clickedTableObject)
        intent.putExtra("clickedFromDate", clickedFromDate)
        // The result comes back with request code 205.
        startActivityForResult(intent, REQUEST_CODE_TABLE_SELECTION_ACTIVITY)
    }

    /**
     * This function is a Runnable function that refreshes the data in the ViewModel.
     * The function refreshes the data in the ViewModel and then posts a delayed task to the main handler to run the updateTextTask function again after 60 seconds (1 minute).
     */
    private val updateTextTask = object : Runnable {
        // The task reposts itself every 60000 ms. onPause removes the pending post, so refreshes
        // only run while the activity is visible.
        override fun run() {
            viewModel.refresh()
            mainHandler.postDelayed(this, 60000) // Update every minute
        }
    }

    /**
     * This function is called when the activity resumes and refreshes the data.
     */
    override fun onResume() {
        super.onResume()
        // Start the periodic task when the activity is visible
        viewModel.refresh()
        mainHandler.post(updateTextTask)
    }

    /**
     * This function is called when the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        // Stop the periodic task when the activity is not visible
        mainHandler.removeCallbacks(updateTextTask)
    }

    /**
     * This function sets up the "Rate Us" dialog and
     * shows it to the user if certain conditions are met.
     */
    private fun showRateUsDialog() {
        AppRate.with(this)
            .setInstallDays(MINIMUM_DAYS_BEFORE_RATE_US_POPUP)
            .setLaunchTimes(MINIMUM_OPEN_TIMES_BEFORE_RATE_US_POPUP)
            .setRemindInterval(MINIMUM_DAYS_BEFORE_RATE_US_POPUP_AFTER_CLICKED_LATER)
            .setShowLaterButton(true)
            .setOnClickButtonListener { which ->
                // Logs which option the user selected
                Log.d(
                    PreviewActivity::class.java.name,
                    which.toString()
                )
            }
            .monitor()

        AppRate.showRateDialogIfMeetsConditions(this)
    }

    /**
     * This function is called when the activity is created.
     * This function creates an instance of the AppUpdateManager and checks for any in-app updates that may be available.
     * If an update is available and an immediate update is allowed, this function starts the update flow.
     */
    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this@PreviewActivity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            // Only immediate updates start a flow. Any other availability or update type does
            // nothing.
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, this, 19)
            }
        }
    }

    companion object {
        /**
         * Constants
         */
        const val MINIMUM_DAYS_BEFORE_RATE_US_POPUP = 3
        /**
         * Counted in app launches.
         */
        const val MINIMUM_OPEN_TIMES_BEFORE_RATE_US_POPUP = 5
        /**
         * Counted in days after the user picks "later".
         */
        const val MINIMUM_DAYS_BEFORE_RATE_US_POPUP_AFTER_CLICKED_LATER = 15
        const val DEFAULT_ROWS_PORTRAIT: Int = 20
        const val DEFAULT_COLUMNS_PORTRAIT: Int = 7
        const val DEFAULT_ROWS_LANDSCAPE: Int = 8
        const val DEFAULT_COLUMNS_LANDSCAPE: Int = 13
        const val REQUEST_CODE_TABLE_SELECTION_ACTIVITY = 205
    }

    private fun recreate(

        hours: List<TimeSegment>,

        tables: List<Table>,

        reservations: List<Reservation>,

        isToday: Boolean,

        sorting: SortingOptions
    ) {
        // Blocks and empty cells are read-only here; only a table's own cell opens the form.
        val now = getNowAsFloat()
        val rowOfTable = tables.mapIndexed { index, table -> table.id to index }.toMap()
        val (visibleRows, visibleColumns) = getZoomStatus(hours, tables)
        stickyGrid
            .submitHeaders(listOf(hours.map {
                BItemLabel(it.start.toString(),
                    if (it.active) getDurationString((it.start * 3600).toInt()) else getString(R.string.mainboard_closed_segment),
                    getColorByNow(isToday, it, now, R.color.grid_block_now, R.color.white, R.color.table_grey_color)) {}
            }))
            .submitStartColumns(startColumns(tables))
            .submitFooters(listOf(hours.map { time ->
                BItemFooter(time.start.toString() + "-footer",
                    getColorByNow(isToday, time, now, R.color.grid_block_now, R.color.white, R.color.closed_gradient),
                    reservations.filter { it.startHour < time.end && it.endHour > time.start }.sumOf { it.seats.toInt() }.toString())
            }))
            .submitEndColumns(endColumns(tables, reservations))
            .submitMidItems(tables.map { table -> hours.map {
                BItemSpace(table.id + "-" + it.start, getColorByNow(isToday, it, now, R.color.grid_block_now, R.color.grid_block, R.drawable.gradient_closed)) {}
            } })
            .submitStartTopCorner(listOf(listOf(BItemSortable("b", getString(R.string.mainboard_table_column_title),
                ContextCompat.getColor(this, R.color.main_sortable_background),
                if (sorting == SortingOptions.TableAsc) R.drawable.ic_sort_up else R.drawable.ic_sort_down) { viewModel.sortingClicked() })))
            .submitStartBottomCorner(listOf(listOf(BItemSpace("b1", R.color.gray_background, false, true) {})))
            .submitEndTopCorner(listOf(listOf(BItemLabel("a", getString(R.string.mainboard_total_column_title), R.color.main_sortable_background, true) {})))
            .submitEndBottomCorner(endBottomCorner(reservations))
            .submitOverlappingItems(if (hours.isEmpty()) listOf() else reservations.flatMap { reservation ->
                reservation.tableIds.mapNotNull { rowOfTable[it] }.map { mapReservationToOverlappingItem(hours, reservation, it) }
            })
            .submitVisibleColumns(visibleColumns)
            .submitVisibleRows(visibleRows)
            .submitHeaderSizes(headerSizes(visibleRows))
            .submitFooterSizes(footerSizes())
            .submitStartMarginSizes(getStartColumnSize(visibleColumns))
            .submitEndMarginSizes(getEndColumnSize())
            .recalculateAll()
    }

    fun showBuyButton() {
    }
}
