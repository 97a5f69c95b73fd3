/*
 * Binds the dialog_fragment_sms_reload layout, whose root is a LinearLayout holding two nested
 * LinearLayouts, a SlantedTextView and three text views. inflate hands the inflated root to bind,
 * which resolves each child by id and throws NullPointerException on the first one missing.
 * mainContent is not a child but the root itself, so it and getRoot return the same view.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.haozhang.lib.SlantedTextView;

public final class DialogFragmentSmsReloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAction;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Declared as SlantedTextView; bind needs the view at this id to be of that class or a subclass.
   */
  @NonNull
  public final SlantedTextView stvTitle;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvPurchase;

  private DialogFragmentSmsReloadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAction, @NonNull LinearLayout linearDescription,
      @NonNull LinearLayout mainContent, @NonNull SlantedTextView stvTitle,
      @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDismiss,
      @NonNull TextView tvPurchase) {
    this.rootView = rootView;
    this.linearAction = linearAction;
    this.linearDescription = linearDescription;
    this.mainContent = mainContent;
    this.stvTitle = stvTitle;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDismiss = tvDismiss;
    this.tvPurchase = tvPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSmsReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSmsReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the LinearLayout root; attaching, if asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_sms_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSmsReloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // mainContent is the root cast to LinearLayout with no lookup, so id still holds the
      // previous lookup's id; a root of any other type throws ClassCastException here.
      LinearLayout mainContent = (LinearLayout) rootView;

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

      id = R.id.tvDismiss;
      TextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every required view is present.
      id = R.id.tvPurchase;
      TextView tvPurchase = rootView.findViewById(id);
      if (tvPurchase == null) {
        break missingId;
      }

      return new DialogFragmentSmsReloadBinding((LinearLayout) rootView, linearAction,
          linearDescription, mainContent, stvTitle, tvDescriptionTitle, tvDismiss, tvPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource of the view that was not found, so the failing id can be
    // matched to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
