/*
 * Binds the password-reset dialog's views to typed fields, using the same inflate, then bind, then
 * constructor path as the other dialog bindings here. bind resolves each child by id in a fixed
 * order and gives up at the first absent one, naming it in a NullPointerException. Only the root
 * is not found by id: it fills both rootView and clNoCredits, so the two always refer to one
 * ConstraintLayout.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class DialogPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout clBtnframeEditEdit;

  /**
   * Set from the root itself in bind rather than from an id lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clNoCredits;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final View greyRectBgLeft;

  @NonNull
  public final Guideline guideVert20;

  @NonNull
  public final Guideline guideVert80;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final ImageView rectMotionEdit;

  @NonNull
  public final TextView title;

  private DialogPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout clBtnframeEditEdit, @NonNull ConstraintLayout clNoCredits,
      @NonNull TextView devCode, @NonNull View greyRectBgLeft, @NonNull Guideline guideVert20,
      @NonNull Guideline guideVert80, @NonNull TextView message1, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull ImageView rectMotionEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.clBtnframeEditEdit = clBtnframeEditEdit;
    this.clNoCredits = clNoCredits;
    this.devCode = devCode;
    this.greyRectBgLeft = greyRectBgLeft;
    this.guideVert20 = guideVert20;
    this.guideVert80 = guideVert80;
    this.message1 = message1;
    this.negative = negative;
    this.positive = positive;
    this.rectMotionEdit = rectMotionEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below means an attachToParent of true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordResetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left early by any failed lookup; the return inside it runs only when
    // every lookup succeeded.
    missingId: {
      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      // Only one lookup has run when this cast happens. A root of the wrong type throws
      // ClassCastException here, even if later views such as dev_code are also absent.
      ConstraintLayout clNoCredits = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.grey_rect_bg_left;
      View greyRectBgLeft = rootView.findViewById(id);
      if (greyRectBgLeft == null) {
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

      // negative, positive and title take their ids from R classes of other packages, not from
      // this module's R.
      id = com.dorroren.planner.R.id.negative;
      TextView negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.rect_motion_edit;
      ImageView rectMotionEdit = rootView.findViewById(id);
      if (rectMotionEdit == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPasswordResetBinding((ConstraintLayout) rootView, clBtnframeEditEdit,
          clNoCredits, devCode, greyRectBgLeft, guideVert20, guideVert80, message1, negative,
          positive, rectMotionEdit, title);
    }
    // Because id is reassigned before each lookup, it names the view that failed. If
    // grey_rect_bg_left is missing, id equals R.id.grey_rect_bg_left when the break fires, even
    // though cl_btnframe_edit_edit and dev_code were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
