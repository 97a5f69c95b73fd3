/*
 * Shows a list of Day rows, creating a DayViewHolder for each row and routing its clicks to the
 * five callbacks given to this adapter. DiffUtil treats rows with the same Day id as the same
 * item.
 */
package com.selverex.dd_planner.ui.hours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.selverex.dd_planner.R

class DaysAdapter(
                  val closed:(Day)->Unit,
                  val default:(Day)->Unit,
                  val allDay:(Day)->Unit,
                  val add:(Day)->Unit,
                  val remove: (Day, Int) -> Unit): ListAdapter<Day, DayViewHolder>(object: DiffUtil.ItemCallback<Day>(){
    override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only the number of hours is compared, so an edit to a range that keeps the count counts as
     * unchanged and does not rebind the row; two null lists compare equal.
     */
    override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
        return (oldItem.closed == newItem.closed
                && oldItem.asDefault == newItem.asDefault
                && oldItem.allDay == newItem.allDay
                && oldItem.hours?.size == newItem.hours?.size)
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_days,parent,false)
        // These lambdas read the adapter's callback properties when a click happens.
        return DayViewHolder(view,
            closed = {closed(it)},
            allDay = {allDay(it)},
            default = {default(it)},
            add = {add(it)},
            remove ={ day, i -> remove(day, i)}

        )
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
