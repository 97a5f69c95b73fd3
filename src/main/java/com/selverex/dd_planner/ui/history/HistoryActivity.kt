package com.selverex.dd_planner.ui.history

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.selverex.dd_planner.R
import com.selverex.dd_planner.databinding.ActivityHistoryBinding
import com.selverex.dd_planner.helpers.IntentHelper
import com.selverex.dd_planner.helpers.LocaleHelper
import com.selverex.dd_planner.helpers.ui.MessagesHelper
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.ui.history.items.GridHistoryDeleteButton
import com.selverex.dd_planner.ui.history.items.GridHistoryItem
import com.selverex.dd_planner.ui.history.items.GridHistoryItemSortableHeader
import com.selverex.dd_planner.utils.closeDrawer
import com.selverex.dd_planner.utils.openDrawer
import com.selverex.dd_planner.utils.showBusiness
import com.selverex.dd_planner.utils.sortedBy
import com.selverex.dd_planner.views.table.StickyGrid
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * The business's orders, one row each: the name column and the delete column stay in place while
 * the other columns scroll. Tapping a column header sorts by that column.
 */
class HistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHistoryBinding
    private lateinit var stickyGrid: StickyGrid
    private lateinit var viewModel: HistoryViewModel
    private var zoomOut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must exist before the observers set up below call recreateTable.
        stickyGrid = StickyGrid(binding.reservationGrid)

        observeLiveData()
        initButtons()
    }

    private fun observeLiveData() {
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        viewModel.init()
        viewModel.orders.observe(this) {
            recreateTable()
        }
        // Animation is paused around the rebuild and resumed afterwards.
        viewModel.sorting.observe(this) {
            stickyGrid.stopAnimation()
            recreateTable()
            stickyGrid.resumeAnimation()
        }
        viewModel.business.observe(this) { business ->
            binding.historyToolbar.showBusiness(business, binding.historyToolbarTitle, binding.historyRestaurantLogo)
        }
        viewModel.user.observe(this) {
            binding.historyToolbarSubtitle.text = it.name
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val defaultLanguage = "en"
        val context = LocaleHelper.onAttach(newBase, defaultLanguage)
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context))
    }

    private fun recreateTable() {
        val orders = viewModel.orders.value ?: return
        val (sortingType, ascending) = viewModel.sorting.value ?: return
        recreate(orders.sortedByColumn(sortingType, ascending), sortingType, ascending)
    }

    private fun recreate(orders: List<Reservation>, sortingType: SortingType, ascending: Boolean) {
        val (visibleRows, visibleColumns) = getZoomStatus()

        stickyGrid
            .submitHeaders(listOf(MID_COLUMNS.map { header(it, sortingType, ascending) }))
            .submitStartTopCorner(listOf(listOf(header(SortingType.Name, sortingType, ascending))))
            // An empty cell above the delete buttons.
            .submitEndTopCorner(listOf(listOf(GridHistoryItem("delete", ""))))
            .submitStartColumns(orders.map { order -> listOf(cell(order, SortingType.Name)) })
            .submitMidItems(orders.map { order -> MID_COLUMNS.map { cell(order, it) } })
            .submitEndColumns(orders.map { order -> listOf(deleteButton(order)) })
            .submitVisibleColumns(visibleColumns)
            .submitVisibleRows(visibleRows)
            .submitHeaderSizes(listOf(1f))
            .submitStartMarginSizes(listOf(1f))
            .submitEndMarginSizes(listOf(0.5f))
            // The headers are the sorting buttons, so they keep their full height while scrolling.
            .submitTopRowShrinkFactor(0f)
            .recalculateAll()
    }

    /**
     * Rows first, matching the destructuring in recreate. The extra 2 columns are the name and
     * delete columns. Zoomed out, every column is visible.
     */
    private fun getZoomStatus(): Pair<Int, Int> {
        val columns = MID_COLUMNS.size + 2
        val visibleColumns = if (zoomOut) columns else columns.coerceAtMost(getDefaultColumnCount())
        return Pair(getDefaultRowCount(), visibleColumns)
    }

    private fun getDefaultRowCount() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) DEFAULT_ROWS_PORTRAIT else DEFAULT_ROWS_LANDSCAPE

    private fun getDefaultColumnCount() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) DEFAULT_COLUMNS_PORTRAIT else DEFAULT_COLUMNS_LANDSCAPE

    /**
     * Only the sorting column shows an arrow. Resource 0 leaves the other headers without one.
     */
    private fun header(column: SortingType, sortingType: SortingType, ascending: Boolean): GridHistoryItemSortableHeader {
        val icon = when {
            column != sortingType -> 0
            ascending -> R.drawable.ic_sort_up
            else -> R.drawable.ic_sort_down
        }
        return GridHistoryItemSortableHeader(column.name, titleOf(column), icon) { item ->
            viewModel.sortingClicked(SortingType.valueOf((item as GridHistoryItemSortableHeader).id))
        }
    }

    private fun titleOf(column: SortingType) = when (column) {
        SortingType.Name -> R.string.history_name_column_title
        SortingType.Phone -> R.string.history_phone_column_title
        SortingType.Date -> R.string.history_date_column_title
        SortingType.Guests -> R.string.mainboard_seats_column_title
        SortingType.Remark -> R.string.history_remark_column_title
        SortingType.AddedBy -> R.string.history_added_by_column_title
        SortingType.Table -> R.string.mainboard_table_column_title
    }

    private fun cell(order: Reservation, column: SortingType): GridHistoryItem {
        return GridHistoryItem(order.id + "-" + column.name, order.textOf(column))
    }

    private fun deleteButton(order: Reservation): GridHistoryDeleteButton {
        return GridHistoryDeleteButton(order.id) { item ->
            viewModel.deleteOrder((item as GridHistoryDeleteButton).id)
        }
    }

    private fun Reservation.textOf(column: SortingType): String = when (column) {
        SortingType.Name -> name
        SortingType.Phone -> phone
        SortingType.Date -> date + " " + startHour.toHoursMinutesString()
        SortingType.Guests -> seats
        SortingType.Remark -> note
        SortingType.AddedBy -> creatorName
        SortingType.Table -> tableNames.joinToString(", ")
    }

    /**
     * Dates sort by start time and guests by number; the other columns sort as text.
     */
    private fun List<Reservation>.sortedByColumn(column: SortingType, ascending: Boolean): List<Reservation> = when (column) {
        SortingType.Name -> sortedBy(ascending) { it.name }
        SortingType.Phone -> sortedBy(ascending) { it.phone }
        SortingType.Date -> sortedBy(ascending) { it.timestamp }
        SortingType.Guests -> sortedBy(ascending) { it.seats.toInt() }
        SortingType.Remark -> sortedBy(ascending) { it.note }
        SortingType.AddedBy -> sortedBy(ascending) { it.creatorName }
        SortingType.Table -> sortedBy(ascending) { it.tableNames.joinToString(", ") }
    }

    private fun initButtons() {
        binding.settingsButton.setOnClickListener {
            closeDrawer()
            IntentHelper.goAdminActivity(this)
        }
        binding.bankButton.setOnClickListener {
            closeDrawer()
            IntentHelper.goToSubscriptionPlanActivity(this)
        }
        binding.logOutButton.setOnClickListener {
            closeDrawer()
            MessagesHelper.logoutQuestion(this)
        }
        // History opens over the screen it was started from, so closing it goes back there.
        binding.close.setOnClickListener {
            closeDrawer()
            finish()
        }
        binding.fab.setOnClickListener {
            // Scrolls back to the start before the grid is rebuilt with the other column count.
            zoomOut = !zoomOut
            stickyGrid.scrollToStart()
            recreateTable()
            // The cells themselves do not change, so no adapter update asks for the layout pass
            // that applies the new sizes.
            binding.reservationGrid.requestLayout()
        }
        binding.historyDrawerButton.setOnClickListener {
            openDrawer()
        }
        binding.drawerOverlay.setOnClickListener {
            closeDrawer()
        }
    }

    private fun openDrawer() = binding.drawer.openDrawer(binding.drawerOverlay)

    private fun closeDrawer() = binding.drawer.closeDrawer(binding.drawerOverlay)

    companion object {
        /**
         * The sticky name and delete columns and the header row are included in these visible
         * counts.
         */
        const val DEFAULT_COLUMNS_PORTRAIT = 4
        const val DEFAULT_COLUMNS_LANDSCAPE = 8
        const val DEFAULT_ROWS_PORTRAIT = 14
        const val DEFAULT_ROWS_LANDSCAPE = 7

        /**
         * The columns between the name column and the delete column, in SortingType order.
         */
        private val MID_COLUMNS = SortingType.values().filter { it != SortingType.Name }
    }
}
