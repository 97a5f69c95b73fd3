/*
 * Wraps an inflated SMS purchase screen and exposes its children, including its guidelines,
 * progress bar and purchase button, as typed, non-null fields. The inflate methods create the view
 * tree and then call bind, and bind can also be used on a tree built elsewhere. bind looks up each
 * child by id in a fixed order and builds the object only when all of them are found; otherwise it
 * throws an exception naming the first missing id. One field is not looked up at all but is the
 * root view itself.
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
import com.selverex.dd_planner.views.ActionButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Every field is final and set once by the private constructor, which only bind calls after its
 * null checks pass.
 */
public final class ActivityBillingPlanBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton btnPurchaseSms;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Refers to the root view itself rather than to a child, so it is always the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout clPageCreditBank;

  @NonNull
  public final TextView devCode;

  /**
   * The guideline fields are layout anchors that bind still treats as required, so removing one
   * from the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideHoriz10;

  @NonNull
  public final Guideline guideHoriz20;

  @NonNull
  public final Guideline guideHoriz30;

  @NonNull
  public final Guideline guideHoriz40;

  @NonNull
  public final Guideline guideVert25Bank;

  @NonNull
  public final Guideline guideVert50Bank;

  @NonNull
  public final Guideline guideVert75Bank;

  @NonNull
  public final Guideline guideVert80;

  @NonNull
  public final Guideline guideVert90;

  /**
   * Typed as MotionLayout, so the view behind this id must be a MotionLayout or a subclass of it,
   * even though the field name suggests an image.
   */
  @NonNull
  public final MotionLayout imgExit;

  @NonNull
  public final ConstraintLayout linearPurchaseSMS;

  @NonNull
  public final ConstraintLayout llCounterBox;

  @NonNull
  public final ImageView rectMotionEdit;

  @NonNull
  public final TextView tvPlaneInfo;

  @NonNull
  public final TextView tvPlanePrice;

  @NonNull
  public final TextView tvPurchaseSmsMessage;

  @NonNull
  public final TextView tvSmsAmount;

  @NonNull
  public final TextView tvSmsDescription;

  @NonNull
  public final TextView tvSmsTitle;

  /**
   * Private so that every instance has passed bind's checks; the parameter order here must match
   * the argument order in bind's final call.
   */
  private ActivityBillingPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton btnPurchaseSms, @NonNull CircularProgressBar circularProgressBar,
      @NonNull ConstraintLayout clPageCreditBank, @NonNull TextView devCode,
      @NonNull Guideline guideHoriz10, @NonNull Guideline guideHoriz20,
      @NonNull Guideline guideHoriz30, @NonNull Guideline guideHoriz40,
      @NonNull Guideline guideVert25Bank, @NonNull Guideline guideVert50Bank,
      @NonNull Guideline guideVert75Bank, @NonNull Guideline guideVert80,
      @NonNull Guideline guideVert90, @NonNull MotionLayout imgExit,
      @NonNull ConstraintLayout linearPurchaseSMS, @NonNull ConstraintLayout llCounterBox,
      @NonNull ImageView rectMotionEdit, @NonNull TextView tvPlaneInfo,
      @NonNull TextView tvPlanePrice, @NonNull TextView tvPurchaseSmsMessage,
      @NonNull TextView tvSmsAmount, @NonNull TextView tvSmsDescription,
      @NonNull TextView tvSmsTitle) {
    this.rootView = rootView;
    this.btnPurchaseSms = btnPurchaseSms;
    this.circularProgressBar = circularProgressBar;
    this.clPageCreditBank = clPageCreditBank;
    this.devCode = devCode;
    this.guideHoriz10 = guideHoriz10;
    this.guideHoriz20 = guideHoriz20;
    this.guideHoriz30 = guideHoriz30;
    this.guideHoriz40 = guideHoriz40;
    this.guideVert25Bank = guideVert25Bank;
    this.guideVert50Bank = guideVert50Bank;
    this.guideVert75Bank = guideVert75Bank;
    this.guideVert80 = guideVert80;
    this.guideVert90 = guideVert90;
    this.imgExit = imgExit;
    this.linearPurchaseSMS = linearPurchaseSMS;
    this.llCounterBox = llCounterBox;
    this.rectMotionEdit = rectMotionEdit;
    this.tvPlaneInfo = tvPlaneInfo;
    this.tvPlanePrice = tvPlanePrice;
    this.tvPurchaseSmsMessage = tvPurchaseSmsMessage;
    this.tvSmsAmount = tvSmsAmount;
    this.tvSmsDescription = tvSmsDescription;
    this.tvSmsTitle = tvSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityBillingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the returned view is the layout root; passing the
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_billing_plan, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails right after
    // inflation and not later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when several views are missing, the exception names only
    // the earliest one in this sequence.
    missingId: {
      id = R.id.btnPurchaseSms;
      ActionButton btnPurchaseSms = rootView.findViewById(id);
      if (btnPurchaseSms == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // Not looked up by id because this entry is the root element; the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any id is checked for it.
      ConstraintLayout clPageCreditBank = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.guide_horiz10;
      Guideline guideHoriz10 = rootView.findViewById(id);
      if (guideHoriz10 == null) {
        break missingId;
      }

      id = R.id.guide_horiz20;
      Guideline guideHoriz20 = rootView.findViewById(id);
      if (guideHoriz20 == null) {
        break missingId;
      }

      id = R.id.guide_horiz30;
      Guideline guideHoriz30 = rootView.findViewById(id);
      if (guideHoriz30 == null) {
        break missingId;
      }

      id = R.id.guide_horiz40;
      Guideline guideHoriz40 = rootView.findViewById(id);
      if (guideHoriz40 == null) {
        break missingId;
      }

      id = R.id.guide_vert25_bank;
      Guideline guideVert25Bank = rootView.findViewById(id);
      if (guideVert25Bank == null) {
        break missingId;
      }

      id = R.id.guide_vert50_bank;
      Guideline guideVert50Bank = rootView.findViewById(id);
      if (guideVert50Bank == null) {
        break missingId;
      }

      id = R.id.guide_vert75_bank;
      Guideline guideVert75Bank = rootView.findViewById(id);
      if (guideVert75Bank == null) {
        break missingId;
      }

      id = R.id.guide_vert80;
      Guideline guideVert80 = rootView.findViewById(id);
      if (guideVert80 == null) {
        break missingId;
      }

      id = R.id.guide_vert90;
      Guideline guideVert90 = rootView.findViewById(id);
      if (guideVert90 == null) {
        break missingId;
      }

      id = R.id.imgExit;
      // findViewById is generic, so a view of the wrong type under this id passes the null check
      // and fails with ClassCastException at this assignment instead.
      MotionLayout imgExit = rootView.findViewById(id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.linearPurchaseSMS;
      ConstraintLayout linearPurchaseSMS = rootView.findViewById(id);
      if (linearPurchaseSMS == null) {
        break missingId;
      }

      id = R.id.ll_counter_box;
      ConstraintLayout llCounterBox = rootView.findViewById(id);
      if (llCounterBox == null) {
        break missingId;
      }

      id = R.id.rect_motion_edit;
      ImageView rectMotionEdit = rootView.findViewById(id);
      if (rectMotionEdit == null) {
        break missingId;
      }

      id = R.id.tvPlaneInfo;
      TextView tvPlaneInfo = rootView.findViewById(id);
      if (tvPlaneInfo == null) {
        break missingId;
      }

      id = R.id.tvPlanePrice;
      TextView tvPlanePrice = rootView.findViewById(id);
      if (tvPlanePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchaseSmsMessage;
      TextView tvPurchaseSmsMessage = rootView.findViewById(id);
      if (tvPurchaseSmsMessage == null) {
        break missingId;
      }

      id = R.id.tvSmsAmount;
      TextView tvSmsAmount = rootView.findViewById(id);
      if (tvSmsAmount == null) {
        break missingId;
      }

      id = R.id.tv_sms_description;
      TextView tvSmsDescription = rootView.findViewById(id);
      if (tvSmsDescription == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tvSmsTitle = rootView.findViewById(id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and clPageCreditBank, so both fields
      // end up holding the same object.
      return new ActivityBillingPlanBinding((ConstraintLayout) rootView, btnPurchaseSms,
          circularProgressBar, clPageCreditBank, devCode, guideHoriz10, guideHoriz20, guideHoriz30,
          guideHoriz40, guideVert25Bank, guideVert50Bank, guideVert75Bank, guideVert80, guideVert90,
          imgExit, linearPurchaseSMS, llCounterBox, rectMotionEdit, tvPlaneInfo, tvPlanePrice,
          tvPurchaseSmsMessage, tvSmsAmount, tvSmsDescription, tvSmsTitle);
    }
    // Runs only after a break, with id still set to the lookup that returned null; getResourceName
    // builds the package:type/entry name, for example "<package>:id/tv_sms_title" when the last
    // view is the missing one, and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
