/*
 * Inflates an admin toolbar with a version label and a logout icon inside a collapsing container.
 * When the view comes from a layout, its toolbarColor attribute is applied through setMainColor to
 * both the collapsing container and the toolbar. Clicking the logout icon hands off to
 * MessagesHelper.logoutQuestion, and callers set the version text and the logout visibility
 * afterwards.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.ui.MessagesHelper;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ToolbarAdmin extends ConstraintLayout {

    private static final String TAG = ToolbarAdmin.class.getCanonicalName();
    private Toolbar toolbar;
    private TextView version;
    private ImageView logout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    public ToolbarAdmin(Context context) {
        super(context);
        init(null);
    }

    public ToolbarAdmin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ToolbarAdmin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_toolbar_admin, this);
        collapsingToolbarLayout = findViewById(R.id.toolbar_container);
        toolbar = findViewById(R.id.toolbar);
        version = findViewById(R.id.version);
        logout = findViewById(R.id.logout);

        logout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the prompt is raised here; whatever follows the user's answer is left to
                // MessagesHelper.
                MessagesHelper.logoutQuestion(getContext());
            }
        });

        // attrs is null for the one-argument constructor, so a view built in code keeps the
        // layout's own colors until setMainColor is called.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarAdmin);
            // The system light background color is used when toolbarColor is unset.
            int color = typedArray.getColor(
                    R.styleable.ToolbarAdmin_toolbarColor,
                    ContextCompat.getColor(getContext(), android.R.color.background_light)
            );
            setMainColor(color);
            // The styled attribute array is recycled once the color has been read, and nothing
            // reads from it after this.
            typedArray.recycle();
        }
    }

    public void setMainColor(int color) {
        // Both layers get the color, so the bar looks the same whether it is expanded or
        // collapsed.
        collapsingToolbarLayout.setBackgroundColor(color);
        toolbar.setBackgroundColor(color);
    }

    public void setVersion(String appVersion) {
        // The localized version label and the given text are joined by one space; a null
        // appVersion shows as "null".
        version.setText(getContext().getString(R.string.version) + " " + appVersion);
    }

    public void showLogout(boolean show) {
        // GONE removes the icon from the layout rather than leaving an empty slot.
        logout.setVisibility(show ? ImageView.VISIBLE : ImageView.GONE);
    }

    private Activity scanForActivity(Context cont) {
        // Follows base contexts through ContextWrapper until it reaches an Activity, and returns
        // null for null input or when no Activity is found.
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }
}
