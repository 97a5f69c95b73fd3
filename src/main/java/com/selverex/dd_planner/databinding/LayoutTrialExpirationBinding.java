/*
 * Wraps the trial-expiration layout, giving typed, final references to its close image and two
 * text views. inflate builds R.layout.layout_trial_expiration, and bind collects the children by
 * id before calling the private constructor. The root LinearLayout serves as both getRoot() and
 * mainContent. A missing child stops bind with an exception naming that child's id.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class LayoutTrialExpirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvMainMessage;

  private LayoutTrialExpirationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout mainContent, @NonNull TextView tvBuyNow,
      @NonNull TextView tvMainMessage) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.mainContent = mainContent;
    this.tvBuyNow = tvBuyNow;
    this.tvMainMessage = tvMainMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrialExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrialExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_trial_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrialExpirationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id keeps the last id tried, so breaking out after a failed lookup lets the code below report
    // that view. The mainContent cast does not touch id.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      // mainContent is the root itself, not a child found by id; a root of another type throws
      // ClassCastException.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tvBuyNow;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvMainMessage;
      TextView tvMainMessage = rootView.findViewById(id);
      if (tvMainMessage == null) {
        break missingId;
      }

      return new LayoutTrialExpirationBinding((LinearLayout) rootView, imgClose, mainContent,
          tvBuyNow, tvMainMessage);
    }
    // Resolves the numeric id to its resource name, so a missing tvBuyNow appears as a name ending
    // in id/tvBuyNow instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
