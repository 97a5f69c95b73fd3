/*
 * Abstract base for cells of a sticky grid table. Subclasses supply a layout resource, identity
 * and content comparisons, and the code that binds data to an item view. The layout id also serves
 * as the view type. Every margin helper copies the constraints of the view's parent
 * ConstraintLayout, changes margins for the given view ids, and applies the set back. Each returns
 * without change when the list is empty or the parent is null.
 */
package com.selverex.dd_planner.views.table.base

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

abstract class StickyGridBaseItem(
    val listener: (StickyGridBaseItem) -> Unit,
) {
    abstract fun getLayout(): Int
    abstract fun sameItem(item: StickyGridBaseItem): Boolean
    abstract fun sameContent(item: StickyGridBaseItem): Boolean
    abstract fun bind(itemView: View)

    /**
     * The layout resource id doubles as the view type, so items that share a layout share a type.
     */
    fun viewType() = getLayout()

    /**
     * Both default to false; subclasses override them to mark an item as stuck.
     */
    open fun isStuckToEnd() = false
    open fun isStuckToBottom() = false

    // Clicks are consumed without notifying the listener.
    fun defineOnclick(view: View) {
        view.setOnClickListener {
        }
    }

    /**
     * Only the first view's parent is cloned and updated, so every view in the list should be a
     * child of that same layout.
     */
    fun setBottomMargin(views: List<View>) {
        val constraintSet = ConstraintSet()
        val firstView = views.firstOrNull() ?: return
        val constraintLayout = firstView.parent as ConstraintLayout? ?: return
        // Cloning copies the layout's current constraints, so when the set is applied only the
        // margins changed below differ.
        constraintSet.clone(constraintLayout)
        for (view in views) {
            // ConstraintSet margins are in pixels, not dp, so 4 looks thinner on denser screens.
            constraintSet.setMargin(view.id, ConstraintSet.BOTTOM, 4)
        }
        constraintSet.applyTo(constraintLayout)
    }

    fun setTopMargin(views: List<View>) {
        val constraintSet = ConstraintSet()
        val firstView = views.firstOrNull() ?: return
        val constraintLayout = firstView.parent as ConstraintLayout? ?: return
        constraintSet.clone(constraintLayout)
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.TOP, 4)
        }
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Zeroes all four sides of each view, undoing any of the single-side helpers above.
     */
    fun setNoMargin(views: List<View>) {
        val constraintSet = ConstraintSet()
        val firstView = views.firstOrNull() ?: return
        val constraintLayout = firstView.parent as ConstraintLayout? ?: return
        constraintSet.clone(constraintLayout)
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.BOTTOM, 0)
        }
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.TOP, 0)
        }
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.RIGHT, 0)
        }
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.LEFT, 0)
        }
        constraintSet.applyTo(constraintLayout)
    }

    fun setLeftMargin(views: List<View>) {
        val constraintSet = ConstraintSet()
        val firstView = views.firstOrNull() ?: return
        val constraintLayout = firstView.parent as ConstraintLayout? ?: return
        constraintSet.clone(constraintLayout)
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.LEFT, 4)
        }
        constraintSet.applyTo(constraintLayout)
    }

    fun setRightMargin(views: List<View>) {
        val constraintSet = ConstraintSet()
        val firstView = views.firstOrNull() ?: return
        val constraintLayout = firstView.parent as ConstraintLayout? ?: return
        constraintSet.clone(constraintLayout)
        for (view in views) {
            constraintSet.setMargin(view.id, ConstraintSet.RIGHT, 4)
        }
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Sets all four margins, so the result does not depend on earlier calls. Example: last=true,
     * bottom=false gives left 4, right 0, bottom 4, top 0, putting the gap to the left of and
     * below the cell.
     */
    protected fun constraintPositions(view: View, last: Boolean, bottom: Boolean) {
        val constraintSet = ConstraintSet()
        // Returns without change when the view has no parent.
        val constraintLayout = view.parent as ConstraintLayout? ?: return
        constraintSet.clone(constraintLayout)
        if (last) {
            constraintSet.setMargin(view.id, ConstraintSet.LEFT, 4)
            constraintSet.setMargin(view.id, ConstraintSet.RIGHT, 0)
        } else {
            constraintSet.setMargin(view.id, ConstraintSet.LEFT, 0)
            constraintSet.setMargin(view.id, ConstraintSet.RIGHT, 4)
        }
        if (bottom) {
            constraintSet.setMargin(view.id, ConstraintSet.BOTTOM, 0)
            constraintSet.setMargin(view.id, ConstraintSet.TOP, 4)
        } else {
            constraintSet.setMargin(view.id, ConstraintSet.BOTTOM, 4)
            constraintSet.setMargin(view.id, ConstraintSet.TOP, 0)
        }
        constraintSet.applyTo(constraintLayout)
    }

    // A color resource tints the background, a drawable resource replaces it.
    protected fun setCellBackgroundColor(view: View, colorResource: Int) {
        // Clearing first keeps an earlier tint from showing over a new drawable, or from staying
        // when the resource is of another type.
        view.backgroundTintList = null
        // An id that is not a valid resource makes getResourceTypeName throw
        // Resources.NotFoundException.
        when (view.resources.getResourceTypeName(colorResource)) {
            "color" -> {
                // Below API level M the tint stays cleared, so the color is not shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.backgroundTintList = view.context.resources.getColorStateList(
                        colorResource,
                        view.context.theme
                    )
                }
            }

            "drawable" -> {
                view.setBackgroundResource(colorResource)
            }
        }
    }
}
