/*
 * Binds the splash screen layout to typed fields. inflate builds the view tree from the layout
 * resource, attaches it to a parent only on request, and passes the root to bind. bind looks up
 * each child by ID in a fixed order and either returns a binding holding them all or throws,
 * naming the first required ID it did not find. The two guidelines guideHoriz01 and guideHoriz02
 * are stored without a check, so they may be null. Every other field is non-null once construction
 * succeeds, and the root itself also serves as cl10000Splash.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selverex.dd_planner.R;

/**
 * Each view is resolved once at bind time, so callers read fields instead of repeating
 * findViewById calls.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView beta;

  @NonNull
  public final ConstraintLayout cl10000Splash;

  @NonNull
  public final ImageView ddLogo;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final Guideline guideHoriz;

  /**
   * Callers must null-check this field and guideHoriz02 before use, because bind stores whatever
   * findViewById returned for them.
   */
  @Nullable
  public final Guideline guideHoriz01;

  @Nullable
  public final Guideline guideHoriz02;

  @NonNull
  public final Guideline guideVert;

  @NonNull
  public final Guideline guideVert25;

  @NonNull
  public final Guideline guideVert75;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final TextView version;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView beta,
      @NonNull ConstraintLayout cl10000Splash, @NonNull ImageView ddLogo,
      @NonNull TextView devCode, @NonNull Guideline guideHoriz, @Nullable Guideline guideHoriz01,
      @Nullable Guideline guideHoriz02, @NonNull Guideline guideVert,
      @NonNull Guideline guideVert25, @NonNull Guideline guideVert75, @NonNull ImageView splash,
      @NonNull TextView splashTitle, @NonNull TextView version) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.beta = beta;
    this.cl10000Splash = cl10000Splash;
    this.ddLogo = ddLogo;
    this.devCode = devCode;
    this.guideHoriz = guideHoriz;
    this.guideHoriz01 = guideHoriz01;
    this.guideHoriz02 = guideHoriz02;
    this.guideVert = guideVert;
    this.guideVert25 = guideVert25;
    this.guideVert75 = guideVert75;
    this.splash = splash;
    this.splashTitle = splashTitle;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, which bind needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException; the
    // one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.beta;
      TextView beta = rootView.findViewById(id);
      if (beta == null) {
        break missingId;
      }

      // The root view is cl10000Splash, so no lookup is made; if the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout cl10000Splash = (ConstraintLayout) rootView;

      id = R.id.dd_logo;
      ImageView ddLogo = rootView.findViewById(id);
      if (ddLogo == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = R.id.guide_horiz;
      Guideline guideHoriz = rootView.findViewById(id);
      if (guideHoriz == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants.
      Guideline guideHoriz01 = rootView.findViewById(R.id.guide_horiz01);

      Guideline guideHoriz02 = rootView.findViewById(R.id.guide_horiz02);

      id = R.id.guide_vert;
      Guideline guideVert = rootView.findViewById(id);
      if (guideVert == null) {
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

      id = R.id.splash;
      ImageView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_title;
      TextView splashTitle = rootView.findViewById(id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, animationView, beta,
          cl10000Splash, ddLogo, devCode, guideHoriz, guideHoriz01, guideHoriz02, guideVert,
          guideVert25, guideVert75, splash, splashTitle, version);
    }
    // For example, if only the version view is absent, every earlier check passes, id ends as
    // R.id.version, and getResourceName yields a name ending in id/version for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
