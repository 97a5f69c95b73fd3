/*
 * Shows the billing-error layout as a two-button dialog sized by setWindowState. The positive view
 * passes the clicked view to the caller's ok listener and the negative view passes it to cancel.
 * The dialog dismisses itself only after that listener returns.
 */
package com.selverex.dd_planner.helpers.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.selverex.dd_planner.R

class ErrorBillingDialog(
    context: Context,
    val ok: View.OnClickListener,
    val cancel: View.OnClickListener
) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_billing_error)

        setWindowState()

        findViewById<TextView>(R.id.positive).setOnClickListener {
            ok.onClick(it)
            this.dismiss()
        }

        findViewById<TextView>(R.id.negative).setOnClickListener {
            cancel.onClick(it)
            this.dismiss()
        }
    }
}
