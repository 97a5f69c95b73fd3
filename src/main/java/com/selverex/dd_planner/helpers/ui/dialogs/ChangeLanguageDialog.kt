/*
 * Shows the change-language layout as a two-button dialog sized by setWindowState. The positive
 * and negative views each pass the clicked view to the caller's ok or cancel listener and then
 * dismiss. The listener always runs before the dialog closes.
 */
package com.selverex.dd_planner.helpers.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.selverex.dd_planner.R

class ChangeLanguageDialog(
        context: Context,
        val ok: View.OnClickListener,
        val cancel: View.OnClickListener
): BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_change_language)

        setWindowState()

        // A back press or an outside tap closes the dialog without calling either listener.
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
