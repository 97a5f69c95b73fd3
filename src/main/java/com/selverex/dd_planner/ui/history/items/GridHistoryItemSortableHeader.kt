/*
 * Grid header cell that shows a title and a sort-direction icon, both given as resource ids, and
 * reports taps by passing itself to the listener. Identity rests on the id alone, while content
 * compares both resources, so a header whose icon alone differs still counts as changed content.
 */
package com.selverex.dd_planner.ui.history.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class GridHistoryItemSortableHeader(
    val id: String,
    val stringResource: Int,
    val sortingImageResource: Int,
    listener: (StickyGridBaseItem) -> Unit
) : StickyGridBaseItem(listener) {
    override fun sameItem(item: StickyGridBaseItem): Boolean {
        return (item is GridHistoryItemSortableHeader) && this.id == item.id
    }

    override fun sameContent(item: StickyGridBaseItem): Boolean {
        return item is GridHistoryItemSortableHeader && this.stringResource == item.stringResource && this.sortingImageResource == item.sortingImageResource
    }

    override fun bind(itemView: View) {
        val cellBackground = itemView.findViewById<View>(R.id.cell_background)
        constraintPositions(cellBackground, false, false)

        // The listener receives this header, so the receiver can tell from its id which column was
        // tapped.
        itemView.setOnClickListener { listener(this) }
        itemView.findViewById<TextView>(R.id.title).setText(stringResource)
        itemView.findViewById<ImageView>(R.id.sort_direction).setImageResource(sortingImageResource)
    }

    override fun getLayout(): Int {
        return R.layout.grid_history_item_sortable
    }
}
