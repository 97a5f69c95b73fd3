/*
 * Binds the home screen layout: admin and supervisor icons, admin login, register and sub-admin
 * login buttons of the ActionButton type, a LoadingView, a NestedScrollView, guidelines, dividers
 * and two optional text views. inflate creates the layout and calls bind. bind resolves the ids in
 * turn, returns a binding once each required view is found, and otherwise throws with the resource
 * name of the first one missing. freeCredit and welcomeOnboard are the only fields that may be
 * null.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;
import com.selverex.dd_planner.views.LoadingView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView admin;

  @NonNull
  public final ImageView adminIcon;

  @NonNull
  public final ActionButton adminLogin;

  @NonNull
  public final ActionButton adminRegister;

  /**
   * This is the layout root itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cl20000Welcome;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  /**
   * Null when the inflated layout variant has no free_credit view, so callers must check it before
   * use.
   */
  @Nullable
  public final TextView freeCredit;

  @NonNull
  public final View greyRectBg;

  /**
   * Guidelines draw nothing but are still required, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideHoriz;

  @NonNull
  public final Guideline guideVert25;

  @NonNull
  public final Guideline guideVert75;

  @NonNull
  public final Guideline guideVertMiddle;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ActionButton subAdminLogin;

  @NonNull
  public final LinearLayout subAdminLoginContainer;

  @NonNull
  public final ImageView supervisorIcon;

  /**
   * Null when the layout variant lacks welcome_onboard; check it before use, as with freeCredit.
   */
  @Nullable
  public final TextView welcomeOnboard;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView admin,
      @NonNull ImageView adminIcon, @NonNull ActionButton adminLogin,
      @NonNull ActionButton adminRegister, @NonNull ConstraintLayout cl20000Welcome,
      @NonNull TextView devCode, @NonNull View div1, @NonNull View div2,
      @Nullable TextView freeCredit, @NonNull View greyRectBg, @NonNull Guideline guideHoriz,
      @NonNull Guideline guideVert25, @NonNull Guideline guideVert75,
      @NonNull Guideline guideVertMiddle, @NonNull LoadingView loadingView,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView splashLogo,
      @NonNull ActionButton subAdminLogin, @NonNull LinearLayout subAdminLoginContainer,
      @NonNull ImageView supervisorIcon, @Nullable TextView welcomeOnboard) {
    this.rootView = rootView;
    this.admin = admin;
    this.adminIcon = adminIcon;
    this.adminLogin = adminLogin;
    this.adminRegister = adminRegister;
    this.cl20000Welcome = cl20000Welcome;
    this.devCode = devCode;
    this.div1 = div1;
    this.div2 = div2;
    this.freeCredit = freeCredit;
    this.greyRectBg = greyRectBg;
    this.guideHoriz = guideHoriz;
    this.guideVert25 = guideVert25;
    this.guideVert75 = guideVert75;
    this.guideVertMiddle = guideVertMiddle;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.splashLogo = splashLogo;
    this.subAdminLogin = subAdminLogin;
    this.subAdminLoginContainer = subAdminLoginContainer;
    this.supervisorIcon = supervisorIcon;
    this.welcomeOnboard = welcomeOnboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each required lookup sets id first, so a break leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.admin;
      TextView admin = rootView.findViewById(id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.admin_icon;
      ImageView adminIcon = rootView.findViewById(id);
      if (adminIcon == null) {
        break missingId;
      }

      id = R.id.admin_login;
      ActionButton adminLogin = rootView.findViewById(id);
      if (adminLogin == null) {
        break missingId;
      }

      id = R.id.admin_register;
      ActionButton adminRegister = rootView.findViewById(id);
      if (adminRegister == null) {
        break missingId;
      }

      // Cast instead of lookup; it cannot break out, and a non-ConstraintLayout root fails with
      // ClassCastException.
      ConstraintLayout cl20000Welcome = (ConstraintLayout) rootView;

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      TextView freeCredit = rootView.findViewById(R.id.free_credit);

      // The optional lookup above passes its id directly and never breaks, so a null free_credit
      // never reaches the throw; required lookups resume here.
      id = R.id.grey_rect_bg;
      View greyRectBg = rootView.findViewById(id);
      if (greyRectBg == null) {
        break missingId;
      }

      id = R.id.guide_horiz;
      Guideline guideHoriz = rootView.findViewById(id);
      if (guideHoriz == null) {
        break missingId;
      }

      id = R.id.guide_vert25;
      Guideline guideVert25 = rootView.findViewById(id);
      if (guideVert25 == null) {
        break missingId;
      }

      id = R.id.guide_vert75;
      Guideline guideVert75 = rootView.findViewById(id);
      if (guideVert75 == null) {
        break missingId;
      }

      id = R.id.guide_vert_middle;
      Guideline guideVertMiddle = rootView.findViewById(id);
      if (guideVertMiddle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = rootView.findViewById(id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.sub_admin_login;
      ActionButton subAdminLogin = rootView.findViewById(id);
      if (subAdminLogin == null) {
        break missingId;
      }

      id = R.id.sub_admin_login_container;
      LinearLayout subAdminLoginContainer = rootView.findViewById(id);
      if (subAdminLoginContainer == null) {
        break missingId;
      }

      id = R.id.supervisor_icon;
      ImageView supervisorIcon = rootView.findViewById(id);
      if (supervisorIcon == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      TextView welcomeOnboard = rootView.findViewById(R.id.welcome_onboard);

      // freeCredit and welcomeOnboard may be null here; every other argument was checked non-null
      // above.
      return new ActivityHomeBinding((ConstraintLayout) rootView, admin, adminIcon, adminLogin,
          adminRegister, cl20000Welcome, devCode, div1, div2, freeCredit, greyRectBg, guideHoriz,
          guideVert25, guideVert75, guideVertMiddle, loadingView, nestedScrollView, splashLogo,
          subAdminLogin, subAdminLoginContainer, supervisorIcon, welcomeOnboard);
    }
    // Names the first missing view, e.g. when both admin and div1 are absent only admin is
    // reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
