/*
 * Renders a clickable single-text label cell: bind hooks the click to the listener, writes the
 * text and colour, and passes last and bottom on to constraintPositions. sameItem keys on id and
 * sameContent on text and colour, so a changed last or bottom flag is not reported as a content
 * change.
 */
package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class BItemLabel(val id: String, val str: String, val color: Int, val last: Boolean = false, val bottom: Boolean = false, listener: (StickyGridBaseItem) -> Unit) : StickyGridBaseItem(listener) {

	override fun sameItem(item: StickyGridBaseItem): Boolean {
		return item is BItemLabel && id == item.id
	}

	override fun sameContent(item: StickyGridBaseItem): Boolean {
		return item is BItemLabel && str == item.str && color == item.color
	}

	override fun bind(itemView: View) {
		itemView.setOnClickListener {
			listener.invoke(this)
		}
		itemView.findViewById<TextView>(R.id.title).text = str
		setCellBackgroundColor(itemView.findViewById(R.id.cell_background), color)
		constraintPositions(itemView.findViewById(R.id.cell_background), last, bottom)
	}

	override fun getLayout(): Int {
		return R.layout.grid_main_item_header
	}
}
