/*
 * Gives typed, final access to the views of a subscription row laid out in
 * R.layout.row_subscription_cl2, whose root is a ConstraintLayout. inflate builds the layout and
 * passes its root to bind. bind finds the four image/text pairs, the slanted title and the text
 * views by id in a fixed order before calling the private constructor. The root fills both
 * rootView and mainContent. A missing child makes bind throw with that child's resource name.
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
import com.haozhang.lib.SlantedTextView;

public final class RowSubscriptionCl2Binding implements ViewBinding {
  /**
   * Same object as mainContent; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBoltFour;

  @NonNull
  public final ImageView imgBoltOne;

  @NonNull
  public final ImageView imgBoltThree;

  @NonNull
  public final ImageView imgBoltTwo;

  /**
   * Taken from the root by cast in bind, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * If the view with this id is of another class, bind's assignment throws ClassCastException
   * rather than reporting a missing view.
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
   * Private; only bind constructs instances, after every lookup has returned a view.
   */
  private RowSubscriptionCl2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBoltFour, @NonNull ImageView imgBoltOne,
      @NonNull ImageView imgBoltThree, @NonNull ImageView imgBoltTwo,
      @NonNull ConstraintLayout mainContent, @NonNull SlantedTextView stvTitle,
      @NonNull TextView tvBoltFour, @NonNull TextView tvBoltOne, @NonNull TextView tvBoltThree,
      @NonNull TextView tvBoltTwo, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvExtraInfo, @NonNull TextView tvPrice, @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.imgBoltFour = imgBoltFour;
    this.imgBoltOne = imgBoltOne;
    this.imgBoltThree = imgBoltThree;
    this.imgBoltTwo = imgBoltTwo;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscriptionCl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscriptionCl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.row_subscription_cl2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionCl2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id holds the id of the most recent lookup, so breaking out on a null result lets the code
    // after the block name that view.
    missingId: {
      id = R.id.imgBoltFour;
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

      // A cast that leaves id unchanged; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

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

      // Reached only when all thirteen lookups succeeded; the same cast root goes to rootView and
      // mainContent.
      return new RowSubscriptionCl2Binding((ConstraintLayout) rootView, imgBoltFour, imgBoltOne,
          imgBoltThree, imgBoltTwo, mainContent, stvTitle, tvBoltFour, tvBoltOne,
          tvBoltThree, tvBoltTwo, tvDescriptionTitle, tvExtraInfo, tvPrice, tvPurchase);
    }
    // Maps the integer id to its resource name, so a missing tvPurchase is reported by a name
    // ending in id/tvPurchase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
