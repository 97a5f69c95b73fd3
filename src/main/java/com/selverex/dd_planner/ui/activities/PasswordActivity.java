/*
 * Sends a Parse password-reset request for the typed address and shows the result on this screen.
 * initViews looks up the views from the base class and the form. It keeps the reset button
 * disabled until the field holds more than three characters, and fills the field from an "email"
 * intent extra when there is one. A successful request empties the stored "session" value and
 * shows the reset message. A failed request shows the exception's localized text as an error on
 * the email container.
 */
package com.selverex.dd_planner.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.ui.MessagesHelper;
import com.selverex.dd_planner.ui.activities.base.AdvancedBaseActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;

/**
 * A screen that requests a password reset e-mail for the entered address.
 */
public class PasswordActivity extends AdvancedBaseActivity {
    private static final String TAG = PasswordActivity.class.getCanonicalName();

    private TextInputLayout emailContainer;
    private EditText email;
    private TextView reset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
    }

    @Override
    public void initViews() {
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        toolbarAdmin = findViewById(R.id.toolbar_admin);

        emailContainer = findViewById(R.id.email_container);
        email = findViewById(R.id.email);
        reset = findViewById(R.id.reset);
        loadingView = findViewById(R.id.loading_view);

        // The button starts disabled and is re-evaluated after every edit by the watcher below.
        reset.setEnabled(false);
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than three means at least four characters, spaces included. For example,
                // "a@bc" enables the button, while "a@b" leaves it disabled.
                reset.setEnabled(email.getText().toString().length() > 3);
            }
        });

        // This must follow the lookup of emailContainer above; called earlier, setDefaults would
        // dereference a null field.
        setDefaults();

        if (getIntent() != null && getIntent().getStringExtra("email") != null && getIntent().getStringExtra("email").length() > 0) {
            email.setText(getIntent().getStringExtra("email"));
            reset.setEnabled(true);
        }

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes through fixEmailCase before the request is sent. Success and
                // failure both arrive in the single done callback, told apart by whether e is
                // null.
                ParseUser.requestPasswordResetInBackground(fixEmailCase(email.getText().toString()), new RequestPasswordResetCallback() {
                    public void done(ParseException e) {
                        if (e == null) {
                            // Empties the session token that SplashActivity.loginAgain passes to
                            // ParseUser.becomeInBackground on the next launch.
                            Constants.localDatabase.putString("session", "");
                            MessagesHelper.passwordResetMessage(PasswordActivity.this);
                        } else {
                            // Something went wrong. Look at the ParseException to see what's up.
                            setError(emailContainer, e.getLocalizedMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setDefaults() {
        emailContainer.setErrorEnabled(false);
    }
}
