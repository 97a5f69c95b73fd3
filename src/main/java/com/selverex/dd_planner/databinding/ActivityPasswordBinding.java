/*
 * Binds the activity_password layout in the same way: inflate produces the view tree, and bind
 * checks each required child by id before building the binding. If a child is missing, it throws
 * with the name of the first missing id. The root itself becomes cl20003PasswordPort, so it must
 * be a ConstraintLayout, and that cast happens before any lookup.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.LoadingView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout cl20003PasswordPort;

  @NonNull
  public final TextView devCode;

  /**
   * The EditText and its TextInputLayout container are each looked up from the root, so the
   * binding does not depend on how they are nested.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextInputLayout forgotContainer;

  @NonNull
  public final View greyRectBg;

  @NonNull
  public final Guideline guideHoriz;

  @NonNull
  public final Guideline guideVert25;

  @NonNull
  public final Guideline guideVert75;

  @NonNull
  public final Guideline guideVertMiddle;

  /**
   * bind needs a view of this LoadingView class at this id; a view of any other class fails the
   * cast in findViewById.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView splashLogo;

  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl20003PasswordPort, @NonNull TextView devCode,
      @NonNull EditText email, @NonNull TextInputLayout emailContainer,
      @NonNull TextInputLayout forgotContainer, @NonNull View greyRectBg,
      @NonNull Guideline guideHoriz, @NonNull Guideline guideVert25,
      @NonNull Guideline guideVert75, @NonNull Guideline guideVertMiddle,
      @NonNull LoadingView loadingView, @NonNull TextView reset, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.cl20003PasswordPort = cl20003PasswordPort;
    this.devCode = devCode;
    this.email = email;
    this.emailContainer = emailContainer;
    this.forgotContainer = forgotContainer;
    this.greyRectBg = greyRectBg;
    this.guideHoriz = guideHoriz;
    this.guideVert25 = guideVert25;
    this.guideVert75 = guideVert75;
    this.guideVertMiddle = guideVertMiddle;
    this.loadingView = loadingView;
    this.reset = reset;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is then added to it
   * after inflation.
   */
  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as this layout's root, which bind requires;
    // parent is still passed so the layout params match it.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds the layout. The first null lookup ends the block, leaving id set
   * to that view's id.
   */
  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any lookup runs.
      ConstraintLayout cl20003PasswordPort = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = rootView.findViewById(id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.forgot_container;
      TextInputLayout forgotContainer = rootView.findViewById(id);
      if (forgotContainer == null) {
        break missingId;
      }

      id = R.id.grey_rect_bg;
      View greyRectBg = rootView.findViewById(id);
      if (greyRectBg == null) {
        break missingId;
      }

      id = R.id.guide_horiz;
      Guideline guideHoriz = rootView.findViewById(id);
      if (guideHoriz == null) {
        break missingId;
      }

      id = R.id.guide_vert25;
      Guideline guideVert25 = rootView.findViewById(id);
      if (guideVert25 == null) {
        break missingId;
      }

      id = R.id.guide_vert75;
      Guideline guideVert75 = rootView.findViewById(id);
      if (guideVert75 == null) {
        break missingId;
      }

      id = R.id.guide_vert_middle;
      Guideline guideVertMiddle = rootView.findViewById(id);
      if (guideVertMiddle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = rootView.findViewById(id);
      if (splashLogo == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the root is passed both as rootView and as
      // cl20003PasswordPort.
      return new ActivityPasswordBinding((ConstraintLayout) rootView, cl20003PasswordPort, devCode,
          email, emailContainer, forgotContainer, greyRectBg, guideHoriz, guideVert25, guideVert75,
          guideVertMiddle, loadingView, reset, splashLogo);
    }
    // For example, if reset were missing, id holds its id and the message ends with its name in
    // the form package:id/reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
