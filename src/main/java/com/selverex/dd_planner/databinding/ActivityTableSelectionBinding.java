/*
 * Binds the table selection layout, whose root is a CoordinatorLayout, to five typed view fields.
 * inflate creates the layout detached, attaches it to a parent only on request, and passes the
 * root to bind. bind checks four child IDs in a fixed order and throws, naming the first one not
 * found. Otherwise it returns a binding whose fields are all non-null.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.customTags.AutoLabelUI;
import com.selverex.dd_planner.views.LoadingView;
import com.selverex.dd_planner.views.UpgradeView;

public final class ActivityTableSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AutoLabelUI autoLabelUI;

  /**
   * This is the same object that getRoot returns; it is taken from the root and not looked up by
   * ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final UpgradeView upgradeView;

  private ActivityTableSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoLabelUI autoLabelUI, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameLayout, @NonNull LoadingView loadingView,
      @NonNull UpgradeView upgradeView) {
    this.rootView = rootView;
    this.autoLabelUI = autoLabelUI;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
    this.upgradeView = upgradeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind requires; any
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_table_selection, parent, false);
    // A true value with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.autoLabelUI;
      AutoLabelUI autoLabelUI = rootView.findViewById(id);
      if (autoLabelUI == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.upgrade_view;
      UpgradeView upgradeView = rootView.findViewById(id);
      if (upgradeView == null) {
        break missingId;
      }

      return new ActivityTableSelectionBinding((CoordinatorLayout) rootView, autoLabelUI,
          coordinatorLayout, frameLayout, loadingView, upgradeView);
    }
    // For example, if only the loading view is absent, id ends as R.id.loading_view and the
    // message ends in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
