/*
 * Binds the dialog_loading layout, a LinearLayout root with one ImageView and one text view. Both
 * inflate overloads end in bind, which returns the binding only if both views are found and
 * otherwise throws NullPointerException naming the missing id.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoadingAnimation;

  @NonNull
  public final TextView tvLoadingMessage;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLoadingAnimation, @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.imgLoadingAnimation = imgLoadingAnimation;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image first, then text, so if both are missing the error names the image
      // view's id.
      id = R.id.imgLoadingAnimation;
      ImageView imgLoadingAnimation = rootView.findViewById(id);
      if (imgLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = rootView.findViewById(id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, imgLoadingAnimation,
          tvLoadingMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
