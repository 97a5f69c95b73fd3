/*
 * Binds the item_guest layout, whose root is a RelativeLayout; it has one ImageView and three
 * TextViews. inflate builds the layout and passes its root to bind. bind finds the four children
 * in order and builds the binding, or throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ItemGuestBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the other bindings here, so getRoot returns that type and bind
   * casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guestDelete;

  @NonNull
  public final TextView guestEmail;

  @NonNull
  public final TextView guestName;

  @NonNull
  public final TextView guestSeparator;

  private ItemGuestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guestDelete,
      @NonNull TextView guestEmail, @NonNull TextView guestName, @NonNull TextView guestSeparator) {
    this.rootView = rootView;
    this.guestDelete = guestDelete;
    this.guestEmail = guestEmail;
    this.guestName = guestName;
    this.guestSeparator = guestSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the parent is used here only to produce LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.item_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order guest_delete, guest_email, guest_name, guest_separator decides which id is
    // reported when more than one view is missing.
    missingId: {
      id = R.id.guest_delete;
      ImageView guestDelete = rootView.findViewById(id);
      if (guestDelete == null) {
        break missingId;
      }

      id = R.id.guest_email;
      TextView guestEmail = rootView.findViewById(id);
      if (guestEmail == null) {
        break missingId;
      }

      id = R.id.guest_name;
      TextView guestName = rootView.findViewById(id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.guest_separator;
      TextView guestSeparator = rootView.findViewById(id);
      if (guestSeparator == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails here with a ClassCastException, even
      // when all four children were found.
      return new ItemGuestBinding((RelativeLayout) rootView, guestDelete, guestEmail, guestName,
          guestSeparator);
    }
    // Converts the id held at the moment of the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
