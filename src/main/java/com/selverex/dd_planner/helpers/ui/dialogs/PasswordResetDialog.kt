/*
 * Shows the password-reset notice as a dialog that cannot be cancelled; its single button finishes
 * the activity passed in and then dismisses.
 */
package com.selverex.dd_planner.helpers.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.selverex.dd_planner.R

class PasswordResetDialog(val activity: Activity) : BaseDialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_password_reset)

        setWindowState()

        // The back key and outside taps do nothing, so the positive button is the only way out.
        setCancelable(false)

        findViewById<TextView>(R.id.positive).setOnClickListener {
            this.activity.finish()
            this.dismiss()
        }
    }
}
