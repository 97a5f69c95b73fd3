/*
 * Binds one reservation table row: name, seat count and a title tinted with the table color. When
 * the row is selected, the seat label and the cell background take that color at half brightness.
 * A click reports the bound table's id, so bind must run before the row can be tapped.
 */
package com.selverex.dd_planner.ui.reservation

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.data.Table
import com.selverex.dd_planner.utils.setBackgroundColorResourceToView
import com.selverex.dd_planner.utils.setBackgroundColorToView
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class TableViewHolder(val view: View, listener: (String) -> Unit) : RecyclerView.ViewHolder(view) {
    /**
     * Replaced on every bind, so after recycling the click listener reports the row's current
     * table.
     */
    lateinit var item: Table

    init {
        itemView.setOnClickListener {
            listener(item.id)
        }
    }

    fun bind(item: Table, selected: Boolean) {
        itemView.apply {
            this@TableViewHolder.item = item
            findViewById<TextView>(R.id.title).apply {
                text = item.name
            }
            findViewById<TextView>(R.id.seats).apply {
                text = item.seats.toString()
            }

            findViewById<TextView>(R.id.title).apply {
                setBackgroundColorResourceToView(item.colorResource)
            }

            // Both branches set the seat and background colors, so a recycled row does not keep
            // the look of the previous table's selection.
            if (selected) {
                findViewById<TextView>(R.id.seats).setBackgroundColorToView(
                    manipulateColor(
                        ContextCompat.getColor(itemView.context, item.colorResource), 0.5f
                    )
                )

                findViewById<View>(R.id.cell_background).setBackgroundColorToView(
                    manipulateColor(
                        ContextCompat.getColor(itemView.context, item.colorResource), 0.5f
                    )
                )
            } else {
                findViewById<TextView>(R.id.seats).setBackgroundColorResourceToView(R.color.planner_bg_0)
                findViewById<View>(R.id.cell_background).setBackgroundColorToView(Color.WHITE)
            }

            findViewById<TextView>(R.id.title).apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                // setMargins takes pixels, so the 10 margin is not scaled for screen density.
                params.setMargins(10, 10, 10, 10)
                layoutParams = params

            }
        }
    }

    // Scales the RGB channels by the factor, keeping alpha
    private fun manipulateColor(color: Int, factor: Float): Int {
        val a = Color.alpha(color)
        // Rounds half up, so a red of 201 at factor 0.5 gives 100.5 and then 101. With that
        // factor, (200, 100, 50) becomes (100, 50, 25).
        val r = (Color.red(color) * factor).roundToInt()
        val g = (Color.green(color) * factor).roundToLong().toInt()
        val b = (Color.blue(color) * factor).roundToLong().toInt()
        // The 255 cap matters only for factors above 1. At 0.5 the channels stay within 0 to 128.
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(b, 255))
    }
}
