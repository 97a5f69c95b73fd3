/*
 * Binds an end-footer grid cell layout, keeping the root ConstraintLayout, a background view and a
 * title. The tableLayout field is the root itself rather than a looked-up child. bind therefore
 * performs only two lookups and throws naming the first missing ID.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class GridMainItemEndFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  /**
   * Same object as rootView; both getRoot and this field return the layout root.
   */
  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView title;

  private GridMainItemEndFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull ConstraintLayout tableLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.tableLayout = tableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemEndFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemEndFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.grid_main_item_end_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemEndFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.dorroren.planner.R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      // Cast without a lookup; a root of another type throws ClassCastException here, before title
      // is checked.
      ConstraintLayout tableLayout = (ConstraintLayout) rootView;

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GridMainItemEndFooterBinding((ConstraintLayout) rootView, cellBackground,
          tableLayout, title);
    }
    // Converts the failing integer ID to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
