/*
 * Gives typed, final access to the views of one subscription row laid out in
 * R.layout.row_subscription, including a SlantedTextView title from an outside library. inflate
 * builds the layout and hands its root to bind. bind looks each child up by id in a fixed order
 * and passes them, with the root, to the private constructor. The root LinearLayout fills both
 * rootView and mainContent. bind either returns a binding with every field set or throws, naming
 * the first child it could not find.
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
import com.haozhang.lib.SlantedTextView;

public final class RowSubscriptionBinding implements ViewBinding {
  /**
   * Same object as mainContent; this is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBoltFour;

  @NonNull
  public final ImageView imgBoltOne;

  @NonNull
  public final ImageView imgBoltThree;

  @NonNull
  public final ImageView imgBoltTwo;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final LinearLayout linearDescription;

  /**
   * Assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout mainContent;

  /**
   * If the view carrying this id is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SlantedTextView stvTitle;

  @NonNull
  public final TextView tvBoltFour;

  @NonNull
  public final TextView tvBoltOne;

  @NonNull
  public final TextView tvBoltThree;

  @NonNull
  public final TextView tvBoltTwo;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are non-null.
   */
  private RowSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBoltFour,
      @NonNull ImageView imgBoltOne, @NonNull ImageView imgBoltThree, @NonNull ImageView imgBoltTwo,
      @NonNull LinearLayout linearAction, @NonNull LinearLayout linearDescription,
      @NonNull LinearLayout mainContent, @NonNull SlantedTextView stvTitle,
      @NonNull TextView tvBoltFour, @NonNull TextView tvBoltOne, @NonNull TextView tvBoltThree,
      @NonNull TextView tvBoltTwo, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvExtraInfo, @NonNull TextView tvPrice, @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.imgBoltFour = imgBoltFour;
    this.imgBoltOne = imgBoltOne;
    this.imgBoltThree = imgBoltThree;
    this.imgBoltTwo = imgBoltTwo;
    this.linearAction = linearAction;
    this.linearDescription = linearDescription;
    this.mainContent = mainContent;
    this.stvTitle = stvTitle;
    this.tvBoltFour = tvBoltFour;
    this.tvBoltOne = tvBoltOne;
    this.tvBoltThree = tvBoltThree;
    this.tvBoltTwo = tvBoltTwo;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvExtraInfo = tvExtraInfo;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params; attaching happens below when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, which the code after the
    // block reports. Success returns from inside the block.
    missingId: {
      id = R.id.imgBoltFour;
      // The lookup covers the root and all its descendants, so children nested at any depth are
      // found.
      ImageView imgBoltFour = rootView.findViewById(id);
      if (imgBoltFour == null) {
        break missingId;
      }

      id = R.id.imgBoltOne;
      ImageView imgBoltOne = rootView.findViewById(id);
      if (imgBoltOne == null) {
        break missingId;
      }

      id = R.id.imgBoltThree;
      ImageView imgBoltThree = rootView.findViewById(id);
      if (imgBoltThree == null) {
        break missingId;
      }

      id = R.id.imgBoltTwo;
      ImageView imgBoltTwo = rootView.findViewById(id);
      if (imgBoltTwo == null) {
        break missingId;
      }

      id = R.id.linearAction;
      LinearLayout linearAction = rootView.findViewById(id);
      if (linearAction == null) {
        break missingId;
      }

      id = R.id.linearDescription;
      LinearLayout linearDescription = rootView.findViewById(id);
      if (linearDescription == null) {
        break missingId;
      }

      // No lookup here: id still holds the linearDescription id, but a break can only follow a
      // later lookup, which resets id first.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.stvTitle;
      SlantedTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tvBoltFour;
      TextView tvBoltFour = rootView.findViewById(id);
      if (tvBoltFour == null) {
        break missingId;
      }

      id = R.id.tvBoltOne;
      TextView tvBoltOne = rootView.findViewById(id);
      if (tvBoltOne == null) {
        break missingId;
      }

      id = R.id.tvBoltThree;
      TextView tvBoltThree = rootView.findViewById(id);
      if (tvBoltThree == null) {
        break missingId;
      }

      id = R.id.tvBoltTwo;
      TextView tvBoltTwo = rootView.findViewById(id);
      if (tvBoltTwo == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = rootView.findViewById(id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo;
      TextView tvExtraInfo = rootView.findViewById(id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; rootView and mainContent receive the
      // same cast root.
      return new RowSubscriptionBinding((LinearLayout) rootView, imgBoltFour, imgBoltOne,
          imgBoltThree, imgBoltTwo, linearAction, linearDescription, mainContent,
          stvTitle, tvBoltFour, tvBoltOne, tvBoltThree, tvBoltTwo, tvDescriptionTitle, tvExtraInfo,
          tvPrice, tvPurchase);
    }
    // Converts the integer id to its resource name, so a missing tvPrice is reported by a name
    // ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no caller can hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
