package com.selverex.dd_planner.ui.history.items

import android.view.View
import android.widget.TextView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

/**
 * A value cell of the history grid. It has an empty click listener, so tapping it does nothing.
 */
class GridHistoryItem(val id: String, private val str: String) : StickyGridBaseItem({}) {
    override fun sameItem(item: StickyGridBaseItem): Boolean {
        return (item is GridHistoryItem) && this.id == item.id
    }

    override fun sameContent(item: StickyGridBaseItem): Boolean {
        return item is GridHistoryItem && this.str == item.str
    }

    override fun bind(itemView: View) {
        constraintPositions(itemView.findViewById(R.id.cell_background), false, false)
        itemView.findViewById<TextView>(R.id.title).text = str
    }

    override fun getLayout(): Int {
        return R.layout.grid_history_item
    }
}
