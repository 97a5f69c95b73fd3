/*
 * Inflates a HostViewHolder for each host row and binds the host at each position, passing along
 * the delete callback and the flag that shows delete icons.
 */
package com.selverex.dd_planner.ui.hosts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selverex.dd_planner.R
import com.selverex.dd_planner.parseClasses.ParseUserObject

class HostsAdapter(val withDelete: Boolean, private val deleteListener: ((String) -> Unit)) : ListAdapter<ParseUserObject, HostViewHolder>(
    object : DiffUtil.ItemCallback<ParseUserObject>() {
        /**
         * Returning false here and below means DiffUtil matches no row between the old and new
         * lists, so each submitList removes every old row and inserts every new one.
         */
        override fun areItemsTheSame(oldItem: ParseUserObject, newItem: ParseUserObject): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: ParseUserObject, newItem: ParseUserObject): Boolean {
            return false
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HostViewHolder {
        return HostViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_host, parent, false),
            deleteListener, withDelete
        )
    }

    override fun onBindViewHolder(holder: HostViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
