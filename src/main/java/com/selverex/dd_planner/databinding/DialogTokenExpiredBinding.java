/*
 * Gives typed references to the views of the dialog_token_expired layout. inflate creates the tree
 * from the layout and passes it to bind, which can also be called alone on a tree already
 * inflated. bind looks up thirteen children by id, throws naming the first one missing, and
 * otherwise stores them. The root is exposed both through getRoot and as clNoCredits. Both a
 * negative/positive pair and a negativeNew/positiveNew pair are required, so the layout must
 * contain all four text views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class DialogTokenExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnframeNoNew;

  @NonNull
  public final ConstraintLayout clBtnframeYesNew;

  @NonNull
  public final ConstraintLayout clNoCredits;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final Guideline guideVert20;

  @NonNull
  public final Guideline guideVert80;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView negativeNew;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView positiveNew;

  @NonNull
  public final ImageView rectMotionNo;

  @NonNull
  public final ImageView rectMotionYes;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded, so no field is null.
   */
  private DialogTokenExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBtnframeNoNew, @NonNull ConstraintLayout clBtnframeYesNew,
      @NonNull ConstraintLayout clNoCredits, @NonNull TextView devCode,
      @NonNull Guideline guideVert20, @NonNull Guideline guideVert80, @NonNull TextView message1,
      @NonNull TextView negative, @NonNull TextView negativeNew, @NonNull TextView positive,
      @NonNull TextView positiveNew, @NonNull ImageView rectMotionNo,
      @NonNull ImageView rectMotionYes, @NonNull TextView title) {
    this.rootView = rootView;
    this.clBtnframeNoNew = clBtnframeNoNew;
    this.clBtnframeYesNew = clBtnframeYesNew;
    this.clNoCredits = clNoCredits;
    this.devCode = devCode;
    this.guideVert20 = guideVert20;
    this.guideVert80 = guideVert80;
    this.message1 = message1;
    this.negative = negative;
    this.negativeNew = negativeNew;
    this.positive = positive;
    this.positiveNew = positiveNew;
    this.rectMotionNo = rectMotionNo;
    this.rectMotionYes = rectMotionYes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because a true value would make the inflater
    // return parent rather than the layout root.
    View root = inflater.inflate(R.layout.dialog_token_expired, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assumes rootView is the layout root and a ConstraintLayout. findViewById searches it and its
   * descendants, and a null result for any of the thirteen ids ends in the exception below.
   */
  @NonNull
  public static DialogTokenExpiredBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // On each break, id already holds the id that failed, so no separate record of the missing
    // view is kept.
    missingId: {
      id = R.id.cl_btnframe_no_new;
      ConstraintLayout clBtnframeNoNew = rootView.findViewById(id);
      if (clBtnframeNoNew == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_yes_new;
      ConstraintLayout clBtnframeYesNew = rootView.findViewById(id);
      if (clBtnframeYesNew == null) {
        break missingId;
      }

      // No lookup: clNoCredits is rootView cast to ConstraintLayout.
      ConstraintLayout clNoCredits = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.guide_vert20;
      Guideline guideVert20 = rootView.findViewById(id);
      if (guideVert20 == null) {
        break missingId;
      }

      id = R.id.guide_vert80;
      Guideline guideVert80 = rootView.findViewById(id);
      if (guideVert80 == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      // The negative and positive ids come from com.dorroren.planner.R, while negativeNew and
      // positiveNew come from this package's R. Each must match the int the layout assigns.
      id = com.dorroren.planner.R.id.negative;
      TextView negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.negative_new;
      TextView negativeNew = rootView.findViewById(id);
      if (negativeNew == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.positive_new;
      TextView positiveNew = rootView.findViewById(id);
      if (positiveNew == null) {
        break missingId;
      }

      id = R.id.rect_motion_no;
      ImageView rectMotionNo = rootView.findViewById(id);
      if (rectMotionNo == null) {
        break missingId;
      }

      id = R.id.rect_motion_yes;
      ImageView rectMotionYes = rootView.findViewById(id);
      if (rectMotionYes == null) {
        break missingId;
      }

      // The title id comes from com.hbb20.R.
      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed as the root and again as clNoCredits, so both fields hold the same
      // view.
      return new DialogTokenExpiredBinding((ConstraintLayout) rootView, clBtnframeNoNew,
          clBtnframeYesNew, clNoCredits, devCode, guideVert20, guideVert80, message1, negative,
          negativeNew, positive, positiveNew, rectMotionNo, rectMotionYes, title);
    }
    // Builds the message from the full resource name, e.g. a missing rect_motion_yes gives text
    // ending in id/rect_motion_yes. An id these resources don't know makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
