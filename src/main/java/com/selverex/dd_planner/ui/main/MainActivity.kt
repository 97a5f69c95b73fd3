/*
 * Shows one day's reservations for a business as a sticky grid, with tables as rows and time
 * segments as columns, and links to the reservation, admin, logs and subscription screens.
 * MainViewModel supplies the date, segments, tables, orders, sorting and balance as LiveData. Each
 * observer that changes the layout calls recreateTable, which reads the current values and, once
 * segments and tables both exist, builds every grid region in recreate and submits them to
 * StickyGrid. The zoomOut flag, flipped by the zoom button, changes which segments are used, how
 * many rows and columns show and how header and reservation items are drawn. While the activity is
 * resumed, a handler task refreshes the view model every minute.
 */
package com.selverex.dd_planner.ui.main

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.helpers.IntentHelper
import com.selverex.dd_planner.helpers.LocaleHelper
import com.selverex.dd_planner.helpers.ParseHelper
import com.selverex.dd_planner.helpers.data.DataHelper
import com.selverex.dd_planner.helpers.ui.MessagesHelper
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.ui.data.Table
import com.selverex.dd_planner.ui.main.data.TimeSegment
import com.selverex.dd_planner.ui.main.dialog.ReservationDialog
import com.selverex.dd_planner.ui.main.items.BItemEndFooter
import com.selverex.dd_planner.ui.main.items.BItemFooter
import com.selverex.dd_planner.ui.main.items.BItemHeaderZoomout
import com.selverex.dd_planner.ui.main.items.BItemLabel
import com.selverex.dd_planner.ui.main.items.BItemReservation
import com.selverex.dd_planner.ui.main.items.BItemSortable
import com.selverex.dd_planner.ui.main.items.BItemSpace
import com.selverex.dd_planner.ui.main.items.BItemTable
import com.selverex.dd_planner.ui.main.items.BItemTotal
import com.selverex.dd_planner.ui.reservation.ReservationActivity
import com.selverex.dd_planner.utils.messaging.SmsSender
import com.selverex.dd_planner.utils.messaging.WhatsappSender
import com.selverex.dd_planner.utils.closeDrawer
import com.selverex.dd_planner.utils.openDrawer
import com.selverex.dd_planner.utils.setBackgroundColorResourceToView
import com.selverex.dd_planner.utils.showBusiness
import com.selverex.dd_planner.views.table.StickyGrid
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import hotchemi.android.rate.AppRate
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

/**
 * Created by the framework; onCreate must run first because stickyGrid, viewModel and mainHandler
 * are lateinit and are set there.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var stickyGrid: StickyGrid
    lateinit var viewModel: MainViewModel
    /**
     * When true, recreateTable draws the zoomed-out segments, getZoomStatus shows every column,
     * headers become BItemHeaderZoomout and reservation items get the zoom flag.
     */
    private var zoomOut = false
    lateinit var mainHandler: Handler
    /**
     * Calls viewModel.refresh and then posts itself again with a 60000 ms delay, so it repeats
     * every minute until onPause removes it from mainHandler.
     */
    private val updateTextTask = object : Runnable {
        override fun run() {
            viewModel.refresh()
            mainHandler.postDelayed(this, 60000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val recyclerView = findViewById<RecyclerView>(R.id.reservation_grid)
        stickyGrid = StickyGrid(recyclerView)

        // observeLiveData assigns viewModel, so it must run before anything reads it; the button
        // listeners in initButtons only read viewModel when clicked.
        observeLiveData()
        initButtons()

        // Bound to the main looper so updateTextTask runs on the UI thread; onResume posts to it,
        // so it has to exist before the first resume.
        mainHandler = Handler(Looper.getMainLooper())
        showRateUsDialog()
        checkForUpdates()
        DataHelper.initFirebase(this)
    }

    private fun observeLiveData() {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        viewModel.init()
        // The date and weekday labels are plain text. The observers below that change the grid all
        // go through recreateTable, which returns early until both segments and tables have
        // values.
        viewModel.date.observe(this) {
            findViewById<TextView>(R.id.main_date_label).text = it
        }
        viewModel.weekday.observe(this) {
            findViewById<TextView>(R.id.main_date_sub_label).text = it
        }
        // A lime background on the date button marks a day other than today. The grid is rebuilt
        // as well, because the "now" highlight in headers, footers and cells depends on isToday.
        viewModel.isToday.observe(this) {
            recreateTable()
            if (it) {
                findViewById<View>(R.id.main_date_button).setBackgroundColorResourceToView(R.color.white)

            } else {
                findViewById<View>(R.id.main_date_button).setBackgroundColorResourceToView(R.color.md_lime_100)
            }
        }
        viewModel.orders.observe(this) {
            recreateTable()
        }
        // An empty segment list means the business is closed that day. It disables the new-order
        // button and shows the closed animation, text and background; any segments hide them
        // again.
        viewModel.segments.observe(this) { segments ->
            recreateTable()
            findViewById<MotionLayout>(R.id.main_order_button).isEnabled = segments.isNotEmpty()

            if (segments.isEmpty()) {
                findViewById<LottieAnimationView>(R.id.animation_closed_today).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_closed_today).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.background_closed_today).visibility = View.VISIBLE
            } else {
                findViewById<LottieAnimationView>(R.id.animation_closed_today).visibility = View.GONE
                findViewById<TextView>(R.id.text_closed_today).visibility = View.GONE
                findViewById<ImageView>(R.id.background_closed_today).visibility = View.GONE
            }
        }
        viewModel.tables.observe(this) {
            recreateTable()
        }
        // The grid animation is paused during the rebuild, so rows reordered by the new sort are
        // redrawn without it, and resumed afterwards.
        viewModel.sorting.observe(this) {
            stickyGrid.stopAnimation()
            recreateTable()
            stickyGrid.resumeAnimation()

        }
        viewModel.business.observe(this) { business ->
            findViewById<ConstraintLayout>(R.id.main_toolbar).showBusiness(business,
                findViewById(R.id.main_toolbar_title), findViewById(R.id.main_restaurant_logo))
        }
        viewModel.ordersRemaining.observe(this) {

            // The buy text is hidden on every update and shown again only when the balance is
            // exactly 0.
            findViewById<TextView>(R.id.main_buy_credits).visibility = View.GONE
            when {
                it == 0 -> showBuyButton()
                // A balance from 1 to 19, or a negative one, shows the red snackbar at most once
                // for each activity instance, because shownMessageToday is set and never reset
                // here.
                it < 20 && !shownMessageToday -> {
                    shownMessageToday = true
                    val snackBar = Snackbar.make(
                        findViewById<ConstraintLayout>(R.id.mainContent),
                        getString(R.string.main_running_out_of_tokens),
                        Snackbar.LENGTH_LONG
                    ).setBackgroundTint(ContextCompat.getColor(this, R.color.art_red))
                        .setTextColor(Color.WHITE)
                        .setActionTextColor(Color.WHITE)
                        .setAction(getString(R.string.main_token_buy_action)) {
                            IntentHelper.goToSubscriptionPlanActivity(this@MainActivity)
                        }
                    snackBar.show()
                }
            }

            val bankBalanceButton = findViewById<TextView>(R.id.bank_button)
            // The drawer's balance button is refreshed on every update, whichever branch above
            // ran.
            bankBalanceButton.text = getString(R.string.drawer_btn_bank_balance, it.toString())
        }
        viewModel.user.observe(this) {
            findViewById<TextView>(R.id.main_toolbar_subtitle).text = it.name
        }
    }

    /**
     * Set by the ordersRemaining observer once the low-balance snackbar has been shown; it lives
     * only as long as this activity instance.
     */
    var shownMessageToday = false

    internal fun showBuyButton() {
        val buyText = findViewById<TextView>(R.id.main_buy_credits)
        buyText.visibility = View.VISIBLE
    }


    /**
     * LocaleHelper builds the localized context first, falling back to "en", and ViewPump then
     * wraps that context, so both take effect before any view is inflated.
     */
    override fun attachBaseContext(newBase: Context) {
        val defaultLanguage = "en"
        val context = LocaleHelper.onAttach(newBase, defaultLanguage)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    private fun recreateTable() {
        // Zoomed out the zoomed-out segments are used, otherwise the segments; either one
        // missing skips the redraw.
        val hours = if (zoomOut) viewModel.getZoomedOutTimeSegments() ?: return else viewModel.segments.value ?: return
        // Missing orders, isToday or sorting fall back to an empty list, false and TableAsc, so
        // only missing segments or tables stop the rebuild.
        val reservations = viewModel.orders.value ?: emptyList()
        val today = viewModel.isToday.value ?: false
        val sorting = viewModel.sorting.value ?: SortingOptions.TableAsc
        // Rows are ordered by colorResource, ascending for TableAsc and negated otherwise. All
        // grid regions built later receive this same list, so row index i means the same table in
        // every region.
        val tables = viewModel.tables.value?.sortedBy {
            if (sorting == SortingOptions.TableAsc) it.colorResource else -it.colorResource
        } ?: return
        recreate(hours, tables, reservations, today, sorting)
    }

    private fun askForReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { requestTask ->
            if (requestTask.isSuccessful) {
                val reviewInfo = requestTask.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                    println()
                }
            } else {
                println()
            }
        }
    }

    /**
     * Builds each region from the same ordered hours and tables: headers and footers hold one item
     * per segment, start and end columns one item per table, mid items one cell per table and
     * segment, plus single-item corners and reservation overlays. The builder chain submits them
     * all and calls recalculateAll last, after every input and size has been set.
     */
    private fun recreate(
        hours: List<TimeSegment>,
        tables: List<Table>,
        reservations: List<Reservation>,
        isToday: Boolean,
        sortingOptions: SortingOptions
    ) {
        val header = header(hours, isToday)
        val startColumns = startColumns(tables)
        val footer = footer(hours, reservations, isToday)
        val endColumns = endColumns(tables, reservations)
        val midItems = midItems(tables, hours, isToday)
        val startTopCorner = startTopCorner(sortingOptions)
        val startBottomCorner = startBottomCorner()
        val endTopCorner = endTopCorner()
        val endBottomCorner = endBottomCorner(reservations)
        val overlappingItems = overlappingItems(reservations, hours, tables)
        val (visibleRows, visibleColumns) = getZoomStatus(hours, tables)

        stickyGrid
            .submitHeaders(header)
            .submitStartColumns(startColumns)
            .submitFooters(footer)
            .submitEndColumns(endColumns)
            .submitMidItems(midItems)
            .submitStartTopCorner(startTopCorner)
            .submitStartBottomCorner(startBottomCorner)
            .submitEndTopCorner(endTopCorner)
            .submitEndBottomCorner(endBottomCorner)
            .submitOverlappingItems(overlappingItems)
            .submitVisibleColumns(visibleColumns)
            .submitVisibleRows(visibleRows)
            .submitHeaderSizes(headerSizes(visibleRows))
            .submitFooterSizes(footerSizes())
            .submitStartMarginSizes(getStartColumnSize(visibleColumns))
            .submitEndMarginSizes(getEndColumnSize())
            .submitTopRowShrinkFactor(0.5f)
            .recalculateAll()
    }

    /**
     * Scales the start margin by how many visible columns there are compared with the default.
     * Portrait default 7 with 7 visible gives (6/6)*2/4*3 = 1.5, and 4 visible gives (3/6)*2/4*3 =
     * 0.75.
     */
    private fun getStartColumnSize(visibleColumns: Int) =
        listOf(visibleColumns.toDouble().minus(1).div(getDefaultColumnCount().toDouble().minus(1)).times(2).div(4).times(3))
            .map { it.toFloat() }

    /**
     * The base size is 0.3 in portrait and 1 in landscape, scaled by
     * (visibleRows-1)/(defaultRows-1). For example, portrait with 20 visible rows gives 0.3, and
     * with 10 rows gives 0.3*2*9/19/2 ≈ 0.142; landscape with 8 rows gives 1.
     */
    private fun headerSizes(visibleRows: Int) = listOf(
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.3f else 1f
    ).mapIndexed { _, baseSize ->
        val endPosition = visibleRows - 1

        baseSize.times(2).times(endPosition)
            .div(getDefaultRowCount().minus(1)).div(2.0)
    }.map { it.toFloat() }

    private fun footerSizes() = if
           (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) listOf(0.3f)
    else listOf(1.0f)

    private fun getEndColumnSize() = listOf(1.0f)

    /**
     * Adds 2 to segments and tables for the header/footer and start/end rows and columns. In
     * portrait, not zoomed, 10 segments and 5 tables give columns min(12,7)=7 and rows
     * min(7,20)=7. Zoomed out, every column shows (12), and rows are capped at
     * MAX_TABLES_SHOW_ZOOM_OUT+2 = 16.
     */
    private fun getZoomStatus(hours: List<TimeSegment>, tables: List<Table>): Pair<Int, Int> {
        val visibleColumns: Int
        val visibleRows: Int
        // Returns rows first and columns second; recreate destructures the pair in that order.
        if (!zoomOut) {
            visibleColumns = (hours.size + 2).coerceAtMost(getDefaultColumnCount())
            visibleRows = (tables.size + 2).coerceAtMost(getDefaultRowCount())
        } else {
            visibleColumns = hours.size + 2
            visibleRows = (tables.size + 2).coerceAtMost(MAX_TABLES_SHOW_ZOOM_OUT + 2)
        }
        return Pair(visibleRows, visibleColumns)
    }

    private fun getDefaultRowCount() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) DEFAULT_ROWS_PORTRAIT else DEFAULT_ROWS_LANDSCAPE

    private fun getDefaultColumnCount() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) DEFAULT_COLUMNS_PORTRAIT else DEFAULT_COLUMNS_LANDSCAPE

    private fun initButtons() {

        // Opens the reservation screen with no order and no table, using the current date as its
        // start. The button is disabled by the segments observer on closed days.
        findViewById<MotionLayout>(R.id.main_order_button).setOnClickListener {
            openReservationActivityForOrder(
                null,
                null,
                viewModel.getCurrentDateAsDate()
            )
        }
        findViewById<TextView>(R.id.settings_button).setOnClickListener {
            closeDrawer()
            IntentHelper.goAdminActivity(this)
        }
        findViewById<TextView>(R.id.history_button).setOnClickListener {
            closeDrawer()
            IntentHelper.goLogsActivity(this)
        }

        findViewById<TextView>(R.id.bank_button).setOnClickListener {
            closeDrawer()
            IntentHelper.goToSubscriptionPlanActivity(this)
        }
        findViewById<TextView>(R.id.log_out_button).setOnClickListener {
            closeDrawer()
            MessagesHelper.logoutQuestion(this)
        }
        // Toggling zoom scrolls back to the start before rebuilding, so the grid does not stay at
        // an offset that the new column count may no longer have.
        findViewById<FloatingActionButton>(R.id.zoom_to_default).setOnClickListener {
            zoomOut = !zoomOut
            stickyGrid.scrollToStart()
            recreateTable()
        }

        findViewById<TextView>(R.id.contactus_link).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contactus_planner_link)))

            startActivity(intent)
        }
        findViewById<TextView>(R.id.howto_link).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.howto_planner_link)))
            startActivity(intent)
        }

        findViewById<View>(R.id.main_date_button).setOnClickListener {
            // Does nothing until currentDate has a value. The picked values go straight back
            // through postDate, so the stored month uses the same zero-based month that
            // DatePickerDialog takes.
            viewModel.currentDate.value?.let { (year, month, day) ->
                DatePickerDialog(this, { _, pickedYear, pickedMonth, pickedDay ->
                    viewModel.postDate(pickedYear, pickedMonth, pickedDay)
                }, year, month, day).apply {
                    // DatePicker expects the Calendar day constants, which start at SUNDAY = 1, so
                    // the +1 turns a zero-based business day index into that scale, e.g. 0 becomes
                    // SUNDAY.
                    datePicker.firstDayOfWeek = ParseHelper.getInstance().business.firstDay + 1
                    show()
                }
            }
        }

        // The previous-day and next-day arrows move the date by one day through the view model,
        // which updates the LiveData that the observers above use to rebuild.
        findViewById<ImageView>(R.id.main_previous_day_button).setOnClickListener {
            viewModel.incrementDate(-1)
        }

        findViewById<ImageView>(R.id.main_next_day_button).setOnClickListener {
            viewModel.incrementDate(+1)
        }

        findViewById<ImageView>(R.id.main_drawer_button).setOnClickListener {
            openDrawer()
        }

        findViewById<View>(R.id.drawer_overlay).setOnClickListener {
            closeDrawer()
        }

        findViewById<TextView>(R.id.main_buy_credits).setOnClickListener {
            IntentHelper.goToSubscriptionPlanActivity(this)
        }
    }

    private fun openDrawer() = findViewById<View>(R.id.drawer).openDrawer(findViewById(R.id.drawer_overlay))

    private fun closeDrawer() = findViewById<View>(R.id.drawer).closeDrawer(findViewById(R.id.drawer_overlay))

    /**
     * Without segments there is no last end hour, so no overlays are built.
     */
    private fun overlappingItems(
        reservations: List<Reservation>,
        hours: List<TimeSegment>,
        tables: List<Table>
    ): List<BItemReservation> = if (hours.isEmpty()) {
        listOf()
    } else
    {
        // Maps each table id to its row index in the sorted list used for every grid region, so an
        // overlay lands on the same row as its table's start column.
        val tableMap = tables
            .mapIndexed { index, table -> table.id to index }.toMap()

        // Drops reservations that start at or after the last segment's end, and those whose start
        // is not before their end. Each remaining reservation yields one item per table it uses
        // that is present in the list; unknown table ids are skipped. A reservation on the tables
        // in rows 0 and 2 gives two items.
        reservations
            .filter { it.startHour < hours.last().end }
            .filter { it.startHour < it.endHour }
            .flatMap { reservation ->
                reservation.tableIds.mapNotNull { tableMap[it] }
                    .map { mapReservationToOverlappingItem(hours, reservation, it) }
        }
    }

    /**
     * Converts hours to fractional column positions. With segments [18,19], [19,20] and [20,21], a
     * reservation from 18.5 to 20.25 gets start 0 + 0.5 = 0.5 and end 2 + 0.25 = 2.25. On a shared
     * boundary such as 19, both segments match and the later one wins, which gives the same 1.0
     * either way.
     */
    private fun mapReservationToOverlappingItem(hours: List<TimeSegment>, reservation: Reservation, tableLocationInTable: Int): BItemReservation {
        // Both values stay at 0 when no segment contains the hour, so a start before the first
        // segment is drawn from column 0.
        var reservationEndHourInGrid = 0f
        var reservationStartHourInGrid = 0f
        hours.forEachIndexed { i, timeSegment ->
            if (reservation.startHour >= timeSegment.start && reservation.startHour <= timeSegment.end) {
                reservationStartHourInGrid =
                    i + (reservation.startHour - timeSegment.start).div(timeSegment.end - timeSegment.start)
            }
            if (reservation.endHour >= timeSegment.start && reservation.endHour <= timeSegment.end) {
                reservationEndHourInGrid =
                    i + (reservation.endHour - timeSegment.start).div(timeSegment.end - timeSegment.start)
            }
        }
        // A reservation ending after the last segment is extended past the grid's last column
        val timeSegment = hours.last()
        // An end past the last segment is extrapolated from that segment's length. With the
        // segments above and an end of 22, the result is 3 - 1 + (22 - 20)/1 = 4.
        if (reservationEndHourInGrid == 0f && reservation.endHour >= timeSegment.end) {
            reservationEndHourInGrid = hours.size - 1 + (reservation.endHour - timeSegment.start).div(
                timeSegment.end - timeSegment.start
            )
        }

        // lastRecentReservation is checked before isHere, so it sets the color even for a guest
        // who has arrived.
        val color = when {
            reservation.lastRecentReservation -> R.color.lastReservationColor
            reservation.isHere -> R.color.isHereColor
            else -> R.color.notHereColor
        }

        // The item gets a copy of the reservation, while the click listener and dialog callbacks
        // keep using the original object.
        return BItemReservation(
            reservation.copy(),
            tableLocationInTable,
            reservationStartHourInGrid,
            reservationEndHourInGrid,
            color,
            zoomOut
        ) {
            // Each dialog action goes back to the view model or to editReservation. WhatsApp
            // sending needs the loaded business to build its sender, so it does nothing while that
            // is null.
            ReservationDialog(this, reservation)
                .onArrivedClicked { viewModel.reservationArrived(reservation) }
                .onNotHereClicked { viewModel.reservationNotHere(reservation) }
                .onEditClicked { editReservation(reservation) }
                .onSmsClicked {viewModel.loadedBusiness ?: return@onSmsClicked
                    viewModel.sendSms(
                        SmsSender(this),
                        reservation)
                }
                .onWhatsappClicked {
                    val business = viewModel.loadedBusiness ?: return@onWhatsappClicked
                    val sender = WhatsappSender(this, business)
                    viewModel.sendSms(
                        sender,
                        reservation)
                }
                .show()
        }
    }

    /**
     * Looks up the stored order by reservation id and returns silently if there is none; otherwise
     * it opens the reservation screen in edit mode for the current date.
     */
    internal fun editReservation(reservation: Reservation) {
        val order = viewModel.getReservation(reservation.id) ?: return
        openReservationActivityForOrder(order, null, viewModel.getCurrentDateAsDate())
    }

    /**
     * Holds a single cell with the total seats across all reservations of the day, not limited to
     * any segment.
     */
    private fun endBottomCorner(reservations: List<Reservation>): List<List<BItemEndFooter>> {
        return listOf(
            listOf(
                BItemEndFooter(
                    reservations.sumOf { it.seats.toInt() }.toString()
                )
            )
        )
    }

    /**
     * One start-column item per table, in the sorted row order. Clicking it opens a new
     * reservation for that table; a loaded table with the item's id must exist, because first
     * throws otherwise.
     */
    private fun startColumns(tables: List<Table>): List<List<StickyGridBaseItem>> {
        return tables.map { table ->
            listOf(
                BItemTable(
                    table.id,
                    table.name,
                    table.seats,
                    table.colorResource,
                    R.color.white
                ) { item ->
                    val tableObject = viewModel.loadedTables.first { it.objectId == (item as BItemTable).id }
                    openReservationActivityForOrder(null, tableObject, viewModel.getCurrentDateAsDate())
                }
            )
        }
    }

    /**
     * Shows booked seats per table in the end column, counted from seats spread over each
     * reservation's tables.
     */
    private fun endColumns(tables: List<Table>, reservations: List<Reservation>): List<List<StickyGridBaseItem>> {
        val tablesMapToSeats = tables.map { it.id to it.seats }.toMap()
        val tablesMapToBooked = mutableMapOf<String, Int>()
        // Spread each reservation's seats over its tables, up to each table's capacity
        reservations.forEach {
            // Seats are handed out in tableIds order, each table taking at most its capacity. 6
            // seats on two 4-seat tables give 4 and 2. Seats beyond the total capacity are not
            // counted, and a table id missing from the list has capacity 0, so it receives 0.
            var seatsLeft = it.seats.toInt()
            it.tableIds.forEach { tableId ->
                val newValue =
                    (tablesMapToBooked[tableId] ?: 0) + (seatsLeft.coerceAtMost(
                        tablesMapToSeats[tableId] ?: 0
                    ).coerceAtLeast(0))
                tablesMapToBooked[tableId] = newValue
                seatsLeft -= (seatsLeft.coerceAtMost(
                    tablesMapToSeats[tableId] ?: 0
                ).coerceAtLeast(0))
            }
        }
        return tables.map { table ->
            listOf(
                BItemTotal(
                    table.id + "-totalSeats",
                    tablesMapToBooked[table.id] ?: 0,
                    R.color.planner_bg_0,
                    R.color.planner_bg_0,
                    hasBlinkingAnimation = true,
                    hasZoomoutAnimation = false
                )
            )
        }
    }

    /**
     * Cell ids combine the table id and segment start, so each cell's id differs from the others.
     * Clicking a cell opens a new reservation for that table at that segment's start time.
     */
    private fun midItems(tables: List<Table>, times: List<TimeSegment>, isToday: Boolean): List<List<StickyGridBaseItem>> {
        val now = getNowAsFloat()
        return tables.map { table ->
            times.map { time ->
                BItemSpace(
                    table.id + "-" + time.start,
                    getColorByNow(
                        isToday,
                        time,
                        now,
                        R.color.grid_block_now,
                        R.color.grid_block,
                        R.drawable.gradient_closed
                    ), false, false
                ) {
                    // firstOrNull lets the screen open with no preselected table when no loaded
                    // table matches. The date is null when currentDate has no value yet.
                    val tableObject = viewModel.loadedTables.firstOrNull { it.objectId == table.id }
                    val date = time.toActualDate()
                    openReservationActivityForOrder(null, tableObject, date)
                }
            }
        }
    }

    /**
     * Fractional hours become hour and minute: a start of 18.75 gives 18:45. Calendar.MONTH, like
     * DatePickerDialog, counts months from zero, so the stored month is passed on unchanged.
     */
    internal fun TimeSegment.toActualDate(): Date? {
        val (year, month, day) = viewModel.currentDate.value ?: return null
        val hour = floor(start).toInt()

        return Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, ((start - hour) * 60).toInt())
        }.time
    }

    /**
     * Closed segments take the closed resource first, whatever the date. Otherwise a segment is
     * highlighted only on today when now lies strictly inside it: at 18.5, [18,19] is highlighted,
     * but at exactly 19.0 neither [18,19] nor [19,20] is.
     */
    private fun getColorByNow(isToday: Boolean, time: TimeSegment, now: Float, color: Int, gray: Int, grayGradient: Int) = when {
        !time.active -> grayGradient
        isToday && time.start < now && time.end > now ->
            color
        else -> gray
    }

    /**
     * Turns the current local time into hours: 18:45 becomes 18 + 45/60 = 18.75, on the same scale
     * as TimeSegment start and end.
     */
    private fun getNowAsFloat(): Float {
        val now = Calendar.getInstance()
        return now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE).toFloat().div(60)
    }

    private fun endTopCorner(): List<List<BItemLabel>> {
        val title = getString(R.string.mainboard_total_column_title)
        return listOf(listOf(BItemLabel("a", title, R.color.main_sortable_background, true, false) {}))
    }

    /**
     * The arrow icon reflects the current sort. Clicking asks the view model to change sorting,
     * and the sorting observer then rebuilds the grid.
     */
    private fun startTopCorner(sortingOptions: SortingOptions): List<List<BItemSortable>> {
        val title = getString(R.string.mainboard_table_column_title)
        val backgroundColor = ContextCompat.getColor(this, R.color.main_sortable_background)
        val icon = if (sortingOptions == SortingOptions.TableAsc) R.drawable.ic_sort_up else R.drawable.ic_sort_down
        return listOf(listOf(BItemSortable("b", title, backgroundColor, icon) { viewModel.sortingClicked() }))
    }

    private fun startBottomCorner(): List<List<BItemSpace>> {
        return listOf(listOf(BItemSpace("b1", R.color.gray_background, false, true) {}))
    }

    private fun header(time: List<TimeSegment>, isToday: Boolean): List<List<StickyGridBaseItem>> {
        val now = getNowAsFloat()
        return listOf(time.map {
            // Active segments show their start as "HH : MM" by converting hours to seconds first;
            // closed segments show the closed label instead.
            val title = if (it.active) "${(it.start * 60 * 60).toInt().getDurationString()}"
            else getString(R.string.mainboard_closed_segment)
            BItemLabel(
                it.start.toString(),
                title,
                getColorByNow(
                    isToday,
                    it,
                    now,
                    R.color.grid_block_now,
                    R.color.white,
                    R.color.table_grey_color
                ),
                false,
                false
            ) {}
        }.map { item ->
            if (zoomOut) {
                BItemHeaderZoomout(
                    item.id, item.str, item.color, item.last, item.bottom, item.listener
                )
            } else {
                item
            }
        })
    }

    /**
     * Splits seconds into hours and minutes: 66600 gives 18 and 30, formatted as "18 : 30".
     */
    private fun Int.getDurationString(): String {
        val durationInHour = (this / 3600)
        val durationInMinute = (this % 3600) / 60


        return durationInHour.twoDigitString() + " : " + durationInMinute.twoDigitString()
    }

    /**
     * Pads single digits with a leading zero: 5 gives "05", 0 gives "00" and 12 stays "12".
     */
    private fun Int.twoDigitString(): String {
        val num = this
        return when {
            num == 0 -> "00"
            num / 10 == 0 -> "0$num"
            else -> "$num"
        }
    }

    private fun footer(
        time: List<TimeSegment>,
        reservations: List<Reservation>,
        isToday: Boolean
    ): List<List<StickyGridBaseItem>> {
        val now = getNowAsFloat()
        return listOf(
            time.map {
                // Counts the seats of reservations that overlap the segment strictly. A
                // reservation from 18.5 to 20.25 counts in [18,19], [19,20] and [20,21], while one
                // ending exactly at 19 does not count in [19,20].
                val reservationsSum = reservations.filter { res ->
                    res.startHour < it.end && res.endHour > it.start
                }.sumOf { res -> res.seats.toInt() }
                BItemFooter(
                    it.start.toString() + "-footer",
                    getColorByNow(
                        isToday,
                        it,
                        now,
                        R.color.grid_block_now,
                        R.color.white,
                        R.color.closed_gradient
                    ),
                    reservationsSum.toString(), false
                )
            }
        )
    }

    /**
     * Every entry point into the reservation screen goes through here. The loaded tables, the
     * business and a preview flag of false are always sent, and the order, table and date are sent
     * only as given, so any of them may be null.
     */
    private fun openReservationActivityForOrder(
            parseOrderObject: ParseOrderObject?,
            table: ParseTableObject?,
            date: Date?
    ) {
        val intent = Intent(this, ReservationActivity::class.java)
        intent.putParcelableArrayListExtra("tablesList", ArrayList(viewModel.loadedTables))
        intent.putExtra("businessObject", viewModel.loadedBusiness)
        intent.putExtra("isPreviewMode", false)
        intent.putExtra("specificOrderObject", parseOrderObject)
        intent.putExtra("clickedTableObject", table)
        intent.putExtra("clickedFromDate", date)
        startActivityForResult(intent, REQUEST_CODE_TABLE_SELECTION_ACTIVITY)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes at once on resume and then starts the minute task, which runs right away and
        // reschedules itself; onPause removes it so it does not run while paused.
        viewModel.refresh()
        mainHandler.post(updateTextTask)
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(updateTextTask)
    }

    /**
     * AppRate shows its dialog only after the set install days and launch count, and waits the
     * remind interval after the user picks "later". monitor records this launch before the check
     * runs.
     */
    private fun showRateUsDialog() {
        AppRate.with(this)
                .setInstallDays(MINIMUM_DAYS_BEFORE_RATE_US_POPUP)
                .setLaunchTimes(MINIMUM_OPEN_TIMES_BEFORE_RATE_US_POPUP)
                .setRemindInterval(MINIMUM_DAYS_BEFORE_RATE_US_POPUP_AFTER_CLICKED_LATER)
                .setShowLaterButton(true)
                .setOnClickButtonListener { which ->
                    Log.d(MainActivity::class.java.name, which.toString())
                }
                .monitor()

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this)
    }

    /**
     * Starts the immediate update flow only when an update is available and that update type is
     * allowed; otherwise it does nothing.
     */
    private fun checkForUpdates() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {


                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        19
                    )
                }
            }
        }
    }

    /**
     * Default visible row and column counts for each orientation feed getZoomStatus and the size
     * ratios; the others set the zoom-out row cap, the reservation request code and the
     * rate-dialog thresholds.
     */
    companion object {
        const val DEFAULT_COLUMNS_PORTRAIT = 7
        const val DEFAULT_COLUMNS_LANDSCAPE = 13
        const val DEFAULT_ROWS_PORTRAIT = 20
        const val DEFAULT_ROWS_LANDSCAPE = 8
        const val MAX_TABLES_SHOW_ZOOM_OUT = 14
        const val REQUEST_CODE_TABLE_SELECTION_ACTIVITY = 205
        const val MINIMUM_DAYS_BEFORE_RATE_US_POPUP = 3
        const val MINIMUM_OPEN_TIMES_BEFORE_RATE_US_POPUP = 5
        const val MINIMUM_DAYS_BEFORE_RATE_US_POPUP_AFTER_CLICKED_LATER = 15
    }
}
