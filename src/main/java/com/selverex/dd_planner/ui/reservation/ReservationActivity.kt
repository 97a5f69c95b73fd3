/*
 * Screen for creating or editing one reservation. It reads the launching intent's extras and hands
 * them to ReservationViewModel. It then mirrors the view model's LiveData into the form, the table
 * list and the button states. Input flows back the other way: text listeners push name and seats,
 * the time pickers post start and end, table taps go through TableAdapter, and save reads mobile,
 * country and remark straight from the views. Each field observer reports its own result through
 * validate, and the combined validation LiveData turns the save button on or off.
 */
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
import com.selverex.dd_planner.databinding.ActivityReservationBinding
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
import java.util.Date

class ReservationActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before any observer or listener is attached, so every later use finds
     * it initialised.
     */
    private lateinit var binding: ActivityReservationBinding
    private lateinit var viewModel: ReservationViewModel
    /**
     * Snapshot of the table ids that were selected the first time setTables sees a non-empty table
     * list. Null means the snapshot has not been taken yet. Once taken it never changes, so the
     * list order stays put while the user selects more tables.
     */
    private var firstTables: MutableList<String>? = null
    /**
     * Table object passed in the intent extras; only its objectId is forwarded to the view model.
     */
    private var mSelectedTable: ParseObject? = null

    /**
     * After each tap both time checks run again, so the start and end state is recomputed right
     * after the table selection changes.
     */
    private val adapter = TableAdapter { tableId ->
        viewModel.tableClicked(tableId)
        viewModel.validateStartTime()
        viewModel.validateEndTime()
    }

    private val linearLayoutManager = LinearLayoutManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Go get preset Country Code value if it exists
        val localDatabaseHelper = LocalDatabaseHelper(this)
        // Any non-empty stored code is applied to the picker, otherwise a fixed default code is
        // used. Exceptions from the picker are swallowed, so a rejected code leaves the picker on
        // its previous country.
        val countryCode = localDatabaseHelper.getString("COUNTRY_CODE")
        try {
            if (countryCode != "")
                binding.reservationSelectorCountryCode.setCountryForNameCode(countryCode)
            else {
                binding.reservationSelectorCountryCode.setCountryForNameCode("DE")
            }
        } catch (e: Exception) {
            // Ignore failures while presetting the country
        }

        // If user changes country code update default value
        binding.reservationSelectorCountryCode.setOnCountryChangeListener {
            // Every country change overwrites the stored code, so the last country picked here
            // becomes the preselection the next time this screen opens.
            localDatabaseHelper.putString("COUNTRY_CODE", binding.reservationSelectorCountryCode.selectedCountryNameCode)
        }

        binding.reservationListTables.layoutManager = linearLayoutManager
        binding.reservationListTables.adapter = adapter

        // The view model must exist before initViewListeners runs, because those listeners call it
        // directly.
        initViewModel()
        initViewListeners()
    }

    private fun initViewModel() {
        // The provider scopes the view model to this activity, so its state outlives configuration
        // changes, while the observers below are re-registered on each onCreate.
        viewModel = ViewModelProvider(this).get(ReservationViewModel::class.java)

        // initData runs before the observers are registered. Any values it sets are delivered to
        // them as soon as they subscribe.
        initData()

        // When business data arrives, the mobile text already in the field is checked against its
        // blacklist and VIP lists, so the markers are right even if the number was typed or loaded
        // earlier.
        viewModel.business.observe(this, Observer { business ->
            if (business.blacklist!!.contains(binding.reservationEditMobile.text.toString()))
                binding.rectMotionBlacklistCheck.visibility = View.VISIBLE
            else
                binding.rectMotionBlacklistCheck.visibility = View.GONE

            if (business.vip!!.contains(binding.reservationEditMobile.text.toString()))
                binding.rectMotionVipCheck.visibility = View.VISIBLE
            else
                binding.rectMotionVipCheck.visibility = View.GONE
        })

        // Any emission closes the screen; the emitted value itself is ignored.
        viewModel.operationFinished.observe(this, Observer {
            finish()
        })

        viewModel.startTime.observe(this, Observer {
            // A null start time tints the field as required, restores the placeholder text and
            // reports From as invalid. A set time shows the formatted value and reports From as
            // valid.
            if (it == null) {
                binding.reservationSelectorFrom.setBackgroundTint(R.color.required_field)
                binding.reservationSelectorFrom.setText(R.string.reserv_time_start)
                viewModel.validate(ReservationViewModel.Validation.From, false)
            } else {
                binding.reservationSelectorFrom.text = it.format()
                binding.reservationSelectorFrom.setBackgroundTint(null)
                viewModel.validate(ReservationViewModel.Validation.From, true)
            }
        })

        viewModel.endTime.observe(this, Observer {
            if (it == null) {
                binding.reservationSelectorTo.setBackgroundTint(R.color.required_field)
                binding.reservationSelectorTo.setText(R.string.reserv_time_end)
                viewModel.validate(ReservationViewModel.Validation.To, false)
            } else {
                binding.reservationSelectorTo.setBackgroundTint(null)
                binding.reservationSelectorTo.text = it.format()
                viewModel.validate(ReservationViewModel.Validation.To, true)
            }
        })

        viewModel.currentDate.observe(this, Observer {
            binding.reservationLabelDate.text = it.toCalendar().toDateString()
        })

        // Only a non-null order fills the form, so a new reservation keeps the empty fields. The
        // arrived button swaps both its label and its click action with isHere, so one button
        // toggles the guest's presence either way.
        viewModel.currentOrder.observe(this, Observer {
            if (it != null) {
                if (it.isHere) {
                    binding.setAsArrived.setText(R.string.btn_client_not_here)
                    binding.setAsArrived.setOnClickListener { viewModel.reservationNotHere() }
                } else {
                    binding.setAsArrived.setOnClickListener { viewModel.reservationArrived() }
                    binding.setAsArrived.setText(R.string.btn_client_here)
                }
                binding.reservationEditName.setText(it.name)
                binding.reservationSelectorCountryCode.setCountryForNameCode(it.country)
                binding.reservationEditMobile.setText(it.phone)
                binding.reservationEditSeats.setText(it.seats)
                binding.reservationEditRemark.setText(it.note)
                // The delete controls are revealed and enabled only here, that is, only when an
                // existing order is being edited.
                binding.reservationBtnDelete.visibility = View.VISIBLE
                binding.reservationBtnDelete.isEnabled = true
                binding.reservationBtnDelete.alpha = 1f
                binding.rectMotionDelete.visibility = View.VISIBLE
                binding.rectMotionDelete.isEnabled = true
                binding.rectMotionDelete.alpha = 1f
            }
        })

        // Changes to the tables and to the selected tables both rebuild the list through
        // setTables, which reads both current values.
        viewModel.tables.observe(this, Observer { setTables() })

        // For example, an allowedSeats of 6 shows "/ 6" next to the seats field.
        viewModel.allowedSeats.observe(this, Observer { binding.reservationLabelSeats.text = "/ $it" })

        viewModel.selectedTables.observe(this, Observer { setTables() })

        // Multi-table mode puts its icon at the end of the label, while single-table mode puts it
        // at the start.
        viewModel.multiTableEnabled.observe(this, Observer {
            if (it) {
                binding.reservationBtnTableMode.setText(R.string.reserv_btn_multiple_tables)
                binding.reservationBtnTableModeIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tables_multiple, 0)
            } else {
                binding.reservationBtnTableMode.setText(R.string.reserv_btn_single_table)
                binding.reservationBtnTableModeIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_table_chair, 0, 0, 0)
            }
        })

        // The pair is compared only when first is non-null. For example, first 8 and last 6 tints
        // the seats field as an error, marks Seats invalid and switches to multi-table mode. First
        // 4 and last 6 clears the tint and marks Seats valid.
        viewModel.seats.observe(this, Observer {
            val (first, last) = it
            if (first != null) {
                if (first <= last) {
                    binding.reservationEditSeats.setBackgroundTint(null)
                    viewModel.validate(ReservationViewModel.Validation.Seats, true)
                } else {
                    binding.reservationEditSeats.setBackgroundTint(R.color.error_field)
                    viewModel.validate(ReservationViewModel.Validation.Seats, false)
                    viewModel.activateMultiTableMode()
                }
            }
        })

        // Each error carries a string resource and its arguments, which are formatted together. A
        // format with one placeholder and a single parameter yields a message with that value
        // filled in.
        viewModel.errors.observe(this, Observer { (message, params) ->
            val msg = String.format(getString(message), *params.toTypedArray())
            AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.btn_general_ok) { _, _ -> }.show()
        })

        viewModel.name.observe(this, Observer {
            if (it == null) {
                binding.reservationEditName.setBackgroundTint(R.color.required_field)
                viewModel.validate(ReservationViewModel.Validation.Name, false)
            } else {
                binding.reservationEditName.setBackgroundTint(null)
                viewModel.validate(ReservationViewModel.Validation.Name, true)
            }
        })

        // This is the combined result of all field validations. It sets the save button's enabled
        // state and fades both the button and its motion rectangle to 0.3 when invalid.
        viewModel.validation.observe(this, Observer {
            binding.reservationBtnSave.isEnabled = it
            if (it) {
                // Activate SAVE button for reservation
                binding.reservationBtnSave.setBackgroundTint(R.color.btn_save)
                binding.reservationBtnSave.alpha = 1f
                binding.rectMotionSaveNewReservation.alpha = 1f
            } else {
                // Deactivate SAVE button for reservation
                binding.reservationBtnSave.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnSave.alpha = .3f
                binding.rectMotionSaveNewReservation.alpha = .3f
            }
        })

        // The opening-hours value is inserted into a formatted resource string that is shown as a
        // note.
        viewModel.openingHours.observe(this, Observer {
            binding.noteAboutActivityHours.text = getString(R.string.reserv_remark_indication_activity_hours, it)
        })
    }

    private fun initViewListeners() {

        // Add / Remove phone number to/from blacklist
        binding.reservationBtnBlacklist.setOnClickListener {
            // An empty mobile field does nothing, so a toggle always applies to a typed number.
            val phoneNumber = binding.reservationEditMobile.text.toString()
            if (phoneNumber.isNotEmpty())
                viewModel.toggleBlacklist(phoneNumber)
        }

        // Add / Remove phone number to/from VIP
        binding.reservationBtnVip.setOnClickListener {
            val phoneNumber = binding.reservationEditMobile.text.toString()
            if (phoneNumber.isNotEmpty())
                viewModel.toggleVip(phoneNumber)
        }

        binding.reservationBtnDelete.setOnClickListener { viewModel.deleteCurrentOrder() }

        binding.reservationBtnSave.setOnClickListener {
            // A save is first tried without forcing. WrongHours offers a retry with forceSave
            // true, whose result is ignored. NoTokens offers the subscription screen. Any result
            // not listed here does nothing in this handler.
            when (save(false)) {

                ReservationViewModel.SaveResult.WrongHours -> {
                    // When no opening hours have been loaded, the dialog receives an empty string.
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
        binding.reservationSelectorFrom.setOnClickListener { startTimeDialog() }
        binding.reservationSelectorTo.setOnClickListener { endTimeDialog() }

        // Runs on every edit of the mobile field and keeps the markers and the number-dependent
        // buttons in step with the current text.
        binding.reservationEditMobile.onTextChanged { phoneNumber ->

            // Adjust appearance of blacklist and VIP markers and the buttons accordingly
            if (viewModel.business.value?.blacklist?.contains(phoneNumber) == true) {
                binding.rectMotionBlacklistCheck.visibility = View.VISIBLE
            } else {
                binding.rectMotionBlacklistCheck.visibility = View.GONE
            }

            if (viewModel.business.value?.vip?.contains(phoneNumber) == true) {
                binding.rectMotionVipCheck.visibility = View.VISIBLE
            } else {
                binding.rectMotionVipCheck.visibility = View.GONE
            }

            if (phoneNumber.isNotEmpty()) {
                // Activate BLACKLIST button for reservation
                binding.reservationBtnBlacklist.isEnabled = true
                binding.reservationBtnBlacklist.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnBlacklist.alpha = 1f

                // Activate VIP button for reservation
                binding.reservationBtnVip.isEnabled = true
                binding.reservationBtnVip.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnVip.alpha = 1f
                binding.rectMotionVip.isEnabled = true
                binding.rectMotionVip.setBackgroundTint(R.color.btn_gold)
                binding.rectMotionVip.alpha = 1f

                // Activate RESEND SMS button for reservation
                binding.reservationBtnResendSms.isEnabled = true
                binding.reservationBtnResendSms.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnResendSms.alpha = 1f
                // The click handler captures this edit's number. Each later edit installs a new
                // handler, so the current text is the one sent, and each click builds a new
                // SmsSender.
                binding.reservationBtnResendSms.setOnClickListener { viewModel.sendSms(SmsSender(this), phoneNumber) }
                binding.rectMotionResendsms.isEnabled = true
                binding.rectMotionResendsms.setBackgroundTint(R.color.art_blue)
                binding.rectMotionResendsms.alpha = 1f
                binding.rectMotionResendsms.setOnClickListener { viewModel.sendSms(SmsSender(this), phoneNumber) }
            } else {
                // With an empty number the main resend button loses its click handler, on top of
                // being disabled below.
                binding.reservationBtnResendSms.setOnClickListener(null)

                // Deactivate BLACKLIST button for reservation
                binding.reservationBtnBlacklist.isEnabled = false
                binding.reservationBtnBlacklist.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnBlacklist.alpha = 0.3f

                // Deactivate VIP button for reservation
                binding.reservationBtnVip.isEnabled = false
                binding.reservationBtnVip.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnVip.alpha = 0.3f
                binding.rectMotionVip.isEnabled = false
                binding.rectMotionVip.setBackgroundTint(R.color.btn_gold)
                binding.rectMotionVip.alpha = 0.3f

                // Deactivate RESEND SMS button for reservation
                binding.reservationBtnResendSms.isEnabled = false
                binding.reservationBtnResendSms.setBackgroundTint(R.color.planner_bg_0)
                binding.reservationBtnResendSms.alpha = 0.3f
                binding.rectMotionResendsms.isEnabled = false
                binding.rectMotionResendsms.setBackgroundTint(R.color.art_blue)
                binding.rectMotionResendsms.alpha = 0.3f

                // Deactivate ADD guest button for reservation
                binding.rectMotionGuestHere.isEnabled = false
                binding.rectMotionGuestHere.setBackgroundTint(R.color.planner_bg_0)
                binding.rectMotionGuestHere.alpha = 0.3f
            }
        }

        // Input that does not parse as an integer, including an empty field, is ignored. For
        // example, "12" sends 12, while "" or "1a" leaves the last sent count in the view model.
        binding.reservationEditSeats.onTextChanged { it.toIntOrNull()?.let { number -> viewModel.setSelectedSeats(number) } }
        binding.reservationEditName.onTextChanged { viewModel.updateName(it) }
        binding.reservationBtnClose.setOnClickListener { finish() }
        binding.reservationBtnTableMode.setOnClickListener { viewModel.toggleTableMode() }
    }

    /**
     * Mobile, country and remark are read from the views at save time. Name and seats have already
     * been pushed to the view model by their text listeners. forceSave is true only when the
     * user confirms a save outside opening hours.
     */
    fun save(forceSave: Boolean): ReservationViewModel.SaveResult {
        // Delegates to the view model and returns its SaveResult unchanged, so the button handler
        // can react to it.
        return viewModel.save(
                binding.reservationEditMobile.text.toString(),
                binding.reservationSelectorCountryCode.selectedCountryNameCode,
                binding.reservationEditRemark.text.toString(),
                forceSave
        )
    }

    /**
     * Rebuilds the adapter contents from the current tables and selection. It treats a missing
     * LiveData value as an empty list.
     */
    private fun setTables() {
        val selected = viewModel.selectedTables.value ?: emptyList()
        val tables = viewModel.tables.value ?: emptyList()

        var finalTables = tables
        if (tables.isNotEmpty()) {
            if (firstTables == null) {
                firstTables = mutableListOf()
                firstTables!!.addAll(selected)
            }
            println("Robin" + firstTables?.size)
            // Tables selected when the screen first loaded come first
            finalTables = tables.sortedWith(compareBy { firstTables?.contains(it.id) == false })

        }

        // More than one selected table always forces multi-table mode, even if the user chose
        // single-table mode earlier.
        if (selected.size > 1)
            viewModel.activateMultiTableMode()

        // The form inputs are enabled only while at least one table is selected.
        val hasTables = selected.isNotEmpty()
        setInputViewsEnabled(hasTables)
        adapter.submitTables(finalTables, selected)
    }

    private fun setInputViewsEnabled(enabled: Boolean) {
        binding.reservationEditName.isEnabled = enabled
        binding.reservationEditSeats.isEnabled = enabled
        binding.reservationEditMobile.isEnabled = enabled
        binding.reservationSelectorFrom.isEnabled = enabled
        binding.reservationSelectorTo.isEnabled = enabled
        binding.reservationSelectorCountryCode.isEnabled = enabled
        binding.reservationEditRemark.isEnabled = enabled

        // The list background is set to white only when enabling. Disabling leaves the background
        // as it was.
        if (enabled)
            binding.reservationListTables.setBackgroundColor(Color.WHITE)
    }

    private fun initData() {
        // Without extras, initWithData is never called, so the view model keeps its own starting
        // state.
        intent?.extras?.let {
            val specificOrderObject = it.getParcelable<ParseOrderObject>("specificOrderObject")
            val clickedFromDate = it.getSerializable("clickedFromDate") as Date?
            mSelectedTable = it.getParcelable("clickedTableObject")
            // Only the date and the object ids go to the view model. A missing table or order
            // passes null for that id.
            viewModel.initWithData(clickedFromDate, mSelectedTable?.objectId, specificOrderObject?.objectId)
        }
    }


    private fun endTimeDialog() {
        // The picker opens at the view model's current end date and posts the picked hour and
        // minute as a pair. The start picker does the same through postStartFromDialog, with its
        // own clock colour.
        DataHelper.showTimeDialog(this, viewModel.getEndDate(), TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
            viewModel.postEnd(Pair(hourOfDay, minute))
        }, R.color.hour_clock_picker_end)
    }

    private fun startTimeDialog() {
        DataHelper.showTimeDialog(this, viewModel.getStartDate(), TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
            viewModel.postStartFromDialog(Pair(hourOfDay, minute))
        }, R.color.hour_clock_picker_start)
    }
}
