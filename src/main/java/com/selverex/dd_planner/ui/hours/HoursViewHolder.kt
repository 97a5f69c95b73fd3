/*
 * One segment row, showing "start - end" and reporting its adapter position when the clear icon is
 * tapped.
 */
package com.selverex.dd_planner.ui.hours

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R

/**
 * ViewHolder for [Hours] list item.
 */
class HoursViewHolder(view: View, clearListener: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
	
	init {
		itemView.findViewById<ImageView>(R.id.btn_clear_segment).setOnClickListener {
				// This may be RecyclerView.NO_POSITION when the row has left the adapter.
				clearListener(adapterPosition)
		}
		
	}
	
	fun bind(item: Hours) {
		itemView.findViewById<TextView>(R.id.segment_text).setText("${item.start.toHoursMinutesString()} - ${item.end.toHoursMinutesString()}")
	}
}
