/*
 * Binds the view_order_popup_menu layout: a LinearLayout root with five ActionButtons. bind finds
 * the buttons in a fixed order, and both inflate overloads end there, so a returned binding has
 * every button reference set.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;

public final class ViewOrderPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton btnSendSms;

  @NonNull
  public final ActionButton btnSendWhatsapp;

  @NonNull
  public final ActionButton cancel;

  @NonNull
  public final ActionButton edit;

  @NonNull
  public final ActionButton here;

  private ViewOrderPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton btnSendSms, @NonNull ActionButton btnSendWhatsapp,
      @NonNull ActionButton cancel, @NonNull ActionButton edit, @NonNull ActionButton here) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.btnSendWhatsapp = btnSendWhatsapp;
    this.cancel = cancel;
    this.edit = edit;
    this.here = here;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays unattached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to addView instead of the inflater, so parent must be non-null when
    // it is true; the parent still lets the inflater pick suitable layout params.
    View root = inflater.inflate(R.layout.view_order_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderPopupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSendSms;
      // All five lookups assign to ActionButton; a view of another class under any of these ids
      // throws ClassCastException at that assignment, not the NullPointerException below.
      ActionButton btnSendSms = rootView.findViewById(id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.btnSendWhatsapp;
      ActionButton btnSendWhatsapp = rootView.findViewById(id);
      if (btnSendWhatsapp == null) {
        break missingId;
      }

      id = R.id.cancel;
      ActionButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      ActionButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.here;
      ActionButton here = rootView.findViewById(id);
      if (here == null) {
        break missingId;
      }

      // The root cast needs rootView to be a LinearLayout, or ClassCastException is thrown.
      return new ViewOrderPopupMenuBinding((LinearLayout) rootView, btnSendSms, btnSendWhatsapp,
          cancel, edit, here);
    }
    // For example, if cancel is absent, btnSendSms and btnSendWhatsapp have been found, edit and
    // here are never searched, and the message ends in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
