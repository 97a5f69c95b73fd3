/*
 * Binds the tables screen layout to typed fields: buttons and their frames, title texts,
 * guidelines, images and the RecyclerView for the table list. inflate builds the tree detached,
 * optionally attaches it to a parent, and hands the root to bind. bind checks thirteen child IDs
 * in order, throws with the name of the first one absent, and otherwise wraps them together with
 * the root. The root ConstraintLayout is exposed both by getRoot and as coordinatorLayout. IDs
 * come from two resource classes: some from this package's R and some from a second R class
 * referenced by its fully qualified name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ActivityTablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddNew;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ConstraintLayout clBtnframeAdd;

  @NonNull
  public final ConstraintLayout clBtnframeReturn;

  /**
   * This is the root view itself, a ConstraintLayout, and not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final ImageView footerBg;

  @NonNull
  public final Guideline guideVert25;

  @NonNull
  public final Guideline guideVert50;

  @NonNull
  public final ImageView rectMotionClose;

  @NonNull
  public final ImageView rectMotionSave;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView tablesListTables;

  @NonNull
  public final TextView tablesPageTitle;

  @NonNull
  public final TextView tablesPageTitleTip;

  /**
   * The constructor is private, so instances come only from bind after every child lookup has
   * succeeded.
   */
  private ActivityTablesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddNew,
      @NonNull TextView btnExit, @NonNull ConstraintLayout clBtnframeAdd,
      @NonNull ConstraintLayout clBtnframeReturn, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull TextView devCode, @NonNull ImageView footerBg, @NonNull Guideline guideVert25,
      @NonNull Guideline guideVert50, @NonNull ImageView rectMotionClose,
      @NonNull ImageView rectMotionSave, @NonNull RecyclerView tablesListTables,
      @NonNull TextView tablesPageTitle, @NonNull TextView tablesPageTitleTip) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.btnExit = btnExit;
    this.clBtnframeAdd = clBtnframeAdd;
    this.clBtnframeReturn = clBtnframeReturn;
    this.coordinatorLayout = coordinatorLayout;
    this.devCode = devCode;
    this.footerBg = footerBg;
    this.guideVert25 = guideVert25;
    this.guideVert50 = guideVert50;
    this.rectMotionClose = rectMotionClose;
    this.rectMotionSave = rectMotionSave;
    this.tablesListTables = tablesListTables;
    this.tablesPageTitle = tablesPageTitle;
    this.tablesPageTitleTip = tablesPageTitleTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent; any parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_tables, parent, false);
    // A true value requires a non-null parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTablesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      // This lookup and the other fully qualified ones read IDs from a different R class than the
      // unqualified lookups. The child view must carry that exact integer ID, or findViewById
      // returns null and bind throws.
      id = com.dorroren.planner.R.id.btn_add_new;
      TextView btnAddNew = rootView.findViewById(id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cl_btnframe_add;
      ConstraintLayout clBtnframeAdd = rootView.findViewById(id);
      if (clBtnframeAdd == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.cl_btnframe_return;
      ConstraintLayout clBtnframeReturn = rootView.findViewById(id);
      if (clBtnframeReturn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it runs
      // only after the four button and frame lookups have passed.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.footer_bg;
      ImageView footerBg = rootView.findViewById(id);
      if (footerBg == null) {
        break missingId;
      }

      id = R.id.guide_vert25;
      Guideline guideVert25 = rootView.findViewById(id);
      if (guideVert25 == null) {
        break missingId;
      }

      id = R.id.guide_vert50;
      Guideline guideVert50 = rootView.findViewById(id);
      if (guideVert50 == null) {
        break missingId;
      }

      id = R.id.rect_motion_close;
      ImageView rectMotionClose = rootView.findViewById(id);
      if (rectMotionClose == null) {
        break missingId;
      }

      id = R.id.rect_motion_save;
      ImageView rectMotionSave = rootView.findViewById(id);
      if (rectMotionSave == null) {
        break missingId;
      }

      // This ID comes from the fully qualified R class, unlike the title and tip lookups that
      // follow.
      id = com.dorroren.planner.R.id.tables_list_tables;
      RecyclerView tablesListTables = rootView.findViewById(id);
      if (tablesListTables == null) {
        break missingId;
      }

      id = R.id.tables_page_title;
      TextView tablesPageTitle = rootView.findViewById(id);
      if (tablesPageTitle == null) {
        break missingId;
      }

      id = R.id.tables_page_title_tip;
      TextView tablesPageTitleTip = rootView.findViewById(id);
      if (tablesPageTitleTip == null) {
        break missingId;
      }

      return new ActivityTablesBinding((ConstraintLayout) rootView, btnAddNew, btnExit,
          clBtnframeAdd, clBtnframeReturn, coordinatorLayout, devCode, footerBg, guideVert25,
          guideVert50, rectMotionClose, rectMotionSave, tablesListTables, tablesPageTitle,
          tablesPageTitleTip);
    }
    // For example, if only tables_page_title_tip is absent, the twelve earlier checks pass, id
    // ends as that ID, and the message ends in id/tables_page_title_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
