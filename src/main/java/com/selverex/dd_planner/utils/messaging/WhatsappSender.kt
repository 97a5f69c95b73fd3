/*
 * Opens a WhatsApp chat prefilled with the confirmation, but only when the business object reports
 * messages to send; otherwise it routes the user to the subscription plan screen. The body is
 * URL-encoded into a send URL, and the intent is pinned to the com.whatsapp package, so it
 * resolves only when that app is installed; if it is not, a toast is shown and the callback is not
 * called.
 */
package com.selverex.dd_planner.utils.messaging

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.selverex.dd_planner.helpers.IntentHelper
import com.selverex.dd_planner.parseClasses.ParseBusinessObject

import java.net.URLEncoder

class WhatsappSender(context: Context, private val businessObject: ParseBusinessObject) :
        Sender(context) {

    override fun send(sms: SmsItem, callback: MessageSendCallback) {
        if (businessObject.hasSmsToSend()) {
            try {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                val pm = context.packageManager
                val msg = getFinalMessage(sms)
                // URLEncoder turns spaces into + and newlines into %0A, so the multi-line body
                // travels as a single text query parameter.
                val url =
                    "https://api.whatsapp.com/send?phone=" + formatE164Number(sms) + "&text=" + URLEncoder.encode(
                        msg,
                        "UTF-8"
                    )
                sendIntent.setPackage("com.whatsapp")
                sendIntent.data = Uri.parse(url)
                // resolveActivity returns null when no activity in the pinned package can handle
                // the URL.
                if (sendIntent.resolveActivity(pm) != null) {
                    callback.onSuccess()
                    context.startActivity(sendIntent)
                } else { //Whatsapp not installed.
                    Toast.makeText(
                        context,
                        "Couldn't find Installed Whatsapp Application",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } catch (e: Exception) {
            }
        } else {
            IntentHelper.goToSubscriptionPlanActivity(context)
        }
    }
}
