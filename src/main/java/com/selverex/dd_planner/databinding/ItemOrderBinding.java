/*
 * Binds item_order, whose order_view child is itself wrapped by ViewOrderBinding, so callers reach
 * its inner views through orderView rather than through a raw View. inflate creates the frame and
 * passes it to bind. bind resolves order_view, binds it, then resolves page_code. The first
 * missing id stops binding with a NullPointerException that carries its resource name.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewOrderBinding orderView;

  @NonNull
  public final TextView pageCode;

  private ItemOrderBinding(@NonNull FrameLayout rootView, @NonNull ViewOrderBinding orderView,
      @NonNull TextView pageCode) {
    this.rootView = rootView;
    this.orderView = orderView;
    this.pageCode = pageCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_view;
      // The lookup is typed as a plain View because only the nested binding, not this view, is
      // kept.
      View orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }
      // This nested bind runs before page_code is checked, so any exception it throws is raised
      // before a missing page_code could be reported.
      ViewOrderBinding binding_orderView = ViewOrderBinding.bind(orderView);

      id = R.id.page_code;
      TextView pageCode = rootView.findViewById(id);
      if (pageCode == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ItemOrderBinding((FrameLayout) rootView, binding_orderView, pageCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
