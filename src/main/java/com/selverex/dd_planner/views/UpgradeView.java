package com.selverex.dd_planner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selverex.dd_planner.R;

/**
 * Only inflates the view_upgrade_view layout (title, message, page code, upgrade and cancel
 * buttons) into itself.
 */
public class UpgradeView extends RelativeLayout {

    public UpgradeView(Context context) {
        super(context);
        init();
    }

    public UpgradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_upgrade_view, this);
    }
}
