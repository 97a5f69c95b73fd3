/*
 * Binds a layout whose root is a SnackbarLayout and that has no child views referenced, so the
 * binding carries only the root.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.SnackbarLayout;

public final class ViewTopSnackbarBinding implements ViewBinding {
  @NonNull
  private final SnackbarLayout rootView;

  private ViewTopSnackbarBinding(@NonNull SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root unattached while still letting a given parent supply its layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_top_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopSnackbarBinding bind(@NonNull View rootView) {
    // With no findViewById call here, a null root would pass the cast below and produce a binding
    // with a null root. This check makes it fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SnackbarLayout fails this cast with ClassCastException.
    return new ViewTopSnackbarBinding((SnackbarLayout) rootView);
  }
}
