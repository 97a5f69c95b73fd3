/*
 * Binds the view_order_edit layout, whose root is a CoordinatorLayout holding a RelativeLayout
 * container, the pageCode TextView and a RecyclerView. bind exposes the root twice, as getRoot and
 * as coordinatorLayout, and looks up the other three by id; inflate always ends in bind.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ViewOrderEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout orderContainer;

  @NonNull
  public final TextView pageCode;

  @NonNull
  public final RecyclerView tablesRecycler;

  private ViewOrderEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout orderContainer,
      @NonNull TextView pageCode, @NonNull RecyclerView tablesRecycler) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.orderContainer = orderContainer;
    this.pageCode = pageCode;
    this.tablesRecycler = tablesRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; addView attaches it when requested,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is used directly rather than searched for, so it cannot be reported missing; the
      // cast throws ClassCastException before any lookup if rootView is not a CoordinatorLayout.
      // id is not yet assigned, which compiles because no break comes before its first assignment.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.order_container;
      RelativeLayout orderContainer = rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.page_code;
      TextView pageCode = rootView.findViewById(id);
      if (pageCode == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      RecyclerView tablesRecycler = rootView.findViewById(id);
      if (tablesRecycler == null) {
        break missingId;
      }

      return new ViewOrderEditBinding((CoordinatorLayout) rootView, coordinatorLayout,
          orderContainer, pageCode, tablesRecycler);
    }
    // For example, with page_code absent, the message names page_code and tables_recycler is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
