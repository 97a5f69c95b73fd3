/*
 * Binds a table cell in the main grid, showing the table name and seat count in the given text and
 * tint colors and passing clicks to the listener. Items match by id, but sameContent returns false
 * for every pair.
 */
package com.selverex.dd_planner.ui.main.items

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class BItemTable(
    val id: String,
    private val tableName: String,
    private val seats: Int,
    private val backgroundColorResource: Int,
    private val textColorResource: Int,
    private val last: Boolean = false,
    private val bottom: Boolean = false,
    listener: (StickyGridBaseItem) -> Unit
) : StickyGridBaseItem(listener) {

    override fun sameItem(item: StickyGridBaseItem): Boolean {
        return item is BItemTable && id == item.id
    }

    override fun sameContent(item: StickyGridBaseItem): Boolean {
        return false
    }

    override fun bind(itemView: View) {
        itemView.setOnClickListener {
            listener(this)
        }


        itemView.findViewById<TextView>(R.id.title).apply {
            text = tableName
        }

        itemView.findViewById<TextView>(R.id.seats).apply {
            text = seats.toString()
        }

        itemView.findViewById<TextView>(R.id.title).apply {
            setTextColor(ContextCompat.getColor(itemView.context, textColorResource))
            // The tint is set only on API 23 and above, where getColorStateList takes a theme.
            // Below that, the title gets its text color from this method but no tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                backgroundTintList = itemView.context.resources.getColorStateList(
                    backgroundColorResource,
                    itemView.context.theme
                )
            }
        }

        // Unlike BItemSpace, no background color is set on cell_background; only the last and
        // bottom flags are passed on.
        constraintPositions(itemView.findViewById(R.id.cell_background), last, bottom)
    }

    override fun getLayout(): Int = R.layout.grid_main_item_table
}
