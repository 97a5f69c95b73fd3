/*
 * Shows reservation tables in a RecyclerView and diffs rows by id and by full equality. A separate
 * list of selected table ids decides each row's highlighted state and the selected seat total.
 */
package com.selverex.dd_planner.ui.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.data.Table

class TableAdapter(val listener: (String) -> Unit) : ListAdapter<Table, TableViewHolder>(object :
    DiffUtil.ItemCallback<Table>() {
    override fun areItemsTheSame(oldItem: Table, newItem: Table): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Table, newItem: Table): Boolean {
        // A changed name, seat count, color or state rebinds the row.
        return oldItem == newItem
    }

}) {
    // Selection lives outside the Table objects, so DiffUtil cannot see selection changes.
    private val selectedTableIds = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        return TableViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reservation_table, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        holder.bind(getItem(position), selectedTableIds.contains(getItem(position).id))
    }

    // Sums the seats of listed tables whose id is selected; ids not in the list add nothing.
    // Example: tables A with 4 seats and B with 2, with A and C selected, give 4.
    fun selectedSeats() = currentList.filter { selectedTableIds.contains(it.id) }.sumBy { it.seats }

    fun submitTables(list: List<Table>?, tableIds: List<String>) {
        selectedTableIds.clear()
        selectedTableIds.addAll(tableIds)
        // Makes every row rebind with the new selection, since the diff would skip tables that did
        // not change.
        notifyDataSetChanged()
        super.submitList(list)
    }
}
