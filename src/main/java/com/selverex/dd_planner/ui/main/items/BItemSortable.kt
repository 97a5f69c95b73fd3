/*
 * Renders a clickable header cell that shows a title and a sort-direction icon. Unlike the other
 * cells, the colour is set directly on the title and icon rather than through
 * setCellBackgroundColor, and constraintPositions always gets false for both flags.
 */
package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class BItemSortable(val id: String, private val str: String, private val color: Int, private val sortingImageResource: Int, listener: (StickyGridBaseItem) -> Unit) : StickyGridBaseItem(listener) {

	override fun sameItem(item: StickyGridBaseItem): Boolean {
		// The sort icon is part of identity, so flipping the sort direction yields a different
		// item rather than changed content.
		return item is BItemSortable && id == item.id && sortingImageResource == item.sortingImageResource
	}

	override fun sameContent(item: StickyGridBaseItem): Boolean {
		return item is BItemSortable && str == item.str && color == item.color
	}

	override fun bind(itemView: View) {
		itemView.setOnClickListener {
			listener.invoke(this)
		}
		itemView.findViewById<TextView>(R.id.title).text = str
		itemView.findViewById<TextView>(R.id.title).setBackgroundColor(color)
		itemView.findViewById<ImageView>(R.id.sort_direction).setBackgroundColor(color)
		itemView.findViewById<ImageView>(R.id.sort_direction).setImageResource(sortingImageResource)
		constraintPositions(itemView.findViewById(R.id.cell_background), false, false)
	}

	override fun getLayout(): Int {
		return R.layout.grid_main_item_sortable
	}
}
