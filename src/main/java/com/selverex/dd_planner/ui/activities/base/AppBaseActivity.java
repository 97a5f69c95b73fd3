/*
 * Template base activity that sets up the screen in a fixed order. onCreate applies the locale
 * direction rule, hides the keyboard, inflates the layout from setLayout, builds the loading
 * dialog and side menu, then calls beforeInit, init and afterInit. Subclasses show and hide the
 * loading dialog with blockUI and showUI, and it is dismissed on pause and destroy. When
 * setNeedExitDelay has been called, leaving needs two back presses within EXIT_TIME.
 */
package com.selverex.dd_planner.ui.activities.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.LocaleHelper;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.helpers.Utils;
import com.selverex.dd_planner.helpers.ui.EventCallback;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.selverex.dd_planner.interfaces.IToolbarMainCallback;
import com.selverex.dd_planner.ui.dialogs.DialogLoading;
import com.selverex.dd_planner.views.SideMenuView;
import com.selverex.dd_planner.views.SlidingLayer;
import com.selverex.dd_planner.views.ToolbarMain;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class AppBaseActivity extends AppCompatActivity {

    /**
     * Milliseconds between the two back presses needed to leave the screen.
     */
    private static final long EXIT_TIME = 2000;
    private DialogLoading mDialogLoading = null;
    private boolean isNeedExitDelay;
    private boolean isReadyToExit = false;
    private SlidingLayer mSlidingLayer;
    private SideMenuView mSideMenuView;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(
                ViewPumpContextWrapper.wrap(LocaleHelper.onAttach(newBase, "en"))
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For "he", the older "iw" code, and "ar" locales, the window direction is kept
        // left-to-right.
        if (LocaleHelper.getLocale(this).equals("he") ||
                LocaleHelper.getLocale(this).equals("iw") ||
                LocaleHelper.getLocale(this).equals("ar"))
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // setLayout must return a layout resource id; the side menu and toolbar lookups below only
        // find views in that layout.
        setContentView(setLayout());

        // Runs after setContentView so findViewById can locate the menu views, and before the
        // subclass hooks so they can use the loading dialog.
        initBaseActivity();

        beforeInit();

        init();

        afterInit();
    }

    private void initBaseActivity() {
        mDialogLoading = new DialogLoading(this);
        mSlidingLayer = findViewById(R.id.sliding_menu_layer);
        mSideMenuView = findViewById(R.id.side_menu);
        initSideMenu();
    }

    private void initSideMenu() {
        // Without both views, or without a business loaded in ParseHelper, the side menu is left
        // uninitialized.
        if (mSideMenuView == null || mSlidingLayer == null) return;

        if (ParseHelper.getInstance().getBusiness() == null) return;

        mSideMenuView.initData(Constants.PARENT_PAGE.HISTORY.getValue());
        // The callback is empty, so menu events handled through EventCallback do nothing here.
        mSideMenuView.setEventCallback(new EventCallback() {
            @Override
            public void continueLoad(int callbackId) {

            }

            @Override
            public void continueLoadMessage(int callbackId, ParseObject message) {

            }
        });
        mSideMenuView.setSlidingLayer(mSlidingLayer);

    }

    protected void setToolbarMainCloseButton(IToolbarMainCallback callback) {
        ToolbarMain toolbar = findViewById(R.id.toolbar_main);
        if (toolbar != null) {
            // The business and current user are used below without null checks, so call this only
            // after both are loaded.
            ParseObject business = ParseHelper.getInstance().getBusiness();

            toolbar.setMainColor(UIHelper.getMainColor(this, business));
            toolbar.setAdmin(ParseUser.getCurrentUser().getString("name"));
            toolbar.setName(business.getString("title"));
            if (business.getParseFile("image") != null)
                toolbar.setLogo(business.getParseFile("image").getUrl());
            toolbar.getActionButtonView().setBackColor(ContextCompat.getColor(this, R.color.light_purple));
            toolbar.getActionButtonView().setIcon(R.drawable.ic_close_black);
            toolbar.getActionButtonView().setText(getString(R.string.close));
            toolbar.setToolbarCallback(callback);
        }
    }

    public void openOrCloseSideMenu() {
        // Requires the sliding layer from the layout; an open layer closes and a closed one opens,
        // both animated.
        if (mSlidingLayer.isClosed()) mSlidingLayer.openLayer(true);
        else mSlidingLayer.closeLayer(true);
    }

    protected abstract void init();

    protected abstract int setLayout();

    protected abstract void beforeInit();

    protected abstract void afterInit();

    protected void setNeedExitDelay() {
        isNeedExitDelay = true;
    }

    public void blockUI() {
        blockUI(null);
    }

    public void blockUI(String message) {
        if (mDialogLoading != null) {
            // The dialog is shown before its message is set; blockUI() passes a null message.
            mDialogLoading.show();
            mDialogLoading.setMessage(message);
        }
    }

    public void blockUI_NonCancelable() {
        if (mDialogLoading != null)
            mDialogLoading.showUnCancelable();
    }

    protected void showUI() {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The two-press exit applies only when no fragment is on the back stack; otherwise back
        // behaves normally.
        if (isNeedExitDelay && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (isReadyToExit) {
                // On API 21 and later, finishAndRemoveTask also removes the task from recents;
                // older versions just finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }
                return;
            }

            // First press shows a toast and arms the exit.
            startExitTimer();
        } else
            super.onBackPressed();
    }

    private void startExitTimer() {
        Toast.makeText(getApplicationContext(), getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        isReadyToExit = true;
        // Disarms after EXIT_TIME: a press at 0 ms arms, a press at 1500 ms exits, and a press at
        // 2500 ms only re-arms.
        Utils.runDelayed(new Runnable() {
            @Override
            public void run() {
                isReadyToExit = false;
            }
        }, EXIT_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is dismissed on pause so it does not stay up over a screen that is no longer
        // visible.
        if (mDialogLoading != null)
            mDialogLoading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogLoading != null)
            mDialogLoading.dismiss();
    }
}
