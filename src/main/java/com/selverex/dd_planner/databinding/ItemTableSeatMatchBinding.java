/*
 * Binds item_table_seat_match, which has the same edit, hide, name, seats and selected views as
 * item_table_seat but no dummy name text and no CardView container. inflate creates the
 * RelativeLayout row and passes it to bind. bind checks the five ids in order and throws a
 * NullPointerException naming the first absent one. Because the field names match those in
 * ItemTableSeatBinding, code written against one binding reads the same views from the other.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ItemTableSeatMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tableEdit;

  @NonNull
  public final ImageView tableHide;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView tableSeats;

  @NonNull
  public final ImageView tableSelected;

  private ItemTableSeatMatchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tableEdit,
      @NonNull ImageView tableHide, @NonNull TextView tableName, @NonNull TextView tableSeats,
      @NonNull ImageView tableSelected) {
    this.rootView = rootView;
    this.tableEdit = tableEdit;
    this.tableHide = tableHide;
    this.tableName = tableName;
    this.tableSeats = tableSeats;
    this.tableSelected = tableSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSeatMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSeatMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params;
    // attaching is left to the flag below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_seat_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSeatMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.table_edit;
      // The declared view types must match the classes in the layout; an ImageView id holding some
      // other view type throws a ClassCastException at this assignment.
      ImageView tableEdit = rootView.findViewById(id);
      if (tableEdit == null) {
        break missingId;
      }

      id = R.id.table_hide;
      ImageView tableHide = rootView.findViewById(id);
      if (tableHide == null) {
        break missingId;
      }

      id = R.id.table_name;
      TextView tableName = rootView.findViewById(id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.table_seats;
      TextView tableSeats = rootView.findViewById(id);
      if (tableSeats == null) {
        break missingId;
      }

      id = R.id.table_selected;
      ImageView tableSelected = rootView.findViewById(id);
      if (tableSelected == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed, so no field is ever null; the
      // cast also requires a RelativeLayout root.
      return new ItemTableSeatMatchBinding((RelativeLayout) rootView, tableEdit, tableHide,
          tableName, tableSeats, tableSelected);
    }
    // Because id is reassigned before each lookup, after a break it holds the id of the first
    // missing view, e.g. table_hide when edit was found but hide was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
