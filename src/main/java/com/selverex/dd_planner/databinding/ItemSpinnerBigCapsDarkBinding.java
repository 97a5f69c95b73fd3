/*
 * Binds item_spinner_big_caps_dark, a LinearLayout whose single TextView text is the only view
 * exposed. inflate creates the row and passes it to bind. With just one id to check, bind throws
 * directly instead of using the labeled-block pattern of the larger bindings.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ItemSpinnerBigCapsDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ItemSpinnerBigCapsDarkBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBigCapsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBigCapsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_big_caps_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBigCapsDarkBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, so text may sit at any depth.
    int id = R.id.text;
    TextView text = rootView.findViewById(id);
    if (text == null) {
      // The exception message carries the resource name of the id, so a broken layout shows which
      // view is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or this cast fails.
    return new ItemSpinnerBigCapsDarkBinding((LinearLayout) rootView, text);
  }
}
