/*
 * Gives typed references to the views of the dialog_thankyou layout. inflate builds the tree and
 * passes it to bind, and bind can also be called on an existing tree. bind requires nine children
 * by id, throws naming the first one missing, and otherwise builds the binding. clNoCredits is the
 * root itself.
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

public final class DialogThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blueRectBg;

  @NonNull
  public final MotionLayout clBtnframeEditEdit;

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
  public final TextView positive;

  @NonNull
  public final ImageView rectMotionEdit;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes rootView both as the root and as clNoCredits.
   */
  private DialogThankyouBinding(@NonNull ConstraintLayout rootView, @NonNull View blueRectBg,
      @NonNull MotionLayout clBtnframeEditEdit, @NonNull ConstraintLayout clNoCredits,
      @NonNull TextView devCode, @NonNull Guideline guideVert20, @NonNull Guideline guideVert80,
      @NonNull TextView message1, @NonNull TextView positive, @NonNull ImageView rectMotionEdit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blueRectBg = blueRectBg;
    this.clBtnframeEditEdit = clBtnframeEditEdit;
    this.clNoCredits = clNoCredits;
    this.devCode = devCode;
    this.guideVert20 = guideVert20;
    this.guideVert80 = guideVert80;
    this.message1 = message1;
    this.positive = positive;
    this.rectMotionEdit = rectMotionEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as clNoCredits.
    return rootView;
  }

  @NonNull
  public static DialogThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned tree is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is done separately so that bind receives
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_thankyou, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout or a found child is not of the
   * expected class. Throws NullPointerException if any required child is absent.
   */
  @NonNull
  public static DialogThankyouBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run in field order starting with blue_rect_bg; the first one to fail leaves its id in
    // id for the message below.
    missingId: {
      id = R.id.blue_rect_bg;
      View blueRectBg = rootView.findViewById(id);
      if (blueRectBg == null) {
        break missingId;
      }

      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      // The root doubles as clNoCredits, so there is no id to check for it.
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

      // positive uses the id from com.dorroren.planner.R and title the one from com.hbb20.R, not
      // this package's R. Each lookup only finds a view whose int id equals it.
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

      return new DialogThankyouBinding((ConstraintLayout) rootView, blueRectBg, clBtnframeEditEdit,
          clNoCredits, devCode, guideVert20, guideVert80, message1, positive, rectMotionEdit,
          title);
    }
    // Resolves the int to a package:id/entry name, e.g. one ending in id/message_1 when message_1
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
