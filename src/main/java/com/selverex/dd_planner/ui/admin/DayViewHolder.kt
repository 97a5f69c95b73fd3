/*
 * Binds one weekday row of the opening-hours editor: a weekday label, a horizontal list of time
 * segments, two time fields filled through a time picker, and buttons for add, all-day and
 * default. The holder keeps no hours of its own. Each button passes the row's adapterPosition to a
 * callback from the adapter, which changes the Day and redraws the rows. bind fills the label and
 * the segment list, so it must run before the row shows data.
 */
package com.selverex.dd_planner.ui.admin

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.helpers.data.DataHelper
import com.selverex.dd_planner.utils.format
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DayViewHolder(
    view: View,
    defaultListener: (Int) -> Unit,
    allDayListener: (Int) -> Unit,
    clearSegmentListener: (Pair<Int, Int>) -> Unit,
    addSegmentListener: (Int, String, String) -> Unit,
) :
    RecyclerView.ViewHolder(view) {
    private var day: Day? = null
    /**
     * A segment click gives only the segment index, so the row position is added to it. The
     * position is read at click time because a holder is reused for different rows.
     */
    private val segmentsAdapter = SegmentsAdapter {
        clearSegmentListener(Pair(adapterPosition, it))
    }

    init {
        itemView.findViewById<RecyclerView>(R.id.segments).layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.segments).adapter = segmentsAdapter
        itemView.findViewById<TextView>(R.id.from).setOnClickListener(getHourListener())
        itemView.findViewById<TextView>(R.id.to).setOnClickListener(getHourListener())
        // Sends the two field texts as they stand, then resets both fields to their start and end
        // labels and disables add until times are picked again.
        itemView.findViewById<TextView>(R.id.add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                addSegmentListener(
                    adapterPosition,
                    itemView.findViewById<TextView>(R.id.from).text.toString(),
                    itemView.findViewById<TextView>(R.id.to).text.toString()
                )
                itemView.findViewById<TextView>(R.id.from).setText(R.string.reserv_time_start)
                itemView.findViewById<TextView>(R.id.to).setText(R.string.reserv_time_end)
                itemView.findViewById<TextView>(R.id.add).isEnabled = false
            }

        })
        itemView.findViewById<TextView>(R.id.all_day)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    allDayListener(adapterPosition)
                }
            })
        itemView.findViewById<TextView>(R.id.asDefault)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    defaultListener(adapterPosition)
                }
            })
    }

    /**
     * Each call builds a new listener. The picker opens at the current time and writes the choice
     * into whichever time field was clicked, then checks both fields again to decide whether add
     * is enabled.
     */
    private fun getHourListener(): (view: View) -> Unit {
        return { view: View ->
            DataHelper.showTimeDialog(
                itemView.context as AppCompatActivity,
                Date(),
                TimePickerDialog.OnTimeSetListener { dialog, hourOfDay, minute, second ->
                    // The clicked time field shows the picked time
                    (view as TextView).text = Pair(hourOfDay, minute).format()
                    itemView.findViewById<TextView>(R.id.add).isEnabled =
                        itemView.findViewById<TextView>(R.id.from).text.toString() != "" &&
                        itemView.findViewById<TextView>(R.id.to).text.toString() != ""
                },
                R.color.green
            )
        }
    }

    fun bind(day: Day) {
        this.day = day
        itemView.findViewById<TextView>(R.id.weekday).text = printWeekdays(day.day)
        segmentsAdapter.submitList(day.segments)
    }

    /**
     * day uses Calendar numbering, so 1 gives Sunday's short name in the default locale, such as
     * "Sun" in English. Only the weekday field of today's calendar is changed before formatting.
     */
    private fun printWeekdays(day: Int): String {
        val sdf = SimpleDateFormat("EEE", Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, day)
        return sdf.format(calendar.time)
    }
}
