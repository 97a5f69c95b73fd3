/*
 * Binds a footer grid cell layout to typed fields: the root ConstraintLayout, a background view
 * and a title text view. Both inflate overloads finish in bind. bind checks each child and returns
 * a complete instance or throws, and tableLayout is simply the root cast again.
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

public final class GridMainItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private GridMainItemFooterBinding(@NonNull ConstraintLayout rootView,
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
  public static GridMainItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only to derive layout params; the false flag defers
    // attaching to the branch below.
    View root = inflater.inflate(R.layout.grid_main_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null result at either lookup breaks to the throw with id left at the failing view's ID.
    missingId: {
      id = com.dorroren.planner.R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      ConstraintLayout tableLayout = (ConstraintLayout) rootView;

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The casts assume a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new GridMainItemFooterBinding((ConstraintLayout) rootView, cellBackground, tableLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
