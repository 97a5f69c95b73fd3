/*
 * Shows one opening-hours segment in a list row and passes the row's adapter position to a
 * callback when a row that isn't closed is tapped.
 */
package com.selverex.dd_planner.ui.admin

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.utils.format

class SegmentViewHolder(view: View, listener: (Int) -> Unit) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind and read by the click handler, so bind must run before any tap on the row is
     * handled.
     */
    private lateinit var segment: Segment


    init {
        // Closed days cannot be removed
        itemView.setOnClickListener {
            if (!segment.closed) {
            listener(adapterPosition)
        }
    }
        }




    fun bind(segment: Segment) {


        this.segment = segment

        // Order matters: a segment flagged both allDay and closed shows the all-day text, and any
        // other segment shows its times as start - end followed by an x marker.
        when {
            segment.allDay -> itemView.findViewById<TextView>(R.id.weekday_hours_segment).setText(R.string.all_day)
            (segment.closed) -> itemView.findViewById<TextView>(R.id.weekday_hours_segment).setText(R.string.closed)
            else -> itemView.findViewById<TextView>(R.id.weekday_hours_segment).text =
                "${segment.start.format()} - ${segment.end.format()}   x"
        }
    }


}
