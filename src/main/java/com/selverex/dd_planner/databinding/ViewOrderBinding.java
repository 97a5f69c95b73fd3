/*
 * Binds the view_order layout, a FrameLayout root whose children include four ImageViews, a
 * LinearLayout container and five TextViews. bind looks up ten children by id and reuses the root
 * itself as orderMainContainer, then builds the instance. Both inflate overloads reach the same
 * bind, so every path checks the same ids. Since orderMainContainer and getRoot return one object,
 * changes made through either are seen through the other.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ViewOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView duplicated;

  @NonNull
  public final ImageView imgNoteIndication;

  @NonNull
  public final ImageView imgSmsIndication;

  @NonNull
  public final ImageView imgWhatsappIndication;

  @NonNull
  public final LinearLayout orderContainer;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final FrameLayout orderMainContainer;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderPhone;

  @NonNull
  public final TextView orderSeats;

  @NonNull
  public final TextView orderSeparator;

  @NonNull
  public final TextView pageCode;

  private ViewOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageView duplicated,
      @NonNull ImageView imgNoteIndication, @NonNull ImageView imgSmsIndication,
      @NonNull ImageView imgWhatsappIndication, @NonNull LinearLayout orderContainer,
      @NonNull FrameLayout orderMainContainer, @NonNull TextView orderName,
      @NonNull TextView orderPhone, @NonNull TextView orderSeats, @NonNull TextView orderSeparator,
      @NonNull TextView pageCode) {
    this.rootView = rootView;
    this.duplicated = duplicated;
    this.imgNoteIndication = imgNoteIndication;
    this.imgSmsIndication = imgSmsIndication;
    this.imgWhatsappIndication = imgWhatsappIndication;
    this.orderContainer = orderContainer;
    this.orderMainContainer = orderMainContainer;
    this.orderName = orderName;
    this.orderPhone = orderPhone;
    this.orderSeats = orderSeats;
    this.orderSeparator = orderSeparator;
    this.pageCode = pageCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater make layout params suited to it, while attaching is left to
    // addView; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.duplicated;
      // findViewById searches rootView and its descendants and returns the first depth-first
      // match, so an id used twice in the layout binds only the first view.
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

      id = R.id.order_container;
      LinearLayout orderContainer = rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }

      // No lookup: the root is taken as this container, so it can never be the missing view; the
      // cast throws ClassCastException unless rootView is a FrameLayout. id still holds
      // R.id.order_container here, but no break can occur before it is reassigned.
      FrameLayout orderMainContainer = (FrameLayout) rootView;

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

      id = R.id.order_separator;
      TextView orderSeparator = rootView.findViewById(id);
      if (orderSeparator == null) {
        break missingId;
      }

      id = R.id.page_code;
      TextView pageCode = rootView.findViewById(id);
      if (pageCode == null) {
        break missingId;
      }

      return new ViewOrderBinding((FrameLayout) rootView, duplicated, imgNoteIndication,
          imgSmsIndication, imgWhatsappIndication, orderContainer, orderMainContainer, orderName,
          orderPhone, orderSeats, orderSeparator, pageCode);
    }
    // For example, if order_seats is absent, id is R.id.order_seats, order_separator and page_code
    // are not searched, and the message ends in id/order_seats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
