/*
 * Shows the thank-you layout and calls the caller's onClose callback whenever the dialog closes.
 * It sets the window size twice: first through its own copy of the layout params, then through
 * setWindowState. The setLayout call inside setWindowState decides the final size at 90% of the
 * screen.
 */
package com.selverex.dd_planner.helpers.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.selverex.dd_planner.R

class ThankYouDialog(context: Context, val onClose: DialogActionListener) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_thankyou)

        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(window?.attributes)
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = wmlp

        setWindowState()

        // The button only dismisses; the dismiss listener registered below then calls onClose.
        findViewById<TextView>(R.id.positive).setOnClickListener {
            this.dismiss()
        }

        // Fires on every dismissal, including the positive button and a back or outside cancel, so
        // onClose always runs once the dialog closes.
        setOnDismissListener { onClose.invoke() }

    }


}
