/*
 * Binds a number-style grid cell layout: the root ConstraintLayout, a background view, a code text
 * view and a title. inflate hands the new root to bind. bind looks up the three children in order
 * and returns a fully populated instance or throws naming the first missing ID.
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

public final class GridMainItemNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind's checks pass.
   */
  private GridMainItemNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull TextView devCode, @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.devCode = devCode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_main_item_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the root's subtree. A break skips construction and jumps to the exception,
    // with id naming the failed view.
    missingId: {
      id = com.dorroren.planner.R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new GridMainItemNumberBinding((ConstraintLayout) rootView, cellBackground, devCode,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
