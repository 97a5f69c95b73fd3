/*
 * Builds a button from the view_action_button layout: a MaterialButton over a tinted back image,
 * with main and secondary text, an optional leading icon and an extra-info line. init inflates the
 * layout and looks up the child views. When XML attributes are given, it applies them through the
 * same public setters that callers use later. Every setter relies on the views that init found,
 * and all three constructors run init.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selverex.dd_planner.R;

public class ActionButton extends RelativeLayout {

    private static String TAG = "com.selverex.dd_planner.views.ActionButton";

    private MaterialButton actionButton;

    private ImageView actionButtonBack;

    private LinearLayout actionButtonInnerContainer;

    private TextView actionButtonText;

    private TextView actionButtonSecondaryText;

    private TextView mTvExtraInfo;

    private ImageView actionButtonIcon;


    public ActionButton(Context context) {
        super(context);
        init(null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_action_button, this);

        actionButton = findViewById(R.id.action_button);
        actionButtonBack = findViewById(R.id.action_button_back);

        actionButtonInnerContainer = findViewById(R.id.action_button_inner_container);

        actionButtonText = findViewById(R.id.action_button_text);

        actionButtonSecondaryText = findViewById(R.id.action_button_secondary_text);

        actionButtonIcon = findViewById(R.id.action_button_icon);

        mTvExtraInfo = findViewById(R.id.tvExtraInfo);
        // The extra-info line starts hidden and white; setBottomText shows it.
        mTvExtraInfo.setVisibility(GONE);
        mTvExtraInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ActionButton);
            // The height is read from the actionButtonBottomMargin attribute and defaults to
            // WRAP_CONTENT.
            setHeight(a.getLayoutDimension(
                    R.styleable.ActionButton_actionButtonBottomMargin,
                    LayoutParams.WRAP_CONTENT));
            setBackColor(a.getColor(R.styleable.ActionButton_actionButtonBackColor, Color.WHITE));
            // -1 is the no-icon value that setIcon checks for.
            setIcon(a.getResourceId(R.styleable.ActionButton_actionButtonIcon, -1));
            // Runs after setBackColor, so the ripple ends up in the text color and replaces the
            // one setBackColor set.
            setTextColor(a.getColor(R.styleable.ActionButton_actionButtonTextColor, Color.WHITE));
            setText(a.getString(R.styleable.ActionButton_actionButtonText));
            setSecondaryText(a.getString(R.styleable.ActionButton_actionButtonSecondaryText));
            // The default is the indicator_text dimension, which getDimension returns in pixels,
            // matching the pixel unit of setTextSize.
            setTextSize(a.getDimension(R.styleable.ActionButton_actionButtonTextSize, getContext().getResources().getDimension(R.dimen.indicator_text)));
            setTextAllCaps(a.getBoolean(R.styleable.ActionButton_actionButtonTextAllCaps, true));
        }

    }

    public void setHeight(int height) {
        RelativeLayout.LayoutParams layoutParams;
        // The cast requires the inner button's layout parameters to be RelativeLayout ones.
        layoutParams = (RelativeLayout.LayoutParams) actionButton.getLayoutParams();
        layoutParams.height = height;
        actionButton.setLayoutParams(layoutParams);
        invalidate();
    }

    public void setBackColor(int color) {
        // Tints the back image rather than setting a background, and sets the ripple to the
        // platform light background color.
        actionButtonBack.setColorFilter(color);
        actionButton.setRippleColor(ContextCompat.getColor(getContext(), android.R.color.background_light));
    }

    public void setIcon(int iconId) {
        try {
            // With no icon the text is centred; with one, content starts at the leading edge so
            // the icon comes first. Any exception here, such as an unknown resource id, is printed
            // and ignored.
            if (iconId == -1) {
                actionButtonIcon.setVisibility(View.GONE);
                actionButtonInnerContainer.setGravity(Gravity.CENTER);
            } else {
                actionButtonIcon.setVisibility(View.VISIBLE);
                actionButtonInnerContainer.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                actionButtonIcon.setImageResource(iconId);
                actionButtonIcon.setColorFilter(ContextCompat.getColor(getContext(), android.R.color.background_light));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setText(String text) {
        // Null or empty text keeps the current label.
        if (text != null && text.length() > 0) {
            actionButtonText.setText(text);
        }
    }

    /**
     * Null or empty text hides the secondary line instead of leaving a blank gap.
     */
    public void setSecondaryText(String text) {
        if (text != null && text.length() > 0) {
            actionButtonSecondaryText.setVisibility(VISIBLE);
            actionButtonSecondaryText.setText(text);
        } else {
            actionButtonSecondaryText.setVisibility(GONE);
        }
    }

    public void setTextColor(int color) {
        actionButtonText.setTextColor(color);
        // The ripple follows the text color.
        actionButton.setRippleColor(color);
    }

    public void setTextSize(float size) {
        // The size is in pixels, not sp.
        actionButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextAllCaps(boolean textAllCaps) {
        actionButtonText.setAllCaps(textAllCaps);
    }

    public String getText() {
        return actionButtonText.getText().toString();
    }

    @Override
    public void invalidate() {
        actionButton.invalidate();
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity, and returns null if
     * the chain ends without one.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    public void setBottomText(String text){
        // Null or empty text hides the extra-info line.
        if(!TextUtils.isEmpty(text)){
            mTvExtraInfo.setText(text);
            mTvExtraInfo.setVisibility(VISIBLE);
        }else{
            mTvExtraInfo.setVisibility(GONE);
        }
    }
}
