/*
 * Signs up a new admin through Parse, then builds that admin's business on the server through a
 * chain of background calls. Each step starts only from the previous step's success callback: sign
 * up, log in, count businesses, save a new business and its default opening hours, link the
 * business to the user, save a table preset, attach the tables to the business, then open the main
 * screen. A failure along the chain shows the error in a snackbar or on a form field, and in most
 * branches hides the progress view. The register button stays disabled until validate passes after
 * a text edit or a checkbox change.
 */
package com.selverex.dd_planner.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selverex.dd_planner.SelveRexApplication;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.data.ArraysHelper;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.parseClasses.ParseOpeningHours;
import com.selverex.dd_planner.parseClasses.ParseUserObject;
import com.selverex.dd_planner.ui.activities.base.BaseActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A register screen that signs up a new admin via email/password and creates a business for them.
 */

public class RegisterActivity extends BaseActivity {
    /**
     * Initial orders-accumulate value that setOrdersAccumulate stores on every business created
     * here.
     */
    private static final int ORDERS_FOR_NEW_BUSINESS = 25;

    private TextInputLayout nameContainer;
    private EditText name;
    private TextInputLayout passwordContainer;

    private TextInputLayout emailContainer;
    private EditText emailVerification;
    private EditText email;
    private EditText password;
    private CheckBox signCheckbox;
    private TextView termsText;
    private TextView register;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initViews() {
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        toolbarAdmin = findViewById(R.id.toolbar_admin);

        emailContainer = findViewById(R.id.email_container);
        email = findViewById(R.id.email);
        emailVerification = findViewById(R.id.email_verification);

        nameContainer = findViewById(R.id.name_container);
        name = findViewById(com.dorroren.planner.R.id.name);

        passwordContainer = findViewById(R.id.password_container);
        password = findViewById(R.id.password);
        signCheckbox = findViewById(R.id.sign_checkbox);
        termsText = findViewById(R.id.terms_text);
        register = findViewById(R.id.register);
        loadingView = findViewById(R.id.loading_view);

        // These three calls use the views assigned above, so they must stay after the lookups.
        setDefaults();
        setOnClicks();
        setOnTypes();
    }

    private void setOnTypes() {
        register.setEnabled(false);
        // One watcher instance is shared by all four fields, so an edit in any of them reruns the
        // whole validation.
        TextWatcher textWatcher =  new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        };
        signCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            validate();
        });

        email.addTextChangedListener(textWatcher);
        emailVerification.addTextChangedListener(textWatcher);
        name.addTextChangedListener(textWatcher);
        password.addTextChangedListener(textWatcher);
    }

    private void validate() {
        register.setEnabled(false);
        if (!signCheckbox.isChecked()) {
            return;
        }
        if (password.getText().toString().length() < 4) {
            return;
        }
        if (name.getText().toString().length() < 1) {
            return;
        }
        if (email.getText().toString().length() < 4) {
            return;
        }
        if (!Objects.equals(email.getText().toString(), emailVerification.getText().toString())) {
            return;
        }
        register.setEnabled(true);
    }


    @Override
    public void setOnClicks() {
        super.setOnClicks();
        // The username and the email are both set from the same fixEmailCase result, so the login
        // below can use that value as the username.
        register.setOnClickListener(v -> {
            ParseUserObject userObject = new ParseUserObject();
            userObject.setUsername(fixEmailCase(email));
            userObject.setPassword(password.getText().toString());
            userObject.setEmail(fixEmailCase(email));
            userObject.put("name", name.getText().toString());
            userObject.put("is_admin", true);
            userObject.setRegisteredUsing("planner");
            userObject.signUpInBackground(e -> {
                if (e == null) {
                    // Hooray! Let them use the app now.
                    Constants.localDatabase.putString("email", fixEmailCase(email));
                    register.setText(getString(R.string.aut_btn_register));

                    // log the new user in
                    ParseUser.logInInBackground(fixEmailCase(email), password.getText().toString(), (user, loginException) -> {
                        if (loginException == null && user != null) {
                            // The login's session: logging in ends the sign-up's session on this device.
                            Constants.localDatabase.putString("session", user.getSessionToken());
                            // The progress view appears only once login succeeds. Each later
                            // failure hides it, and so does the final success in
                            // saveTablesToBusiness.
                            showProgress(getString(R.string.signing_in));
                            createNewBusiness((ParseUserObject) user);

                        } else {// Login failed.
                            UIHelper.showSnackBar(this, coordinatorLayout, getString(R.string.general_error));
                            hideProgress();
                        }
                    });

                } else {// Sign up didn't succeed. Look at the ParseException to figure out what went wrong
                    // Errors are routed by text. If e.toString() mentions "email" or "username" in
                    // any case, the error goes on the email field. Otherwise, if the localized
                    // message mentions "password", it goes on the password field. Any other error
                    // shows no field message.
                    e.printStackTrace();
                    hideProgress();
                    register.setEnabled(true);
                    register.setText(getString(R.string.aut_btn_register));

                    String errorMsg = e.getLocalizedMessage();
                    if (e.toString().toLowerCase().contains("email") || e.toString().toLowerCase().contains("username")) {
                        setError(emailContainer, errorMsg);
                    } else {
                        if (errorMsg != null && errorMsg.toLowerCase().contains("password")) {
                            setError(passwordContainer, errorMsg);
                        }
                    }
                }
            });
        });

        termsText.setOnClickListener(v -> IntentHelper.goTermsActivity(this));
        // Clears any loading view left over when the click handlers are set.
        hideProgress();
    }


    private void createNewBusiness(ParseUserObject user) {
        // Only a user with no business pointer gets one created here. In any other case the chain
        // stops, and nothing below runs.
        if (user.getParseObject("business") == null) {
            // The total count of businesses on the server is used to derive the new business_id.
            ParseQuery.getQuery(ParseBusinessObject.class).countInBackground((businessCount, e1) -> {
                if (e1 != null) {
                    hideProgress();
                    UIHelper.showSnackBar(this, coordinatorLayout, e1.getLocalizedMessage());
                    return;
                }
                //Creates new, because current user with no business
                if (businessCount < 0) {
                    businessCount = 0;
                } else {
                    businessCount++;
                }
                ParseBusinessObject business = new ParseBusinessObject();
                // The business starts with 50 credits. Intervals and reserve_max are saved as enum
                // ordinals, so reordering Constants.INTERVALS or Constants.RESERV changes what
                // stored values mean.
                business.setStartingCredits(50);
                business.put("admin", ParseUser.getCurrentUser());

                business.setTitle(getString(R.string.business_name));
                business.setDefaultBusinessHours();

                business.put("intervals", Constants.INTERVALS.MINUTES_30.ordinal());
                business.put("reserve_max", Constants.RESERV.MINUTES_90.ordinal());
                business.put("business_id", String.valueOf(businessCount));
                business.setOrdersAccumulate(ORDERS_FOR_NEW_BUSINESS);

                // The opening hours point at the business, so they are built only after the
                // business save succeeds.
                business.saveInBackground((SaveCallback) e2 -> {
                    if (e2 == null) {
                        //______________________________OPENINGS INIT_________________________________
                        List<ParseObject> toSave = new ArrayList<>();
                        ParseOpeningHours opening = new ParseOpeningHours();

                        opening.setBusiness(business);
                        opening.setAllDay(false);
                        opening.setClosed(false);
                        opening.setWeekday(ParseOpeningHours.Weekday.Default);
                        // getOpening(17, 22) gives [[17,0],[22,0]], and Arrays.asList wraps it
                        // once more. The result is one range stored for the Default weekday.
                        List<List<Integer>> openings = getOpening(17, 22);

                        opening.setHours(new ParseOpeningHours.Openings(Arrays.asList(openings)));
                        toSave.add(opening);
                        // This save has no callback, so linking the business to the user goes
                        // ahead without waiting for it to finish.
                        ParseObject.saveAllInBackground(toSave);
                        //___________________________OPENINGS INIT END________________________________

                        saveBusinessToUser(user, business);
                    } else {
                        hideProgress();
                        UIHelper.showSnackBar(this, coordinatorLayout, e2.getLocalizedMessage());
                    }
                });
            });
        }
    }


    /**
     * Arrays.asList returns fixed-size lists, so callers cannot add or remove entries.
     */
    private List<List<Integer>> getOpening(int start, int end) {
        return Arrays.asList(
                Arrays.asList(start, 0),
                Arrays.asList(end, 0));
    }

    /**
     * Replaces the user's business pointer and sets is_admin again. The table preset is created
     * only after this save succeeds, because it is built from both the business and the user.
     */
    private void saveBusinessToUser(ParseUserObject currentUser, ParseObject business) {
        currentUser.remove("business");
        currentUser.put("business", business);
        currentUser.put("is_admin", true);
        currentUser.setRegisteredUsing("planner");
        currentUser.saveInBackground(e -> {
            if (e != null) {
                hideProgress();
                UIHelper.showSnackBar(this, coordinatorLayout, e.getLocalizedMessage());
                return;
            }
            final ArrayList<ParseObject> tables = ArraysHelper.createTableSeatPreset(business, currentUser);
            ParseObject.saveAllInBackground(tables, e2 -> {
                if (e2 == null) {
                    saveTablesToBusiness(business, tables);
                } else {
                    hideProgress();
                    UIHelper.showSnackBar(this, coordinatorLayout, e2.getLocalizedMessage());
                }
            });
        });
    }

    /**
     * Final step. It attaches the saved tables, sets the application-wide new-user flag, and
     * passes isNewUser in the bundle. finish() removes this screen from the back stack.
     */
    private void saveTablesToBusiness(ParseObject business, ArrayList<ParseObject> tables) {
        business.put("tables", tables);
        business.saveInBackground(e -> {
            if (e == null) {
                hideProgress();
                register.setEnabled(true);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNewUser", true);
                SelveRexApplication.getInstance().setNewUser(true);
                IntentHelper.goMainActivity(RegisterActivity.this, bundle);
                finish();
            } else {
                hideProgress();
                UIHelper.showSnackBar(this, coordinatorLayout, e.getLocalizedMessage());
            }
        });
    }

    private String getCurrentParsingUser() {
        return ParseUser.getCurrentUser().getString("language");
    }

    @Override
    public void setDefaults() {
        emailContainer.setErrorEnabled(false);
        passwordContainer.setErrorEnabled(false);
        nameContainer.setErrorEnabled(false);
    }
}
