/*
 * Lays out a RecyclerView as a table with sticky edges: header and footer rows, start and end
 * columns, four corner blocks, a scrolling middle block, and freely placed overlapping items. The
 * submit methods store the sections and size lists, and recalculateAll must be called afterwards.
 * It checks that the sections line up, turns the sizes into fractions of the view's width and
 * height, flattens every section into one adapter list, and records each cell's adapter position
 * per section. The inner layout manager reads those shared fields on every layout and scroll pass
 * and places each cell at absolute coordinates built from the fractions and two clamped scroll
 * offsets. Scrolling down through the first mid row also shrinks the header rows by up to
 * topRowShrinkFactor of the first header height.
 */
package com.selverex.dd_planner.views.table

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem
import com.selverex.dd_planner.views.table.base.StickyGridOverlappingItem
import java.util.Timer
import java.util.TimerTask

/**
 * Owns the grid's layout manager and adapter and installs them on the given RecyclerView in init.
 */
class StickyGrid(
    private val recyclerView: RecyclerView
) {
    // Statistics for managing scrolling
    private var visibleRows = 0
    /**
     * visibleRows and visibleColumns count the whole viewport, including sticky header, footer and
     * margin rows and columns.
     */
    private var visibleColumns = 0
    /**
     * Set only by recalculateAll as visibleColumns minus the number of start and end margins; for
     * example, 8 visible columns with 2 start margins and 1 end margin leave 5. It bounds
     * horizontal scrolling.
     */
    private var visibleMidColumns = 0
    /**
     * Set only by recalculateAll as visibleRows minus the number of header and footer sizes. It
     * bounds vertical scrolling.
     */
    private var visibleMidRows = 0

    private var columnSizes: List<Float>? = null

    // Static control sections
    private var headers: List<List<StickyGridBaseItem>> = emptyList()
    private var startColumns: List<List<StickyGridBaseItem>> = emptyList()
    private var endColumns: List<List<StickyGridBaseItem>> = emptyList()
    /**
     * The top corners default to one empty row each, so until they are replaced the head-row check
     * in validateListSizes passes only when headers also holds exactly one row.
     */
    private var startTopCorner: List<List<StickyGridBaseItem>> = listOf(emptyList())
    private var startBottomCorner: List<List<StickyGridBaseItem>> = emptyList()
    private var endTopCorner: List<List<StickyGridBaseItem>> = listOf(emptyList())
    private var endBottomCorner: List<List<StickyGridBaseItem>> = emptyList()
    private var footers: List<List<StickyGridBaseItem>> = emptyList()
    /**
     * midItems is the scrolling block. The length of its first row sets the horizontal scroll
     * range, and its row count sets the vertical one.
     */
    private var midItems: List<List<StickyGridBaseItem>> = emptyList()
    /**
     * Each overlapping item is placed by top, bottom, start and end values in mid-cell units,
     * measured from the mid block's origin, and it scrolls with that block.
     */
    private var overlappingItems: List<StickyGridOverlappingItem> = emptyList()

    /**
     * Scales how far the header rows shrink once one mid row has been scrolled: 1 removes the full
     * first header height, and 0 disables shrinking.
     */
    private var topRowShrinkFactor: Float = 1f

    // Track start and end column widths
    private var startMarginSizes: List<Float> = emptyList()
    /**
     * Raw margin widths are in mid-column units, where each mid column counts as 1;
     * getNormalizedSizes turns them into fractions of the view width.
     */
    private var endMarginSizes: List<Float> = emptyList()

    // Track row sizes and normalized sizes
    private var footerSizes: List<Float> = listOf()
    /**
     * One entry per header row, in mid-row units. The entry count is subtracted from visibleRows
     * to get visibleMidRows.
     */
    private var headerSizes: List<Float> = listOf()
    private var normalizedEndMarginSizes: List<Float> = listOf()
    private var normalizedStartMarginSizes: List<Float> = listOf()
    private var normalizedFooterSizes: List<Float> = listOf()
    private var normalizedHeaderSizes: List<Float> = listOf()
    /**
     * Fraction of the view width taken by one mid column; the layout manager multiplies it by
     * width to get pixels.
     */
    private var normalizedMidColumnSizes: Float = 1f
    /**
     * Fraction of the view height taken by one mid row.
     */
    private var normalizedMidRowSize: Float = 1f

    // Set adapter
    private val adapter = StickyGridAdapter()

    // Store adapter positions of the items per section
    private val topStartCornerIndexes = mutableListOf<List<Int>>()
    /**
     * Each inner list holds the adapter positions of one row of its section. recalculateAll fills
     * these lists, and the layout manager passes the positions to getViewForPosition.
     */
    private val bottomStartCornerIndexes = mutableListOf<List<Int>>()
    private val bottomIndexes = mutableListOf<List<Int>>()
    private val topIndexes = mutableListOf<List<Int>>()
    private val startIndexes = mutableListOf<List<Int>>()
    private val midIndexes = mutableListOf<List<Int>>()
    private val endIndexes = mutableListOf<List<Int>>()
    private val bottomEndCornerIndexes = mutableListOf<List<Int>>()
    private val topEndCornerIndexes = mutableListOf<List<Int>>()
    /**
     * Receives a single inner list with one adapter position per overlapping item, in the same
     * order as overlappingItems.
     */
    private val overlappingIndexes = mutableListOf<List<Int>>()

    // custom layout manager
    private val customLM = StickyGridLayoutManager()

    /**
     * Each submit method only stores its argument and returns this for chaining; nothing is
     * validated or laid out until recalculateAll runs.
     */
    fun submitHeaders(headers: List<List<StickyGridBaseItem>>): StickyGrid {
        this.headers = headers
        return this
    }

    fun submitFooters(footers: List<List<StickyGridBaseItem>>): StickyGrid {
        this.footers = footers
        return this
    }

    fun submitStartColumns(startColumns: List<List<StickyGridBaseItem>>): StickyGrid {
        this.startColumns = startColumns
        return this
    }

    fun submitEndColumns(endColumns: List<List<StickyGridBaseItem>>): StickyGrid {
        this.endColumns = endColumns
        return this
    }

    fun submitStartTopCorner(startTopCorner: List<List<StickyGridBaseItem>>): StickyGrid {
        this.startTopCorner = startTopCorner
        return this
    }

    fun submitStartBottomCorner(startBottomCorner: List<List<StickyGridBaseItem>>): StickyGrid {
        this.startBottomCorner = startBottomCorner
        return this
    }

    fun submitEndTopCorner(endTopCorner: List<List<StickyGridBaseItem>>): StickyGrid {
        this.endTopCorner = endTopCorner
        return this
    }

    fun submitEndBottomCorner(endBottomCorner: List<List<StickyGridBaseItem>>): StickyGrid {
        this.endBottomCorner = endBottomCorner
        return this
    }

    fun submitMidItems(midItems: List<List<StickyGridBaseItem>>): StickyGrid {
        this.midItems = midItems
        return this
    }

    fun submitOverlappingItems(overlappingItems: List<StickyGridOverlappingItem>): StickyGrid {
        this.overlappingItems = overlappingItems
        return this
    }


    /**
     * Counts the start and end margin columns as well as the mid columns.
     */
    fun submitVisibleColumns(visibleColumns: Int): StickyGrid {
        this.visibleColumns = visibleColumns
        return this
    }

    fun submitVisibleRows(visibleRows: Int): StickyGrid {
        this.visibleRows = visibleRows
        return this
    }

    /**
     * The number of header rows is taken from this list's size, not from headers, when
     * visibleMidRows is computed.
     */
    fun submitHeaderSizes(headerSizes: List<Float>): StickyGrid {
        this.headerSizes = headerSizes
        return this
    }

    fun submitFooterSizes(footerSizes: List<Float>): StickyGrid {
        this.footerSizes = footerSizes
        return this
    }

    fun submitStartMarginSizes(startMarginSizes: List<Float>): StickyGrid {
        this.startMarginSizes = startMarginSizes
        return this
    }

    fun submitEndMarginSizes(endMarginSizes: List<Float>): StickyGrid {
        this.endMarginSizes = endMarginSizes
        return this
    }

    /**
     * Must run after the submit calls and before the grid can show anything, because the adapter
     * list, index lists and normalized sizes are only built here.
     */
    fun recalculateAll() {
        /***
        The StickyGrid class manages a RecyclerView with a grid structure that includes headers,
        footers, start and end columns, and a mid section where most of the items reside.
        The primary purpose of this class is to handle scrolling, ensuring that sticky items
        remain visible while other items can be scrolled horizontally or vertically.
         ***/

        // Validate list sizes
        try {
            // Any inconsistency throws IllegalArgumentException, which is caught immediately
            // below.
            validateListSizes()
        } catch (e: Exception) {
            // Returning before any field is touched leaves the previous adapter list, sizes and
            // indexes in place, so the grid keeps showing its last valid state.
            return
        }

        // Calculate visible mid columns
        visibleMidColumns =
            visibleColumns - startMarginSizes.size - endMarginSizes.size

        // Calculate visible mid rows
        visibleMidRows =
            visibleRows - headerSizes.size - footerSizes.size

        // Normalize the start, end and mid column sizes
        val (updatedStartColumns, updatedEndColumn, updatedMidColumn) =
            getNormalizedSizes(visibleColumns, startMarginSizes, endMarginSizes)
        // For example, 5 visible columns with start sizes [1.5] and end sizes [0.5] give starts
        // [0.3], ends [0.1] and a mid fraction of 0.2.
        normalizedStartMarginSizes = updatedStartColumns
        normalizedEndMarginSizes = updatedEndColumn
        normalizedMidColumnSizes = updatedMidColumn

        // Normalize the header, footer and mid row sizes
        val (updatedStartRows, updatedEndRows, updatedMidRow) =
            getNormalizedSizes(visibleRows, headerSizes, footerSizes)
        normalizedHeaderSizes = updatedStartRows
        normalizedFooterSizes = updatedEndRows
        normalizedMidRowSize = updatedMidRow

        // Clear existing indices
        topStartCornerIndexes.clear()
        // Clearing before rebuilding keeps each index list aligned with the new flattened list.
        // Leftover entries would point at positions from the previous list.
        topIndexes.clear()
        topEndCornerIndexes.clear()
        startIndexes.clear()
        midIndexes.clear()
        endIndexes.clear()
        bottomStartCornerIndexes.clear()
        bottomIndexes.clear()
        bottomEndCornerIndexes.clear()
        overlappingIndexes.clear()

        // Flattened in row order: each header row (start corner, header, end corner), then each
        // mid row (start, mid, end), then each footer row, and finally all overlapping items.
        val list = mutableListOf<StickyGridBaseItem>()

        // Loop through all rows and collect the items with their positions
        val loopLength = startColumns.size + headers.size + footers.size
        // One pass per table row across all three bands. Validation guarantees that the start, mid
        // and end sections of a band have the same row count.
        for (index in 0 until loopLength) {
            if (index < headers.size) {
                // Header items
                addAll(list, startTopCorner[index], topStartCornerIndexes)
                addAll(list, headers[index], topIndexes)
                addAll(list, endTopCorner[index], topEndCornerIndexes)
            } else if (index < headers.size + startColumns.size) {
                // Mid rows are numbered from 0 after the headers; with 2 header rows, index 2 is
                // mid row 0.
                val midRow = index - headers.size

                // start, mid and end columns
                addAll(list, startColumns[midRow], startIndexes)
                addAll(list, midItems[midRow], midIndexes)
                addAll(list, endColumns[midRow], endIndexes)
            } else {
                // footer items
                val footerRow = index - headers.size - midItems.size
                // midItems.size equals startColumns.size after validation. With 2 header rows and
                // 5 mid rows, index 7 gives footer row 0.
                addAll(list, startBottomCorner[footerRow], bottomStartCornerIndexes)
                addAll(list, footers[footerRow], bottomIndexes)
                addAll(list, endBottomCorner[footerRow], bottomEndCornerIndexes)
            }
        }

        // Process overlapping items
        addAll(list, overlappingItems, overlappingIndexes)
        // Overlapping items come last, so their positions follow every table cell.
        adapter.submitList(list)
    }

    /**
     * Sizes are expressed in mid-cell units, so the total is the count of mid cells plus the
     * summed margin sizes. Each margin becomes its share of that total, and one mid cell becomes 1
     * / total.
     */
    private fun getNormalizedSizes(
        visibleCount: Int,
        startMarginSizes: List<Float>,
        endMarginSizes: List<Float>,
    ):
            Triple<List<Float>, List<Float>, Float> {
        val midColumnTotalWidth =
            (visibleCount - startMarginSizes.size - endMarginSizes.size).toFloat()
        val totalColumnWidths = midColumnTotalWidth + startMarginSizes.sum() + endMarginSizes.sum()

        val normalizedStarts = startMarginSizes.map { it / totalColumnWidths }
        val normalizedEnds = endMarginSizes.map { it / totalColumnWidths }
        // If visibleCount equals the margin count and the margins sum to 0, the total is 0 and
        // every float division gives NaN or infinity.
        val normalizedMid = 1 / totalColumnWidths

        return Triple(normalizedStarts, normalizedEnds, normalizedMid)
    }

    /**
     * Appends a section row to the flattened list and records the adapter positions it occupies as
     * one entry of indexList.
     */
    private fun addAll(
        list: MutableList<StickyGridBaseItem>,
        listToAdd: List<StickyGridBaseItem>,
        indexList: MutableList<List<Int>>
    ) {
        // The positions are read before the items are appended; with 4 items already in the list
        // and 3 added, this records [4, 5, 6].
        indexList.add((list.size until list.size + listToAdd.size).toList())
        list.addAll(listToAdd)
    }

    /**
     * The first three checks compare row counts within each horizontal band. The last three
     * flatten the sections of a vertical band and compare the length of every row, so every row in
     * one band has the same column count.
     */
    private fun validateListSizes() {
        // Validate header rows
        validate(
            allSameSize(listOf(startTopCorner, headers, endTopCorner)),
            "Inconsistent Head rows"
        )

        // Validate mid rows
        validate(
            allSameSize(listOf(startColumns, midItems, endColumns)),
            "Inconsistent Mid rows"
        )

        // Validate footer rows
        validate(
            allSameSize(listOf(startBottomCorner, footers, endBottomCorner)),
            "Inconsistent Footer rows"
        )

        // Validate start columns
        validate(
            allSameSize(
                listOf(
                    startTopCorner,
                    startColumns,
                    startBottomCorner
                ).flatten()
            ),
            "Inconsistent Start columns"
        )

        // Validate mid columns
        validate(
            allSameSize(
                listOf(
                    headers,
                    midItems,
                    footers,
                ).flatten()
            ),
            "Inconsistent mid columns"
        )

        // Validate end columns
        validate(
            allSameSize(
                listOf(
                    endTopCorner,
                    endColumns,
                    endBottomCorner
                ).flatten()
            ),
            "Inconsistent end columns"
        )
    }

    /**
     * Turns a failed check into an exception that recalculateAll catches.
     */
    private fun validate(allSameSize: Boolean, message: String) {
        if (!allSameSize) throw IllegalArgumentException(message)
    }

    // every list has the same size as the one before it
    private fun <T> allSameSize(
        list: List<List<T>>,
    ): Boolean = list.allIndexed { index, item -> index == 0 || item.size == list[index - 1].size }

    // the size of the first inner list, 0 when there is none
    private fun <T> sizeOfFirstInnerList(list: List<List<T>>): Int = list.firstOrNull()?.size ?: 0

    /**
     * The counter advances once per element that all visits. all stops at the first false result,
     * and an empty iterable returns true.
     */
    private inline fun <T> Iterable<T>.allIndexed(predicate: (index: Int, T) -> Boolean): Boolean {
        var index = 0
        return all { element -> predicate(index++, element) }
    }

    /**
     * Computes every child's rectangle directly from the StickyGrid fields and the two scroll
     * offsets, and rebuilds all visible children on each layout and scroll pass.
     */
    inner class StickyGridLayoutManager : RecyclerView.LayoutManager() {
        /**
         * The current header shrink in pixels, written by fill and read on the next vertical
         * scroll to shorten the scroll range.
         */
        private var removeFromTopRow = 0f

        // keep track of scroll to be able to load new views
        private var horizontalScrollOffset = 0
        /**
         * Scroll offsets are kept in pixels from the top-left of the mid block and clamped so they
         * never go below 0.
         */
        private var verticalScrollOffset = 0

        /**
         * WRAP_CONTENT is only the default; addView overwrites the width and height with the
         * cell's exact size before measuring.
         */
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
        }

        /**
         * Adds dx to the offset, clamps it to the content range, redraws, and reports how many
         * pixels were actually consumed.
         */
        override fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State?
        ): Int {
            // For example, 10 columns in the first mid row, visibleMidColumns 3, a mid fraction of
            // 0.2 and a width of 1000 give (10 - 3) * 200 = 1400 pixels. With fewer columns than
            // visible, the limit is negative and the later coerceAtLeast(0) pins the offset to 0.
            val maxHorizontalOffset =
                (sizeOfFirstInnerList(midItems) - visibleMidColumns) * normalizedMidColumnSizes * width

            val oldOffset = horizontalScrollOffset
            horizontalScrollOffset += dx
            horizontalScrollOffset =
                horizontalScrollOffset.coerceAtMost(maxHorizontalOffset.toInt())
                    .coerceAtLeast(0)

            fill(recycler)

            // Returning the clamped difference rather than dx reports 0 at the edges, so
            // RecyclerView knows the scroll was not consumed there.
            return horizontalScrollOffset - oldOffset
        }

        override fun scrollVerticallyBy(
            dy: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State?
        ): Int {
            // Same range rule as horizontal scrolling, in rows: (mid rows - visibleMidRows) * mid
            // row height.
            val maxVerticalOffset =
                (midItems.size - visibleMidRows) * normalizedMidRowSize * height

            val oldOffset = verticalScrollOffset
            verticalScrollOffset += dy
            // The shrink from the previous fill is subtracted because the mid block already starts
            // that many pixels higher, so less scrolling is needed to reach its end.
            verticalScrollOffset =
                verticalScrollOffset.coerceAtMost((maxVerticalOffset - removeFromTopRow).toInt())
                    .coerceAtLeast(0)

            fill(recycler)

            return verticalScrollOffset - oldOffset
        }

        /**
         * Rebuilds the whole visible grid: it detaches every child into scrap, re-adds each
         * visible cell from the scrap or the recycler, and recycles whatever was not reused.
         */
        private fun fill(recycler: RecyclerView.Recycler,) {
            detachAndScrapAttachedViews(recycler)

            // End margins and footers are pinned to the right and bottom edges, so their start is
            // the view size minus their summed fractions.
            val endMarginsPositionX =
                width - width * normalizedEndMarginSizes.sum()

            val footerPositionY =
                height - height * normalizedFooterSizes.sum()

            val midColumnsPositionX =
                width * normalizedStartMarginSizes.sum()

            val midRowHeight =
                (normalizedMidRowSize * height).toInt()

            // The shrink progress only grows during the first mid row; beyond one row height it
            // stays at 1.
            val offset =
                verticalScrollOffset.coerceAtMost(midRowHeight)

            val progress =
                offset.toFloat() / midRowHeight

            // For example, a mid row height of 100, an offset of 50, a factor of 1, a first header
            // fraction of 0.2 and a height of 1000 give progress 0.5 and a shrink of 0.5 * 0.2 *
            // 1000 = 100 pixels.
            removeFromTopRow =
                calculateShrinkTopRowOffset(progress)

            // Mid rows start right below the headers, moved up by the current shrink so they
            // follow the shrinking header.
            val midRowsPositionY =
                height * normalizedHeaderSizes.sum() - removeFromTopRow

            drawGrid(
                recycler = recycler,
                midVerticalStartPosition = midRowsPositionY,
                midHorizontalStartPosition = midColumnsPositionX,
                endMarginsStartPosition = endMarginsPositionX,
                footerStartPosition = footerPositionY
            )

            val scrap = recycler.scrapList

            // Copied first because recycleView removes views from the scrap list while the loop
            // walks it.
            val views = scrap.toList()
            for (view in views) {
                recycler.recycleView(view.itemView)
            }
        }

        /**
         * Children are added in this order, and later-added children draw above earlier ones by
         * default, so the sticky rows and columns cover the scrolled mid cells and the corners
         * cover everything else.
         */
        private fun drawGrid(
            recycler: RecyclerView.Recycler,
            midVerticalStartPosition: Float,
            midHorizontalStartPosition: Float,
            endMarginsStartPosition: Float,
            footerStartPosition: Float,
        ) {
            centralItems(recycler, midVerticalStartPosition,midHorizontalStartPosition)
            overlappingItems(recycler, midVerticalStartPosition,midHorizontalStartPosition)
            endColumnItems(recycler, midVerticalStartPosition,endMarginsStartPosition)
            startColumnItems(recycler, midVerticalStartPosition)
            topRow(recycler, midHorizontalStartPosition, removeFromTopRow)
            bottomRow(recycler, footerStartPosition, midHorizontalStartPosition)
            bottomEndItem(recycler, footerStartPosition, endMarginsStartPosition)
            bottomStartItems(recycler, footerStartPosition)
            topEndItem(recycler, endMarginsStartPosition, removeFromTopRow)
            topStartItems(recycler, removeFromTopRow)
        }

        // calculate how much the top row shrinks for the given scroll progress
        private fun calculateShrinkTopRowOffset(progress: Float) =
            topRowShrinkFactor * progress * (normalizedHeaderSizes.firstOrNull() ?: 0f) * height

        /**
         * Overlapping items scroll in both directions like mid cells, but each one may span any
         * rectangle of mid-cell units.
         */
        private fun overlappingItems(
            recycler: RecyclerView.Recycler,
            midVerticalStartPosition: Float,
            midHorizontalStartPosition: Float,
        ) {
            // The single inner list in overlappingIndexes is flattened, so entry i is the adapter
            // position of overlappingItems[i].
            val overlappingViewIds = overlappingIndexes.flatten()
            overlappingViewIds.forEachIndexed { index, viewId ->
                val posTop = overlappingItems[index].top()
                val posBottom = overlappingItems[index].bottom()
                val posEnd = overlappingItems[index].end()
                val posStart = overlappingItems[index].start()

                // For example, top 2 with a mid row height of 100, a mid start of 200 and a
                // vertical offset of 50 gives 2 * 100 + 200 - 50 = 350 pixels.
                val top = posTop * normalizedMidRowSize * height + midVerticalStartPosition - verticalScrollOffset
                val bottom = posBottom * normalizedMidRowSize * height + midVerticalStartPosition - verticalScrollOffset
                val start = posStart * normalizedMidColumnSizes * width + midHorizontalStartPosition - horizontalScrollOffset
                val end = posEnd * normalizedMidColumnSizes * width + midHorizontalStartPosition - horizontalScrollOffset

                addView(recycler, start.toInt(), top.toInt(), end.toInt(), bottom.toInt(), viewId)
            }
        }

        /**
         * Mid cells move with both scroll offsets. Each cell is one mid column wide and one mid
         * row high, and rows are stacked from the shifted mid start.
         */
        private fun centralItems(
            recycler: RecyclerView.Recycler,
            midVerticalStartPosition: Float,
            midHorizontalStartPosition: Float
        ) {
            var rowStart = midVerticalStartPosition - verticalScrollOffset
            midIndexes.forEach { row: List<Int> ->
                var columnStart = midHorizontalStartPosition - horizontalScrollOffset
                row.forEach { viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedMidColumnSizes * width
                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedMidRowSize * height).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }
                // Row positions advance as floats, and each edge is truncated to an int only when
                // it is passed on, so rounding does not build up across rows.
                rowStart += normalizedMidRowSize * height
            }
        }

        /**
         * End columns move only vertically. Cell i of each row takes normalizedEndMarginSizes[i],
         * so a row must not have more cells than endMarginSizes has entries.
         */
        private fun endColumnItems(
            recycler: RecyclerView.Recycler,
            midVerticalStartPosition: Float,
            endMarginsStartPosition: Float
        ) {
            var rowStart = midVerticalStartPosition - verticalScrollOffset
            endIndexes.forEach { row: List<Int> ->
                var columnStart = endMarginsStartPosition
                row.forEachIndexed { index: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedEndMarginSizes[index] * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedMidRowSize * height).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedMidRowSize * height
            }
        }

        /**
         * Start columns move only vertically and are anchored at x = 0, each cell taking its own
         * start margin width.
         */
        private fun startColumnItems(
            recycler: RecyclerView.Recycler,
            midVerticalStartPosition: Float,
        ) {
            var rowStart = midVerticalStartPosition - verticalScrollOffset
            startIndexes.forEach { row: List<Int> ->
                var columnStart = 0f
                row.forEachIndexed { index: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedStartMarginSizes[index] * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedMidRowSize * height).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedMidRowSize * height
            }
        }

        /**
         * Footer rows move only horizontally and are stacked down from the footer start, each with
         * its own footer height.
         */
        private fun bottomRow(
            recycler: RecyclerView.Recycler,
            footerStartPosition: Float,
            midHorizontalStartPosition: Float
        ) {
            var rowStart = footerStartPosition

            bottomIndexes.forEachIndexed { index: Int, row: List<Int> ->
                var columnStart = midHorizontalStartPosition - horizontalScrollOffset
                row.forEachIndexed { _: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedMidColumnSizes * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedFooterSizes[index] * height).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedFooterSizes[index] * height
            }
        }

        /**
         * The bottom-end corner never scrolls; it is placed from the end margin and footer starts
         * with per-column and per-row sizes.
         */
        private fun bottomEndItem(
            recycler: RecyclerView.Recycler,
            footerStartPosition: Float,
            endMarginsStartPosition: Float
        ) {
            var rowStart = footerStartPosition

            bottomEndCornerIndexes.forEachIndexed { index: Int, row: List<Int> ->
                var columnStart = endMarginsStartPosition
                row.forEachIndexed { columnIndex: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedEndMarginSizes[columnIndex] * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedFooterSizes[index] * height).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedFooterSizes[index] * height
            }
        }

        /**
         * The bottom-start corner never scrolls; it is anchored at x = 0 below the footer start.
         */
        private fun bottomStartItems(
            recycler: RecyclerView.Recycler,
            footerStartPosition: Float
        ) {
            var rowStart = footerStartPosition

            bottomStartCornerIndexes.forEachIndexed { index: Int, row: List<Int> ->
                var columnStart = 0f
                row.forEachIndexed { columnIndex: Int, viewId: Int ->
                    val columnEnd = columnStart + normalizedStartMarginSizes[columnIndex] * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedFooterSizes[index] * height).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedFooterSizes[index] * height
            }
        }

        /**
         * Header rows scroll only horizontally. Every header row's bottom edge is raised by
         * topRowShrink, while the next row still starts after the full, unshrunk height.
         */
        private fun topRow(
            recycler: RecyclerView.Recycler,
            midHorizontalStartPosition: Float,
            topRowShrink: Float
        ) {
            var rowStart = 0f

            // Row index i takes its height from normalizedHeaderSizes[i], so there must be no more
            // header rows than header sizes.
            topIndexes.forEachIndexed { index: Int, row: List<Int> ->
                var columnStart = midHorizontalStartPosition - horizontalScrollOffset
                row.forEachIndexed { _: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedMidColumnSizes * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedHeaderSizes[index] * height - topRowShrink).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedHeaderSizes[index] * height
            }
        }

        /**
         * The top-end corner never scrolls, but its rows shrink with the headers so the corner
         * stays level with them.
         */
        private fun topEndItem(
            recycler: RecyclerView.Recycler,
            endMarginsStartPosition: Float,
            topRowShrink: Float
        ) {
            var rowStart = 0f

            topEndCornerIndexes.forEachIndexed { index: Int, row: List<Int> ->
                var columnStart = endMarginsStartPosition
                row.forEachIndexed { columnIndex: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedEndMarginSizes[columnIndex] * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedHeaderSizes[index] * height - topRowShrink).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedHeaderSizes[index] * height
            }
        }

        /**
         * The top-start corner is anchored at the origin and shrinks with the header rows.
         */
        private fun topStartItems(
            recycler: RecyclerView.Recycler,
            topRowShrink: Float
        ) {
            var rowStart = 0f

            topStartCornerIndexes.forEachIndexed { index: Int, row: List<Int> ->
                var columnStart = 0f
                row.forEachIndexed { columnIndex: Int, viewId: Int ->
                    val columnEnd =
                        columnStart + normalizedStartMarginSizes[columnIndex] * width

                    addView(
                        recycler,
                        columnStart.toInt(),
                        rowStart.toInt(),
                        columnEnd.toInt(),
                        (rowStart + normalizedHeaderSizes[index] * height - topRowShrink).toInt(),
                        viewId
                    )

                    columnStart = columnEnd
                }

                rowStart += normalizedHeaderSizes[index] * height
            }
        }

        /**
         * Fetches the view for one adapter position, forces it to the given rectangle, and
         * attaches it. Cells entirely outside the view are skipped, so off-screen cells are never
         * created.
         */
        private fun addView(
            recycler: RecyclerView.Recycler,
            columnStart: Int,
            rowStart: Int,
            columnEnd: Int,
            rowEnd: Int,
            viewId: Int
        ) {
            // Only cells entirely outside are skipped; a cell with rowStart -20 and rowEnd 30 is
            // partly visible and is still laid out, clipped by the view.
            if (rowEnd < 0 || rowStart > height || columnStart > width || columnEnd < 0) {
                // If the view is not within the layout's bounds, don't attempt to add it
                return
            }

            // Any exception while getting, measuring or laying out a view is printed, leaving that
            // cell empty for this pass.
            try {
                val view = recycler.getViewForPosition(viewId)
                // Because the layout params get fixed pixel sizes, the measure spec is exact at
                // those sizes, so the child cannot wrap to other dimensions.
                view.layoutParams.height =
                    rowEnd - rowStart
                view.layoutParams.width = columnEnd - columnStart

                addView(view)
                measureChildWithMargins(
                    view,
                    columnEnd - columnStart,
                    rowEnd - rowStart
                )
                // The final position is set from the computed rectangle, not from the child's own
                // measurements.
                layoutDecoratedWithMargins(
                    view,
                    columnStart,
                    rowStart,
                    columnEnd,
                    rowEnd
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Every layout pass redraws from the current offsets, so a new list or a reset position
         * takes effect on the next layout.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
            fill(recycler)
        }

        /**
         * Only zeroes the offsets; the grid does not move until a layout pass runs fill again.
         */
        fun resetPosition() {
            horizontalScrollOffset = 0
            verticalScrollOffset = 0
        }

        override fun canScrollHorizontally(): Boolean = true

        override fun canScrollVertically(): Boolean = true
    }


    /**
     * Requesting a layout after the reset makes onLayoutChildren redraw the grid at its top-left.
     */
    fun scrollToStart() {
        customLM.resetPosition()
        customLM.requestLayout()
    }


    // stop item animations
    fun stopAnimation() {
        // With no item animator, adapter updates appear at once instead of being animated.
        recyclerView.itemAnimator = null
    }


    // add animation again after a short delay
    fun resumeAnimation() {
        // Each call starts its own Timer, and the default animator is put back on the UI thread
        // 100 ms later; the timer's thread then ends.
        val timer = Timer("animation", false);
        timer.schedule(object : TimerTask() {
            override fun run() {
                recyclerView.post { recyclerView.itemAnimator = DefaultItemAnimator() }
                timer.cancel()
            }
        }, 100)
    }

    /**
     * Stores the factor used on the next fill; it can be set at any time, independent of
     * recalculateAll.
     */
    fun submitTopRowShrinkFactor(value: Float): StickyGrid {
        this.topRowShrinkFactor = value
        return this
    }

    /**
     * The layout manager and adapter are installed at construction, so the RecyclerView shows
     * nothing until recalculateAll submits a list.
     */
    init {
        recyclerView.layoutManager = customLM
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }
}
