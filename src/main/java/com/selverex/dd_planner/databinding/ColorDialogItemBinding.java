/*
 * Binds the color_dialog_item layout: a ConstraintLayout root holding a plain View, an ImageView
 * and a text view, each kept as a final field. It follows the same inflate-then-bind path as the
 * other bindings, and bind throws NullPointerException naming the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ColorDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundColor;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView devCode;

  private ColorDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundColor, @NonNull ImageView check, @NonNull TextView devCode) {
    this.rootView = rootView;
    this.backgroundColor = backgroundColor;
    this.check = check;
    this.devCode = devCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is built with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants; the three lookups run in field order
    // and update id before each one, so the error path can name the missing view.
    missingId: {
      id = com.dorroren.planner.R.id.background_color;
      View backgroundColor = rootView.findViewById(id);
      if (backgroundColor == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.check;
      ImageView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ColorDialogItemBinding((ConstraintLayout) rootView, backgroundColor, check,
          devCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
