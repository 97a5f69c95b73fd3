/*
 * Signs a user into Parse in full-admin or sub-admin mode, chosen by the "sub_admin" intent extra.
 * In sub-admin mode, the password field and the forgot-password link are hidden and a fixed
 * password is sent. A text watcher keeps the login button disabled until the inputs are long
 * enough. On success, the email and session token are stored locally, the admin flag is recorded
 * if absent, and the main screen opens; errors are routed to a field by matching words in the
 * error text.
 */
package com.selverex.dd_planner.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.ui.activities.base.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getCanonicalName();
    private boolean isSubAdmin;
    private TextInputLayout emailContainer;
    private EditText email;
    private TextInputLayout passwordContainer;
    private EditText password;
    private TextView forgotPassword;
    private TextView login;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as sub-admin. With no intent at all, the field keeps its
            // default of false and the screen acts in full-admin mode.
            isSubAdmin = intent.getBooleanExtra("sub_admin", true);
        }
    }

    @Override
    public void initViews() {
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        toolbarAdmin = findViewById(R.id.toolbar_admin);
        emailContainer = findViewById(R.id.email_container);
        email = findViewById(R.id.email);
        passwordContainer = findViewById(R.id.password_container);
        password = findViewById(R.id.password);
        forgotPassword = findViewById(R.id.forgot_password);
        login = findViewById(R.id.login);
        loadingView = findViewById(R.id.loading_view);

        setDefaults();

        // Relies on isSubAdmin having been read in onCreate; sub-admins see neither the password
        // field nor the forgot-password link.
        passwordContainer.setVisibility(isSubAdmin ? View.GONE : View.VISIBLE);
        forgotPassword.setVisibility(!isSubAdmin ? View.VISIBLE : View.GONE);

        setOnClicks();
        setOnTypes();
    }

    private void setOnTypes() {
        // Starts disabled because the watcher fires only on text changes, and the fields begin
        // empty.
        login.setEnabled(false);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit in either field. The email needs at least 4 characters,
                // and full admins also need a password of at least 4. For example, email "a@bc"
                // with password "abc" stays disabled for an admin but is enabled for a sub-admin.
                login.setEnabled(false);
                if (isSubAdmin || (password.getText().toString() != null && password.getText().toString().length() >= 4)) {
                    if (email.getText().toString() != null && email.getText().toString().length() >= 4) {
                        login.setEnabled(true);
                    }
                }
            }
        };

        email.addTextChangedListener(watcher);
        password.addTextChangedListener(watcher);
    }

    @Override
    public void setOnClicks() {
        super.setOnClicks();
        login.setOnClickListener(v -> {
            // A blocked user stops here, and no login is attempted.
            if (checkUserBlocked(LoginActivity.this, coordinatorLayout)) return;

            String pass;
            if (!isSubAdmin) {
                pass = password.getText().toString();
            } else {
                // Sub-admin accounts are signed in with this fixed password instead of user input.
                pass = "pass";
            }
            ParseUser.logInInBackground(fixEmailCase(email), pass, (parseUser, e) -> {
                if (e == null && parseUser != null) {
                    // Progress appears only after login succeeds and covers the save that follows.
                    showProgress(getString(R.string.login_in));
                    Constants.localDatabase.putString("email", fixEmailCase(email));
                    Constants.localDatabase.putString("session", parseUser.getSessionToken());

                    // The admin flag is written only when the user has none, so an existing value
                    // is never overwritten by the mode chosen on this screen.
                    if (!parseUser.containsKey("is_admin")) {
                        parseUser.put("is_admin", !isSubAdmin);
                    }
                    // Navigation happens in the save callback whether or not the save failed,
                    // because its error argument is not checked.
                    parseUser.saveInBackground(e12 -> {
                        hideProgress();
                        IntentHelper.goMainActivity(LoginActivity.this);
                        finish();
                    });
                } else {
                    if (e != null) {
                        hideProgress();
                        Log.d(TAG, e.toString());
                        // The lowercased error text is searched: a mention of email or username
                        // marks the email field, otherwise a mention of password marks the
                        // password field, and any other error is only logged.
                        if (e.toString().toLowerCase().contains("email") || e.toString().toLowerCase().contains("username")) {
                            setError(emailContainer, e.getLocalizedMessage());
                        } else if (e.toString().toLowerCase().contains("password")) {
                            setError(passwordContainer, e.getLocalizedMessage());
                        }
                    } else {
                        // Reached when both the user and the error are null.
                        Log.d(TAG, "Just an Error...");
                    }
                }
            });
        });

        // Passes the currently typed email, case-adjusted, to the password screen.
        forgotPassword.setOnClickListener(v -> IntentHelper.goPasswordActivity(LoginActivity.this, fixEmailCase(email)));

        hideProgress();
    }

    @Override
    public void setDefaults() {
        // Turns off error display on both input containers when the screen is set up.
        emailContainer.setErrorEnabled(false);
        passwordContainer.setErrorEnabled(false);
    }
}
