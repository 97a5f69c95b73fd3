/*
 * Shows the business's tables in a four-column grid fed by TablesViewModel's tables LiveData, and
 * opens EditTableDialog to edit or create a table. Tapping a cell passes its id through the
 * adapter callback, which looks the table up in the view model, while the add buttons pass null to
 * create one. Only users whose allowedActions returns true get the dialog; after a dialog update a
 * matching toast is shown and the view model is refreshed, which pushes a new list to the adapter.
 */
package com.selverex.dd_planner.ui.table

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.parseClasses.ParseTableObject
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.parse.ParseUser

class TablesActivity : AppCompatActivity() {

    /**
     * The lambda reads viewModel only when a cell is clicked, after onCreate has set the lateinit
     * field; an id that getTable cannot resolve opens nothing.
     */
    private val adapter = TablesAdapter { tableId ->
        viewModel.getTable(tableId)?.let {
            showTableDialog(it)
        }
    }

    private fun showTableDialog(table: ParseTableObject?) {
        if (isAdmin()) {
            // The !! throws if the business has not been loaded yet.
            val business = viewModel.loadedBusiness!!
            EditTableDialog(
                this,
                viewModel.loadedTables,
                table, business
            ) {
                // Any other update value maps to null and shows no toast, but refresh below still
                // runs.
                when (it) {
                    EditTableDialog.Update.SAVE -> R.string.table_saved
                    EditTableDialog.Update.DEACTIVATE -> R.string.table_deactivated
                    EditTableDialog.Update.ACTIVATE -> R.string.table_activated
                    EditTableDialog.Update.CREATE -> R.string.table_created_successfuly
                    else -> null
                }?.let { message ->
                    Toast.makeText(
                        this,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                viewModel.refresh()
            }.show()
        }
    }

    private fun isAdmin(): Boolean {
        val parseUser = ParseUser.getCurrentUser() as ParseUserObject
        return parseUser.allowedActions()
    }

    private lateinit var viewModel: TablesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tables)

        findViewById<RecyclerView>(R.id.tables_list_tables).layoutManager =
            GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.tables_list_tables).adapter = adapter

        initViewModel()

        findViewById<TextView>(R.id.btn_add_new).apply {
            setOnClickListener {
                showTableDialog(null)
            }
        }
        findViewById<TextView>(R.id.btn_exit).apply {
            setOnClickListener {
                finish()
            }
        }
        findViewById<ConstraintLayout>(R.id.cl_btnframe_add).apply {
            setOnClickListener {
                showTableDialog(null)
            }
        }

        // For non-admins the add button is disabled and dimmed; the frame's click still reaches
        // showTableDialog, which then does nothing.
        if (isAdmin()) {
            findViewById<TextView>(R.id.btn_add_new).isEnabled = true
            findViewById<TextView>(R.id.btn_add_new).alpha = 1.0F
        } else {
            findViewById<TextView>(R.id.btn_add_new).isEnabled = false
            findViewById<TextView>(R.id.btn_add_new).alpha = 0.5F
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(TablesViewModel::class.java)
        initData()
        // Observation starts after init, and each emitted list replaces the adapter's contents
        // through submitList.
        viewModel.tables.observe(this, Observer {
            adapter.submitList(it)
        })
    }

    private fun initData() {
        viewModel.init()
    }
}
