/*
 * Keeps the opening-hours segments behind a RecyclerView and binds each weekday_hours row to a
 * SegmentViewHolder, whose taps go to removeListener by position. submitList copies a new list in.
 * addSegment edits the caller's list, then copies it in. setAllDay replaces everything with one
 * all-day segment. Each change redraws the whole list.
 */
package com.selverex.dd_planner.ui.admin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R

class SegmentsAdapter(private val removeListener: (Int) -> Unit) : RecyclerView.Adapter<SegmentViewHolder>() {

    var segments = mutableListOf<Segment>()

    fun submitList(segments: List<Segment>) {
        this.segments = segments.toMutableList()

        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {

        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.weekday_hours, parent, false)

        return SegmentViewHolder(itemView) { removeListener(it) }

    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bind(segments[position])
    }

    override fun getItemCount() = segments.size

    fun addSegment(from: String, to: String, segments: MutableList<Segment>) {

        // Times are "H:M" strings, so "9:30" becomes 9 to 30, and a string with no colon or with
        // non-numbers throws.
        val fromPair = from.getPair()
        val toPair = to.getPair()

        when {
            // A single all-day or closed segment is replaced by the new one
            (segments.size == 1) && (segments.all { it.allDay || it.closed }) -> {
                segments.clear()
                segments.add(Segment(fromPair, toPair))
                notifyDataSetChanged()
            }
            segments.isEmpty() -> {
                segments.add(Segment(fromPair, toPair))
                notifyDataSetChanged()
            }
            //check that selection is not before the last selected
            segments.last().let { isBefore(it.start, it.end) && isBefore(it.end, fromPair) } -> {
                segments.add(Segment(fromPair, toPair))
                notifyDataSetChanged()
            }

        }

        // Runs whether or not a segment was added.
        this.segments.clear()
        this.segments.addAll(segments)
        notifyDataSetChanged()

    }

    private fun String.getPair(): Pair<Int, Int> {
        val split = split(":")
        return split[0].toInt() to split[1].toInt()
    }


    fun setAllDay() {
        segments.clear()
        segments.add(Segment(0 to 0, 23 to 59, true, false))
        notifyDataSetChanged()
    }
}
