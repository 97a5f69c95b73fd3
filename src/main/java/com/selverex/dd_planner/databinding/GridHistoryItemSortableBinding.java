/*
 * Binds a sortable history cell layout: the root ConstraintLayout, a background view, a code text
 * view, a title, and two sort-direction views, one typed as ImageView and one as a plain View.
 * bind checks the children in a fixed order and either returns an instance with every field set or
 * throws on the first missing ID. The sortableLayout field is the root itself, so it and getRoot
 * return one object.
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

public final class GridHistoryItemSortableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ImageView sortDirection;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View sortDirection2;

  @NonNull
  public final ConstraintLayout sortableLayout;

  @NonNull
  public final TextView title;

  private GridHistoryItemSortableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull TextView devCode, @NonNull ImageView sortDirection,
      @NonNull View sortDirection2, @NonNull ConstraintLayout sortableLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.devCode = devCode;
    this.sortDirection = sortDirection;
    this.sortDirection2 = sortDirection2;
    this.sortableLayout = sortableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHistoryItemSortableBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, leaving the inflated view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHistoryItemSortableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_history_item_sortable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHistoryItemSortableBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that returned
    // null.
    int id;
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

      id = com.dorroren.planner.R.id.sort_direction;
      ImageView sortDirection = rootView.findViewById(id);
      if (sortDirection == null) {
        break missingId;
      }

      id = R.id.sort_direction2;
      View sortDirection2 = rootView.findViewById(id);
      if (sortDirection2 == null) {
        break missingId;
      }

      // There is no lookup here; the root is reused. This cast therefore runs before the title
      // check, and a non-ConstraintLayout root throws ClassCastException here even if title is
      // also missing.
      ConstraintLayout sortableLayout = (ConstraintLayout) rootView;

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and sortableLayout receive the same object.
      return new GridHistoryItemSortableBinding((ConstraintLayout) rootView, cellBackground,
          devCode, sortDirection, sortDirection2, sortableLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
