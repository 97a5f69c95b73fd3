/*
 * Binds the upgrade prompt layout, a RelativeLayout root holding two action buttons, three text
 * views and a ConstraintLayout, to typed fields. inflate builds the tree from
 * R.layout.view_upgrade_view and passes it to bind. bind resolves six ids in a fixed order and
 * throws NullPointerException with the resource name of the first one it cannot find. All six
 * fields are found by id, none is taken from the root.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;

public final class ViewUpgradeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionButton cancel;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView pageCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final ActionButton upgrade;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after all six
   * lookups have returned non-null views.
   */
  private ViewUpgradeViewBinding(@NonNull RelativeLayout rootView, @NonNull ActionButton cancel,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView message,
      @NonNull TextView pageCode, @NonNull TextView title, @NonNull ActionButton upgrade) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.linearLayout = linearLayout;
    this.message = message;
    this.pageCode = pageCode;
    this.title = title;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params until the caller adds it to a
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpgradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without attaching the root. The add
    // below happens only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_upgrade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpgradeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so on a break id identifies the missing view, and
    // the views found earlier are dropped.
    missingId: {
      id = com.dorroren.planner.R.id.cancel;
      ActionButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.page_code;
      TextView pageCode = rootView.findViewById(id);
      if (pageCode == null) {
        break missingId;
      }

      id = com.hbb20.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade;
      ActionButton upgrade = rootView.findViewById(id);
      if (upgrade == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // every lookup has succeeded.
      return new ViewUpgradeViewBinding((RelativeLayout) rootView, cancel, linearLayout, message,
          pageCode, title, upgrade);
    }
    // The resource name gives the full package:type/entry form; a missing upgrade view, for
    // example, yields a message ending in id/upgrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
