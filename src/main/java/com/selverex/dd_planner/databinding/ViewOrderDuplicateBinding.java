/*
 * Binds the view_order_duplicate layout: a LinearLayout root with close and save ActionButtons, a
 * footer LinearLayout, a selectTable TextView and a RecyclerView. inflate produces the tree, and
 * bind collects the five children, failing with an exception on the first absent one. The
 * RecyclerView is only located here; nothing in this class gives it an adapter or layout manager.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;

public final class ViewOrderDuplicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton close;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ActionButton save;

  @NonNull
  public final TextView selectTable;

  @NonNull
  public final RecyclerView tablesRecycler;

  private ViewOrderDuplicateBinding(@NonNull LinearLayout rootView, @NonNull ActionButton close,
      @NonNull LinearLayout footerContainer, @NonNull ActionButton save,
      @NonNull TextView selectTable, @NonNull RecyclerView tablesRecycler) {
    this.rootView = rootView;
    this.close = close;
    this.footerContainer = footerContainer;
    this.save = save;
    this.selectTable = selectTable;
    this.tablesRecycler = tablesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView, not by the inflater; with it true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.view_order_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDuplicateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      // findViewById casts to ActionButton at this assignment, so a view of another class with
      // this id throws ClassCastException rather than reaching the null check.
      ActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.save;
      ActionButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_table;
      TextView selectTable = rootView.findViewById(id);
      if (selectTable == null) {
        break missingId;
      }

      id = R.id.tables_recycler;
      RecyclerView tablesRecycler = rootView.findViewById(id);
      if (tablesRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ViewOrderDuplicateBinding((LinearLayout) rootView, close, footerContainer, save,
          selectTable, tablesRecycler);
    }
    // For example, a tree lacking tables_recycler passes the first four checks and reaches here
    // with id equal to R.id.tables_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
