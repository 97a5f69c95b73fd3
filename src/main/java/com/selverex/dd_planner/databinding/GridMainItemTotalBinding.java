/*
 * Binds the grid_main_item_total layout: cell_background and title are found by id, and the root
 * is exposed again as tableLayout. inflate builds the layout and defers to bind. bind returns the
 * binding only if both lookups succeed, and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class GridMainItemTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  /**
   * The same object as the root; the name matches the field in GridMainItemTableBinding, but this
   * layout has no seats view.
   */
  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView title;

  private GridMainItemTotalBinding(@NonNull ConstraintLayout rootView,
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
  public static GridMainItemTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the add under the caller's control in the next step, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_main_item_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemTotalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order cell_background, then title; if both are absent, only
    // cell_background is reported.
    missingId: {
      id = R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup, so id still holds R.id.cell_background
      // until title is tried.
      ConstraintLayout tableLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GridMainItemTotalBinding((ConstraintLayout) rootView, cellBackground, tableLayout,
          title);
    }
    // The resource name in the message comes from the root's Resources, so it resolves against the
    // same package the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
