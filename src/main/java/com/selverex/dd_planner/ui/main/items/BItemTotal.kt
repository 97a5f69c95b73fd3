package com.selverex.dd_planner.ui.main.items

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.views.table.base.StickyGridBaseItem

/**
 * End-column cell with the seats booked on one table. It has an empty click listener, so tapping
 * it does nothing.
 */
class BItemTotal(
    val id: String,
    private val total: Int,
    private val backgroundColorResource: Int,
    private val titleBackgroundColorResource: Int,
    private val hasBlinkingAnimation: Boolean,
    private val hasZoomoutAnimation: Boolean
) : StickyGridBaseItem({}) {

    override fun sameItem(item: StickyGridBaseItem): Boolean {
        return item is BItemTotal && id == item.id
    }

    /**
     * The animation flags are not content, so only a new total or color rebinds the cell.
     */
    override fun sameContent(item: StickyGridBaseItem): Boolean {
        return item is BItemTotal && total == item.total && backgroundColorResource == item.backgroundColorResource && titleBackgroundColorResource == item.titleBackgroundColorResource
    }

    override fun bind(itemView: View) {
        val title = itemView.findViewById<TextView>(R.id.title)
        title.text = total.toString()
        setCellBackgroundColor(itemView.findViewById(R.id.cell_background), backgroundColorResource)
        setCellBackgroundColor(title, titleBackgroundColorResource)
        // Totals are always placed as last cells, never as bottom ones.
        constraintPositions(itemView.findViewById(R.id.cell_background), true, false)

        // The diff leaves an unchanged total unbound, so the animations mostly mark a new or changed
        // total. A recycled cell coming back into view is bound, and animates, again.
        if (hasBlinkingAnimation || hasZoomoutAnimation) {
            val animation = AnimationSet(true)
            animation.duration = ANIMATION_DURATION
            if (hasBlinkingAnimation) {
                animation.addAnimation(AlphaAnimation(0f, 1f))
            }
            if (hasZoomoutAnimation) {
                // Shrinks from one and a half times the size to the normal size, around the center.
                animation.addAnimation(ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            }
            title.startAnimation(animation)
        }
    }

    override fun getLayout(): Int {
        return R.layout.grid_main_item_total
    }

    companion object {
        private const val ANIMATION_DURATION = 500L
    }
}
