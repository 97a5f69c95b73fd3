/*
 * Renders one table cell: bind copies a Table's name, seat count, active state and colour into the
 * item view, and a click listener installed once per holder reports the id of whichever Table was
 * bound last.
 */
package com.selverex.dd_planner.ui.table

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.data.Table
import com.selverex.dd_planner.utils.setBackgroundColorResourceToView
import com.selverex.dd_planner.utils.setBackgroundColorToView

class TablesViewHolder(val view: View, listener: (String) -> Unit) :
    RecyclerView.ViewHolder(view) {

    lateinit var item : Table
    init {
        // item is read at click time, so a recycled holder reports the table it currently shows.
        itemView.setOnClickListener {
            listener(item.id)
        }
    }

    fun bind(item: Table) {
        this.item = item

        // Inactive tables are dimmed to 30% opacity.
        itemView.findViewById<TextView>(R.id.title).alpha = if(item.active) 1.0f else 0.3f

        itemView.findViewById<TextView>(R.id.title).text = item.name

        itemView.findViewById<TextView>(R.id.seats).text = item.seats.toString()

        // Every background is set on each bind so a recycled view never keeps another table's
        // colours.
        itemView.findViewById<View>(R.id.title).setBackgroundColorResourceToView(item.colorResource)
        itemView.findViewById<View>(R.id.seats).setBackgroundColorResourceToView(R.color.planner_bg_0)
        itemView.findViewById<View>(R.id.cell_background).setBackgroundColorToView(Color.WHITE)

        (itemView.findViewById<TextView>(R.id.title).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The margins are in pixels; assigning layoutParams back makes the view apply them.
            setMargins(10, 10, 10, 10)
            itemView.findViewById<TextView>(R.id.title).layoutParams = this
        }
    }
}
