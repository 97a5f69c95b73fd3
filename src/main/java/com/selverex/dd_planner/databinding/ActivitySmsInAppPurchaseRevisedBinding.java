/*
 * Gives typed, null-checked access to a fixed set of views in the
 * activity_sms_in_app_purchase_revised layout. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up each view by ID in a fixed order and calls the private constructor only once
 * all of them are found, so every public field of a returned binding is non-null. All fields are
 * final, so a binding stays tied to the view tree it was built from; a new tree needs a new bind
 * call.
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

/**
 * Each instance is built only by bind, so holding one means all 32 listed views were present when
 * it was created.
 */
public final class ActivitySmsInAppPurchaseRevisedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as clUpgradePageBoxes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it and getRoot return
   * one object.
   */
  @NonNull
  public final ConstraintLayout clUpgradePageBoxes;

  @NonNull
  public final TextView contactusLink;

  @NonNull
  public final TextView creditExplanationText;

  @NonNull
  public final TextView devCode;

  /**
   * Guidelines are checked like visible views, so a layout without any one of these IDs makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideHoriz10;

  @NonNull
  public final Guideline guideHoriz20;

  @NonNull
  public final Guideline guideHoriz25;

  @NonNull
  public final Guideline guideHoriz90;

  @NonNull
  public final Guideline guideVert05;

  @NonNull
  public final Guideline guideVert30;

  @NonNull
  public final Guideline guideVert55;

  @NonNull
  public final Guideline guideVert80;

  @NonNull
  public final Guideline guideVert90;

  @NonNull
  public final Guideline guideVertAUpgrade;

  @NonNull
  public final Guideline guideVertBUpgrade;

  @NonNull
  public final Guideline guideVertCUpgrade;

  @NonNull
  public final Guideline guideVertDUpgrade;

  /**
   * Declared as MotionLayout, so the view with this ID must be a MotionLayout; any other type
   * fails with a ClassCastException inside bind rather than the missing-view error.
   */
  @NonNull
  public final MotionLayout imgExit;

  @NonNull
  public final ImageView rectMotionEdit;

  /**
   * Typed as plain View, so any view class with this ID is accepted; the related Button,
   * Description and Title views are found by their own IDs from the root, not by searching inside
   * this view.
   */
  @NonNull
  public final View smsCellBasicNew;

  @NonNull
  public final TextView smsCellBasicNewButton;

  @NonNull
  public final TextView smsCellBasicNewDescription;

  @NonNull
  public final TextView smsCellBasicNewTitle;

  @NonNull
  public final View smsCellExtendedNew;

  @NonNull
  public final TextView smsCellExtendedNewButton;

  @NonNull
  public final TextView smsCellExtendedNewDescription;

  @NonNull
  public final TextView smsCellExtendedNewTitle;

  @NonNull
  public final View smsCellProNew;

  @NonNull
  public final TextView smsCellProNewButton;

  @NonNull
  public final TextView smsCellProNewDescription;

  @NonNull
  public final TextView smsCellProNewTitle;

  @NonNull
  public final TextView specialOfferTitle;

  /**
   * Stores the references without checking them, relying on bind to have rejected every null
   * first.
   */
  private ActivitySmsInAppPurchaseRevisedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpgradePageBoxes, @NonNull TextView contactusLink,
      @NonNull TextView creditExplanationText, @NonNull TextView devCode,
      @NonNull Guideline guideHoriz10, @NonNull Guideline guideHoriz20,
      @NonNull Guideline guideHoriz25, @NonNull Guideline guideHoriz90,
      @NonNull Guideline guideVert05, @NonNull Guideline guideVert30,
      @NonNull Guideline guideVert55, @NonNull Guideline guideVert80,
      @NonNull Guideline guideVert90, @NonNull Guideline guideVertAUpgrade,
      @NonNull Guideline guideVertBUpgrade, @NonNull Guideline guideVertCUpgrade,
      @NonNull Guideline guideVertDUpgrade, @NonNull MotionLayout imgExit,
      @NonNull ImageView rectMotionEdit, @NonNull View smsCellBasicNew,
      @NonNull TextView smsCellBasicNewButton, @NonNull TextView smsCellBasicNewDescription,
      @NonNull TextView smsCellBasicNewTitle, @NonNull View smsCellExtendedNew,
      @NonNull TextView smsCellExtendedNewButton, @NonNull TextView smsCellExtendedNewDescription,
      @NonNull TextView smsCellExtendedNewTitle, @NonNull View smsCellProNew,
      @NonNull TextView smsCellProNewButton, @NonNull TextView smsCellProNewDescription,
      @NonNull TextView smsCellProNewTitle, @NonNull TextView specialOfferTitle) {
    this.rootView = rootView;
    this.clUpgradePageBoxes = clUpgradePageBoxes;
    this.contactusLink = contactusLink;
    this.creditExplanationText = creditExplanationText;
    this.devCode = devCode;
    this.guideHoriz10 = guideHoriz10;
    this.guideHoriz20 = guideHoriz20;
    this.guideHoriz25 = guideHoriz25;
    this.guideHoriz90 = guideHoriz90;
    this.guideVert05 = guideVert05;
    this.guideVert30 = guideVert30;
    this.guideVert55 = guideVert55;
    this.guideVert80 = guideVert80;
    this.guideVert90 = guideVert90;
    this.guideVertAUpgrade = guideVertAUpgrade;
    this.guideVertBUpgrade = guideVertBUpgrade;
    this.guideVertCUpgrade = guideVertCUpgrade;
    this.guideVertDUpgrade = guideVertDUpgrade;
    this.imgExit = imgExit;
    this.rectMotionEdit = rectMotionEdit;
    this.smsCellBasicNew = smsCellBasicNew;
    this.smsCellBasicNewButton = smsCellBasicNewButton;
    this.smsCellBasicNewDescription = smsCellBasicNewDescription;
    this.smsCellBasicNewTitle = smsCellBasicNewTitle;
    this.smsCellExtendedNew = smsCellExtendedNew;
    this.smsCellExtendedNewButton = smsCellExtendedNewButton;
    this.smsCellExtendedNewDescription = smsCellExtendedNewDescription;
    this.smsCellExtendedNewTitle = smsCellExtendedNewTitle;
    this.smsCellProNew = smsCellProNew;
    this.smsCellProNewButton = smsCellProNewButton;
    this.smsCellProNewDescription = smsCellProNewDescription;
    this.smsCellProNewTitle = smsCellProNewTitle;
    this.specialOfferTitle = specialOfferTitle;
  }

  /**
   * Satisfies ViewBinding; the result is the layout root, not any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ActivitySmsInAppPurchaseRevisedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsInAppPurchaseRevisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it, because inflating with
    // true returns the parent instead of the layout root, and bind needs the root; the parent is
    // still passed so the root gets layout parameters from it.
    View root = inflater.inflate(R.layout.activity_sms_in_app_purchase_revised, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsInAppPurchaseRevisedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still readable after a
    // break.
    int id;
    // Any break leaves this block, skipping the constructor, and continues at the error report
    // below.
    missingId: {
      // Throws a ClassCastException if the root is not a ConstraintLayout; no lookup is needed
      // because the root doubles as this view.
      ConstraintLayout clUpgradePageBoxes = (ConstraintLayout) rootView;

      // This ID is taken from a fully qualified R class instead of the imported one; the lookup
      // and null check work the same way.
      id = com.dorroren.planner.R.id.contactus_link;
      // findViewById searches rootView and all its descendants and returns the first match, cast
      // to the declared type.
      TextView contactusLink = rootView.findViewById(id);
      // The first null stops the search, so later IDs are never looked up and the error names only
      // the first missing view in this order.
      if (contactusLink == null) {
        break missingId;
      }

      id = R.id.credit_explanation_text;
      TextView creditExplanationText = rootView.findViewById(id);
      if (creditExplanationText == null) {
        break missingId;
      }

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

      id = R.id.guide_horiz25;
      Guideline guideHoriz25 = rootView.findViewById(id);
      if (guideHoriz25 == null) {
        break missingId;
      }

      id = R.id.guide_horiz90;
      Guideline guideHoriz90 = rootView.findViewById(id);
      if (guideHoriz90 == null) {
        break missingId;
      }

      id = R.id.guide_vert05;
      Guideline guideVert05 = rootView.findViewById(id);
      if (guideVert05 == null) {
        break missingId;
      }

      id = R.id.guide_vert30;
      Guideline guideVert30 = rootView.findViewById(id);
      if (guideVert30 == null) {
        break missingId;
      }

      id = R.id.guide_vert55;
      Guideline guideVert55 = rootView.findViewById(id);
      if (guideVert55 == null) {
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

      id = R.id.guide_vertA_upgrade;
      Guideline guideVertAUpgrade = rootView.findViewById(id);
      if (guideVertAUpgrade == null) {
        break missingId;
      }

      id = R.id.guide_vertB_upgrade;
      Guideline guideVertBUpgrade = rootView.findViewById(id);
      if (guideVertBUpgrade == null) {
        break missingId;
      }

      id = R.id.guide_vertC_upgrade;
      Guideline guideVertCUpgrade = rootView.findViewById(id);
      if (guideVertCUpgrade == null) {
        break missingId;
      }

      id = R.id.guide_vertD_upgrade;
      Guideline guideVertDUpgrade = rootView.findViewById(id);
      if (guideVertDUpgrade == null) {
        break missingId;
      }

      // The MotionLayout is fetched like the plain views; only its declared type differs.
      id = R.id.imgExit;
      MotionLayout imgExit = rootView.findViewById(id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.rect_motion_edit;
      ImageView rectMotionEdit = rootView.findViewById(id);
      if (rectMotionEdit == null) {
        break missingId;
      }

      // The three cells share one pattern: the container view, then its button, description and
      // title, each checked on its own.
      id = R.id.smsCellBasicNew;
      View smsCellBasicNew = rootView.findViewById(id);
      if (smsCellBasicNew == null) {
        break missingId;
      }

      id = R.id.smsCellBasicNew_Button;
      TextView smsCellBasicNewButton = rootView.findViewById(id);
      if (smsCellBasicNewButton == null) {
        break missingId;
      }

      id = R.id.smsCellBasicNew_Description;
      TextView smsCellBasicNewDescription = rootView.findViewById(id);
      if (smsCellBasicNewDescription == null) {
        break missingId;
      }

      id = R.id.smsCellBasicNew_Title;
      TextView smsCellBasicNewTitle = rootView.findViewById(id);
      if (smsCellBasicNewTitle == null) {
        break missingId;
      }

      id = R.id.smsCellExtendedNew;
      View smsCellExtendedNew = rootView.findViewById(id);
      if (smsCellExtendedNew == null) {
        break missingId;
      }

      id = R.id.smsCellExtendedNew_Button;
      TextView smsCellExtendedNewButton = rootView.findViewById(id);
      if (smsCellExtendedNewButton == null) {
        break missingId;
      }

      id = R.id.smsCellExtendedNew_Description;
      TextView smsCellExtendedNewDescription = rootView.findViewById(id);
      if (smsCellExtendedNewDescription == null) {
        break missingId;
      }

      id = R.id.smsCellExtendedNew_Title;
      TextView smsCellExtendedNewTitle = rootView.findViewById(id);
      if (smsCellExtendedNewTitle == null) {
        break missingId;
      }

      id = R.id.smsCellProNew;
      View smsCellProNew = rootView.findViewById(id);
      if (smsCellProNew == null) {
        break missingId;
      }

      id = R.id.smsCellProNew_Button;
      TextView smsCellProNewButton = rootView.findViewById(id);
      if (smsCellProNewButton == null) {
        break missingId;
      }

      id = R.id.smsCellProNew_Description;
      TextView smsCellProNewDescription = rootView.findViewById(id);
      if (smsCellProNewDescription == null) {
        break missingId;
      }

      id = R.id.smsCellProNew_Title;
      TextView smsCellProNewTitle = rootView.findViewById(id);
      if (smsCellProNewTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means none of the 31 lookups returned null.
      id = R.id.special_offer_title;
      TextView specialOfferTitle = rootView.findViewById(id);
      if (specialOfferTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as clUpgradePageBoxes, so
      // both fields point at the same object.
      return new ActivitySmsInAppPurchaseRevisedBinding((ConstraintLayout) rootView,
          clUpgradePageBoxes, contactusLink, creditExplanationText, devCode, guideHoriz10,
          guideHoriz20, guideHoriz25, guideHoriz90, guideVert05, guideVert30, guideVert55,
          guideVert80, guideVert90, guideVertAUpgrade, guideVertBUpgrade, guideVertCUpgrade,
          guideVertDUpgrade, imgExit, rectMotionEdit, smsCellBasicNew, smsCellBasicNewButton,
          smsCellBasicNewDescription, smsCellBasicNewTitle, smsCellExtendedNew,
          smsCellExtendedNewButton, smsCellExtendedNewDescription, smsCellExtendedNewTitle,
          smsCellProNew, smsCellProNewButton, smsCellProNewDescription, smsCellProNewTitle,
          specialOfferTitle);
    }
    // id still holds the failed ID: if the contact link is missing, it equals that view's ID, and
    // getResourceName turns it into a package:id/contactus_link style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
