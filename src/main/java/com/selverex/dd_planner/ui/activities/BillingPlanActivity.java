/*
 * Shows the SMS balance of the current business and lets the user open the SMS purchase screen or
 * close this one. The business is read from ParseHelper once, when the activity is constructed.
 * afterInit then wires the clicks, makes the amount and purchase views visible, and asks
 * PaymentQueryInstance for the SMS amount. When the business has orders, the amount counts up
 * alongside a progress ring; otherwise the ring turns gray and indeterminate and the texts switch
 * to a zero-credit notice.
 */
package com.selverex.dd_planner.ui.activities;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selverex.dd_planner.PaymentQueryInstance;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.parseClasses.ParseBusinessObject;
import com.selverex.dd_planner.ui.activities.base.AppBaseActivity;
import com.selverex.dd_planner.views.ActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.Unit;

public class BillingPlanActivity extends AppBaseActivity {
    private static final String TAG =
            BillingPlanActivity.class.getCanonicalName();
    private ConstraintLayout mImgExit;
    private TextView mTvPlaneDescription;
    private TextView mTvPlaneTitle;
    private TextView mTvPlaneSmsLeft;
    private ConstraintLayout mLlPurchaseSMS;
    private ActionButton mBtnPurchaseSMS;
    private TextView mTvPurchaseSmsMessage;
    private CircularProgressBar circularProgressBar;
    /**
     * Captured at construction, so a business that ParseHelper receives later is not seen by this
     * activity.
     */
    private final ParseBusinessObject mBusiness = ParseHelper.getInstance().getBusiness();

    @Override
    protected void beforeInit() {
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_billing_plan;
    }

    @Override
    protected void init() {
        mImgExit = findViewById(R.id.imgExit);
        mTvPlaneDescription = findViewById(R.id.tv_sms_description);
        mTvPlaneTitle = findViewById(R.id.tv_sms_title);
        mTvPlaneSmsLeft = findViewById(R.id.tvSmsAmount);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        mLlPurchaseSMS = findViewById(R.id.linearPurchaseSMS);
        mBtnPurchaseSMS = findViewById(R.id.btnPurchaseSms);
        mTvPurchaseSmsMessage = findViewById(R.id.tvPurchaseSmsMessage);
    }

    @Override
    protected void afterInit() {
        // Default visibility is applied before setData, so the data-driven changes land on top of
        // it.
        setViewsClickListener();
        setDefaultViewBehaviour();
        observeLiveData();
        setData();
    }

    private void setData() {
        // Without a business nothing is queried, and the views keep their layout values.
        if (mBusiness == null) return;
        Log.i(TAG, "setData: "+mBusiness.hasOrders());
        // Starts the counter at zero so the count-up animation begins from 0.
        mTvPlaneSmsLeft.setText("0");
        // The amount arrives in a callback, and all view updates below happen inside it.
        PaymentQueryInstance.Companion.getInstance().
                getCorrectAmount(mBusiness, amountOfSms -> {
                    if (mBusiness.hasOrders()) {
                        mTvPlaneSmsLeft.setVisibility(View.VISIBLE);
                        circularProgressBar.setProgressWithAnimation(100.0F, 2000L);
                        circularProgressBar.setOnProgressChangeListener(progress -> {
                            // Scales the amount by progress, which runs from 0 to 100 over two
                            // seconds; for 50 SMS at progress 40, (int)(50 * 40) / 100 gives 20.
                            int animatedSms = (int) (amountOfSms * progress) / 100;
                            mTvPlaneSmsLeft.setText(String.valueOf(animatedSms));
                            return Unit.INSTANCE;
                        });
                        // Below 20 SMS the low-balance description is shown; at 20 or more the
                        // message is hidden.
                        if (amountOfSms < 20) {
                            mTvPurchaseSmsMessage.setText(R.string.bundle_balance_description);
                        } else {
                            mTvPurchaseSmsMessage.setVisibility(View.GONE);
                        }
                    } else {
                        // A gray indeterminate ring marks a business with no orders. After a
                        // two-second delay, the title, description and notice switch to the
                        // zero-credit texts, and the ring shades from gray to red.
                        circularProgressBar.setIndeterminateMode(true);
                        circularProgressBar.setProgressBarColor(Color.GRAY);
                        new Handler().postDelayed(() -> {
                            mTvPlaneDescription.startAnimation(AnimationUtils.loadAnimation(BillingPlanActivity.this, android.R.anim.fade_in));
                            mTvPlaneDescription.setText(R.string.time_to_reload);
                            mTvPlaneTitle.startAnimation(AnimationUtils.loadAnimation(BillingPlanActivity.this, android.R.anim.fade_in));
                            mTvPlaneTitle.setText(R.string.you_do_not_have_sms_left);
                            mTvPurchaseSmsMessage.setText(R.string.upgrade_zero_credit_notice);
                            circularProgressBar.setProgressBarColorStart(Color.GRAY);
                            circularProgressBar.setProgressBarColorEnd(Color.RED);
                        }, 2000L);
                    }
                    // Returning Unit.INSTANCE satisfies the Kotlin function type of the callback.
                    return Unit.INSTANCE;
                });
    }

    private void setDefaultViewBehaviour() {
        mLlPurchaseSMS.setVisibility(View.VISIBLE);
        mTvPlaneSmsLeft.setVisibility(View.VISIBLE);
    }

    private void observeLiveData() {

    }

    private void setViewsClickListener() {
        // The exit view closes the activity, and the purchase button opens the in-app SMS purchase
        // screen.
        mImgExit.setOnClickListener(v -> finish());
        mBtnPurchaseSMS.setOnClickListener(v -> {
            IntentHelper.goToSmsInAppPurchaseActivity(this);
        });
    }

    private boolean goToSubscriptionPlan(View v) {
        IntentHelper.goToSubscriptionPlanActivity(this);
        return false;
    }
}
