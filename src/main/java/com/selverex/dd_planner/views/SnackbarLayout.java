package com.selverex.dd_planner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of view_top_snackbar; view_top_snackbar_content (snackbar_text and snackbar_action) is
 * meant to be inflated into it.
 */
public class SnackbarLayout extends LinearLayout {

    public SnackbarLayout(Context context) {
        super(context);
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
