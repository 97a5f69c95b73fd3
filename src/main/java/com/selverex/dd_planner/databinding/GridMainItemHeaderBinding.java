/*
 * Binds a header grid cell layout: the root ConstraintLayout, a background view and a title.
 * sortableLayout is the root itself, so it needs no lookup and cannot be missing. Only the
 * background and title are checked, in that order, and the first absent one is named in the thrown
 * exception.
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

public final class GridMainItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout sortableLayout;

  @NonNull
  public final TextView title;

  private GridMainItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull ConstraintLayout sortableLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.sortableLayout = sortableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_main_item_header, parent, false);
    if (attachToParent) {
      // A null parent with a true flag fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.dorroren.planner.R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      // The cast runs before the title lookup, so a wrong root type throws ClassCastException
      // first.
      ConstraintLayout sortableLayout = (ConstraintLayout) rootView;

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GridMainItemHeaderBinding((ConstraintLayout) rootView, cellBackground,
          sortableLayout, title);
    }
    // Reached only via break; the message uses the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
