/*
 * Binds one Day to a row of toggle buttons and a horizontal list of its hours. Each button passes
 * the Day bound at click time to the matching callback, so bind must run before any click. The
 * default flag wins: it hides the hours and clears the other toggles. Closed or all-day also hides
 * the hours, and only otherwise are the hours submitted to the nested adapter.
 */
package com.selverex.dd_planner.ui.hours

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import java.text.DateFormatSymbols

class DayViewHolder(view: View,
                    closed:(Day)->Unit,
                    default:(Day)->Unit,
                    allDay:(Day)->Unit,
                    add:(Day)->Unit,
                    remove:(Day,Int)->Unit) : RecyclerView.ViewHolder(view) {
   /**
    * Set by bind; a click before the first bind throws, because a lateinit property is still
    * uninitialized.
    */
   private lateinit var item:Day
    val adapter: HoursAdapter
    init {
        val closeBtn: TextView = itemView.findViewById(R.id.specific_day_closed)
        val defaultBtn: TextView = itemView.findViewById(R.id.specific_day_default)
        val addBtn: TextView = itemView.findViewById(R.id.specific_day_add)
        val allDayBtn: TextView = itemView.findViewById(R.id.specific_day_all_day)
        // The Int reported by HoursAdapter is forwarded with whichever Day is bound when the
        // removal happens.
        adapter = HoursAdapter(){remove(item, it)}
        itemView.findViewById<RecyclerView>(R.id.specific_day_hours).layoutManager = LinearLayoutManager(itemView.context,RecyclerView.HORIZONTAL,false)
        itemView.findViewById<RecyclerView>(R.id.specific_day_hours).adapter= adapter
        closeBtn.setOnClickListener { closed(item) }
        defaultBtn.setOnClickListener { default(item)}
        allDayBtn.setOnClickListener {allDay(item) }
        addBtn.setOnClickListener { add(item) }
    }
    fun bind(item:Day){
        this.item = item
        // The shortWeekdays array is indexed by Calendar day constants (Sunday 1 to Saturday 7),
        // so an id outside 0..7 throws.
        itemView.findViewById<TextView>(R.id.weekday).text = DateFormatSymbols().shortWeekdays[item.id]
        itemView.findViewById<TextView>(R.id.specific_day_default).isSelected = item.asDefault
        if (item.asDefault){
            itemView.findViewById<RecyclerView>(R.id.specific_day_hours).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.specific_day_closed).isSelected = false
            itemView.findViewById<TextView>(R.id.specific_day_all_day).isSelected = false
            itemView.findViewById<TextView>(R.id.specific_day_add).isSelected = false
        }else{
            itemView.findViewById<TextView>(R.id.specific_day_closed).isSelected = item.closed
            itemView.findViewById<TextView>(R.id.specific_day_all_day).isSelected = item.allDay
            // The add toggle is selected only in this custom-hours case, where the hour list is
            // also shown.
            if (!item.allDay && !item.closed) {
                itemView.findViewById<TextView>(R.id.specific_day_add).isSelected = true
                itemView.findViewById<RecyclerView>(R.id.specific_day_hours).visibility = View.VISIBLE
                adapter.submitList(item.hours)
            }else{
                itemView.findViewById<RecyclerView>(R.id.specific_day_hours).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.specific_day_add).isSelected = false
            }
        }
    }
}
