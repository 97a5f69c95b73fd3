package com.selverex.dd_planner.utils

import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat

fun View.setVisibility(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Null gives GONE, which frees the layout space. False gives INVISIBLE, which keeps the space.
 */
fun View.setVisibilityFull(visible: Boolean?) {
    this.visibility = if (visible == null) View.GONE else if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setBackgroundColorResourceToView(resource: Int) {
    // Before Lollipop there is no tint list, so the whole background is replaced by a flat color.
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

/**
 * Runs after every edit and passes the complete current text.
 */
fun EditText.onTextChanged(listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(text: Editable?) {
            listener(text.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
}

/**
 * color is a color resource id, not a color value. Null clears the tint. Needs a non-null
 * background.
 */
fun View.setBackgroundTint(color: Int?) {
    if (color != null)
        background.setTintList(ContextCompat.getColorStateList(context, color))
    else
        background.setTintList(null)
}
