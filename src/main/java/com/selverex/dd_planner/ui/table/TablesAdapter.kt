/*
 * Lists the business's tables in a RecyclerView: each submitted list is diffed against the
 * previous one, matching rows by table id and rebinding only those whose values changed. Every row
 * inflates item_reservation_table, and its view holder receives the adapter's listener.
 */
package com.selverex.dd_planner.ui.table

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.data.Table

/**
 * The listener gets the id of the tapped table.
 */
class TablesAdapter(val listener: (String) -> Unit) : ListAdapter<Table, TablesViewHolder>(object :
    DiffUtil.ItemCallback<Table>() {
    /**
     * Matching by id lets an edited table keep its row instead of being removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Table, newItem: Table): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * All fields count, so a renamed, resized or (de)activated table is bound again.
     */
    override fun areContentsTheSame(oldItem: Table, newItem: Table): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TablesViewHolder {
        return TablesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reservation_table, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: TablesViewHolder, position: Int) {
        // The table comes from the list most recently submitted to the adapter.
        holder.bind(getItem(position))
    }
}
