/*
 * Keeps the week's Day list and the default segments for the opening-hours editor and builds a
 * DayViewHolder for each row. The four holder callbacks change the tapped Day's segment list in
 * place and then redraw every row, so the Day objects passed in are changed directly. submitList
 * replaces both lists, and updateDefault later pushes new default segments into the days still
 * marked default.
 */
package com.selverex.dd_planner.ui.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R

class DaysAdapter : RecyclerView.Adapter<DayViewHolder>() {
    private var days: List<Day> = listOf()
    private var defaultSegments: List<Segment> = listOf()

    fun submitList(days: List<Day>, default: List<Segment>) {
        this.days = days
        defaultSegments = default
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DayViewHolder = DayViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.specific_day, parent, false),
        { position ->
            val day = days[position]
            day.default = true
            day.segments.clear()
            day.segments.addAll(defaultSegments)
            notifyDataSetChanged()
        },
        { position ->
            val day = days[position]
            day.default = false
            day.segments.clear()
            day.segments.add(Segment(Pair(0, 0), Pair(23, 59), true, false))
            notifyDataSetChanged()
        },
        { pair ->
            val day = days[pair.first]
            day.default = false
            day.segments.removeAt(pair.second)
            // Removing the last segment adds back a 0:00 to 23:59 segment with flags false and
            // true, so a day never has an empty list.
            if (day.segments.isEmpty())
                day.segments.add(Segment(Pair(0, 0), Pair(23, 59), false, true))
            notifyDataSetChanged()
        }, { position, from, to ->
            val day = days[position]
            day.default = false
            addSegment(from, to, day.segments)
            notifyDataSetChanged()
        }
    )

    /**
     * Only appends. A lone all-day or closed placeholder, or an empty list, takes the new segment.
     * Otherwise the segment is added only when the last segment runs forward and ends strictly
     * before the new start. With a last segment of 9:00 to 12:00, a start of 13:00 is appended,
     * while 12:00 or 11:00 is dropped without notice.
     */
    private fun addSegment(from: String, to: String, segments: MutableList<Segment>) {
        val start = getPair(from)
        val end = getPair(to)
        // A single all-day or closed placeholder is replaced by the new segment
        if (segments.size == 1 && segments.all {
                it.allDay || it.closed
            }) {
            segments.clear()
            segments.add(Segment(start, end))
            notifyDataSetChanged()
            return
        } else if (segments.isEmpty()) {
            segments.add(Segment(start = start, end = end))
            notifyDataSetChanged()
            return
        }
        val last = segments.last()
        if (last.start.isBefore(last.end) && last.end.isBefore(start)) {
            segments.add(Segment(start = start, end = end))
            notifyDataSetChanged()
            return
        }
    }

    /**
     * Expects "H:MM" text, so "9:30" gives (9, 30). Text without a colon, or with non-digits,
     * throws.
     */
    private fun getPair(from: String): Pair<Int, Int> {
        val split = from.split(":")
        return Pair(split[0].toInt(), split[1].toInt())
    }

    /**
     * Compares the hour first, then the minute. Equal times do not count as before each other.
     */
    private fun Pair<Int, Int>.isBefore(end: Pair<Int, Int>): Boolean =
        this.first < end.first ||
                (this.first == end.first && this.second < end.second)

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(days[position])
    }

    override fun getItemCount(): Int = days.size
    /**
     * Every edit except the default one sets day.default to false, so days edited by hand keep
     * their own segments here.
     */
    fun updateDefault(segments: List<Segment>) {
        defaultSegments = segments
        days.filter {
            it.default
        }.forEach {
            it.segments.clear()
            it.segments.addAll(defaultSegments)
            notifyDataSetChanged()
        }

    }
}
