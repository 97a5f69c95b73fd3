/*
 * Binds item_table_seat, a RelativeLayout holding seven views: four ImageView or TextView pairs
 * for the table's name, seats and edit, hide and selected icons, a dummy name text and a CardView
 * container. inflate builds the row and passes it to bind. bind resolves the ids in a fixed order
 * and stops at the first one missing, throwing a NullPointerException with that id's name. The
 * result keeps every view in a final field, so callers never search the tree again.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ItemTableSeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dummyTableName;

  @NonNull
  public final ImageView tableEdit;

  @NonNull
  public final ImageView tableHide;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final CardView tableNameContainer;

  @NonNull
  public final TextView tableSeats;

  @NonNull
  public final ImageView tableSelected;

  private ItemTableSeatBinding(@NonNull RelativeLayout rootView, @NonNull TextView dummyTableName,
      @NonNull ImageView tableEdit, @NonNull ImageView tableHide, @NonNull TextView tableName,
      @NonNull CardView tableNameContainer, @NonNull TextView tableSeats,
      @NonNull ImageView tableSelected) {
    this.rootView = rootView;
    this.dummyTableName = dummyTableName;
    this.tableEdit = tableEdit;
    this.tableHide = tableHide;
    this.tableName = tableName;
    this.tableNameContainer = tableNameContainer;
    this.tableSeats = tableSeats;
    this.tableSelected = tableSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSeatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dummy_table_name;
      // findViewById returns a generic type inferred from the assignment, so a view with this id
      // but of another class throws a ClassCastException here, not a NullPointerException.
      TextView dummyTableName = rootView.findViewById(id);
      if (dummyTableName == null) {
        break missingId;
      }

      id = R.id.table_edit;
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

      id = R.id.table_name_container;
      // tableNameContainer is an androidx CardView, so the layout must use that class, or a
      // subclass of it, for this id.
      CardView tableNameContainer = rootView.findViewById(id);
      if (tableNameContainer == null) {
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

      // This is reached only once all seven lookups succeed; the root must also be a
      // RelativeLayout for the cast.
      return new ItemTableSeatBinding((RelativeLayout) rootView, dummyTableName, tableEdit,
          tableHide, tableName, tableNameContainer, tableSeats, tableSelected);
    }
    // id still holds the last id assigned before the break, which is the id of the first view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
