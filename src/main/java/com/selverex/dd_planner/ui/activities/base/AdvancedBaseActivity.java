/*
 * Base activity for signed-in screens that reloads shared business data through a chain of
 * background Parse calls. The chain runs setData, then getAppConfigs, then queryBusiness, and ends
 * in continueSetData and continueLoad(LOADED_ADMIN), which recolor the views from the loaded
 * business. onResume starts the chain unless cancelOnResumeDataRefresh was called, and
 * initLiveQuery can restart it when the cached business changes on the server. The business,
 * config, admin and hasOrders fields are static, so every activity derived from this class reads
 * the same values. View fields are checked for null before use, so a screen that leaves one unset
 * only skips that part.
 */
package com.selverex.dd_planner.ui.activities.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.LocaleHelper;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.helpers.ui.EventCallback;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.views.LoadingView;
import com.selverex.dd_planner.views.SideMenuView;
import com.selverex.dd_planner.views.SlidingLayer;
import com.selverex.dd_planner.views.StepperView;
import com.selverex.dd_planner.views.ToolbarAdmin;
import com.selverex.dd_planner.views.ToolbarMain;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseLiveQueryClient;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SubscriptionHandling;

import io.branch.referral.Branch;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public abstract class AdvancedBaseActivity extends AppCompatActivity implements EventCallback {
    private static final String TAG = AdvancedBaseActivity.class.getName();

    public StepperView clientStepperView;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout mainContainer;
    public ToolbarAdmin toolbarAdmin;
    public ToolbarMain toolbarMain;
    public LoadingView loadingView;
    public SlidingLayer slidingLayer;
    public SideMenuView sideMenuView;

    /**
     * Static, so shared by every activity deriving from this class; set by queryBusiness and
     * cleared in onResume when no user is signed in.
     */
    public static ParseBusinessObject business;
    public static ParseConfig config;
    public static ParseUser admin;
    /**
     * Written later by the count callback in checkIfHasOrders, so until that returns it holds the
     * previous value.
     */
    public static boolean hasOrders;
    public ArrayList<ParseUser> subAdmins;
    public ArrayList<ParseObject> orders;

    /**
     * Read once per onResume; cancelOnResumeDataRefresh clears it to skip one reload, and onResume
     * then sets it back to true.
     */
    private boolean isNeedDataRefreshAfterOnResume = true;

    public ParseLiveQueryClient parseLiveQueryClient;
    /**
     * The same query instance is passed to subscribe in initLiveQuery and to unsubscribe in
     * onDestroy, so the unsubscribe matches that subscription.
     */
    public final ParseQuery<ParseBusinessObject> businessQuery = ParseQuery.getQuery(ParseBusinessObject.class);

    /* ACTIVITY LIFE CYCLE */

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper is wrapped again by ViewPump, so both take effect
        // for views inflated by this activity.
        super.attachBaseContext(
                ViewPumpContextWrapper.wrap(LocaleHelper.onAttach(newBase, "en"))
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For Hebrew (both "he" and the older "iw" code) and Arabic, the window stays
        // left-to-right.
        if (LocaleHelper.getLocale(this).equals("he") ||
                LocaleHelper.getLocale(this).equals("iw") ||
                LocaleHelper.getLocale(this).equals("ar"))
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The soft keyboard stays hidden when the screen opens, even if a field has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Skips only the next onResume reload, for example when a subclass has just loaded data
     * itself.
     */
    protected void cancelOnResumeDataRefresh() {
        isNeedDataRefreshAfterOnResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Colors are applied before the user check, so a signed-out screen is also recolored, with
        // business possibly already null.
        initViews();
        // With no signed-in user, the shared static state, the stored email and session, and the
        // Branch session are all cleared, so the next sign-in starts empty.
        if (ParseUser.getCurrentUser() == null) {
            business = null;
            admin = null;
            hasOrders = false;
            Constants.localDatabase.putString("email", "");
            Constants.localDatabase.putString("session", "");
            Branch.getInstance(AdvancedBaseActivity.this).logout();
        } else {
            if (isNeedDataRefreshAfterOnResume) {
                setData(getString(R.string.loading));
            }
            // Reset here so a cancelled refresh affects one resume only.
            isNeedDataRefreshAfterOnResume = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribe and hideProgress share one try, so an exception from unsubscribe also skips
        // hideProgress.
        try {
            if (parseLiveQueryClient != null && businessQuery != null) {
                parseLiveQueryClient.unsubscribe(businessQuery);
            }
            hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void warnIfNotConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline; the method only warns and never stops the
        // caller.
        if (cm.getActiveNetworkInfo() == null) {
            if (coordinatorLayout != null)
                UIHelper.showSnackBar(this, coordinatorLayout, getString(R.string.no_internet_error));
        }
    }

    public void initLiveQuery() {
        /* Track DataBase Changes Real Time */
        parseLiveQueryClient = ParseLiveQueryClient.Factory.getClient();
        // Events arrive for any ParseBusinessObject matched by businessQuery; only an event for
        // the cached business's objectId triggers a reload.
        SubscriptionHandling<ParseBusinessObject> subscriptionHandling = parseLiveQueryClient.subscribe(businessQuery);
        subscriptionHandling.handleEvents((query, event, object) -> {
            if (business != null) {
                if (business.getObjectId().equals(object.getObjectId())) {
                    // The event handler runs off the UI thread, so setData, which touches views,
                    // is posted with runOnUiThread.
                    runOnUiThread(() -> setData(getString(R.string.updating)));
                }
            }
        });
    }

    public void showProgress(String msg) {
        if (loadingView != null)
            loadingView.show(msg);
    }

    public void hideProgress() {
        if (loadingView != null)
            loadingView.hide();
    }

    private void setVersion() {
        if (toolbarAdmin != null)
            toolbarAdmin.setVersion("91.10.011");
    }

    /* COLOR HANDLERS */

    public void setMainColor() {
        if (mainContainer != null) {
            Log.d(TAG, "setMainColor");
            // UIHelper derives the color from business, which can still be null on the first
            // resume before the chain finishes.
            mainContainer.setBackgroundColor(UIHelper.getMainColor(this, business));
        }
        setToolbarColor();
        setToolbarMainColor();
    }

    public void setDefaults() {
    }

    /* ONCLICKS */

    public void setOnClicks() {
    }

    public void setToolbarColor() {
        if (toolbarAdmin != null) {
            Log.d(TAG, "setToolbarColor");
            toolbarAdmin.setMainColor(UIHelper.getMainColor(this, business));
        }
    }

    public void setToolbarMainColor() {
        if (toolbarMain != null) {
            Log.d(TAG, "setToolbarMainColor");
            toolbarMain.setMainColor(UIHelper.getMainColor(this, business));
        }
    }

    public void setToolbarColorImmediate(int color) {
        // A color of 0 is treated as no color and ignored.
        if (toolbarAdmin != null && color != 0) {
            Log.d(TAG, "setToolbarColorImmediate");
            toolbarAdmin.setMainColor(color);
        }
    }

    public boolean isAdmin() {
        try {
            // A null admin or a signed-out user throws here, is caught, and gives false.
            return admin.getObjectId().equals(ParseUser.getCurrentUser().getObjectId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /* IMPORTANT METHODS */

    public void initViews() {
        // Subclasses that override this without calling super lose the recoloring on resume.
        setMainColor();
    }

    /* DATA HANDLERS */

    public void setData(String message) {
        Log.d(TAG, "setData()");
        // The connectivity warning does not stop the load; only a missing user does.
        warnIfNotConnected();
        if (ParseUser.getCurrentUser() == null) return;
        showProgress(message);
        setVersion();
        // Starts the asynchronous chain; the loading view shown above is hidden here only by the
        // error branch of queryBusiness.
        getAppConfigs();
    }

    public void continueSetData() {
        setMainColor();
    }

    public void checkIfHasOrders() {
        // Counts the business's "orders" relation, leaving out entries that have a
        // "duplicated_from" field; business must be non-null, which queryBusiness ensures before
        // calling.
        ParseQuery orders = business.getRelation("orders").getQuery();
        orders.whereDoesNotExist("duplicated_from");
        orders.countInBackground((count, e) -> {
            // On error hasOrders keeps its previous value.
            if (e == null) hasOrders = count > 0;
            else e.printStackTrace();
        });
    }

    public void getAppConfigs() {
        ParseConfig.getInBackground((ConfigCallback) (config, e) -> {
            AdvancedBaseActivity.config = config;
            int trialPeriod = config.getInt("trial_period");
            ParseHelper.getInstance().setTrialPeriod(trialPeriod);
            // An "is_admin" user is its own admin; any other user uses the admin pointer stored on
            // the user.
            if (ParseUser.getCurrentUser().getBoolean("is_admin")) {
                admin = ParseUser.getCurrentUser();
            } else {
                admin = ParseUser.getCurrentUser().getParseUser("admin");
            }
            ParseHelper.getInstance().setAdmin(admin);
            // queryBusiness reads admin's objectId, so admin must be set before this call.
            queryBusiness();
        });
    }

    /**
     * Re-fetches the admin with the business and its tables, orders, blacklist and image included,
     * so these are loaded in the same request. On error the stack trace is printed, the loading
     * view hidden and the chain stops.
     */
    void queryBusiness() {
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.include("business");
        query.include("business.tables");
        query.include("business.orders");
        query.include("business.blacklist");
        query.include("business.image");
        // The lambda parameter admin hides the static field, which is why the assignment below
        // names the class.
        query.getInBackground(admin.getObjectId(), (admin, e) -> {
            if (e == null) {
                /* Fetch Done! */
                AdvancedBaseActivity.admin = admin;
                // The cached business is replaced only when the pointer holds a
                // ParseBusinessObject; otherwise the previous static value stays.
                if (AdvancedBaseActivity.admin.getParseObject("business") != null) {
                    if (AdvancedBaseActivity.admin.getParseObject("business") instanceof ParseBusinessObject) {
                        business = (ParseBusinessObject) AdvancedBaseActivity.admin.getParseObject("business");
                        ParseHelper.getInstance().setBusiness(business);
                        checkIfHasOrders();
                    }
                }
                // These run even when no business was found, so the colors fall back to whatever
                // UIHelper gives for the current business.
                continueSetData();
                continueLoad(Constants.CALLBACK.LOADED_ADMIN.getValue());
            } else {
                e.printStackTrace();
                hideProgress();
            }
        });
    }

    /**
     * Same fetch as queryBusiness, then passes the static business to callback after recoloring;
     * callback may receive null or an earlier business, and is not called on error.
     */
    protected void queryBusiness(OnBusinessReady callback) {
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.include("business");
        query.include("business.tables");
        query.include("business.orders");
        query.include("business.blacklist");
        query.include("business.image");
        query.getInBackground(admin.getObjectId(), (admin, e) -> {
            if (e == null) {
                /* Fetch Done! */
                AdvancedBaseActivity.admin = admin;
                if (AdvancedBaseActivity.admin.getParseObject("business") != null) {
                    if (AdvancedBaseActivity.admin.getParseObject("business") instanceof ParseBusinessObject) {
                        business = (ParseBusinessObject) AdvancedBaseActivity.admin.getParseObject("business");
                        ParseHelper.getInstance().setBusiness(business);
                        checkIfHasOrders();
                    }
                }
                continueSetData();
                continueLoad(Constants.CALLBACK.LOADED_ADMIN.getValue());
                callback.onBusinessReady(business);
            } else {
                e.printStackTrace();
                hideProgress();
            }
        });
    }

    interface OnBusinessReady {
        void onBusinessReady(ParseBusinessObject business);
    }

    /* FIELDS VALIDATION */

    public String fixEmailCase(String email) {
        // The no-argument toLowerCase uses the device's default locale.
        return email.toLowerCase();
    }

    /* ERROR HANDLING */

    public void setError(TextInputLayout field, String message) {
        // setDefaults is empty here, so any reset of other fields before the error shows comes
        // from a subclass override.
        setDefaults();
        field.setError(message);
        field.setErrorEnabled(true);
    }

    /* EVENT CALLBACK */

    @Override
    public void continueLoad(int callbackId) {
        // A callback id whose view is null falls through to the next check, and an id matching no
        // branch does nothing.
        if (callbackId == Constants.CALLBACK.LOADED_ADMIN.getValue()) {
            Log.d(TAG, "Admin Loaded");
            setMainColor();
            setToolbarColor();
            setToolbarMainColor();
        } else if (clientStepperView != null && callbackId == Constants.CALLBACK.TOGGLE_HELP.getValue()) {
            clientStepperView.setVisibility(View.VISIBLE);
        } else if (slidingLayer != null && callbackId == Constants.CALLBACK.TOGGLE_MENU.getValue()) {
            // With TOGGLE_MENU, the sliding layer toggles: a closed layer opens and an open one
            // closes, both animated.
            if (slidingLayer.isClosed()) slidingLayer.openLayer(true);
            else slidingLayer.closeLayer(true);
        }
    }

    @Override
    public void continueLoadMessage(int callbackId, ParseObject message) {
    }

}
