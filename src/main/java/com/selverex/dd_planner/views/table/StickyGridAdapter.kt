package com.selverex.dd_planner.views.table

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

/**
 * Holds the grid's flattened item list. Adapter positions follow the submitted order, which is
 * what the layout manager's index lists refer to. Each item's layout resource is its view type.
 */
class StickyGridAdapter : ListAdapter<StickyGridBaseItem, StickyGridAdapter.ViewHolder>(StickyGridDiffCallback) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is a layout resource, so it is inflated directly.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).bind(holder.itemView)
    }
}

/**
 * Items decide their own identity and content, so an unchanged item is not bound again.
 */
private object StickyGridDiffCallback : DiffUtil.ItemCallback<StickyGridBaseItem>() {
    override fun areItemsTheSame(oldItem: StickyGridBaseItem, newItem: StickyGridBaseItem): Boolean {
        return oldItem.sameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: StickyGridBaseItem, newItem: StickyGridBaseItem): Boolean {
        return oldItem.sameContent(newItem)
    }
}
