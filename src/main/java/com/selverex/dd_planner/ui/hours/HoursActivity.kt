/*
 * Screen for editing opening hours: a default list of time segments (or an all-day flag) plus
 * per-weekday entries, all held in HoursViewModel. Row actions in both adapters are forwarded to
 * the view model, and the view model's LiveData sends the updated lists back through submitList.
 * New segments come from two chained time pickers in addSegment. Saving is passed to the view
 * model, and the screen closes once its exit LiveData turns true.
 */
package com.selverex.dd_planner.ui.hours

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.parseClasses.TimeObject
import com.parse.ParseUser
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class HoursActivity : AppCompatActivity()
{
	private lateinit var viewModel: HoursViewModel
	
	/**
	 * Receives the adapter position of the cleared default segment row and passes it to the view
	 * model as the index to remove.
	 */
	private val defaultHours = HoursAdapter {
		viewModel.removeDefaultHours(it)
	}
	
	/**
	 * These callbacks use the lateinit viewModel, so they must run only after onCreate has
	 * assigned it. For add, the picker starts at the latest end among the day's segments, compared
	 * as minutes since midnight: 9:30 gives 570 and 14:00 gives 840, so it starts at 14:00. When a
	 * day has no segments or null hours, the picker starts at 0:00.
	 */
	private val daysHours = DaysAdapter(
		closed = {
			viewModel.closeSpecificDay(it)
		},
		default = {
			viewModel.setSpecificDayDefault(it)
		},
		allDay = {
			viewModel.openAllDaySpecificDay(it)
		},
		add = { day ->
			val end = day.hours?.maxByOrNull { it.end.hour * 60 + it.end.minute }?.end
			
			addSegment(
				onPicked = { hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int ->
					viewModel.addHoursSpecificDay(hourStart, minuteStart, hourEnd, minuteEnd, day)
				},
				startMinute = end?.minute ?: 0,
				startHour = end?.hour ?: 0
			)
		},
		remove = { day, index ->
			viewModel.removeHours(day, index)
		}
	)
	
	@SuppressLint("ClickableViewAccessibility")
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_hours)
		
		viewModel = ViewModelProvider(this).get(HoursViewModel::class.java)
		viewModel.init()
		
		// The default segments scroll horizontally. Their adapter is attached further down.
		findViewById<RecyclerView>(R.id.default_days).apply {
			layoutManager = LinearLayoutManager(this@HoursActivity, LinearLayoutManager.HORIZONTAL, false)
		}
		
		findViewById<RecyclerView>(R.id.list_weekdays).apply {
			layoutManager = LinearLayoutManager(this@HoursActivity)
			adapter = daysHours
			// With false, the RecyclerView's own size may change as day rows are added or removed.
			setHasFixedSize(false)
		}
		
		findViewById<RecyclerView>(R.id.default_days).apply {
			adapter = defaultHours
		}
		
		// An all-day default hides the segment list; otherwise its segments are shown
		viewModel.defaultDay.observe(this)
		{
			// A null default day counts as not all-day. Its hours are then submitted as null,
			// which clears the list.
			if (it?.allDay == true)
				findViewById<TextView>(R.id.selectByAllDay).isSelected = true
			else
				findViewById<TextView>(R.id.selectByAllDay).isSelected = false
			
			if (it?.allDay == true)
				findViewById<RecyclerView>(R.id.default_days).visibility = View.GONE
			else
			{
				findViewById<RecyclerView>(R.id.default_days).visibility = View.VISIBLE
				defaultHours.submitList(it?.hours)
			}
			
		}
		viewModel.weekdays.observe(this) { daysHours.submitList(it) }
		
		findViewById<TextView>(R.id.selectByAllDay).setOnClickListener {
			viewModel.setDefaultAllDay()
		}
		
		viewModel.latestEnd.observe(this) {
		}
		
		// The save frame is enabled only when the current user's is_admin flag is true.
		val admin: Boolean = ParseUser.getCurrentUser().getBoolean("is_admin")
		
		findViewById<ConstraintLayout>(R.id.cl_btnframe_save).isEnabled = admin
		
		// leave this screen once the view model signals exit
		viewModel.exit.observe(this) { exit ->
			if (exit)
			{
				finish()
			}
		}
		
		findViewById<TextView>(R.id.setToFrom).setOnClickListener {
			
			// With no latest end, the picker starts at 0:00.
			val lastEnd : TimeObject? = viewModel.latestEnd.value
			
			addSegment(
				onPicked = { hourStart: Int, minuteStart: Int, hourEnd: Int, minuteEnd: Int ->
					viewModel.addDefaultHours(hourStart, minuteStart, hourEnd, minuteEnd)
				},
				startMinute = lastEnd?.minute ?: 0,
				startHour = lastEnd?.hour ?: 0
			)
		}
		
		// save button saves, back button leaves this screen
		findViewById<ConstraintLayout>(R.id.cl_btnframe_save).setOnClickListener {
			viewModel.save()
		}
		
		findViewById<ConstraintLayout>(R.id.cl_btnframe_return).setOnClickListener {
			onBackPressed()
		}
	}
	
	/**
	 * Starts a 24-hour start picker at startHour:startMinute that cannot go earlier than that
	 * time. Choosing a start opens an end picker at the same time with that time as its minimum.
	 * For example, with a 14:00 floor, choosing 14:10 makes 14:10 the earliest end. onPicked
	 * receives both times only after the end is chosen.
	 */
	@SuppressLint("SuspiciousIndentation")
	fun addSegment(onPicked: (Int, Int, Int, Int) -> Unit, startMinute: Int, startHour: Int)
	{
		// pick the start time first, then the end time (not earlier than the start)
		val startTimePicker = TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
			
			val endTimePicker = TimePickerDialog.newInstance({ _, endHour, endMinute, _ ->
				
				onPicked(hourOfDay, minute, endHour, endMinute)
				
				// Runs after onPicked, so the segment is kept even when the notice appears. A
				// start minute of 10 gives 10 % 15 = 10, which shows the notice; 45 shows nothing.
				showBadMinuteStartDialog(minute)
				
			}, hourOfDay, minute, 0, true)
			
			endTimePicker.setMinTime(hourOfDay, minute, 0)
			
			endTimePicker.title = getString(R.string.select_end_time)
			
			// The two pickers use separate fragment tags because both are shown through the same
			// fragment manager.
			endTimePicker.show(supportFragmentManager, "Timepickerdialog2")
			
		}, startHour, startMinute, 0, true)
		
		startTimePicker.setMinTime(startHour, startMinute, 0)
		
		startTimePicker.title = getString(R.string.select_start_time)
		startTimePicker.show(supportFragmentManager, "Timepickerdialog1")
		
	}
	
	/**
	 * Shows only an informational notice with an OK button and changes no data.
	 */
	fun showBadMinuteStartDialog(startMinute: Int)
	{
		if (startMinute % 15 != 0)
		{
			val dialogBuilder = AlertDialog.Builder(this@HoursActivity)
			dialogBuilder.setMessage(getString(R.string.bad_starting_hours))
			dialogBuilder.setPositiveButton(R.string.btn_general_ok) { _, _ ->
			}
			dialogBuilder.show()
		}
	}
}
