/*
 * Holds the views of the row_subscription_org layout: four bolt icons and four bolt texts, the
 * title, description, price, extra-info and purchase texts, and the layouts around them. inflate
 * reads the layout and passes the root to bind, which resolves every child by id in a fixed order
 * and throws if any is absent. Because the constructor is reachable only from bind after every
 * check passed, a built holder has no null fields. The root LinearLayout doubles as mainContent.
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

public final class RowSubscriptionOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the ids they are found with, for example imgBoltFour comes from
   * R.id.imgBoltFour.
   */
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
   * Not a child view: bind stores the root itself here, so mainContent and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout mainContent;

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
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * lookups succeeded.
   */
  private RowSubscriptionOrgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBoltFour, @NonNull ImageView imgBoltOne,
      @NonNull ImageView imgBoltThree, @NonNull ImageView imgBoltTwo,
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
  public static RowSubscriptionOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubscriptionOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens separately and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_subscription_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionOrgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported when several are missing. For example, with imgBoltTwo and tvPrice both absent,
      // the error names imgBoltTwo and tvPrice is never looked up.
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

      // The cast sits between lookups, so a root of another type still passes the first six id
      // checks before failing with ClassCastException. A missing icon or linear layout is reported
      // first.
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

      // rootView is cast again for the private root field; it is the same view already held as
      // mainContent.
      return new RowSubscriptionOrgBinding((LinearLayout) rootView, imgBoltFour, imgBoltOne,
          imgBoltThree, imgBoltTwo, linearAction, linearDescription, mainContent, stvTitle,
          tvBoltFour, tvBoltOne, tvBoltThree, tvBoltTwo, tvDescriptionTitle, tvExtraInfo, tvPrice,
          tvPurchase);
    }
    // The resource name here is built from the last id assigned before the break, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
