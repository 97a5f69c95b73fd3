package com.selverex.dd_planner.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ripple surface of ActionButton. It never takes clicks or focus itself: touches fall through to
 * the ActionButton around it, and the ripple follows the pressed state the parents pass down
 * to non-clickable children.
 */
public class MaterialButton extends View {

    private RippleDrawable ripple;

    public MaterialButton(Context context) {
        super(context);
        init();
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Set after the XML attributes, so a clickable or focusable layout attribute is overridden.
        setClickable(false);
        setLongClickable(false);
        setFocusable(false);
        ripple = new RippleDrawable(ColorStateList.valueOf(Color.WHITE), null, new ColorDrawable(Color.WHITE));
        setBackground(ripple);
    }

    public void setRippleColor(int color) {
        ripple.setColor(ColorStateList.valueOf(color));
    }
}
