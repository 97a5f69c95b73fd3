/*
 * Holds typed references to the views of the grid_main_item_reservation layout, so callers reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * from resources and hands its root to bind, or from bind called on a view that is already
 * inflated. bind looks up twelve child views by id in a fixed order and passes them with the root
 * to the private constructor. The first id that resolves to null ends the process with a
 * NullPointerException naming that id. All fields are final, so an instance does not change after
 * construction.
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

public final class GridMainItemReservationBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blacklist;

  @NonNull
  public final ConstraintLayout cellBackground;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ImageView duplicated;

  @NonNull
  public final ImageView imgNoteIndication;

  @NonNull
  public final ImageView imgSmsIndication;

  @NonNull
  public final ImageView imgWhatsappIndication;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderSeats;

  @NonNull
  public final TextView orderSeparator2;

  @NonNull
  public final ImageView vip;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private GridMainItemReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blacklist, @NonNull ConstraintLayout cellBackground,
      @NonNull TextView devCode, @NonNull ImageView duplicated,
      @NonNull ImageView imgNoteIndication, @NonNull ImageView imgSmsIndication,
      @NonNull ImageView imgWhatsappIndication, @NonNull TextView orderName,
      @NonNull TextView orderPhone, @NonNull TextView orderSeats, @NonNull TextView orderSeparator2,
      @NonNull ImageView vip) {
    this.rootView = rootView;
    this.blacklist = blacklist;
    this.cellBackground = cellBackground;
    this.devCode = devCode;
    this.duplicated = duplicated;
    this.imgNoteIndication = imgNoteIndication;
    this.imgSmsIndication = imgSmsIndication;
    this.imgWhatsappIndication = imgWhatsappIndication;
    this.orderName = orderName;
    this.orderPhone = orderPhone;
    this.orderSeats = orderSeats;
    this.orderSeparator2 = orderSeparator2;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not turn the root's layout_ attributes into LayoutParams,
   * so the caller must supply them when placing the view.
   */
  @NonNull
  public static GridMainItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMainItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent still supplies
    // LayoutParams for the root while the add is done below, after inflation; the binding is then
    // built from the same root either way.
    View root = inflater.inflate(R.layout.grid_main_item_reservation, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMainItemReservationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup jumps past the return while id still holds the id that failed; for
    // example, if order_phone is absent, the first eight lookups succeed, id stays at
    // R.id.order_phone, and the message below names that resource.
    missingId: {
      id = R.id.blacklist;
      ImageView blacklist = rootView.findViewById(id);
      if (blacklist == null) {
        break missingId;
      }

      id = R.id.cell_background;
      ConstraintLayout cellBackground = rootView.findViewById(id);
      if (cellBackground == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.duplicated;
      ImageView duplicated = rootView.findViewById(id);
      if (duplicated == null) {
        break missingId;
      }

      id = R.id.img_note_indication;
      ImageView imgNoteIndication = rootView.findViewById(id);
      if (imgNoteIndication == null) {
        break missingId;
      }

      id = R.id.imgSmsIndication;
      ImageView imgSmsIndication = rootView.findViewById(id);
      if (imgSmsIndication == null) {
        break missingId;
      }

      id = R.id.imgWhatsappIndication;
      ImageView imgWhatsappIndication = rootView.findViewById(id);
      if (imgWhatsappIndication == null) {
        break missingId;
      }

      id = R.id.order_name;
      TextView orderName = rootView.findViewById(id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_phone;
      TextView orderPhone = rootView.findViewById(id);
      if (orderPhone == null) {
        break missingId;
      }

      id = R.id.order_seats;
      TextView orderSeats = rootView.findViewById(id);
      if (orderSeats == null) {
        break missingId;
      }

      id = R.id.order_separator_2;
      TextView orderSeparator2 = rootView.findViewById(id);
      if (orderSeparator2 == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException after all twelve lookups have passed.
      return new GridMainItemReservationBinding((ConstraintLayout) rootView, blacklist,
          cellBackground, devCode, duplicated, imgNoteIndication, imgSmsIndication,
          imgWhatsappIndication, orderName, orderPhone, orderSeats, orderSeparator2, vip);
    }
    // Converts the numeric id into its full resource name, so the exception text names the view
    // instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
