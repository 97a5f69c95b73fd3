/*
 * Wraps the settings container layout, a FrameLayout root holding a TabLayout and a ViewPager2, in
 * one object whose fields point straight at those two views. Callers either inflate the layout
 * through one of the inflate overloads, which end in bind, or pass an already inflated root to
 * bind. bind looks up each child by id and throws if either is absent, so a returned binding
 * always has both fields set.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selverex.dd_planner.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityContainerSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout intoTabLayout;

  @NonNull
  public final ViewPager2 introPager;

  private ActivityContainerSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout intoTabLayout, @NonNull ViewPager2 introPager) {
    this.rootView = rootView;
    this.intoTabLayout = intoTabLayout;
    this.introPager = introPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is done
    // below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_container_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.into_tab_layout;
      TabLayout intoTabLayout = rootView.findViewById(id);
      if (intoTabLayout == null) {
        break missingId;
      }

      id = R.id.intro_pager;
      ViewPager2 introPager = rootView.findViewById(id);
      if (introPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityContainerSettingsBinding((FrameLayout) rootView, intoTabLayout,
          introPager);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message ends
    // in id/intro_pager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
