/*
 * Grid cell for a delete control tied to one id; a tap hands the cell itself to the listener,
 * which can read that id. Two cells are the same item only when both are delete buttons with equal
 * ids.
 */
package com.selverex.dd_planner.ui.history.items

import android.view.View
import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class GridHistoryDeleteButton(val id: String, listener: (StickyGridBaseItem) -> Unit) : StickyGridBaseItem(listener) {
    override fun sameItem(item: StickyGridBaseItem): Boolean {
        return (item is GridHistoryDeleteButton) && this.id == item.id
    }

    override fun sameContent(item: StickyGridBaseItem): Boolean {
        return true
    }

    override fun bind(itemView: View) {
        itemView.setOnClickListener { listener(this) }
    }

    override fun getLayout(): Int {
        return R.layout.grid_history_item_delete
    }
}
