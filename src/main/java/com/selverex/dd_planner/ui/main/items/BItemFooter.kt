/*
 * Describes a footer cell of the sticky grid that reacts to no clicks: the callback passed up is
 * an empty lambda and bind attaches no listener. sameItem matches on id alone, while sameContent
 * compares text and colour, so a change to last alone is not seen as new content.
 */
package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

data class BItemFooter(val id: String, val backgroundColor: Int, private val str: String, private val last: Boolean = false) : StickyGridBaseItem({}) {

	override fun sameItem(item: StickyGridBaseItem): Boolean {
		return item is BItemFooter && id == item.id
	}

	override fun sameContent(item: StickyGridBaseItem): Boolean {
		return item is BItemFooter && str == item.str && backgroundColor == item.backgroundColor
	}

	override fun bind(itemView: View) {
		// A value of "0" blanks and hides the title; INVISIBLE keeps the title's space in the
		// layout.
		if (str != "0") {
			itemView.findViewById<TextView>(R.id.title).text = str
			itemView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
		} else {
			itemView.findViewById<TextView>(R.id.title).text = null
			itemView.findViewById<TextView>(R.id.title).visibility = View.INVISIBLE
		}
		setCellBackgroundColor(itemView.findViewById(R.id.cell_background), backgroundColor)
		constraintPositions(itemView.findViewById(R.id.cell_background), last, true)
	}

	override fun getLayout(): Int {
		return R.layout.grid_main_item_footer
	}
}
