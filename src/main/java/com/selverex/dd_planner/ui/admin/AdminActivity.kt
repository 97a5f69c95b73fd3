/*
 * Shows and edits the current business's settings: names, code, logo, color, booking interval,
 * maximum reservations, first weekday, SMS confirmation text, time zone and app language. Its
 * overrides of the base activity split the work: initViews finds the views and wires the clicks,
 * continueSetData fills the form from the shared business object, and justSave writes the form
 * back and saves it with Parse before returning to the main screen. Editing is enabled only when
 * the user's allowedActions() allows it. A one-second timer polls the user so the
 * email-verification notes are refreshed once the email is verified. Time zones come from a
 * bundled JSON asset on every resume, and the logo picker links permission requests and activity
 * results through request codes that must match between methods.
 */
package com.selverex.dd_planner.ui.admin

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.selverex.dd_planner.R
import com.selverex.dd_planner.databinding.ActivityAdminBinding
import com.selverex.dd_planner.helpers.Constants
import com.selverex.dd_planner.helpers.IntentHelper
import com.selverex.dd_planner.helpers.LocaleHelper
import com.selverex.dd_planner.helpers.ui.GalleryCameraHelper
import com.selverex.dd_planner.helpers.ui.MessagesHelper
import com.selverex.dd_planner.helpers.ui.UIHelper
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.selverex.dd_planner.ui.activities.base.AdvancedBaseActivity
import com.selverex.dd_planner.ui.adapters.LanguagesAdapter
import com.selverex.dd_planner.ui.hosts.HostsActivity
import com.selverex.dd_planner.ui.hours.HoursActivity
import com.selverex.dd_planner.ui.table.TablesActivity
import com.dorroren.app.models.TimeZone
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.SaveCallback

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import org.json.JSONArray
import org.json.JSONException

/**
 * Relies on the base activity's business object, which every form field reads from and saves into,
 * and on its coordinatorLayout, toolbarAdmin and isAdmin members.
 */
class AdminActivity : AdvancedBaseActivity() {

    lateinit var binding: ActivityAdminBinding
    private var timezoneSelection: AppCompatSpinner? = null

    companion object {
        private val TAG = AdminActivity::class.java.name
    }

    private var businessNameEdit: TextView? = null
    private var businessCode :TextView? = null
    private var englishBusinessNameEdit: TextView? = null
    private var skinPicker: View? = null
    private var intervals: RadioGroup? = null
    private var reserveMax: RadioGroup? = null
    private var firstDay: RadioGroup? = null
    private var guestAddIcon: View? = null
    private var specificDays: TextView? = null
    private var addTables: View? = null
    private var about: View? = null
    private var history: View? = null
    private var close: View? = null
    /**
     * Color picked in the dialog this session, as an ARGB int. It stays 0 until a color is picked,
     * and while it is 0 justSave leaves the stored color preference alone.
     */
    var selectedColor = 0
    /**
     * Each row's remove action reports its own index back to removeSegment.
     */
    private val segmentsAdapter: SegmentsAdapter = SegmentsAdapter { index -> removeSegment(index) }
    /**
     * Display texts in asset order; a position here is the spinner position, so
     * getSelectedIdByText and the saved time_zone string depend on this order.
     */
    var timeZones = mutableListOf<String>()
    /**
     * Set false in onRestart, so the next language-spinner selection event is swallowed instead of
     * asking to change language; that event sets it back to true.
     */
    private var isSpinnerCanSelectItem = true

    /**
     * The index must be inside the list, or removeAt throws. The list is then reassigned and every
     * row is redrawn.
     */
    private fun removeSegment(index: Int) {
        var segments = segmentsAdapter.segments
        segments.removeAt(index)
        segmentsAdapter.segments  = segments
        segmentsAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdminBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLiveQuery()
        // The verification poll starts here and runs until the email is verified, the timer runs
        // out, or onDestroy cancels it.
        timer.start()
    }

    /**
     * Reads the whole time-zone asset as UTF-8 in one read sized by available(). On IOException it
     * returns the empty string, which makes the JSON parse in loadTimeZones fail and be skipped.
     */
    private fun loadJSONFromAsset(): String {
        var json = ""
        try {
            val inputStream: InputStream = assets.open("timezones.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json =  String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return json
    }

    /**
     * Builds the list from each element's "text" field and swaps in a new adapter. The list is
     * reassigned only after the array parses, so a bad or empty asset leaves the previous list and
     * adapter in place.
     */
    private fun loadTimeZones() {
        val jsonStr = loadJSONFromAsset()
        try {
            val timeZonesJson = JSONArray(jsonStr)

            timeZones = mutableListOf()
            for (i in 0 until timeZonesJson.length()){
                val jsonTimezone = timeZonesJson.getJSONObject(i)
                val text = jsonTimezone.getString("text")
                val timezone = TimeZone(text)
                timeZones.add(timezone.text)
            }

            val timeZonesAdapter = ArrayAdapter(this, R.layout.spinner_timezone_item,
                timeZones)
            // A new adapter resets the spinner to its first item, so the shown zone is kept.
            val selected = timezoneSelection?.selectedItemPosition ?: -1
            timezoneSelection?.adapter = timeZonesAdapter
            if (selected >= 0) timezoneSelection?.setSelection(selected)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * All lookups come before verifyEnabled, because it reads timezoneSelection and the other
     * fields assigned here.
     */
    override fun initViews() {

        coordinatorLayout = findViewById(R.id.coordinator_layout)

        toolbarAdmin = findViewById(R.id.toolbar_admin)
        businessNameEdit = findViewById(R.id.business_name_edit)
        businessCode = findViewById<TextView>(R.id.business_code)
        englishBusinessNameEdit = findViewById(R.id.english_business_name_edit)
        skinPicker = findViewById(R.id.skin_picker)
        intervals = findViewById(R.id.intervals)
        reserveMax = findViewById(R.id.max_times)
        firstDay = findViewById(R.id.first_day_group)
        guestAddIcon = findViewById(R.id.guest_add_icon)
        addTables = findViewById(R.id.add_tables_button)
        about = findViewById<View>(R.id.about)
        history = findViewById<View>(R.id.history)
        close = findViewById(R.id.close)

        slidingLayer = findViewById(R.id.sliding_menu_layer)
        sideMenuView = findViewById(R.id.side_menu)
        clientStepperView = findViewById(R.id.client_stepper)

        toolbarAdmin.showLogout(false)

        timezoneSelection = findViewById(R.id.business_timezone)

        setMainColor()
        setOnClicks()
        afterRegister()
        verifyEnabled()
    }

    /**
     * The toolbar action is continued only when the launching intent carries after_register set to
     * true; without the extra, the default false skips it.
     */
    private fun afterRegister() {
        if (intent != null && intent.getBooleanExtra("after_register", false)) {
            continueLoad(Constants.CALLBACK.TOOLBAR_ACTION.value)
        }
    }

    override fun setOnClicks(){
        // Each listener is attached only when its view was found, so a layout without that view
        // just skips it.
        if (addTables != null){
            addTables?.setOnClickListener {
                val intent = Intent(this@AdminActivity, TablesActivity::class.java)
                startActivity(intent)
            }
        }
        val save = findViewById<TextView>(R.id.save)
        if (save != null) {
            save.setOnClickListener { v ->
                if (this.isAdmin) {
                    justSave()
                } else {
                    UIHelper.showToast(this@AdminActivity, getString(R.string.host_save_error))
                }
            }
        }
        if (close != null) {
            close!!.setOnClickListener {
                // revert drops unsaved changes on the shared business object, such as a color
                // picked but not saved, before leaving.
                business.revert()
                IntentHelper.goMainActivity(this@AdminActivity)
                finish()
            }
        }
        if (history != null) {
            history!!.setOnClickListener { v -> IntentHelper.goLogsActivity(this@AdminActivity) }
        }
        if (about != null) {
            about!!.setOnClickListener { v -> IntentHelper.goAbout(this@AdminActivity) }
        }

        findViewById<EditText>(R.id.etSmsTemplate)?.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        if (skinPicker != null) {
            skinPicker!!.setOnClickListener {
                // The dialog opens on the stored color. A pick updates the business and the
                // toolbar at once, but only justSave persists it.
                ColorChooserDialog(
                    this,
                    business.color,
                    object : ColorChooserDialog.OnColorSelectedListener {
                        override fun onColorSelected(color: String) {
                            selectedColor = Color.parseColor(color)
                            business!!.color = color
                            setToolbarColorImmediate(selectedColor)
                        }
                    },
                    null,
                    false
                )
                    .show()
            }
        }

        // Changing the email and restoring it makes Parse send a new verification email
        findViewById<TextView>(R.id.admin_verification_resend).setOnClickListener {
            val user = ParseUser.getCurrentUser()
            val email = user.getEmail()
            user.setEmail(email+".verify")
            user.saveInBackground(SaveCallback {
                // The restore is nested in the first callback, so it runs after the altered email
                // is saved. That first save's error is not checked, so the restore is attempted
                // either way.
                user.setEmail(email)
                user.saveInBackground(SaveCallback {
                    if (it == null) {
                        Toast.makeText(this, "Verification Email Sent", Toast.LENGTH_SHORT).show()
                        findViewById<TextView>(R.id.admin_verification_resend).visibility = View.GONE
                        System.out.println()
                    } else {
                        it.printStackTrace()
                        UIHelper.showSnackBar(this, coordinatorLayout, it.localizedMessage)
                    }
                })
            })
        }
    }

    // Polls the current user until the email is verified
    val timer = object : CountDownTimer(2000000, 1000) {
        // Ticks every 1000 ms for at most 2,000,000 ms (about 33 minutes) and fetches the user
        // once per tick. onFinish does nothing, so polling just stops when the time runs out.
        override fun onTick(millisUntilFinished: Long) {
            checkForVerifiedFinish()
        }

        override fun onFinish() {
        }
    }

    /**
     * The first fetch that reports a verified email cancels the timer and refreshes the notes and
     * enabled state, so later ticks do nothing. A tick while nobody is signed in (adding a host
     * signs out and back in) is skipped.
     */
    private fun checkForVerifiedFinish() {
        ParseUser.getCurrentUser()?.fetchInBackground(GetCallback<ParseObject?> { user, e ->
            if (e == null && (user as ParseUserObject?)!!.emailVerified) {
                // Fetches already in flight can still arrive after the cancel. verifyEnabled
                // resets every note first, so repeating it gives the same result.
                timer.cancel()
                verifyEnabled()
            }
        })
    }

    override fun onDestroy() {
        // Stops the ticks before the activity goes away, so no new fetches are started for its
        // views.
        timer.cancel()
        super.onDestroy()
    }

    override fun continueSetData() {
        super.continueSetData()

        // Refreshes the enabled state for the user the base activity has loaded, then fills the
        // form from the business.
        verifyEnabled()
        loadAdminDataForUser()

        Log.d(TAG, "continueSetData()")
    }

    /**
     * Starts with all notes hidden and every field disabled, then turns on only what the current
     * user's state calls for, so each call reflects the latest fetch. Example: a verified
     * non-admin whose allowedActions() is true gets enabled fields and only the host note.
     */
    private fun verifyEnabled() {
        findViewById<TextView>(R.id.host_save_disable_note).visibility = View.GONE
        findViewById<TextView>(R.id.admin_verification_note).visibility = View.GONE
        findViewById<TextView>(R.id.admin_verification_resend).visibility = View.GONE
        enableViews(false)
        // The current user must be a ParseUserObject; the cast throws if nobody is signed in.
        val currentUser = ParseUser.getCurrentUser() as ParseUserObject
        if (currentUser.allowedActions()) {
            enableViews(true)
        }
        if (!currentUser.isAdmin) {
            findViewById<TextView>(R.id.host_save_disable_note).visibility = View.VISIBLE
        }
        if (!currentUser.emailVerified) {
            findViewById<TextView>(R.id.admin_verification_note).visibility = View.VISIBLE
            findViewById<TextView>(R.id.admin_verification_resend).visibility = View.VISIBLE
        }
    }

    /**
     * Toggles the editable fields together. The three radio groups and the language spinner are
     * not in this list.
     */
    private fun enableViews(enable: Boolean) {
        UIHelper.enableView(businessNameEdit, enable)
        UIHelper.enableView(englishBusinessNameEdit, enable)
        UIHelper.enableView(findViewById<EditText>(R.id.etSmsTemplate), enable)
        UIHelper.enableView(findViewById<ImageView>(R.id.business_logo_image), enable)
        UIHelper.enableView(findViewById<TextView>(R.id.save), enable)
        UIHelper.enableView(guestAddIcon, enable)
        UIHelper.enableView(findViewById<Button>(R.id.skin_picker), enable)
        UIHelper.enableView(findViewById<TextView>(R.id.specific_days_button), enable)
        UIHelper.enableView(timezoneSelection, enable)
    }

    /**
     * setLogo runs before setHours because setLogo assigns specificDays, which the hours callback
     * writes to.
     */
    private fun loadAdminDataForUser() {
        selectLanguage()
        if (businessNameEdit != null) {
            businessNameEdit!!.text = business!!.title
        }
        if (englishBusinessNameEdit != null) {
            englishBusinessNameEdit!!.text = business!!.titleEnglish
        }
        if (businessCode != null){
            businessCode!!.text = business!!.getString("business_id")
        }
        // After the logo, the radio groups take the stored numbers as child indexes: a stored 2
        // checks the group's third button, matching how justSave reads indexOfChild back.
        setLogo()
        (intervals?.getChildAt(business!!.interval) as RadioButton).isChecked = true
        (reserveMax?.getChildAt(business!!.getInt("reserve_max")) as RadioButton).isChecked = true
        (firstDay?.getChildAt(business!!.firstDay) as RadioButton).isChecked = true
        setGuests()
        hideProgress()
        setHours()
        // An empty stored SMS text leaves the field as it is; justSave substitutes the default
        // message whenever the field is empty.
        if (!TextUtils.isEmpty(business!!.smsConfirmationText)) {
            findViewById<EditText>(R.id.etSmsTemplate)?.setText(business!!.smsConfirmationText)
        }
        // The saved zone is matched by exact text against the spinner list.
        val timeZone = business?.getString("time_zone")
        timeZone?.let{
            val selected = getSelectedIdByText(timeZone)
            timezoneSelection?.setSelection(selected)
        }
    }

    /**
     * Returns the index of the first entry equal to timeZone, or -1 when none matches or the list
     * is still empty.
     */
    private fun getSelectedIdByText(timeZone: String): Int{
        var selected = -1
        for((index, it) in timeZones.withIndex()){
            if (it == timeZone){
                selected = index
                break
            }
        }
        return selected
    }

    /**
     * Keys 1 to 7 map Sunday to Saturday and -1 maps to the closed label. HoursFetcher builds the
     * hours text from the business with these labels and hands it back.
     */
    private fun setHours() {
        val daysMap = HashMap<Int, String>()
        daysMap[1] = getString(R.string.sunday)
        daysMap[2] = getString(R.string.monday)
        daysMap[3] = getString(R.string.tuesday)
        daysMap[4] = getString(R.string.wedensday)
        daysMap[5] = getString(R.string.thursday)
        daysMap[6] = getString(R.string.friday)
        daysMap[7] = getString(R.string.saturday)
        daysMap[-1] = getString(R.string.closed)
        HoursFetcher(business!!, daysMap).fetch { hoursText ->
            if (specificDays != null) {
                specificDays!!.text = hoursText
            }
        }
    }

    /**
     * Fills the language spinner and selects the saved language before attaching the listener.
     * Picking a different position asks the user to confirm the change; picking the saved
     * language, or an event swallowed after a restart, does nothing.
     */
    private fun selectLanguage() {
        val adapterLanguages = LanguagesAdapter(
            this,
            LocaleHelper.getLanguages(this),
            LocaleHelper.getLanguageIcons(this)
        )
        findViewById<AppCompatSpinner>(R.id.language_spinner)?.adapter = adapterLanguages

        val languageIndex = LocaleHelper.getLanguageIndex(this)
        findViewById<AppCompatSpinner>(R.id.language_spinner)?.setSelection(languageIndex, true)
        findViewById<AppCompatSpinner>(R.id.language_spinner)?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Any event that does not ask, including one at the saved position, resets the
                // flag to true.
                if (isSpinnerCanSelectItem && languageIndex != position) {
                    MessagesHelper.changeLanguageQuestion(this@AdminActivity, findViewById<AppCompatSpinner>(R.id.language_spinner), position)
                } else {
                    isSpinnerCanSelectItem = true
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Loads the business image URL into the logo as a circle and falls back to the default icon if
     * Glide throws; with no image, nothing is loaded. It also wires the hours button, the SMS
     * counter and the logo picker.
     */
    private fun setLogo() {
        if (business != null && business!!.getParseFile("image") != null) {
            try {
                Glide.with(this).load(business!!.getParseFile("image").getUrl()).circleCrop().placeholder(
                        R.drawable.ic_account_circle_black).error(R.drawable.ic_account_circle_black)
                    .into(findViewById<View>(R.id.business_logo_image) as ImageView)
            } catch (ex: Exception) {
                try {
                    Glide.with(this).load(R.drawable.ic_account_circle_black).circleCrop().into(
                            findViewById<View>(R.id.business_logo_image) as ImageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val specificDaysView = findViewById<View>(R.id.specific_days_button)
        specificDays = findViewById(R.id.specific_days)
        specificDaysView.setOnClickListener {
            val intent = Intent(applicationContext, HoursActivity::class.java)
            startActivity(intent)
        }

        findViewById<EditText>(R.id.etSmsTemplate).addTextChangedListener(
            object :TextWatcher{
                override fun afterTextChanged(p0: Editable?) {
                    // Shows the length, a backslash and " 160": a 42-character text reads 42\ 160.
                    findViewById<TextView>(R.id.sms_template_count).text = p0?.length.toString() + "\\" +
                    " 160"
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            }
        )

        // Without storage permission this requests it with code 7777, and
        // onRequestPermissionsResult opens the gallery once it is granted. With permission, the
        // gallery opens directly under code 1234, which onActivityResult expects.
        findViewById<ImageView>(R.id.business_logo_image)?.setOnClickListener {
            try {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@AdminActivity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        7777
                    )
                } else {
                    val pickPhoto =
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(pickPhoto, 1234)
                }
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.permission_error), Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }

    private fun setGuests() {
        // The add-guest icon opens the hosts screen only when that view exists in the layout.
        if (guestAddIcon != null) {
            guestAddIcon!!.setOnClickListener {
                startActivity(
                    Intent(
                        this@AdminActivity,
                        HostsActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Copies every form field into the business before saving. Radio choices are stored as the
     * checked button's child index, so checking the third intervals button saves 2. If the
     * first-day group is missing, 0 is used.
     */
    private fun justSave() {
        Log.d(TAG, "Saved Admin..")
        val selectedLanguage =
            (if (findViewById<AppCompatSpinner>(R.id.language_spinner) != null) findViewById<AppCompatSpinner>(
                R.id.language_spinner
            ).selectedItemPosition else 0)
        // The spinner position is saved as the language, or 0 when the spinner is absent.
        LocaleHelper.saveLanguage(selectedLanguage)
        business!!.put("title", businessNameEdit?.text.toString())
        business!!.put("time_zone", timezoneSelection?.selectedItem.toString())
        business!!.put("title_en", englishBusinessNameEdit?.text.toString())
        business!!.put("intervals", intervals?.indexOfChild(findViewById(intervals!!.checkedRadioButtonId)))
        business!!.put("reserve_max", reserveMax?.indexOfChild(findViewById(reserveMax!!.checkedRadioButtonId)))
        business!!.firstDay = firstDay?.indexOfChild(findViewById(firstDay!!.checkedRadioButtonId)) ?:0
        // An empty SMS field is replaced by the default confirmation message, so the stored text
        // is never empty.
        val confirm = if (findViewById<EditText>(R.id.etSmsTemplate).length() == 0)
        {
            getString(R.string.settings_default_confirmation_message)
        }
        else
        {
            findViewById<EditText>(R.id.etSmsTemplate).text.toString()
        }
        business!!.smsConfirmationText = confirm
        if (selectedColor != 0) {
            // The alpha byte is dropped: 0xFF336699 is masked to 0x336699 and stored as #336699.
            Constants.localDatabase.putString("color", String.format("#%06X", 0xFFFFFF and selectedColor))
        }
        // The business is saved first, then the current user twice; a failed business save or the
        // last save's error keeps the screen open.
        business!!.saveInBackground(object : SaveCallback {
            override fun done(e: ParseException?) {
                if (e != null) {
                    hideProgress()
                    e.printStackTrace()
                    return
                }
                // This first user save's error is ignored; only the second save decides whether
                // the screen closes.
                ParseUser.getCurrentUser().saveInBackground(object : SaveCallback {
                    override fun done(e: ParseException?) {
                        ParseUser.getCurrentUser().saveInBackground(object : SaveCallback {
                            override fun done(e: ParseException?) {
                                if (e == null) {
                                    hideProgress()
                                    IntentHelper.goMainActivity(this@AdminActivity)
                                    finish()
                                } else {
                                    hideProgress()
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                })
            }
        })
    }

    /**
     * Code 9999 starts a camera capture into a timestamped file under code 5678, 7777 opens the
     * gallery under code 1234, and any other code goes to the base activity. An empty grantResults
     * makes the index throw, and the catch swallows it, so nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        try {
            if (requestCode == 9999) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent =
                        Intent("android.media.action.IMAGE_CAPTURE")
                    // The file name is the current milliseconds plus "_selverex_profile.jpg", so
                    // repeated captures do not overwrite each other.
                    val askedFile = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "SelveRex/",
                        System.currentTimeMillis().toString() + "_selverex_profile.jpg"
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(askedFile))
                    // The same file Uri goes to the camera as its output and into
                    // Constants.mPhotoUri.
                    Constants.mPhotoUri = Uri.fromFile(askedFile)
                    startActivityForResult(intent, 5678)
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this@AdminActivity,
                        "camera permission denied",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (requestCode == 7777) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val storage_intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(storage_intent, 1234)
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(
                        this@AdminActivity,
                        "storage permission denied",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            Log.i(TAG, "onActivityResult requestCode - $requestCode")
            Log.i(TAG, "onActivityResult resultCode - $resultCode")
            // && binds before ||, so a gallery result (1234) needs non-null data, while a camera
            // result (5678) is accepted with null data, as a capture given an output file may
            // return none. In both cases resultCode must be RESULT_OK.
            if (resultCode == RESULT_OK && (data != null && requestCode == 1234 || requestCode == 5678)) {
                GalleryCameraHelper.saveObjectImage(
                    this,
                    business!!,
                    findViewById(R.id.business_logo_image),
                    requestCode,
                    data
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For the edit callback, a message that already has an objectId is saved again in the
     * background, and save errors are ignored.
     */
    override fun continueLoadMessage(callbackId: Int, message: ParseObject) {
        super.continueLoadMessage(callbackId, message)
        if (callbackId == Constants.CALLBACK.EDIT_ACTION.value) {
            if (message.objectId != null) {
                message.saveInBackground(object : SaveCallback {
                    override fun done(e: ParseException?) {}
                })
            }
        }
    }

    /**
     * Goes to the main screen without reverting the business, unlike the close button.
     */
    override fun onBackPressed() {
        hideProgress()
        IntentHelper.goMainActivity(this)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The time-zone list is rebuilt on every resume, and the current selection is kept.
        loadTimeZones()
    }

    override fun onRestart() {
        super.onRestart()
        // Clearing the flag makes the language listener ignore its next selection event after the
        // user returns to this screen.
        isSpinnerCanSelectItem = false
    }
}
