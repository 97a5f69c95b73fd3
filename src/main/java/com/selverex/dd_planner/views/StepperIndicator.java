/*
 * Draws a horizontal row of dots, one per step in stepCount, each joined to the previous dot by a
 * line. setViewPager registers the view as the pager's page listener and copies the pager's
 * current item. After that, onPageSelected moves currentStep, and each setter invalidates so
 * onDraw repaints. Steps at or before currentStep use the filled paint and later ones the outlined
 * paint.
 */
package com.selverex.dd_planner.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of step dots joined by a line. Steps up to the pager's current page are filled, later ones
 * are outlined; it follows the pager given to setViewPager.
 */
public class StepperIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int DONE_COLOR = Color.WHITE;
    private static final int TODO_COLOR = 0x80FFFFFF;

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager pager;
    private int stepCount;
    private int currentStep;

    public StepperIndicator(Context context) {
        super(context);
        init();
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        donePaint.setColor(DONE_COLOR);
        donePaint.setStyle(Paint.Style.FILL);
        // The filled paint needs a stroke width as well, because the connecting lines are drawn
        // with it and drawLine ignores the fill style.
        donePaint.setStrokeWidth(2 * density);
        todoPaint.setColor(TODO_COLOR);
        todoPaint.setStyle(Paint.Style.STROKE);
        todoPaint.setStrokeWidth(2 * density);
    }

    /**
     * Replaces any earlier pager; the current step is taken from the pager at once.
     */
    public void setViewPager(ViewPager pager) {
        // Unregistering from the old pager first stops it from moving currentStep any longer.
        if (this.pager != null) this.pager.removeOnPageChangeListener(this);
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        currentStep = pager.getCurrentItem();
        invalidate();
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentStep = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This return also guards the division by stepCount below.
        if (stepCount <= 0) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellWidth = width / stepCount;
        // The radius is a quarter cell, limited so the outline stroke stays inside the height, and
        // never below 1. Example: width 300, five steps, height 40 and density 2 give cellWidth 60
        // and min(15, 20 - 4) = 15.
        float radius = Math.max(1, Math.min(cellWidth / 4, height / 2 - todoPaint.getStrokeWidth()));
        float centerY = getPaddingTop() + height / 2;
        for (int step = 0; step < stepCount; step++) {
            // Each dot sits in the middle of its cell. With cellWidth 60 and radius 15, step 1 is
            // at x 90, and its line runs from 45 to 75, from edge to edge of the two dots.
            float centerX = getPaddingLeft() + cellWidth * (step + 0.5f);
            // With currentStep 2, steps 0, 1 and 2 are filled and the rest outlined.
            boolean done = step <= currentStep;
            if (step > 0) {
                // line from the previous dot to this one, drawn in this step's state
                canvas.drawLine(centerX - cellWidth + radius, centerY, centerX - radius, centerY,
                        done ? donePaint : todoPaint);
            }
            canvas.drawCircle(centerX, centerY, radius, done ? donePaint : todoPaint);
        }
    }
}
