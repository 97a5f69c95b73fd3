/*
 * Binds the dialog_billing_error layout, whose ConstraintLayout root contains two guidelines, a
 * background View and several text views. inflate leads into bind, which resolves the views in
 * declaration order and throws NullPointerException with the resource name of the first one
 * missing. The clNoCredits field is not looked up at all: it is the root view itself, so it and
 * getRoot refer to the same object.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class DialogBillingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root rather than by id.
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
  public final TextView title;

  private DialogBillingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoCredits, @NonNull TextView devCode,
      @NonNull View greyRectBgLeft, @NonNull Guideline guideVert20, @NonNull Guideline guideVert80,
      @NonNull TextView message1, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clNoCredits = clNoCredits;
    this.devCode = devCode;
    this.greyRectBgLeft = greyRectBgLeft;
    this.guideVert20 = guideVert20;
    this.guideVert80 = guideVert80;
    this.message1 = message1;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachToRoot stays false
    // so inflate returns the root view for bind.
    View root = inflater.inflate(R.layout.dialog_billing_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clNoCredits, so no lookup runs and id is not set here; a root
      // that is not a ConstraintLayout throws ClassCastException before any view is checked.
      ConstraintLayout clNoCredits = (ConstraintLayout) rootView;

      // From here each lookup records its id before searching, which lets the shared error path
      // below report exactly which view was absent.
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

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogBillingErrorBinding((ConstraintLayout) rootView, clNoCredits, devCode,
          greyRectBgLeft, guideVert20, guideVert80, message1, negative, positive, title);
    }
    // Reached only through a break, with id holding the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
