/*
 * Binds the grid_main_item_table layout: cell_background, seats and title are found by id, and the
 * root is exposed again as tableLayout. inflate hands the new root to bind. bind runs the lookups
 * in order and throws a NullPointerException naming the first id it cannot find, or else returns
 * the binding.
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

public final class GridMainItemTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  @NonNull
  public final TextView seats;

  /**
   * The same object as rootView; bind fills it from the root rather than from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView title;

  private GridMainItemTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull TextView seats,
      @NonNull ConstraintLayout tableLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.seats = seats;
    this.tableLayout = tableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams; attaching happens in the next step, and
    // only when requested.
    View root = inflater.inflate(R.layout.grid_main_item_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is reassigned before each lookup, a failure at seats reports seats even though
    // cell_background was found first.
    missingId: {
      id = R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      id = R.id.seats;
      TextView seats = rootView.findViewById(id);
      if (seats == null) {
        break missingId;
      }

      // Uses the root directly, so no id is checked and this step cannot end in the missing-view
      // exception.
      ConstraintLayout tableLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GridMainItemTableBinding((ConstraintLayout) rootView, cellBackground, seats,
          tableLayout, title);
    }
    // Runs only after a break, so id is the id of the first view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
