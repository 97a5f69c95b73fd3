/*
 * Shows hour segments as rows. ListAdapter diffs each submitted list: rows are the same item when
 * their ids match and unchanged when start and end are equal. Each row's clear tap reports its
 * adapter position to listener.
 */
package com.selverex.dd_planner.ui.hours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selverex.dd_planner.R

/**
 * Adapter for the list of hour segments.
 */
class HoursAdapter(val listener: (Int) -> Unit) :
	ListAdapter<Hours, HoursViewHolder>(
		object : DiffUtil.ItemCallback<Hours>() {override fun areItemsTheSame(oldItem: Hours, newItem: Hours): Boolean = oldItem.id == newItem.id
			
			override fun areContentsTheSame(oldItem: Hours, newItem: Hours): Boolean = oldItem.start == newItem.start && oldItem.end == newItem.end
		}
	)
{
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hours, parent, false)
		// Each holder forwards its clear tap position to the adapter's listener.
		return HoursViewHolder(view) {listener(it)}
	}
	
	override fun onBindViewHolder(holder: HoursViewHolder, position: Int) {
		val item = getItem(position)
		holder.bind(item)
	}
}
