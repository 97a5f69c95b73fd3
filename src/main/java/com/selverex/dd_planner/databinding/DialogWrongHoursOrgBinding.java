/*
 * Wraps one inflated dialog layout, holding typed references to its root ConstraintLayout and six
 * text views so callers avoid repeated lookups. Both inflate overloads end in bind. bind resolves
 * each child by ID and either returns a fully populated instance or throws, so no field of a
 * constructed object is null. The instance keeps no state beyond these final references.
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

public final class DialogWrongHoursOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hoursTxt;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  private DialogWrongHoursOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hoursTxt, @NonNull TextView message1, @NonNull TextView message2,
      @NonNull TextView negative, @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.hoursTxt = hoursTxt;
    this.message1 = message1;
    this.message2 = message2;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrongHoursOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrongHoursOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets the inflater build layout params from the parent
    // without attaching. Attaching is done just below instead, and there a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wrong_hours_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrongHoursOrgBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up when a lookup fails. Breaking out of the labelled block
    // carries it to the error below, so the message names the first missing view in this check
    // order.
    int id;
    missingId: {
      id = com.dorroren.planner.R.id.hours_txt;
      TextView hoursTxt = rootView.findViewById(id);
      if (hoursTxt == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.negative;
      TextView negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new DialogWrongHoursOrgBinding((ConstraintLayout) rootView, hoursTxt, message1,
          message2, negative, positive, title);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
