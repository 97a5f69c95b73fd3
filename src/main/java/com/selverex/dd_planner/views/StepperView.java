/*
 * Inflates a pager-based walkthrough whose pages and step indicator come from a TypedArray given
 * to setSteps. setSteps must run before the user presses the button or changes pages, because both
 * listeners read the adapter it creates. Changing pages restyles the button: the last page shows a
 * green finish label and every other page a light purple skip label. Pressing the button hides the
 * whole view, first rewinding to page 0 when the pager is on the last page.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.ui.adapters.StepperPagerAdapter;

public class StepperView extends RelativeLayout {

    private static String TAG = StepperView.class.getCanonicalName();

    private ViewPager pager;
    private StepperPagerAdapter stepperPagerAdapter;
    private StepperIndicator stepperIndicator;
    private ActionButton skip;

    public StepperView(Context context) {
        super(context);
        init();
    }

    public StepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_client_stepper, this);
        pager = findViewById(R.id.pager);
        stepperIndicator = findViewById(R.id.stepper_indicator);
        skip = findViewById(R.id.skip);
        skip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three steps getCount() - 1 is 2, so only a press on page 2 rewinds the
                // pager before the view is hidden; a press on an earlier page keeps the current
                // page.
                if (pager.getCurrentItem() == stepperPagerAdapter.getCount() - 1) {
                    pager.setCurrentItem(0);
                }
                // GONE hides this whole stepper, not only the button, and frees its layout space.
                setVisibility(GONE);
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same last-page test as the button handler, so the label reads finish
                // exactly when a press would rewind to page 0.
                if (position == stepperPagerAdapter.getCount() - 1) {
                    skip.setText(getContext().getString(R.string.finish));
                    skip.setBackColor(ContextCompat.getColor(getContext(), R.color.green));
                } else {
                    skip.setText(getContext().getString(R.string.skip));
                    skip.setBackColor(ContextCompat.getColor(getContext(), R.color.light_purple));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setSteps(TypedArray steps) {
        stepperPagerAdapter = new StepperPagerAdapter(getContext(), steps);
        // The adapter is attached before the indicator is bound, so the indicator gets a pager
        // that already has pages; the step count is the array length, one step per entry.
        pager.setAdapter(stepperPagerAdapter);
        stepperIndicator.setViewPager(pager);
        stepperIndicator.setStepCount(steps.length());
    }

    private AppCompatActivity scanForActivity(Context cont) {
        // Follows the ContextWrapper base-context chain until it meets an Activity and returns it
        // cast to AppCompatActivity, or returns null when the chain ends without one.
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (AppCompatActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }
}
