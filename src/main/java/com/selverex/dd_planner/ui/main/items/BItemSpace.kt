/*
 * Describes a clickable colored cell for the sticky grid: identity comes from id, content equality
 * from the color alone, and bind wires the click, the color and the last and bottom flags onto the
 * cell view.
 */
package com.selverex.dd_planner.ui.main.items

import android.view.View
import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

class BItemSpace(
    val id: String,
    private val colorResource: Int,
    val last: Boolean = false,
    val bottom: Boolean = false,
    listener: (StickyGridBaseItem) -> Unit
) : StickyGridBaseItem(listener) {

    override fun sameItem(item: StickyGridBaseItem): Boolean {
        return item is BItemSpace && id == item.id
    }

    override fun sameContent(item: StickyGridBaseItem): Boolean {
        // Only the color is compared, so a change to last or bottom alone does not count as
        // changed content.
        return item is BItemSpace && colorResource == item.colorResource
    }


    override fun bind(itemView: View) {
        itemView.setOnClickListener {
            listener(this)
        }
        setCellBackgroundColor(itemView.findViewById(R.id.cell_background), colorResource)
        constraintPositions(itemView.findViewById(R.id.cell_background), last, bottom)
    }

    override fun getLayout(): Int = R.layout.grid_main_item_space
}
