/*
 * Binds the dialog_change_language layout: a ConstraintLayout root with a MotionLayout, an
 * ImageView, two guidelines, a background View and several text views. Both inflate overloads
 * funnel into bind, which looks up the views one by one and throws NullPointerException naming the
 * first one it cannot find. As in the billing error binding, clNoCredits is the root view itself
 * rather than a looked-up child, so it is the same object getRoot returns.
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

public final class DialogChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MotionLayout, so the view at this id must be of that class; any other type fails the
   * cast on assignment in bind.
   */
  @NonNull
  public final MotionLayout clBtnframeEditEdit;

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

  private DialogChangeLanguageBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; when attachToParent
    // is true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a missing MotionLayout is reported as
      // NullPointerException even when the root has the wrong type.
      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      // Taking clNoCredits from the root needs no id, so id still holds the MotionLayout's id
      // here; this cast throws ClassCastException if the root is not a ConstraintLayout.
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

      // Declared as ImageView, so a view of an unrelated type at this id fails with
      // ClassCastException instead of taking the null path.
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

      return new DialogChangeLanguageBinding((ConstraintLayout) rootView, clBtnframeEditEdit,
          clNoCredits, devCode, greyRectBgLeft, guideVert20, guideVert80, message1, negative,
          positive, rectMotionEdit, title);
    }
    // id names the last view looked up, which is the missing one, because every lookup overwrites
    // id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
