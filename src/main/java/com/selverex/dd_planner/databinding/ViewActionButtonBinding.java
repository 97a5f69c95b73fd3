/*
 * Gives typed access to the view_action_button layout, a RelativeLayout holding the button, a back
 * image, an icon, an inner container, primary and secondary texts, and an extra-info text. inflate
 * loads the layout and passes the root to bind. bind looks up all seven children by id and returns
 * a holder only when each is found; otherwise it throws with the name of the first absent id.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.MaterialButton;

/**
 * Holds the views of view_action_button. actionButton is
 * com.selverex.dd_planner.views.MaterialButton, not a Material Components class, so the layout
 * must declare that exact type.
 */
public final class ViewActionButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Fields are camelCase forms of snake_case ids, for example actionButtonBack is found with
   * R.id.action_button_back. tvExtraInfo keeps its id name unchanged.
   */
  @NonNull
  public final ImageView actionButtonBack;

  @NonNull
  public final ImageView actionButtonIcon;

  @NonNull
  public final LinearLayout actionButtonInnerContainer;

  @NonNull
  public final TextView actionButtonSecondaryText;

  @NonNull
  public final TextView actionButtonText;

  @NonNull
  public final TextView tvExtraInfo;

  private ViewActionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView actionButtonBack,
      @NonNull ImageView actionButtonIcon, @NonNull LinearLayout actionButtonInnerContainer,
      @NonNull TextView actionButtonSecondaryText, @NonNull TextView actionButtonText,
      @NonNull TextView tvExtraInfo) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonBack = actionButtonBack;
    this.actionButtonIcon = actionButtonIcon;
    this.actionButtonInnerContainer = actionButtonInnerContainer;
    this.actionButtonSecondaryText = actionButtonSecondaryText;
    this.actionButtonText = actionButtonText;
    this.tvExtraInfo = tvExtraInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the root is added to it separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      // findViewById casts to the declared type, so a view with this id but of another class
      // throws ClassCastException here instead of the missing-id error.
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_back;
      ImageView actionButtonBack = rootView.findViewById(id);
      if (actionButtonBack == null) {
        break missingId;
      }

      id = R.id.action_button_icon;
      ImageView actionButtonIcon = rootView.findViewById(id);
      if (actionButtonIcon == null) {
        break missingId;
      }

      id = R.id.action_button_inner_container;
      LinearLayout actionButtonInnerContainer = rootView.findViewById(id);
      if (actionButtonInnerContainer == null) {
        break missingId;
      }

      id = R.id.action_button_secondary_text;
      TextView actionButtonSecondaryText = rootView.findViewById(id);
      if (actionButtonSecondaryText == null) {
        break missingId;
      }

      id = R.id.action_button_text;
      TextView actionButtonText = rootView.findViewById(id);
      if (actionButtonText == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only once all six action_button ids have
      // resolved.
      id = R.id.tvExtraInfo;
      TextView tvExtraInfo = rootView.findViewById(id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new ViewActionButtonBinding((RelativeLayout) rootView, actionButton, actionButtonBack,
          actionButtonIcon, actionButtonInnerContainer, actionButtonSecondaryText, actionButtonText,
          tvExtraInfo);
    }
    // Converts the failing id into its resource name, in the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
