package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

/**
 * Bottom-end corner cell with the total seats of the day. It has an empty click listener, so
 * tapping it does nothing.
 */
class BItemEndFooter(private val str: String) : StickyGridBaseItem({}) {

	/**
	 * The grid has a single bottom-end corner, so any two of these are the same item.
	 */
	override fun sameItem(item: StickyGridBaseItem): Boolean {
		return item is BItemEndFooter
	}

	override fun sameContent(item: StickyGridBaseItem): Boolean {
		return item is BItemEndFooter && str == item.str
	}

	override fun bind(itemView: View) {
		itemView.findViewById<TextView>(R.id.title).text = str
		// The corner is both the last and the bottom cell.
		constraintPositions(itemView.findViewById(R.id.cell_background), true, true)
	}

	override fun getLayout(): Int {
		return R.layout.grid_main_item_end_footer
	}
}
