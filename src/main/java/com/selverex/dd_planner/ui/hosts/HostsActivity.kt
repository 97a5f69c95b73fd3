/*
 * Lists hosts and lets an admin add or delete them through HostsViewModel. Each action shows the
 * progress spinner and hands off to the view model. Its hosts LiveData then replaces the list and
 * toggles the empty label, and its error LiveData shows a toast; either one hides the spinner. The
 * add button stays disabled until a text watcher on both fields finds a name, a plausible email
 * and an admin user.
 */
package com.selverex.dd_planner.ui.hosts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R
import com.selverex.dd_planner.helpers.ui.UIHelper
import com.selverex.dd_planner.parseClasses.ParseUserObject
import com.parse.ParseUser

class HostsActivity : AppCompatActivity() {
    private lateinit var viewModel: HostsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hosts)

        viewModel = ViewModelProvider(this).get(HostsViewModel::class.java)
        // The spinner is shown before loading and hidden by a list emission or an error below.
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        viewModel.init()

        // The cast needs a signed-in user stored as a ParseUserObject, or it throws; that user's
        // admin flag decides whether rows show delete icons.
        val user = ParseUser.getCurrentUser() as ParseUserObject

        val adapter = HostsAdapter(
            withDelete = user.isAdmin,
            deleteListener = {
                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                viewModel.deleteHost(it)
            }
        )
        findViewById<RecyclerView>(R.id.host_recycler).adapter = adapter
        viewModel.hosts.observe(this, {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            adapter.submitList(it)
            findViewById<TextView>(R.id.no_hosts).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })
        // A failed load, add or delete hides the spinner too, and tells why.
        viewModel.error.observe(this, {
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            UIHelper.showToast(this, it ?: getString(R.string.general_error))
        })

        // The button starts disabled, since the watcher only runs once a field's text changes.
        findViewById<TextView>(R.id.host_add_button).isEnabled = false
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Admin status is read again on every edit rather than reusing the user fetched
                // above.
                val admin = (ParseUser.getCurrentUser() as ParseUserObject).isAdmin
                val canSubmit = findViewById<EditText>(R.id.host_name_edit).text.toString().isNotEmpty() &&
                        findViewById<EditText>(R.id.host_email_edit).text.toString().length > 4 &&
                        findViewById<EditText>(R.id.host_email_edit).text.toString().contains(".") &&
                        findViewById<EditText>(R.id.host_email_edit).text.toString().contains(" ").not() &&
                        findViewById<EditText>(R.id.host_email_edit).text.toString().contains("@") &&
                            admin
                findViewById<TextView>(R.id.host_add_button).alpha = if (canSubmit) 1.0f else 0.5f
                findViewById<TextView>(R.id.host_add_button).isEnabled = canSubmit
            }

        }
        // One watcher serves both fields, so editing either one re-checks both.
        findViewById<EditText>(R.id.host_name_edit).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.host_email_edit).addTextChangedListener(watcher)

        findViewById<TextView>(R.id.host_add_button).setOnClickListener {
            findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            // Arguments go email first, then name.
            viewModel.addHost(findViewById<EditText>(R.id.host_email_edit).text.toString(), findViewById<EditText>(R.id.host_name_edit).text.toString())
        }

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

}
