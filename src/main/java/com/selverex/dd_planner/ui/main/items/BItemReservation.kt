/*
 * Places one reservation as an overlapping block in the grid: top and bottom give a one-row band
 * at the table's row, and start and end give its span along the other axis in fractional index
 * units. bind fills the block with the reservation's name, seats and indicator icons, or in
 * zoomed-out mode hides them and leaves only the coloured block. A click passes this item to the
 * listener.
 */
package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.utils.setVisibility
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem
import com.selverex.dd_planner.views.table.base.StickyGridOverlappingItem

class BItemReservation(val reservation: Reservation, private val tableLocationInTable: Int, private val startIndex: Float, private val endIndex: Float, private val backgroundColorResource: Int, private val zoomOut: Boolean, listener: (StickyGridBaseItem) -> Unit) : StickyGridOverlappingItem(listener) {

	override fun start(): Float {
		return startIndex
	}

	override fun end(): Float {
		return endIndex
	}

	/**
	 * Row band example: tableLocationInTable 3 yields top 3f and bottom 4f, exactly one row tall.
	 */
	override fun top(): Float {
		return tableLocationInTable.toFloat()
	}

	override fun bottom(): Float {
		return tableLocationInTable + 1f
	}

	override fun sameItem(item: StickyGridBaseItem): Boolean {
		// Identity follows reservation.id, so the same reservation at another table or time is
		// still the same item.
		return item is BItemReservation && reservation.id == item.reservation.id
	}

	/**
	 * Position, span, color and zoom are compared along with the reservation, so moving or resizing
	 * it counts as a content change.
	 */
	override fun sameContent(item: StickyGridBaseItem): Boolean {
		return item is BItemReservation && tableLocationInTable == item.tableLocationInTable && reservation.sameContent(item.reservation) && startIndex == item.startIndex && endIndex == item.endIndex && backgroundColorResource == item.backgroundColorResource && zoomOut == item.zoomOut
	}

	override fun bind(itemView: View) {
		itemView.setOnClickListener {
			listener.invoke(this)
		}
		setCellBackgroundColor(itemView.findViewById<ConstraintLayout>(R.id.cell_background), backgroundColorResource)
		// Full detail is bound only when not zoomed out; each branch sets the text and icons, so
		// those from an earlier bind of this view are not left behind.
		if (!zoomOut) {
			itemView.findViewById<TextView>(R.id.order_name).visibility = View.VISIBLE
			itemView.findViewById<TextView>(R.id.order_name).text = reservation.name
			itemView.findViewById<TextView>(R.id.order_seats).text = reservation.seats

			// A note made only of whitespace counts as no note.
			itemView.findViewById<ImageView>(R.id.img_note_indication).setVisibility(reservation.note.isNotBlank())
			itemView.findViewById<ImageView>(R.id.imgWhatsappIndication).setVisibility(reservation.whatsappSent)
			itemView.findViewById<ImageView>(R.id.imgSmsIndication).setVisibility(reservation.smsSent)
			// The duplicated icon marks a reservation linked to more than one table id.
			itemView.findViewById<ImageView>(R.id.duplicated).setVisibility(reservation.tableIds.count() > 1)
			itemView.findViewById<ImageView>(R.id.vip).setVisibility(reservation.vip)
			itemView.findViewById<ImageView>(R.id.blacklist).setVisibility(reservation.blacklist)
		} else {
			// GONE removes the name and icons from the layout, while order_seats only has its text
			// cleared.
			itemView.findViewById<TextView>(R.id.order_name).visibility = View.GONE
			itemView.findViewById<TextView>(R.id.order_name).text = null
			itemView.findViewById<TextView>(R.id.order_seats).text = null
			itemView.findViewById<ImageView>(R.id.img_note_indication).visibility = View.GONE
			itemView.findViewById<ImageView>(R.id.imgWhatsappIndication).visibility = View.GONE
			itemView.findViewById<ImageView>(R.id.imgSmsIndication).visibility = View.GONE
			itemView.findViewById<ImageView>(R.id.duplicated).visibility = View.GONE
			itemView.findViewById<ImageView>(R.id.vip).visibility = View.GONE
			itemView.findViewById<ImageView>(R.id.blacklist).visibility = View.GONE
		}
	}

	override fun getLayout(): Int {
		return R.layout.grid_main_item_reservation
	}
}
