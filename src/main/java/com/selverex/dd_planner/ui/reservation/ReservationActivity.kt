package com.selverex.dd_planner.ui.reservation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selverex.dd_planner.R
import com.selverex.dd_planner.helpers.IntentHelper
import com.selverex.dd_planner.helpers.LocalDatabaseHelper
import com.selverex.dd_planner.helpers.data.DataHelper
import com.selverex.dd_planner.parseClasses.ParseOrderObject
import com.selverex.dd_planner.utils.format
import com.selverex.dd_planner.utils.onTextChanged
import com.selverex.dd_planner.utils.setBackgroundTint
import com.selverex.dd_planner.utils.toCalendar
import com.selverex.dd_planner.utils.toDateString
import com.selverex.dd_planner.utils.messaging.SmsSender
import com.parse.ParseObject
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import kotlinx.android.synthetic.main.activity_reservation.*
import java.util.Date

class ReservationActivity : AppCompatActivity() {

    private lateinit var viewModel: ReservationViewModel
    private var firstTables: MutableList<String>? = null
    private var mSelectedTable: ParseObject? = null

    /**
     * Start and end times are re-validated after every table click, so their checks run against
     * the new table selection.
     */
    private val adapter = TableAdapter { tableId ->
        viewModel.tableClicked(tableId)
        viewModel.validateStartTime()
        viewModel.validateEndTime()
    }

    /**
     * This is built when the activity is constructed, before onCreate, and is attached to the list
     * only in onCreate.
     */
    private val linearLayoutManager = LinearLayoutManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reservation)

        // Go get preset Country Code value if it exists
        val localDatabaseHelper = LocalDatabaseHelper(this)
        val countryCode = localDatabaseHelper.getString("COUNTRY_CODE")
        try {
            // An empty stored value means no country has been saved yet, so "DE" is used. Any
            // failure while presetting is ignored so the screen still opens with the picker's own
            // default.
            if (countryCode != "")
                reservation_selector_country_code.setCountryForNameCode(countryCode)
            else {
                reservation_selector_country_code.setCountryForNameCode("DE")
            }
        } catch (e: Exception) {
            // Ignore failures while presetting the country
        }

        // If user changes country code update default value
        reservation_selector_country_code.setOnCountryChangeListener {
            // Every change is stored, so the next reservation opens with the last country the user
            // picked.
            localDatabaseHelper.putString("COUNTRY_CODE", reservation_selector_country_code.selectedCountryNameCode)
        }

        reservation_list_tables.layoutManager = linearLayoutManager
        reservation_list_tables.adapter = adapter

        // viewModel is lateinit and is read by every listener, so it must be assigned before
        // initViewListeners attaches them.
        initViewModel()
        initViewListeners()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ReservationViewModel::class.java)

        // Data is loaded before the observers below are registered. LiveData still delivers the
        // latest value to each observer once the activity is started, so no update is lost.
        initData()

        // Markers are re-checked when the business data arrives, because the number may have been
        // filled in before the lists were loaded.
        viewModel.business.observe(this, Observer { business ->
            if (business.blacklist!!.contains(reservation_edit_mobile.text.toString()))
                rect_motion_blacklist_check.visibility = View.VISIBLE
            else
                rect_motion_blacklist_check.visibility = View.GONE

            if (business.vip!!.contains(reservation_edit_mobile.text.toString()))
                rect_motion_vip_check.visibility = View.VISIBLE
            else
                rect_motion_vip_check.visibility = View.GONE
        })

        // Any emission closes the screen, whatever value it carries.
        viewModel.operationFinished.observe(this, Observer {
            finish()
        })

        // A null start means no time has been chosen: the field is marked required and its
        // placeholder text is restored. The From validation flag is updated in both cases.
        viewModel.startTime.observe(this, Observer {
            if (it == null) {
                reservation_selector_from.setBackgroundTint(R.color.required_field)
                reservation_selector_from.setText(R.string.reserv_time_start)
                viewModel.validate(ReservationViewModel.Validation.From, false)
            } else {
                reservation_selector_from.text = it.format()
                reservation_selector_from.setBackgroundTint(null)
                viewModel.validate(ReservationViewModel.Validation.From, true)
            }
        })

        viewModel.endTime.observe(this, Observer {
            if (it == null) {
                reservation_selector_to.setBackgroundTint(R.color.required_field)
                reservation_selector_to.setText(R.string.reserv_time_end)
                viewModel.validate(ReservationViewModel.Validation.To, false)
            } else {
                reservation_selector_to.setBackgroundTint(null)
                reservation_selector_to.text = it.format()
                viewModel.validate(ReservationViewModel.Validation.To, true)
            }
        })

        viewModel.currentDate.observe(this, Observer {
            reservation_label_date.text = it.toCalendar().toDateString()
        })

        // Only an existing order fills the form and reveals the delete controls. A new reservation
        // leaves them as laid out. The arrived button swaps both its label and its action
        // according to isHere.
        viewModel.currentOrder.observe(this, Observer {
            if (it != null) {
                if (it.isHere) {
                    set_as_arrived.setText(R.string.btn_client_not_here)
                    set_as_arrived.setOnClickListener { viewModel.reservationNotHere() }
                } else {
                    set_as_arrived.setOnClickListener { viewModel.reservationArrived() }
                    set_as_arrived.setText(R.string.btn_client_here)
                }
                reservation_edit_name.setText(it.name)
                reservation_selector_country_code.setCountryForNameCode(it.country)
                reservation_edit_mobile.setText(it.phone)
                reservation_edit_seats.setText(it.seats)
                reservation_edit_remark.setText(it.note)
                reservation_btn_delete.visibility = View.VISIBLE
                reservation_btn_delete.isEnabled = true
                reservation_btn_delete.alpha = 1f
                rect_motion_delete.visibility = View.VISIBLE
                rect_motion_delete.isEnabled = true
                rect_motion_delete.alpha = 1f
            }
        })

        viewModel.tables.observe(this, Observer { setTables() })

        // For example, a value of 4 shows as "/ 4" next to the seat input.
        viewModel.allowedSeats.observe(this, Observer { reservation_label_seats.text = "/ $it" })

        viewModel.selectedTables.observe(this, Observer { setTables() })

        viewModel.multiTableEnabled.observe(this, Observer {
            if (it) {
                reservation_btn_table_mode.setText(R.string.reserv_btn_multiple_tables)
                reservation_btn_table_mode_icon.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tables_multiple, 0)
            } else {
                reservation_btn_table_mode.setText(R.string.reserv_btn_single_table)
                reservation_btn_table_mode_icon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_table_chair, 0, 0, 0)
            }
        })

        // A null first means no seat count has been entered yet, and nothing changes. For example,
        // first 6 and last 4 marks the field as an error, fails Seats validation and turns on
        // multi-table mode so more tables can be added.
        viewModel.seats.observe(this, Observer {
            val (first, last) = it
            if (first != null) {
                if (first <= last) {
                    reservation_edit_seats.setBackgroundTint(null)
                    viewModel.validate(ReservationViewModel.Validation.Seats, true)
                } else {
                    reservation_edit_seats.setBackgroundTint(R.color.error_field)
                    viewModel.validate(ReservationViewModel.Validation.Seats, false)
                    viewModel.activateMultiTableMode()
                }
            }
        })

        viewModel.errors.observe(this, Observer { (message, params) ->
            val msg = String.format(getString(message), *params.toTypedArray())
            AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.btn_general_ok) { _, _ -> }.show()
        })

        viewModel.name.observe(this, Observer {
            if (it == null) {
                reservation_edit_name.setBackgroundTint(R.color.required_field)
                viewModel.validate(ReservationViewModel.Validation.Name, false)
            } else {
                reservation_edit_name.setBackgroundTint(null)
                viewModel.validate(ReservationViewModel.Validation.Name, true)
            }
        })

        // The save button reflects the combined validation state, not any single field.
        viewModel.validation.observe(this, Observer {
            reservation_btn_save.isEnabled = it
            if (it) {
                // Activate SAVE button for reservation
                reservation_btn_save.setBackgroundTint(R.color.btn_save)
                reservation_btn_save.alpha = 1f
                rect_motion_save_new_reservation.alpha = 1f
            } else {
                // Deactivate SAVE button for reservation
                reservation_btn_save.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_save.alpha = .3f
                rect_motion_save_new_reservation.alpha = .3f
            }
        })

        viewModel.openingHours.observe(this, Observer {
            note_about_activity_hours.text = getString(R.string.reserv_remark_indication_activity_hours, it)
        })
    }

    private fun initViewListeners() {

        // Add / Remove phone number to/from blacklist
        reservation_btn_blacklist.setOnClickListener {
            val phoneNumber = reservation_edit_mobile.text.toString()
            if (phoneNumber.isNotEmpty())
                viewModel.toggleBlacklist(phoneNumber)
        }

        // Add / Remove phone number to/from VIP
        reservation_btn_vip.setOnClickListener {
            val phoneNumber = reservation_edit_mobile.text.toString()
            if (phoneNumber.isNotEmpty())
                viewModel.toggleVip(phoneNumber)
        }

        reservation_btn_delete.setOnClickListener { viewModel.deleteCurrentOrder() }

        reservation_btn_save.setOnClickListener {
            // The first attempt passes false. On WrongHours the user may confirm, which saves
            // again with true. Results other than the three handled here do nothing on this
            // screen.
            when (save(false)) {

                ReservationViewModel.SaveResult.WrongHours -> {
                    // A null openingHours value is shown as an empty string in the dialog.
                    WrongHoursDialog(this,viewModel.openingHours.value ?: "")
                            .setNegativeButton { }
                            .setPositiveButton { save(true) }
                            .show()
                }

                ReservationViewModel.SaveResult.NoTokens -> {
                    TokenExpiredDialog(this)
                            .setNegativeButton { }
                            .setPositiveButton {IntentHelper.goToSubscriptionPlanActivity(this) }.show()
                }

                ReservationViewModel.SaveResult.BadData -> Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        reservation_selector_from.setOnClickListener { startTimeDialog() }
        reservation_selector_to.setOnClickListener { endTimeDialog() }

        // Markers and buttons are recomputed on every keystroke against whatever lists the
        // business currently holds.
        reservation_edit_mobile.onTextChanged { phoneNumber ->

            // Adjust appearance of blacklist and VIP markers and the buttons accordingly
            if (viewModel.business.value?.blacklist?.contains(phoneNumber) == true) {
                rect_motion_blacklist_check.visibility = View.VISIBLE
            } else {
                rect_motion_blacklist_check.visibility = View.GONE
            }

            if (viewModel.business.value?.vip?.contains(phoneNumber) == true) {
                rect_motion_vip_check.visibility = View.VISIBLE
            } else {
                rect_motion_vip_check.visibility = View.GONE
            }

            if (phoneNumber.isNotEmpty()) {
                // Activate BLACKLIST button for reservation
                reservation_btn_blacklist.isEnabled = true
                reservation_btn_blacklist.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_blacklist.alpha = 1f

                // Activate VIP button for reservation
                reservation_btn_vip.isEnabled = true
                reservation_btn_vip.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_vip.alpha = 1f
                rect_motion_vip.isEnabled = true
                rect_motion_vip.setBackgroundTint(R.color.btn_gold)
                rect_motion_vip.alpha = 1f

                // Activate RESEND SMS button for reservation
                reservation_btn_resend_sms.isEnabled = true
                reservation_btn_resend_sms.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_resend_sms.alpha = 1f
                // The listener captures this keystroke's number. It is replaced on each change, so
                // the SMS always goes to the latest text.
                reservation_btn_resend_sms.setOnClickListener { viewModel.sendSms(SmsSender(this), phoneNumber) }
                rect_motion_resendsms.isEnabled = true
                rect_motion_resendsms.setBackgroundTint(R.color.art_blue)
                rect_motion_resendsms.alpha = 1f
                rect_motion_resendsms.setOnClickListener { viewModel.sendSms(SmsSender(this), phoneNumber) }
            } else {
                reservation_btn_resend_sms.setOnClickListener(null)

                // Deactivate BLACKLIST button for reservation
                reservation_btn_blacklist.isEnabled = false
                reservation_btn_blacklist.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_blacklist.alpha = 0.3f

                // Deactivate VIP button for reservation
                reservation_btn_vip.isEnabled = false
                reservation_btn_vip.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_vip.alpha = 0.3f
                rect_motion_vip.isEnabled = false
                rect_motion_vip.setBackgroundTint(R.color.btn_gold)
                rect_motion_vip.alpha = 0.3f

                // Deactivate RESEND SMS button for reservation
                reservation_btn_resend_sms.isEnabled = false
                reservation_btn_resend_sms.setBackgroundTint(R.color.planner_bg_0)
                reservation_btn_resend_sms.alpha = 0.3f
                rect_motion_resendsms.isEnabled = false
                rect_motion_resendsms.setBackgroundTint(R.color.art_blue)
                rect_motion_resendsms.alpha = 0.3f

                // Deactivate ADD guest button for reservation
                rect_motion_guest_here.isEnabled = false
                rect_motion_guest_here.setBackgroundTint(R.color.planner_bg_0)
                rect_motion_guest_here.alpha = 0.3f
            }
        }

        // Empty or non-numeric text is ignored, so the view model keeps the last valid seat count.
        reservation_edit_seats.onTextChanged { it.toIntOrNull()?.let { number -> viewModel.setSelectedSeats(number) } }
        reservation_edit_name.onTextChanged { viewModel.updateName(it) }
        reservation_btn_close.setOnClickListener { finish() }
        reservation_btn_table_mode.setOnClickListener { viewModel.toggleTableMode() }
    }

    /**
     * Mobile, country and remark are read from the views at save time. Name and seats have already
     * been pushed to the view model by their text listeners. forceRefresh is true only when the
     * user confirms a save outside opening hours.
     */
    fun save(forceRefresh: Boolean): ReservationViewModel.SaveResult {
        return viewModel.save(
                reservation_edit_mobile.text.toString(),
                reservation_selector_country_code.selectedCountryNameCode,
                reservation_edit_remark.text.toString(),
                forceRefresh
        )
    }

    private fun setTables() {
        val selected = viewModel.selectedTables.value ?: emptyList()
        val tables = viewModel.tables.value ?: emptyList()

        var finalTables = tables
        if (tables.isNotEmpty()) {
            // The selection is snapshotted once, the first time the table list is non-empty. Later
            // selection changes do not alter this order.
            if (firstTables == null) {
                firstTables = mutableListOf()
                firstTables!!.addAll(selected)
            }
            println("Robin" + firstTables?.size)
            // Tables selected when the screen first loaded come first
            finalTables = tables.sortedWith(compareBy { firstTables?.contains(it.id) == false })

        }

        // Selecting more than one table, for example when editing an existing order, forces
        // multi-table mode.
        if (selected.size > 1)
            viewModel.activateMultiTableMode()

        // Input fields are usable only while at least one table is selected. The list background
        // changes only when enabling, and disabling leaves it as it was.
        val hasTables = selected.isNotEmpty()
        setInputViewsEnabled(hasTables)
        adapter.submitTables(finalTables, selected)
    }

    private fun setInputViewsEnabled(enabled: Boolean) {
        reservation_edit_name.isEnabled = enabled
        reservation_edit_seats.isEnabled = enabled
        reservation_edit_mobile.isEnabled = enabled
        reservation_selector_from.isEnabled = enabled
        reservation_selector_to.isEnabled = enabled
        reservation_selector_country_code.isEnabled = enabled
        reservation_edit_remark.isEnabled = enabled

        if (enabled)
            reservation_list_tables.setBackgroundColor(Color.WHITE)
    }

    private fun initData() {
        // Without extras, initWithData is never called.
        intent?.extras?.let {
            val specificOrderObject = it.getParcelable<ParseOrderObject>("specificOrderObject")
            val clickedFromDate = it.getSerializable("clickedFromDate") as Date?
            mSelectedTable = it.getParcelable("clickedTableObject")
            // Only object ids are passed on, and each is null when its extra is missing.
            viewModel.initWithData(clickedFromDate, mSelectedTable?.objectId, specificOrderObject?.objectId)
        }
    }


    private fun endTimeDialog() {
        // The picker starts from the view model's current end date, and the chosen hour and minute
        // go to postEnd.
        DataHelper.showTimeDialog(this, viewModel.endDate, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
            viewModel.postEnd(Pair(hourOfDay, minute))
        }, R.color.hour_clock_picker_end)
    }

    private fun startTimeDialog() {
        // The picker starts from the view model's current start date, and the chosen hour and
        // minute go to postStartFromDialog.
        DataHelper.showTimeDialog(this, viewModel.startDate, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
            viewModel.postStartFromDialog(Pair(hourOfDay, minute))
        }, R.color.hour_clock_picker_start)
    }
}
