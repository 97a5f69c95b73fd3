/*
 * Hands the confirmation to the device's SMS composer through an ACTION_SENDTO intent, with an
 * smsto: recipient and the body in the sms_body extra, so the user still sends it from there.
 */
package com.selverex.dd_planner.utils.messaging

import android.content.Context
import android.content.Intent
import android.net.Uri

class SmsSender(context: Context) : Sender(context) {

    override fun send(sms: SmsItem, callback: MessageSendCallback) {
        try {
            val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                // The recipient is the result of formatE164Number, placed into the URI as it is.
                data = Uri.parse("smsto:" + formatE164Number(sms))
                addCategory(Intent.CATEGORY_DEFAULT)
                putExtra("sms_body", getFinalMessage(sms))
            }
            // Reports success once the composer has been started.
            context.startActivity(sendIntent)
            callback.onSuccess()
        } catch (e: Exception) {
        }
    }

    companion object {

        const val SEND_SMS_FUNCTION = "sendTableOrderSMS"

    }
}
