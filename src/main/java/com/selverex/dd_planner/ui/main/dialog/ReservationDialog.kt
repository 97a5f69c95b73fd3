/*
 * A full-screen dialog that shows one Reservation and passes button taps back to the caller.
 * Callers chain the onXClicked setters, each storing a listener and returning the dialog. onCreate
 * fills in the fields and wires every button to invoke its listener, if one is set, with the
 * reservation and then dismiss. Listeners are read at tap time, so a setter only needs to run
 * before the tap. SMS and WhatsApp are dimmed and disabled when the reservation has no phone. Only
 * one of "not here" and "set as arrived" is shown, chosen by isHere.
 */
package com.selverex.dd_planner.ui.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.data.Reservation
import com.selverex.dd_planner.utils.setVisibility

class ReservationDialog(context: Context, val order: Reservation) : Dialog(context) {


    /**
     * Each listener stays null until its setter runs; a tap on its button then only dismisses the
     * dialog.
     */
    private var arrivedListener: ((Reservation) -> Unit)? = null
    private var notHereListener: ((Reservation) -> Unit)? = null
    private var editListener: ((Reservation) -> Unit)? = null
    private var smsListener: ((Reservation) -> Unit)? = null
    private var whatsappListener: ((Reservation) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reservation)


        // The current window attributes are copied so that only the width and height change,
        // making the dialog fill the screen.
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = params

        findViewById<TextView>(R.id.name).text = order.name
        findViewById<TextView>(R.id.seats).text = order.seats
        val start = order.startHour.toHoursMinutesString()
        val end = order.endHour.toHoursMinutesString()

        findViewById<TextView>(R.id.date).text = "$start - $end"
        // Table names are joined with a bare comma, so ["3", "4"] shows as "3,4".
        findViewById<TextView>(R.id.table).text = order.tableNames.joinToString(",", transform = { it })




        // The lowered alpha only dims the buttons; the isEnabled lines below are what block taps.
        if (!order.hasPhone) {
            findViewById<TextView>(R.id.send_sms).alpha = 0.3f
            findViewById<TextView>(R.id.send_whatsapp).alpha = 0.3f
        } else {
            findViewById<TextView>(R.id.send_sms).alpha = 1f
            findViewById<TextView>(R.id.send_whatsapp).alpha = 1f
        }
        findViewById<TextView>(R.id.send_sms).isEnabled = order.hasPhone
        findViewById<TextView>(R.id.send_whatsapp).isEnabled = order.hasPhone

        // The note is shown only when it contains non-whitespace text.
        findViewById<TextView>(R.id.note).setVisibility(!order.note.isBlank())


        findViewById<TextView>(R.id.note).text = order.note


        // An arrived guest gets "not here", and anyone else gets "set as arrived", so exactly one
        // toggle is visible.
        findViewById<TextView>(R.id.not_here).setVisibility(order.isHere)
        findViewById<TextView>(R.id.set_as_arrived).setVisibility(!order.isHere)


        findViewById<TextView>(R.id.not_here).setOnClickListener {
            notHereListener?.invoke(order)
            dismiss()
        }
        findViewById<TextView>(R.id.set_as_arrived).setOnClickListener {
            arrivedListener?.invoke(order)
            dismiss()
        }
        // Close dismisses the dialog without invoking any listener.
        findViewById<TextView>(R.id.close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.edit).setOnClickListener {
            editListener?.invoke(order)
            dismiss()
        }
        findViewById<TextView>(R.id.send_sms).setOnClickListener {
            smsListener?.invoke(order)
            dismiss()
        }
        findViewById<TextView>(R.id.send_whatsapp).setOnClickListener {
            whatsappListener?.invoke(order)
            dismiss()
        }


    }

    /**
     * Returning this lets the setters be chained.
     */
    fun onNotHereClicked(notHereListener: (Reservation) -> Unit): ReservationDialog {
        this.notHereListener = notHereListener
        return this
    }
    fun onArrivedClicked(arrivedListener: (Reservation) -> Unit): ReservationDialog {
        this.arrivedListener = arrivedListener
        return this
    }
    fun onSmsClicked(smsListener: (Reservation) -> Unit): ReservationDialog {
        this.smsListener = smsListener
        return this
    }
    fun onWhatsappClicked(whatsappListener: (Reservation) -> Unit): ReservationDialog {
        this.whatsappListener = whatsappListener
        return this
    }
    fun onEditClicked(editListener: (Reservation) -> Unit): ReservationDialog {
        this.editListener = editListener
        return this
    }


}
