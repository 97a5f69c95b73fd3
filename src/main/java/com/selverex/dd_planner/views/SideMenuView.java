/*
 * Builds a side drawer with history, settings, log out, help and subscription buttons, and closes
 * the owning SlidingLayer after most actions. Owners must call setSlidingLayer before a button is
 * tapped, and setEventCallback before help is tapped, because the click handlers call both
 * directly. initData then adapts the drawer in three steps: admin-only subscription visibility,
 * the balance caption for the current business, and the settings button's target for the page
 * hosting the menu. setBusinessPremiumIfNeeded rewrites the same subscription caption, so
 * whichever of it and setBusinessBalance runs last decides the text.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.IntentHelper;
import com.selverex.dd_planner.helpers.Logger;
import com.selverex.dd_planner.helpers.ParseHelper;
import com.selverex.dd_planner.helpers.ui.EventCallback;
import com.selverex.dd_planner.helpers.ui.MessagesHelper;

public class SideMenuView extends RelativeLayout {

    private static final String TAG = SideMenuView.class.getName();

    private ActionButton history;
    private ActionButton logOut;

    private ActionButton mBtnSubscriptionPlan;
    private ActionButton settings;
    private ImageView businessImage;
    private ImageView help;
    /**
     * Drawer container supplied by the owner through setSlidingLayer. The click handlers close it.
     */
    private SlidingLayer slidingLayer;
    /**
     * Receives the help toggle request. It is set through setEventCallback.
     */
    private EventCallback eventCallback;
    /**
     * Holds the last value passed to setBusinessPremiumIfNeeded.
     */
    private boolean isBusinessPremium = false;

    public SideMenuView(Context context) {
        super(context);
        init();
    }

    public SideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // inflate the layout
        inflate(getContext(), R.layout.view_side_menu, this);

        // init components
        history = findViewById(R.id.history);
        settings = findViewById(R.id.settings);
        logOut = findViewById(R.id.log_out);
        help = findViewById(R.id.help);
        mBtnSubscriptionPlan = findViewById(R.id.btnSubscriptionPlan);

        // Listeners are attached right after the views are looked up, so every constructor leaves
        // the buttons wired.
        afterInit();
    }

    private void afterInit() {
        setDefaultViewsBehaviour();

        setViewsClickListeners();
    }

    private void setDefaultViewsBehaviour() {
    }

    private void setViewsClickListeners() {
        // Opens the logs screen and then closes the drawer.
        history.setOnClickListener((view) -> {
            IntentHelper.goLogsActivity(getContext());
            slidingLayer.closeLayer(false);
        });


        mBtnSubscriptionPlan.setOnClickListener((view -> {
            onSubscriptionPlanAction(view);
        }));

        // Closes the drawer first and then asks for confirmation through MessagesHelper. The
        // logout decision is left to that question.
        logOut.setOnClickListener((view) -> {
            slidingLayer.closeLayer(false);
            MessagesHelper.logoutQuestion(getContext());
        });

        help.setOnClickListener((view) -> {
            // Sends the TOGGLE_HELP code through the callback, so the owner performs the actual
            // help toggle.
            eventCallback.continueLoad(Constants.CALLBACK.TOGGLE_HELP.getValue());
            slidingLayer.closeLayer(false);
        });
    }

    private boolean onSubscriptionPlanAction(View view) {
        IntentHelper.goToSubscriptionPlanActivity(getContext());
        slidingLayer.closeLayer(false);
        return true;
    }

    private boolean onSubscriptionPlanAction2(View view) {
        IntentHelper.goToSubscriptionPlanActivity(getContext());
        slidingLayer.closeLayer(false);
        return true;
    }

    public void setSlidingLayer(SlidingLayer slidingLayer) {
        this.slidingLayer = slidingLayer;
        // The registered listener only logs an empty message at each open, preview and close stage
        // of the layer.
        slidingLayer.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                Logger.log("");
            }

            @Override
            public void onShowPreview() {
                Logger.log("");
            }

            @Override
            public void onClose() {
                Logger.log("");
            }

            @Override
            public void onOpened() {
                Logger.log("");
            }

            @Override
            public void onPreviewShowed() {
                Logger.log("");
            }

            @Override
            public void onClosed() {
                Logger.log("");
            }
        });
    }

    public void initData(int parentPage) {
        // Sets visibility first and then the balance caption of the subscription button. The
        // parentPage value is matched against the Constants.PARENT_PAGE values.
        showSubscriptionForAdminIfNeeded();
        setBusinessBalance();
        setDefaultParentPage(parentPage);
    }

    private void showSubscriptionForAdminIfNeeded() {
        // Only admins see the subscription button. Everyone else gets GONE, so the button takes no
        // space.
        if (ParseHelper.getInstance().isAdmin()) {
            mBtnSubscriptionPlan.setVisibility(VISIBLE);
        } else {
            mBtnSubscriptionPlan.setVisibility(GONE);
        }
    }

    private void setBusinessImage() {
        if (ParseHelper.getInstance().getBusiness() != null) {
            if (ParseHelper.getInstance().getBusiness().getParseFile("image") != null) {
                setLogo(ParseHelper.getInstance().getBusiness().getParseFile("image").getUrl());
            }
        }
    }

    public void setBusinessBalance() {
        // Requires a current business from ParseHelper. Its accumulated order count is inserted as
        // text into the drawer string resource.
        String balanceText = getContext().getString(R.string.drawer_btn_bank_balance,
                String.valueOf(ParseHelper.getInstance().getBusiness().getOrdersAccumulate()));
        mBtnSubscriptionPlan.setText(balanceText);
    }

    private void setDefaultParentPage(int parentPage) {
        // Any value other than MAIN, SETTINGS or HISTORY leaves history and settings as inflated,
        // with no settings click listener. On SETTINGS, the settings button goes to the main
        // screen without closing the drawer. On HISTORY, the history button is hidden, and
        // settings closes the drawer before opening the admin screen.
        if (Constants.PARENT_PAGE.MAIN.getValue() == parentPage) {
            history.setText(getContext().getString(R.string.drawer_btn_history));
            history.setVisibility(VISIBLE);
            settings.setText(getContext().getString(R.string.drawer_btn_settings));
            settings.setOnClickListener((view) -> {
                IntentHelper.goAdminActivity(getContext());
                slidingLayer.closeLayer(false);
            });
        } else if (Constants.PARENT_PAGE.SETTINGS.getValue() == parentPage) {
            history.setText(getContext().getString(R.string.drawer_btn_history));
            history.setVisibility(VISIBLE);
            settings.setText(getContext().getString(R.string.go_main));
            settings.setOnClickListener((view) -> IntentHelper.goMainActivity(getContext()));
        } else if (Constants.PARENT_PAGE.HISTORY.getValue() == parentPage) {
            history.setVisibility(GONE);
            settings.setText(getContext().getString(R.string.drawer_btn_settings));
            settings.setOnClickListener((view) -> {
                slidingLayer.closeLayer(false);
                IntentHelper.goAdminActivity(getContext());
            });
        }
    }

    // set the business logo if sent
    public void setLogo(String logoUrl) {
        try {
            // Loads the URL cropped to a circle and then applies a transparent colour filter. Any
            // exception is printed.
            Glide
                    .with(getContext())
                    .load(logoUrl)
                    .circleCrop()
                    .into(businessImage);
            businessImage.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    private AppCompatActivity scanForActivity(Context context) {
        if (context == null) return null;
        else if (context instanceof Activity) return (AppCompatActivity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    public void setBusinessPremiumIfNeeded(boolean isPremium) {
        // Returns early when the button was not found in the layout. Otherwise the premium flag
        // chooses between the view-plan and buy-subscription captions, overwriting any balance
        // text.
        if (mBtnSubscriptionPlan == null) return;

        isBusinessPremium = isPremium;
        if (isBusinessPremium) {
            mBtnSubscriptionPlan.setText(getContext().getString(R.string.view_plan));
        } else {
            mBtnSubscriptionPlan.setText(getContext().getString(R.string.buy_subscription));
        }
    }
}
