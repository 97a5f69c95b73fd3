/*
 * Gives typed references to the four text views of the dialog_token_expired_org layout. inflate
 * builds the tree and hands it to bind, which throws naming the first missing view, and the root
 * ConstraintLayout is reached only through getRoot.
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

public final class DialogTokenExpiredOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  private DialogTokenExpiredOrgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message1, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message1 = message1;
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
  public static DialogTokenExpiredOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenExpiredOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_token_expired_org, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout, so any other root throws ClassCastException.
   */
  @NonNull
  public static DialogTokenExpiredOrgBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in the order message_1, negative, positive, title; id holds whichever failed
    // first.
    missingId: {
      id = R.id.message_1;
      TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      // negative and positive use ids from com.dorroren.planner.R and title uses one from
      // com.hbb20.R. findViewById matches only the int.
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

      return new DialogTokenExpiredOrgBinding((ConstraintLayout) rootView, message1, negative,
          positive, title);
    }
    // The name has the form package:id/entry, e.g. ending in id/message_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
