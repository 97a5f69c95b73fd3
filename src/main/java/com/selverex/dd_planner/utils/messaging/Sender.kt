/*
 * Base for message senders: each subclass implements send and builds its recipient and text with
 * the two protected helpers, formatE164Number for the number and getFinalMessage for the body.
 * getFinalMessage uses the item's confirmation text, or a string resource when that text is empty,
 * then adds the business name, seats and start time.
 */
package com.selverex.dd_planner.utils.messaging

import android.content.Context
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.TextUtils

import com.selverex.dd_planner.R

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class Sender(val context: Context) {

    abstract fun send(sms: SmsItem, callback: MessageSendCallback)

    /**
     * Returns null only when the phone is empty; with an empty country code the phone comes back
     * unchanged, and below API 21 a number the parser rejects is also returned as given.
     */
    protected fun formatE164Number(sms: SmsItem): String? {
        var phone: String? = sms.phone
        val countryCode = sms.countryCode
        if (TextUtils.isEmpty(phone)) {
            return null
        }
        if (!TextUtils.isEmpty(countryCode)) {
            // formatNumberToE164 exists from API 21 on and returns null when it cannot format the
            // number, so this branch can also yield null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                phone = PhoneNumberUtils.formatNumberToE164(phone, countryCode)
            } else {
                val phoneUtil: PhoneNumberUtil
                try {
                    phoneUtil = PhoneNumberUtil.createInstance(context)
                    val numberProto = phoneUtil.parse(phone, countryCode)
                    phone =
                        phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
                } catch (ignore: NumberParseException) {
                }
            }
        }
        return phone
    }

    private fun getSmsMessage(confirmationText: String): String {
        return if (TextUtils.isEmpty(confirmationText)) {
            context.getString(R.string.settings_default_confirmation_message)
        } else {
            confirmationText
        }
    }

    protected fun getFinalMessage(sms: SmsItem): String {
        val message = getSmsMessage(sms.confirmationText)
        var details = sms.seats.toString() + "  " + context.resources.getString(R.string.mainboard_seats_column_title)
        // The pattern gives text like "4  <seats title> | dd/MM/yyyy  |  HH:mm", with the quoted
        // '|' printed literally; Locale.ENGLISH keeps the digits the same on every device locale.
        details += " | " + SimpleDateFormat("dd/MM/yyyy  '|'  HH:mm", Locale.ENGLISH).format(sms.startTime)
        return sms.businessName + "\n" + message + "            \n" + details
    }

}
