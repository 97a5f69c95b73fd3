/*
 * Binds item_reservation_table, whose ConstraintLayout root holds a background view, a dev code
 * text, a seats text and a title. bind finds the four children by id in order and throws a
 * NullPointerException for the first missing one. The root is exposed twice: getRoot and
 * tableLayout return the same object.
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

public final class ItemReservationTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cellBackground;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView seats;

  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final TextView title;

  private ItemReservationTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cellBackground, @NonNull TextView devCode, @NonNull TextView seats,
      @NonNull ConstraintLayout tableLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.cellBackground = cellBackground;
    this.devCode = devCode;
    this.seats = seats;
    this.tableLayout = tableLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reservation_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cell_background and seats take ids from com.dorroren.planner.R, title from com.hbb20.R and
      // dev_code from this app's R. Each constant must equal the id used in the layout, or its
      // lookup returns null and binding throws.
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

      id = com.dorroren.planner.R.id.seats;
      TextView seats = rootView.findViewById(id);
      if (seats == null) {
        break missingId;
      }

      // tableLayout is the root itself, so it needs no lookup and can never be missing. A root of
      // another type throws a ClassCastException here, before title is checked.
      ConstraintLayout tableLayout = (ConstraintLayout) rootView;

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemReservationTableBinding((ConstraintLayout) rootView, cellBackground, devCode,
          seats, tableLayout, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
