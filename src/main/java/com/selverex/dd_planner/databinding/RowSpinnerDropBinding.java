/*
 * Binds the drop-down row layout, whose root LinearLayout is the only view exposed. linearWholeRow
 * and getRoot() are the same object. inflate builds R.layout.row_spinner_drop and passes the root
 * to bind, which checks for null and casts it without any id lookup.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class RowSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearWholeRow;

  private RowSpinnerDropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearWholeRow) {
    this.rootView = rootView;
    this.linearWholeRow = linearWholeRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.row_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerDropBinding bind(@NonNull View rootView) {
    // The only failure check here, since no children are looked up; a null root throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup: a root of another type throws ClassCastException instead of a
    // missing-view error.
    LinearLayout linearWholeRow = (LinearLayout) rootView;

    return new RowSpinnerDropBinding((LinearLayout) rootView, linearWholeRow);
  }
}
