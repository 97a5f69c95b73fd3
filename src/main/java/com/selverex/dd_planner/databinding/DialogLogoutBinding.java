/*
 * Gives callers typed handles on every view of the logout dialog, so they do no lookups of their
 * own. Both inflate methods end in bind, and a caller holding an already inflated root can call
 * bind directly. bind finds each required child by id and stops at the first one missing, throwing
 * with that id's resource name; only a full set reaches the private constructor. The root is
 * stored twice, as rootView and as clNoCredits.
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

public final class DialogLogoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout to fill it, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blueRectBgBox;

  @NonNull
  public final MotionLayout clBtnframeEditEdit;

  /**
   * Never looked up by id: bind hands in the root view itself, so this is the same object that
   * getRoot returns.
   */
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
  public final TextView positive;

  @NonNull
  public final ImageView rectMotionEdit;

  @NonNull
  public final TextView title;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull View blueRectBgBox,
      @NonNull MotionLayout clBtnframeEditEdit, @NonNull ConstraintLayout clNoCredits,
      @NonNull TextView devCode, @NonNull Guideline guideVert20, @NonNull Guideline guideVert80,
      @NonNull TextView message1, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull ImageView rectMotionEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.blueRectBgBox = blueRectBgBox;
    this.clBtnframeEditEdit = clBtnframeEditEdit;
    this.clNoCredits = clNoCredits;
    this.devCode = devCode;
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
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are applied and the returned root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params. The
    // add on the next line does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks straight to the throw below, so later views are never checked after the
    // first miss.
    missingId: {
      id = R.id.blue_rect_bg_box;
      View blueRectBgBox = rootView.findViewById(id);
      if (blueRectBgBox == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      // The cast comes after two lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout throws here, before any missing-view report for the views after it.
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

      // These ids are read from another package's R class, so the lookup uses whatever integer
      // that class holds.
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

      return new DialogLogoutBinding((ConstraintLayout) rootView, blueRectBgBox, clBtnframeEditEdit,
          clNoCredits, devCode, guideVert20, guideVert80, message1, negative, positive,
          rectMotionEdit, title);
    }
    // id still holds the id of the failed lookup. If message_1 is missing after dev_code and both
    // guidelines were found, id equals R.id.message_1 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
