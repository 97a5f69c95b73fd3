/*
 * A plain LinearLayout forced to horizontal orientation by both the code and the XML constructors;
 * it adds no chip handling of its own.
 */
package com.selverex.dd_planner.customTags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal row that holds tag chips (autoLabelUI in activity_table_selection).
 */
public class AutoLabelUI extends LinearLayout {

    public AutoLabelUI(Context context) {
        super(context);
        init();
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }
}
