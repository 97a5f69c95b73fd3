/*
 * Holds typed references to the grid_main_item_sortable layout: three child views found by id,
 * plus the root exposed a second time as sortableLayout. inflate builds the layout and then
 * delegates to bind. bind checks each lookup in turn and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class GridMainItemSortableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so code that uses it gets no widget-specific methods without casting.
   */
  @NonNull
  public final View cellBackground;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ImageView sortDirection;

  /**
   * The same object as rootView, not a separate child, so a change made through either field
   * affects the other.
   */
  @NonNull
  public final ConstraintLayout sortableLayout;

  @NonNull
  public final TextView title;

  private GridMainItemSortableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull TextView devCode, @NonNull ImageView sortDirection,
      @NonNull ConstraintLayout sortableLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.devCode = devCode;
    this.sortDirection = sortDirection;
    this.sortableLayout = sortableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMainItemSortableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemSortableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the add happens only below, when attachToParent is
    // true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.grid_main_item_sortable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemSortableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, which the code after the block reports when a lookup
    // returns null.
    missingId: {
      id = R.id.cell_background;
      View cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.sort_direction;
      ImageView sortDirection = rootView.findViewById(id);
      if (sortDirection == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used, so this step cannot fail and leaves id
      // unchanged, and a failure at title still reports title.
      ConstraintLayout sortableLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new GridMainItemSortableBinding((ConstraintLayout) rootView, cellBackground, devCode,
          sortDirection, sortableLayout, title);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
