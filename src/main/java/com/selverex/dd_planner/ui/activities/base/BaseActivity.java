/*
 * Simpler base activity for screens that use no shared business state. It wraps the context with
 * the locale helper and ViewPump and hides the keyboard on create. onResume calls the initViews
 * hook and then writes the version text into the admin toolbar. It also provides a connectivity
 * check with a snackbar, a progress view, a remote config fetch stored in a static field, and a
 * check for blocked users.
 */
package com.selverex.dd_planner.ui.activities.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.LocaleHelper;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.selverex.dd_planner.views.LoadingView;
import com.selverex.dd_planner.views.ToolbarAdmin;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseUser;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getName();

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout mainContainer;
    public ToolbarAdmin toolbarAdmin;
    public LoadingView loadingView;

    /**
     * Static, so one config is shared by all instances; written only by getAppConfigs.
     */
    public static ParseConfig config;

    /* ACTIVITY LIFE CYCLE */

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(
                ViewPumpContextWrapper.wrap(LocaleHelper.onAttach(newBase, "en"))
        );
        Log.d(TAG, "attachBaseContext");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void onResume() {
        super.onResume();
        // initViews runs first; setVersion only writes the version if toolbarAdmin is set by then.
        initViews();
        setVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline; the snackbar appears only when
        // coordinatorLayout is set, but false is returned either way.
        if (cm.getActiveNetworkInfo() == null) {
            if (coordinatorLayout != null)
                UIHelper.showSnackBar(this, coordinatorLayout, getString(R.string.no_internet_error));
            return false;
        }
        return true;
    }

    public void showProgress(String message) {
        if (loadingView != null) {
            loadingView.show(message);
        }
    }

    public void hideProgress() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    private void setVersion() {
        // Writes fixed version text, and logs when the toolbar is missing.
        if (toolbarAdmin != null)
            toolbarAdmin.setVersion("91.10.011");
        else if (toolbarAdmin == null) {
            Log.d(TAG, "toolbarAdmin is null");
        } else if (config == null) {
            Log.d(TAG, "config is null");
        }
    }

    public void setDefaults() {
        /* overrided */
    }

    /* ONCLICKS */

    public void setOnClicks() {
        // The default only runs the connectivity check and ignores its result.
        isNetworkConnected();
    }

    /* IMPORTANT METHODS */

    public void initViews() {
        /* overrided */
    }

    /* DATA HANDLERS */

    public void getAppConfigs() {
        ParseConfig.getInBackground(new ConfigCallback() {
            @Override
            public void done(ParseConfig config, ParseException e) {
                // Stores the fetched config, then repeats setVersion now that the fetch has
                // returned.
                BaseActivity.config = config;
                setVersion();
            }
        });
    }

    /* FIELDS VALIDATION */

    public String fixEmailCase(EditText editText) {
        // Lowercases the field's current text using the device's default locale.
        return editText.getText().toString().toLowerCase();
    }

    /* ERROR HANDLING */

    public void setError(TextInputLayout field, String message) {
        setDefaults();
        field.setError(message);
        field.setErrorEnabled(true);
    }

    /* CHECKERS */

    public boolean checkUserBlocked(Context context, CoordinatorLayout coordinatorLayout) {
        /* Checked if User is blocked */
        if (ParseUser.getCurrentUser() != null &&
                ParseUser.getCurrentUser().getBoolean("blocked")) {
            // Returns true only for a signed-in user whose "blocked" flag is true; with no user
            // signed in the result is false. The snackbar uses the layout passed in, not the
            // coordinatorLayout field.
            UIHelper.showSnackBar(context, coordinatorLayout, getString(R.string.sub_admin_login_error));
            Log.d(TAG, "User is blocked..");
            return true;
        } else {
            Log.d(TAG, "User is not blocked..");
            return false;
        }
    }
}
