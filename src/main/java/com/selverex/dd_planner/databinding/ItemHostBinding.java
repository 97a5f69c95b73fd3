/*
 * Binds the item_host layout, which has three TextViews and one ImageView under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind. bind looks up the children by id in
 * order, and either returns the binding or throws a NullPointerException naming the first missing
 * id.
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

public final class ItemHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devCode;

  /**
   * Uses the same ids as ItemGuestBinding (guest_delete, guest_email, guest_name), but each bind
   * searches only the tree it is given, so the two layouts resolve these ids independently.
   */
  @NonNull
  public final ImageView guestDelete;

  @NonNull
  public final TextView guestEmail;

  @NonNull
  public final TextView guestName;

  private ItemHostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView devCode,
      @NonNull ImageView guestDelete, @NonNull TextView guestEmail, @NonNull TextView guestName) {
    this.rootView = rootView;
    this.devCode = devCode;
    this.guestDelete = guestDelete;
    this.guestEmail = guestEmail;
    this.guestName = guestName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only LayoutParams here; the optional add below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // dev_code is looked up first, so if it is missing, the message names dev_code even when the
    // guest views are also absent.
    missingId: {
      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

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

      // Casts the root to ConstraintLayout; this differs from ItemGuestBinding, whose root is a
      // RelativeLayout.
      return new ItemHostBinding((ConstraintLayout) rootView, devCode, guestDelete, guestEmail,
          guestName);
    }
    // id still holds the failed lookup, because every break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
