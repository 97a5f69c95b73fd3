/*
 * Binds the view_month_day layout, a RelativeLayout root containing a ConstraintLayout, a
 * Guideline, six TextViews, a LinearLayout container and two ImageViews. Callers inflate, or pass
 * an existing tree to bind, and then read the eleven public fields; no view state is set here.
 * bind checks the children one id at a time in a fixed order and throws on the first one absent. A
 * completed binding therefore has all eleven references non-null and fixed for its lifetime.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ViewMonthDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dateDayIndicator;

  /**
   * Guideline is a non-drawing ConstraintLayout helper view, yet it is required and bound like any
   * other child.
   */
  @NonNull
  public final Guideline dateGuideline;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView month;

  @NonNull
  public final LinearLayout monthDayContainer;

  @NonNull
  public final TextView monthDaySeparator;

  @NonNull
  public final TextView pageCode;

  @NonNull
  public final ImageView scrollBack;

  @NonNull
  public final ImageView scrollNext;

  private ViewMonthDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dateDayIndicator, @NonNull Guideline dateGuideline,
      @NonNull TextView day, @NonNull TextView dayName, @NonNull TextView devCode,
      @NonNull TextView month, @NonNull LinearLayout monthDayContainer,
      @NonNull TextView monthDaySeparator, @NonNull TextView pageCode, @NonNull ImageView scrollBack,
      @NonNull ImageView scrollNext) {
    this.rootView = rootView;
    this.dateDayIndicator = dateDayIndicator;
    this.dateGuideline = dateGuideline;
    this.day = day;
    this.dayName = dayName;
    this.devCode = devCode;
    this.month = month;
    this.monthDayContainer = monthDayContainer;
    this.monthDaySeparator = monthDaySeparator;
    this.pageCode = pageCode;
    this.scrollBack = scrollBack;
    this.scrollNext = scrollNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; addView does the attaching, so parent must
    // be non-null whenever it is true.
    View root = inflater.inflate(R.layout.view_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonthDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.date_day_indicator;
      // Each lookup searches rootView and all its descendants, so a child nested at any depth is
      // found; a view of the wrong class under this id throws ClassCastException on assignment.
      ConstraintLayout dateDayIndicator = rootView.findViewById(id);
      if (dateDayIndicator == null) {
        break missingId;
      }

      id = R.id.date_guideline;
      Guideline dateGuideline = rootView.findViewById(id);
      if (dateGuideline == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_name;
      TextView dayName = rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_day_container;
      LinearLayout monthDayContainer = rootView.findViewById(id);
      if (monthDayContainer == null) {
        break missingId;
      }

      id = R.id.month_day_separator;
      TextView monthDaySeparator = rootView.findViewById(id);
      if (monthDaySeparator == null) {
        break missingId;
      }

      // Order matters for reporting: if both dev_code and page_code are absent, only dev_code is
      // named, since the search stops at the first miss.
      id = R.id.page_code;
      TextView pageCode = rootView.findViewById(id);
      if (pageCode == null) {
        break missingId;
      }

      id = R.id.scroll_back;
      ImageView scrollBack = rootView.findViewById(id);
      if (scrollBack == null) {
        break missingId;
      }

      id = R.id.scroll_next;
      ImageView scrollNext = rootView.findViewById(id);
      if (scrollNext == null) {
        break missingId;
      }

      // The root cast requires rootView to be a RelativeLayout; any other type throws
      // ClassCastException even after all eleven lookups succeed.
      return new ViewMonthDayBinding((RelativeLayout) rootView, dateDayIndicator, dateGuideline,
          day, dayName, devCode, month, monthDayContainer, monthDaySeparator, pageCode, scrollBack,
          scrollNext);
    }
    // id holds the last value assigned before the break, which is exactly the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
