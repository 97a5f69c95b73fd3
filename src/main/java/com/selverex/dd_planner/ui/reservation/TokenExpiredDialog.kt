/*
 * A full-width dialog with positive and negative buttons; each button runs its listener and then
 * dismisses the dialog. Both listeners are lateinit, so each must be set through its setter before
 * its button is tapped, or the tap throws.
 */
package com.selverex.dd_planner.ui.reservation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.selverex.dd_planner.R

class TokenExpiredDialog(context: Context) : Dialog(context) {

    private lateinit var mPositiveButtonListener: () -> Unit
    private lateinit var mNegativeButtonListener: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_token_expired)

        // Starts from the window's current attributes so that only the size changes: full width,
        // with the height fitting the content.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams

        findViewById<TextView>(R.id.positive).setOnClickListener {
            mPositiveButtonListener()
            dismiss()
        }

        findViewById<TextView>(R.id.negative).setOnClickListener {
            mNegativeButtonListener()
            dismiss()
        }
    }

    /**
     * Returns this so the setters can be chained, for example setPositiveButton {
     * }.setNegativeButton { } followed by show().
     */
    fun setNegativeButton(listener: () -> Unit): TokenExpiredDialog {
        mNegativeButtonListener = listener
        return this
    }

    fun setPositiveButton(listener: () -> Unit): TokenExpiredDialog {
        mPositiveButtonListener = listener
        return this
    }
}
