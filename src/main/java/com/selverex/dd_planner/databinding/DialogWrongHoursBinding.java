/*
 * Gives typed references to the views of the dialog_wrong_hours layout. inflate builds the tree
 * from the layout and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * looks up seventeen children by id in field order, throws naming the first one it cannot find,
 * and otherwise stores them all. The root is held twice, as the private rootView and as
 * clWrongHoursPage. The layout must contain both button pairs, negative/positive and
 * negativeNew/positiveNew, and all three cl_btnframe views.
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

public final class DialogWrongHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout clBtnframeEditEdit;

  @NonNull
  public final ConstraintLayout clBtnframeNo;

  @NonNull
  public final ConstraintLayout clBtnframeYes;

  @NonNull
  public final ConstraintLayout clWrongHoursPage;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final Guideline guideVert20;

  @NonNull
  public final Guideline guideVert80;

  @NonNull
  public final TextView hoursTxt;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView negativeNew;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView positiveNew;

  @NonNull
  public final ImageView rectMotionEdit;

  @NonNull
  public final ImageView rectMotionNo;

  @NonNull
  public final ImageView rectMotionYes;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all seventeen looked-up views non-null.
   */
  private DialogWrongHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout clBtnframeEditEdit, @NonNull ConstraintLayout clBtnframeNo,
      @NonNull ConstraintLayout clBtnframeYes, @NonNull ConstraintLayout clWrongHoursPage,
      @NonNull TextView devCode, @NonNull Guideline guideVert20, @NonNull Guideline guideVert80,
      @NonNull TextView hoursTxt, @NonNull TextView message1, @NonNull TextView message2,
      @NonNull TextView negative, @NonNull TextView negativeNew, @NonNull TextView positive,
      @NonNull TextView positiveNew, @NonNull ImageView rectMotionEdit,
      @NonNull ImageView rectMotionNo, @NonNull ImageView rectMotionYes, @NonNull TextView title) {
    this.rootView = rootView;
    this.clBtnframeEditEdit = clBtnframeEditEdit;
    this.clBtnframeNo = clBtnframeNo;
    this.clBtnframeYes = clBtnframeYes;
    this.clWrongHoursPage = clWrongHoursPage;
    this.devCode = devCode;
    this.guideVert20 = guideVert20;
    this.guideVert80 = guideVert80;
    this.hoursTxt = hoursTxt;
    this.message1 = message1;
    this.message2 = message2;
    this.negative = negative;
    this.negativeNew = negativeNew;
    this.positive = positive;
    this.positiveNew = positiveNew;
    this.rectMotionEdit = rectMotionEdit;
    this.rectMotionNo = rectMotionNo;
    this.rectMotionYes = rectMotionYes;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout as clWrongHoursPage.
    return rootView;
  }

  @NonNull
  public static DialogWrongHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrongHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.dialog_wrong_hours, parent, false);
    // Attaches by hand after inflating; a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout. Each found child is cast to its variable's class on
   * assignment, so a child of another class throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static DialogWrongHoursBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks start at cl_btnframe_edit_edit. When one fails, id still holds it, so if message_2
    // and title were both absent the error would name message_2.
    missingId: {
      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_no;
      ConstraintLayout clBtnframeNo = rootView.findViewById(id);
      if (clBtnframeNo == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_yes;
      ConstraintLayout clBtnframeYes = rootView.findViewById(id);
      if (clBtnframeYes == null) {
        break missingId;
      }

      // clWrongHoursPage is the root itself, so it has no id lookup.
      ConstraintLayout clWrongHoursPage = (ConstraintLayout) rootView;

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

      // hours_txt, negative and positive take their ids from com.dorroren.planner.R and title from
      // com.hbb20.R, the rest from this package's R. Each lookup needs the exact int the layout
      // assigns.
      id = com.dorroren.planner.R.id.hours_txt;
      TextView hoursTxt = rootView.findViewById(id);
      if (hoursTxt == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1 = rootView.findViewById(id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2 = rootView.findViewById(id);
      if (message2 == null) {
        break missingId;
      }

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

      id = R.id.rect_motion_edit;
      ImageView rectMotionEdit = rootView.findViewById(id);
      if (rectMotionEdit == null) {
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

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; rootView is passed first as the root and
      // again as clWrongHoursPage.
      return new DialogWrongHoursBinding((ConstraintLayout) rootView, clBtnframeEditEdit,
          clBtnframeNo, clBtnframeYes, clWrongHoursPage, devCode, guideVert20, guideVert80,
          hoursTxt, message1, message2, negative, negativeNew, positive, positiveNew, rectMotionEdit,
          rectMotionNo, rectMotionYes, title);
    }
    // Resolves the failing id to its package:id/entry name. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead of this error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the name appended, e.g. ending in id/hours_txt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
