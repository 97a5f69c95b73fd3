/*
 * A spinner that tells an optional listener each time it is clicked open, so callers can keep a
 * status of whether it was opened.
 */
package com.selverex.dd_planner.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.selverex.dd_planner.interfaces.ISpinnerEventsListener;

public class CustomSpinner extends AppCompatSpinner {

    /**
     * Set only by the single-argument constructor; the other two constructors leave it null.
     */
    Context context = null;
    private ISpinnerEventsListener mListener;

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Passing null turns the open notifications off, because performClick checks for null before
     * calling the listener.
     */
    public void setSpinnerEventsListener(ISpinnerEventsListener onSpinnerEventsListener) {
        mListener = onSpinnerEventsListener;
    }

    @Override
    public boolean performClick() {
        // register that the Spinner was opened so we have a status
        if (mListener != null) {
            // The listener is called before super.performClick(), so it runs before the spinner's
            // own click handling.
            mListener.onSpinnerOpened();
        }
        return super.performClick();
    }
}
