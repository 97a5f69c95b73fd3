/*
 * Wraps the row_subscription_new layout so callers reach its title, description and price views
 * through fields instead of repeated lookups. Either inflate overload reads the layout and hands
 * the root to bind, which looks up each child by id and builds the holder only when all three are
 * present. Callers that already have an inflated view can call bind directly. The root
 * ConstraintLayout is exposed twice, through getRoot and through mainContent.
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
import com.haozhang.lib.SlantedTextView;

public final class RowSubscriptionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind stores the root itself here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final SlantedTextView stvTitle;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvPrice;

  private RowSubscriptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainContent, @NonNull SlantedTextView stvTitle,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.stvTitle = stvTitle;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_subscription_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.stvTitle;
      SlantedTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new RowSubscriptionNewBinding((ConstraintLayout) rootView, mainContent, stvTitle,
          tvDescriptionTitle, tvPrice);
    }
    // getResourceName gives the full resource name, in the form package:id/tvPrice, so the message
    // names the view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
