/*
 * Fills a caller-supplied container with the top-snackbar content layout and binds its action
 * button and text view. Unlike a separately inflated root, the binding's root here is the parent
 * itself. inflate adds the inflated views into parent, and bind then searches the whole parent. As
 * a result, getRoot() returns the container, not a newly created view.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ViewTopSnackbarContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final TextView snackbarText;

  private ViewTopSnackbarContentBinding(@NonNull View rootView, @NonNull Button snackbarAction,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopSnackbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parent-less inflate. The parent is needed because the layout is attached to it
    // and then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent. Calling it twice on one parent adds
    // a second copy, and bind then gets whichever matching view findViewById reaches first.
    inflater.inflate(R.layout.view_top_snackbar_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopSnackbarContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out reports the first of the two views that was
    // not found.
    missingId: {
      id = R.id.snackbar_action;
      Button snackbarAction = rootView.findViewById(id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = rootView.findViewById(id);
      if (snackbarText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains both ids can serve as root.
      return new ViewTopSnackbarContentBinding(rootView, snackbarAction, snackbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
