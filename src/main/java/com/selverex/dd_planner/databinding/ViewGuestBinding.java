/*
 * Binds the view_guest layout, whose root is a RelativeLayout, to fields for its delete ImageView
 * and its email, name and separator TextViews. inflate builds the tree and calls bind, which finds
 * the four children in that order and builds the instance. A layout lacking any of them ends in an
 * exception instead of an instance.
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

public final class ViewGuestBinding implements ViewBinding {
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

  private ViewGuestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guestDelete,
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
  public static ViewGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, and needs a non-null
    // parent; the parent still lets the inflater pick suitable layout params for the root.
    View root = inflater.inflate(R.layout.view_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guest_delete;
      // findViewById returns the first view with this id in a depth-first search from rootView, so
      // a duplicated id in the layout binds only the first match; a match of another type fails
      // with ClassCastException on assignment.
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

      // rootView itself must be a RelativeLayout, or the cast throws ClassCastException.
      return new ViewGuestBinding((RelativeLayout) rootView, guestDelete, guestEmail, guestName,
          guestSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
