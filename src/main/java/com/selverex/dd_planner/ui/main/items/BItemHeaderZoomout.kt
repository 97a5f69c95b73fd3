/*
 * Renders a clickable header cell of the zoomed-out grid from a string of the form "a:b"; a click
 * passes this item to the listener. Identity is the id and content is text plus colour, so last
 * and bottom are not compared.
 */
package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class BItemHeaderZoomout(val id: String, val str: String, val color: Int, val last: Boolean = false, val bottom: Boolean = false, listener: (StickyGridBaseItem) -> Unit) : StickyGridBaseItem(listener) {

	override fun sameItem(item: StickyGridBaseItem): Boolean {
		return item is BItemHeaderZoomout && id == item.id
	}

	override fun sameContent(item: StickyGridBaseItem): Boolean {
		return item is BItemHeaderZoomout && str == item.str && color == item.color
	}

	override fun bind(itemView: View) {
		itemView.setOnClickListener {
			listener.invoke(this)
		}

		// str must contain a colon; with none, strList[1] is out of range and bind throws.
		val strList = str.split(":")
		val top = strList[0].trim()
		val bot = strList[1].trim()
		// Only a second part of "00" shows labels: "14:00" gives 14 over 00, while "14:30" blanks
		// both views.
		if (bot == "00") {
			itemView.findViewById<TextView>(R.id.title_top).text = top
			itemView.findViewById<TextView>(R.id.title_bottom).text = bot
		} else {
			itemView.findViewById<TextView>(R.id.title_top).text = null
			itemView.findViewById<TextView>(R.id.title_bottom).text = null
		}
		setCellBackgroundColor(itemView.findViewById(R.id.cell_background), color)
		constraintPositions(itemView.findViewById(R.id.cell_background), last, bottom)
	}

	override fun getLayout(): Int {
		return R.layout.grid_main_item_header_zoomout
	}
}
