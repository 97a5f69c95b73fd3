/*
 * Binds the grid_main_item_space layout, which has one required child view, cell_background, under
 * a ConstraintLayout root. inflate builds the layout and passes the root to bind. bind either
 * builds the binding or throws a NullPointerException that names the missing id.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class GridMainItemSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  private GridMainItemSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams until the explicit add below, and that add needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grid_main_item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemSpaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, the block only separates success, which returns, from the one failure
    // path after it.
    missingId: {
      id = R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new GridMainItemSpaceBinding((ConstraintLayout) rootView, cellBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only cell_background can reach this line, so the message always names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
