/*
 * Creates a new table for a business, or edits an existing one and switches its active flag. With
 * a null table, saving builds a fresh active table, stores it, then replaces the business's
 * "tables" list with allTables plus the new table before reporting CREATE. With an existing table,
 * saving updates it in place and reports SAVE. The delete button flips active and reports ACTIVATE
 * or DEACTIVATE. The listener fires, and the dialog closes, only after the background saves
 * succeed.
 */
package com.selverex.dd_planner.ui.table

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.selverex.dd_planner.R
import com.selverex.dd_planner.helpers.ui.UIHelper
import com.selverex.dd_planner.parseClasses.ParseBusinessObject
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.parse.ParseUser

class EditTableDialog(context: Context, val allTables: List<ParseTableObject>, val table: ParseTableObject?, val business: ParseBusinessObject, val listener: (Update) -> Unit): Dialog(context) {

    /**
     * CREATE is sent only after both the new table and the business were saved.
     */
    enum class Update {SAVE, CREATE, DEACTIVATE, ACTIVATE}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_table)

        val titleText = findViewById<EditText>(R.id.table_add_edit)
        // For an existing table, the setText calls below fire these watchers, so the save button's
        // state is computed as soon as the fields are filled.
        titleText.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                validate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        val seatsText = findViewById<EditText>(R.id.seats_edit)
        seatsText.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                validate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

        if (table != null) {
            if (table.active) {
                findViewById<TextView>(R.id.delete).text =
                    context.getString(R.string.deactivate_table)
            }
            else {
                findViewById<TextView>(R.id.delete).text =
                    context.getString(R.string.activate_table)
            }
            titleText.setText(table.title)
            seatsText.setText(table.seats.toString())
            // typeInt is used as a child index of the radio group, so it must be below the group's
            // child count and that child must be a RadioButton. The save handler writes the index
            // back the same way.
            findViewById<RadioGroup>(R.id.table_types).getChildAt(table.typeInt)
                .let { it as RadioButton }.isChecked = true
        }
        // A new table starts with the first type checked.
        if (table == null)
            findViewById<RadioGroup>(R.id.table_types).getChildAt(0)
                .let { it as RadioButton }.isChecked = true

        // The activate/deactivate button only applies to a table that already exists.
        if (table == null)
            findViewById<TextView>(R.id.delete).visibility = View.GONE
        else
            findViewById<TextView>(R.id.delete).visibility = View.VISIBLE

        findViewById<TextView>(R.id.save).setOnClickListener {
            // Reuses the table being edited, or builds one with newTable() and marks it active.
            val newTable = table?:run{
                val newTable = newTable()
                newTable.active = true
                newTable
            }
            val title = titleText.text.toString()
            // Seats text that doesn't parse as an Int, such as "" or "12a", ends the click without
            // saving anything.
            val seats = seatsText.text.toString().toIntOrNull()?:return@setOnClickListener

            newTable.title = title
            newTable.seats = seats
            // Stores the checked button's position among the group's children, e.g. the third
            // button gives 2, matching how typeInt is read above.
            newTable.typeInt = findViewById<RadioGroup>(R.id.table_types)
                .indexOfChild(findViewById<View>(findViewById<RadioGroup>(R.id.table_types).checkedRadioButtonId))

            newTable.saveInBackground { e ->
                // A failed save keeps the dialog open and says why.
                if (e != null) {
                    UIHelper.showToast(context, e.localizedMessage)
                    return@saveInBackground
                }
                // Only a new table must be linked to the business, and this second save has to
                // succeed before CREATE is reported.
                if (table == null) {
                    business.remove("tables")
                    val tables = allTables.toMutableList()
                    tables.add(newTable)
                    business.put("tables", tables)


                    business.saveInBackground { e2 ->
                        if (e2 != null) {
                            UIHelper.showToast(context, e2.localizedMessage)
                            return@saveInBackground
                        }
                        listener(Update.CREATE)
                        dismiss()
                    }
                }else {
                    listener(Update.SAVE)
                    dismiss()
                }
            }
        }

        findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.delete).setOnClickListener {
            // For an existing active table this yields false, and success reports DEACTIVATE. With
            // a null table nothing is saved, and the elvis branch just closes the dialog.
            val active = !(table?.active?:false)
            table?.active = active
            table?.saveInBackground { e ->
                // A failed save puts the flag back and keeps the dialog open.
                if (e != null) {
                    table?.active = !active
                    UIHelper.showToast(context, e.localizedMessage)
                    return@saveInBackground
                }
                listener(if(active) Update.ACTIVATE else Update.DEACTIVATE)
                dismiss()
            }?: dismiss()
        }
    }

    /**
     * Enables save only when the title is non-empty and the seats text parses as an Int. A
     * disabled button is dimmed to 30% opacity.
     */
    private fun validate(){
        val valid = findViewById<EditText>(R.id.table_add_edit).text.toString().isNotEmpty() && findViewById<EditText>(R.id.seats_edit).text.toString().toIntOrNull() != null
        findViewById<TextView>(R.id.save).isEnabled = valid
        findViewById<TextView>(R.id.save).alpha = if(valid) 1f else 0.3f
    }

    /**
     * Links the table to this dialog's business and sets the current user as owner, cast to
     * ParseUserObject.
     */
    internal fun newTable():ParseTableObject{
        return ParseTableObject().apply {
            this.business = this@EditTableDialog.business
            owner = ParseUser.getCurrentUser() as ParseUserObject
        }
    }
}
