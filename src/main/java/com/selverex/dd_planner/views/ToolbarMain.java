/*
 * Inflates the main app toolbar: a menu icon, logo, name, admin text, a month/day date view and a
 * configurable action button. Clicks on the menu icon and the action button go to two optional
 * listeners, an EventCallback that receives a Constants.CALLBACK value and an
 * IToolbarMainCallback, and either may be left null. Attributes from the ToolbarAdmin styleable
 * set the colors, the date visibility and the action button's look. Setters let callers change the
 * name, admin text, logo and date at run time.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.helpers.ui.EventCallback;
import com.selverex.dd_planner.interfaces.IToolbarMainCallback;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Date;

public class ToolbarMain extends RelativeLayout {

    private static final String TAG = ToolbarMain.class.getCanonicalName();
    private EventCallback eventCallback;
    private Toolbar toolbar;
    private ImageView menu;
    private TextView admin;
    private ImageView logo;
    private TextView name;
    private MonthDayView monthDayView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ActionButton actionButtonView;
    private IToolbarMainCallback mToolbarCallback;

    public ToolbarMain(Context context) {
        super(context);
        init(null);
    }

    public ToolbarMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ToolbarMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_toolbar_main, this);
        collapsingToolbarLayout = findViewById(R.id.toolbar_container);
        toolbar = findViewById(R.id.toolbar);
        menu = findViewById(R.id.menu);
        admin = findViewById(R.id.admin_under);
        logo = findViewById(R.id.logo);
        name = findViewById(com.dorroren.planner.R.id.name);
        monthDayView = findViewById(R.id.month_day_view);
        actionButtonView = findViewById(R.id.action_button_view);

        // For the menu, the EventCallback is told first with TOGGLE_MENU, and the toolbar callback
        // runs second.
        menu.setOnClickListener(v -> {
            if (eventCallback != null) {
                eventCallback.continueLoad(Constants.CALLBACK.TOGGLE_MENU.getValue());
            }
            if (mToolbarCallback != null) {
                mToolbarCallback.onMenuClick();
            }
        });
        // For the action button the order is reversed: the toolbar callback runs before the
        // EventCallback receives TOOLBAR_ACTION.
        actionButtonView.setOnClickListener(view -> {
            if (mToolbarCallback != null) {
                mToolbarCallback.onActionButtonClick();
            }
            if (eventCallback != null) {
                eventCallback.continueLoad(Constants.CALLBACK.TOOLBAR_ACTION.getValue());
            }
        });

        // Reads the ToolbarAdmin styleable. Showing the admin and the date default to true, and the
        // toolbar color falls back to the system light background.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarAdmin);
            int color = typedArray.getColor(
                    R.styleable.ToolbarAdmin_toolbarColor,
                    ContextCompat.getColor(getContext(), android.R.color.background_light)
            );
            setMainColor(color);
            showAdmin(typedArray.getBoolean(R.styleable.ToolbarAdmin_toolbarShowAdmin, true));
            showDate(typedArray.getBoolean(R.styleable.ToolbarAdmin_toolbarShowDate, true));
            // The action button attributes are read before recycle, since a TypedArray cannot be
            // used after it is recycled.
            initActionAttributes(typedArray);
            typedArray.recycle();
        }
    }

    /**
     * Applies the styleable's action button attributes. Background and text color each default to
     * white.
     */
    private void initActionAttributes(TypedArray typedArray) {
        actionButtonView.setBackColor(typedArray.getColor(R.styleable.ToolbarAdmin_actionButtonBackColor, Color.WHITE));

        // An unset icon attribute passes -1 to setIcon.
        actionButtonView.setIcon(typedArray.getResourceId(R.styleable.ToolbarAdmin_actionButtonIcon, -1));

        actionButtonView.setTextColor(typedArray.getColor(R.styleable.ToolbarAdmin_actionButtonTextColor, Color.WHITE));

        // getString returns null when the attribute is unset, and that null is passed straight to
        // the button.
        actionButtonView.setText(typedArray.getString(R.styleable.ToolbarAdmin_actionButtonText));

        // getDimension returns pixels, already converted from the attribute's unit; the fallback
        // is the indicator_text dimension.
        float textSize = typedArray.getDimension(
                R.styleable.ToolbarAdmin_actionButtonTextSize,
                getContext().getResources().getDimension(R.dimen.indicator_text)
        );
        actionButtonView.setTextSize(textSize);

        // All caps defaults to true when the attribute is unset.
        actionButtonView.setTextAllCaps(typedArray.getBoolean(R.styleable.ToolbarAdmin_actionButtonTextAllCaps, true));
    }

    public ActionButton getActionButtonView() {
        return actionButtonView;
    }

    public void setMainColor(int color) {
        collapsingToolbarLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
    }

    public void showDate(boolean show) {
        // INVISIBLE keeps the date's space in the layout, so hiding it does not shift the other
        // toolbar views.
        monthDayView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setDate(Date date) {
        monthDayView.setDate(date);
    }

    public void showAdmin(boolean show) {
    }

    public TextView getAdmin() {
        return admin;
    }

    public void setAdmin(String text) {
        this.admin.setText(text);
    }

    public ImageView getLogo() {
        return logo;
    }

    public void setLogo(int res) {
        try {
            // Glide loads the drawable resource and crops it to a circle; an exception thrown
            // while starting the load is printed and otherwise ignored, which leaves the current
            // image in place.
            Glide.with(getContext()).load(res).circleCrop().into(logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLogo(String url) {
        try {
            // Same circular load and exception handling as the resource overload, but for an image
            // URL.
            Glide.with(getContext()).load(url).circleCrop().into(logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView getName() {
        return name;
    }

    public void setName(String text) {
        this.name.setText(text);
    }

    public MonthDayView getMonthDayView() {
        return this.monthDayView;
    }

    public void setEventCallback(EventCallback eventCallback) {
        // Replaces any earlier listener; passing null stops TOGGLE_MENU and TOOLBAR_ACTION from
        // being sent.
        this.eventCallback = eventCallback;
    }

    public void setToolbarCallback(IToolbarMainCallback toolbarCallback) {
        this.mToolbarCallback = toolbarCallback;
    }

    private Activity scanForActivity(Context cont) {
        // Follows base contexts through ContextWrapper until an Activity is found; null input or a
        // chain with no Activity gives null.
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

}
