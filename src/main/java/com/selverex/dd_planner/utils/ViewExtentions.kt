/*
 * Extension helpers for Android views: visibility from booleans, background tinting with a
 * pre-Lollipop fallback, a text-change callback, a sliding drawer driven by ConstraintSet, and a
 * toolbar filled from a Business. The drawer functions need the view's parent to be a
 * ConstraintLayout, and both the drawer and the overlay need ids. openDrawer anchors the drawer's
 * end to the parent's end and shows the overlay. closeDrawer anchors its start to the parent's
 * end, pushing it past that edge, and hides the overlay.
 */
package com.selverex.dd_planner.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.selverex.dd_planner.ui.data.Business

fun View.setVisibility(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibilityFull(visible: Boolean?) {
    // Null hides the view and frees its space (GONE), false hides it but keeps the space
    // (INVISIBLE), and true shows it.
    this.visibility = if (visible == null) View.GONE else if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setBackgroundColorResourceToView(resource: Int) {
    // Below Lollipop the view has no backgroundTintList, so the background is replaced by a plain
    // colour instead of being tinted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        backgroundTintList = ContextCompat.getColorStateList(context, resource)
    } else {
        setBackgroundColor(ContextCompat.getColor(context, resource))
    }
}

fun View.setBackgroundColorToView(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        backgroundTintList = ColorStateList.valueOf(color)
    } else {
        setBackgroundColor(color)
    }
}

fun EditText.onTextChanged(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(text: Editable?) {
            // Fires after every edit with the whole current text, not just the changed part.
            listener(text.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
}

fun View.setBackgroundTint(color: Int?) {
    // Here color is a colour resource id, not a colour value; null clears the tint.
    if (color != null)
        background.setTintList(ContextCompat.getColorStateList(context, color))
    else
        background.setTintList(null)
}

/**
 * Slides this side drawer in over its ConstraintLayout parent and shows the overlay behind it.
 */
fun View.openDrawer(overlay: View) {
    val constraintLayout = parent as ConstraintLayout

    val constraintSet = ConstraintSet()
    // Begun before the new constraints are applied, so the move is animated.
    TransitionManager.beginDelayedTransition(constraintLayout)
    constraintSet.clone(constraintLayout)
    // The drawer's end sits on the parent's end.
    constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    constraintSet.clear(id, ConstraintSet.START)
    constraintSet.setVisibility(overlay.id, View.VISIBLE)
    constraintSet.applyTo(constraintLayout)
}

fun View.closeDrawer(overlay: View) {
    val constraintLayout = parent as ConstraintLayout

    val constraintSet = ConstraintSet()
    // No transition is started here, so closing happens at once, unlike opening.
    constraintSet.clone(constraintLayout)
    constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END)
    constraintSet.clear(id, ConstraintSet.END)
    constraintSet.setVisibility(overlay.id, View.GONE)
    constraintSet.applyTo(constraintLayout)
}

/**
 * Shows the business on this toolbar: its name in title, its logo in logo and its colour as the
 * toolbar's background.
 */
fun View.showBusiness(business: Business, title: TextView, logo: ImageView) {
    title.text = business.name

    // With no image URL the logo is not touched and keeps whatever it showed before.
    if (!business.imageUrl.isNullOrEmpty()) {
        Glide.with(logo)
            .load(business.imageUrl)
            .circleCrop()
            .into(logo)
    }

    // Any colour string that parseColor cannot read falls back to dark grey.
    val backgroundColor = try {
        Color.parseColor(business.color)
    } catch (e: Exception) {
        Color.DKGRAY
    }
    setBackgroundColor(backgroundColor)
}
