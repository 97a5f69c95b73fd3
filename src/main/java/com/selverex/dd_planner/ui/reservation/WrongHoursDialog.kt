/*
 * Shows a full-width dialog that displays the given hours text and offers a positive and a
 * negative button; each tap runs the matching caller-supplied callback and then closes the dialog.
 * The two setters return the dialog itself, so they can be chained before show().
 */
package com.selverex.dd_planner.ui.reservation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView

import com.selverex.dd_planner.R

class WrongHoursDialog(context: Context, val hours:String) : Dialog(context) {

    /**
     * Both listeners must be set before their button is tapped, since tapping a button whose
     * listener was never assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var mNegativeButtonListener: () -> Unit
    private lateinit var mPositiveButtonListener: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wrong_hours)

        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        findViewById<TextView>(R.id.positive).setOnClickListener{
            mPositiveButtonListener()
            dismiss()
        }

        findViewById<TextView>(R.id.negative).setOnClickListener {
            mNegativeButtonListener()
            dismiss()
        }

        findViewById<TextView>(R.id.hours_txt).text = hours
    }

    fun setNegativeButton(listener: () -> Unit):WrongHoursDialog{
        mNegativeButtonListener = listener
        return this
    }

    fun setPositiveButton(listener: () -> Unit):WrongHoursDialog{
        mPositiveButtonListener = listener
        return this
    }

}
