/*
 * Gives typed references to the views of the dialog_setting_language layout. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind on a tree they already
 * have. bind looks up each required child by id, throws on the first one that is absent, and
 * otherwise fills the final fields. clSetLang and getRoot both return the root ConstraintLayout.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class DialogSettingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout clBtnframeEditEdit;

  @NonNull
  public final ConstraintLayout clSetLang;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final Guideline guideVert20;

  @NonNull
  public final Guideline guideVert80;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final TextView languageTip;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final View rectBgBox;

  @NonNull
  public final ImageView rectMotionEdit;

  /**
   * Private, so instances come only from bind, after all eleven child lookups have returned
   * non-null views.
   */
  private DialogSettingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout clBtnframeEditEdit, @NonNull ConstraintLayout clSetLang,
      @NonNull TextView devCode, @NonNull Guideline guideVert20, @NonNull Guideline guideVert80,
      @NonNull AppCompatSpinner languageSpinner, @NonNull TextView languageTip,
      @NonNull TextView languageTitle, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull View rectBgBox, @NonNull ImageView rectMotionEdit) {
    this.rootView = rootView;
    this.clBtnframeEditEdit = clBtnframeEditEdit;
    this.clSetLang = clSetLang;
    this.devCode = devCode;
    this.guideVert20 = guideVert20;
    this.guideVert80 = guideVert80;
    this.languageSpinner = languageSpinner;
    this.languageTip = languageTip;
    this.languageTitle = languageTitle;
    this.negative = negative;
    this.positive = positive;
    this.rectBgBox = rectBgBox;
    this.rectMotionEdit = rectMotionEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and the root element's layout_ attributes
    // have no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params; with true the inflater
    // would return parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_setting_language, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout, or the casts below throw
   * ClassCastException. Each findViewById result is also cast to its variable's type, so a child
   * of the wrong class throws too.
   */
  @NonNull
  public static DialogSettingLanguageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id keeps the last id tried, so after a break it names the absent view. If dev_code and
    // language_tip are both missing, the error names dev_code, because it is checked first.
    missingId: {
      id = R.id.cl_btnframe_edit_edit;
      MotionLayout clBtnframeEditEdit = rootView.findViewById(id);
      if (clBtnframeEditEdit == null) {
        break missingId;
      }

      // clSetLang is rootView itself, so it needs no lookup and cannot be missing.
      ConstraintLayout clSetLang = (ConstraintLayout) rootView;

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

      // This id, and those for negative and positive, come from com.dorroren.planner.R.
      // findViewById matches the int alone, so each must equal the id the layout assigns.
      id = com.dorroren.planner.R.id.language_spinner;
      AppCompatSpinner languageSpinner = rootView.findViewById(id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.language_tip;
      TextView languageTip = rootView.findViewById(id);
      if (languageTip == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = rootView.findViewById(id);
      if (languageTitle == null) {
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

      id = R.id.rect_bg_box;
      View rectBgBox = rootView.findViewById(id);
      if (rectBgBox == null) {
        break missingId;
      }

      id = R.id.rect_motion_edit;
      ImageView rectMotionEdit = rootView.findViewById(id);
      if (rectMotionEdit == null) {
        break missingId;
      }

      return new DialogSettingLanguageBinding((ConstraintLayout) rootView, clBtnframeEditEdit,
          clSetLang, devCode, guideVert20, guideVert80, languageSpinner, languageTip, languageTitle,
          negative, positive, rectBgBox, rectMotionEdit);
    }
    // getResourceName yields the full package:id/entry name and throws Resources.NotFoundException
    // for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
