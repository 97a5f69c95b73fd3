/*
 * Shows one host's name and email, and when built with delete enabled, shows an icon that passes
 * that host's objectId to the delete callback.
 */
package com.selverex.dd_planner.ui.hosts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.parseClasses.ParseUserObject

class HostViewHolder(view: View, deleteListener: ((String) -> Unit), withDelete: Boolean) : RecyclerView.ViewHolder(view) {
    /**
     * Holds the last bound host; bind must run before the delete icon can report an id.
     */
    private lateinit var item: ParseUserObject

    init {
        itemView.findViewById<ImageView>(R.id.guest_delete).visibility = if (withDelete) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.guest_delete).setOnClickListener {
            deleteListener(item.objectId)
        }
    }

    fun bind(item: ParseUserObject) {
        this.item = item
        itemView.findViewById<TextView>(R.id.guest_name).text = item.name
        itemView.findViewById<TextView>(R.id.guest_email).text = item.email
    }
}
