/*
 * Shared view utilities: messages that fall back from a snackbar to a toast, the main colour
 * chosen from the business, the device or the app default, enable-and-dim toggling, and rounded
 * filled backgrounds.
 */
package com.selverex.dd_planner.helpers.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseObject;
import com.selverex.dd_planner.R;
import com.selverex.dd_planner.helpers.Constants;

/**
 * Small view helpers shared by the screens.
 */
public class UIHelper {
    private static final float DISABLED_ALPHA = 0.3f;

    public static void showSnackBar(Context context, CoordinatorLayout coordinatorLayout, String message) {
        // With no coordinator layout to anchor it, the message is shown as a short toast instead
        // of a long snackbar.
        if (coordinatorLayout != null) {
            Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        } else {
            showToast(context, message);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The business colour, else the colour stored on this device, else the app's primary colour.
     */
    public static int getMainColor(Context context, ParseObject business) {
        String color = business != null ? business.getString("color") : null;
        // An empty business colour also falls through to the device value. If the store is not set
        // yet, the device value is empty.
        if (color == null || color.isEmpty()) {
            color = Constants.localDatabase != null ? Constants.localDatabase.getString("color") : "";
        }
        // Color.parseColor throws IllegalArgumentException on anything it cannot read, so a
        // missing or malformed value ends up as colorPrimary. For example, "#3F51B5" parses but
        // "blue3" does not.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return ContextCompat.getColor(context, R.color.colorPrimary);
        }
    }

    public static void enableView(View view) {
        enableView(view, true);
    }

    public static void disableView(View view) {
        enableView(view, false);
    }

    /**
     * A disabled view is dimmed. Callers may pass views that are not on the screen (null).
     */
    public static void enableView(View view, boolean enable) {
        if (view == null) return;
        view.setEnabled(enable);
        view.setAlpha(enable ? 1f : DISABLED_ALPHA);
    }

    public static GradientDrawable createShapeWithCorners(Context context, @ColorRes int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The radius is 8 dp converted to pixels: at density 2.0 it is 16 px.
        shape.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        // color is a resource ID that is resolved here, not a raw ARGB value.
        shape.setColor(ContextCompat.getColor(context, color));
        return shape;
    }
}
