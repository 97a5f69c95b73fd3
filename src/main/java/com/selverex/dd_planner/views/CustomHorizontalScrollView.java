/*
 * A HorizontalScrollView that tells a listener about each scroll change and about the moment
 * scrolling ends, and can stop taking touches away from its children. Touch events set mIsTouching
 * and mIsScrolling. onScrollChanged restarts a 200 ms timer on each horizontal move. Whichever
 * comes second, the timer or the finger lifting, reports the end.
 */
package com.selverex.dd_planner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    private static String TAG = "com.selverex.dd_planner.views.CustomHorizontalScrollView";

    /**
     * Set on each drag move and cleared when the 200 ms timer runs.
     */
    private boolean mIsScrolling;
    /**
     * True from a drag move until the finger lifts or the gesture is cancelled.
     */
    private boolean mIsTouching;
    private Runnable mScrollingRunnable;

    private OnScrollListener mOnScrollListener;

    private boolean disableScrolling;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_MOVE) {
            mIsTouching = true;
            mIsScrolling = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Reports the end here only when the finger rested long enough for the timer to clear
            // mIsScrolling, meaning no scroll change in the last 200 ms before lifting. A lift
            // straight after dragging leaves mIsScrolling set, and the timer reports the end
            // instead.
            if (mIsTouching && !mIsScrolling && mOnScrollListener != null) {
                mOnScrollListener.onEndScroll(this);
            }
            mIsTouching = false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches with the children; touches that reach this view directly
        // still scroll it.
        if (disableScrolling) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        final int delta = Math.abs(oldl - l);
        // A change with no horizontal movement leaves the timer alone.
        if (delta > 0) {

            if (mScrollingRunnable != null) {
                // Removing the pending check restarts the timer, so it fires 200 ms after the last
                // move: moves at 0, 100 and 250 ms end it at 450 ms.
                removeCallbacks(mScrollingRunnable);
            }

            mScrollingRunnable = new Runnable() {
                public void run() {
                    // A fling that stops after the finger has lifted reports here; if the finger
                    // is still down, the end waits for the lift.
                    if (mIsScrolling && !mIsTouching) {
                        if (mOnScrollListener != null) {
                            mOnScrollListener.onEndScroll(CustomHorizontalScrollView.this);
                        }
                    }
                    mIsScrolling = false;
                    mScrollingRunnable = null;
                }
            };

            postDelayed(mScrollingRunnable, 200);
        }

        // Called for every change, even one with no horizontal movement.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void disableScrolling(boolean disableScrolling) {
        this.disableScrolling = disableScrolling;
    }

    public interface OnScrollListener {

        void onScrollChanged(CustomHorizontalScrollView customHorizontalScrollView, int l, int t, int oldl, int oldt);

        void onEndScroll(CustomHorizontalScrollView customHorizontalScrollView);
    }

    /**
     * @return the scroll listener
     */
    public OnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    /**
     * @param listener the scroll listener to set
     */
    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }
}
