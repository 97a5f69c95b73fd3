/*
 * Binds the view_client_stepper layout, a RelativeLayout holding a ViewPager, a skip ActionButton
 * and a StepperIndicator. The last two are this app's own view classes. inflate loads the layout,
 * and bind finds the three children by id, throwing with the first missing id's name if any lookup
 * fails.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;
import com.selverex.dd_planner.views.StepperIndicator;

public final class ViewClientStepperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * Found with R.id.skip and declared as the app's ActionButton, so the layout must use that class
   * or the lookup fails with ClassCastException.
   */
  @NonNull
  public final ActionButton skip;

  /**
   * Found with R.id.stepper_indicator; the field is the camelCase form of that id.
   */
  @NonNull
  public final StepperIndicator stepperIndicator;

  private ViewClientStepperBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager pager,
      @NonNull ActionButton skip, @NonNull StepperIndicator stepperIndicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.skip = skip;
    this.stepperIndicator = stepperIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClientStepperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientStepperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the root is attached to it
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_client_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClientStepperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skip;
      ActionButton skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stepper_indicator;
      StepperIndicator stepperIndicator = rootView.findViewById(id);
      if (stepperIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the three lookups succeed, so a wrong root type fails
      // with ClassCastException at this point.
      return new ViewClientStepperBinding((RelativeLayout) rootView, pager, skip, stepperIndicator);
    }
    // Names the id whose lookup failed, so the exception points at the view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
