/*
 * Binds the table title-row layout, whose LinearLayout root holds one required ImageView. bind
 * makes a single lookup and throws NullPointerException with that id's resource name if it is
 * absent. With only one lookup, no labeled block is needed.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ViewTableTitelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView scrollBack;

  private ViewTableTitelRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView scrollBack) {
    this.rootView = rootView;
    this.scrollBack = scrollBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableTitelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableTitelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true, parent must not
    // be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_table_titel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableTitelRowBinding bind(@NonNull View rootView) {
    int id = R.id.scroll_back;
    ImageView scrollBack = rootView.findViewById(id);
    if (scrollBack == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException, even after the
    // lookup has succeeded.
    return new ViewTableTitelRowBinding((LinearLayout) rootView, scrollBack);
  }
}
