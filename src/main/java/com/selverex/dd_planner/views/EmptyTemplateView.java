/*
 * Inflates the item_table_seat layout into itself and adds no behaviour of its own. Every
 * constructor runs the same init, so the view looks the same whether it is built in code or from
 * XML.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selverex.dd_planner.R;

public class EmptyTemplateView extends RelativeLayout {

    private static String TAG = "com.selverex.dd_planner.views.EmptyTemplateView";

    public EmptyTemplateView(Context context) {
        super(context);
        init();
    }

    public EmptyTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_table_seat, this);

    }


    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity, which it casts to
     * AppCompatActivity, and returns null if the chain ends without one.
     */
    private AppCompatActivity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (AppCompatActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }
}
