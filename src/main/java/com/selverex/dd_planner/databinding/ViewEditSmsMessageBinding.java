/*
 * Holds the root LinearLayout of the view_edit_sms_message layout plus typed references to its
 * close and save buttons, message EditText, footer container and counter TextView. Both inflate
 * overloads end in bind, which searches the tree once per id and passes the results to the private
 * constructor. As a result, every public field is final and non-null once an instance exists, and
 * getRoot gives callers the view to place on screen.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.ActionButton;

public final class ViewEditSmsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton close;

  @NonNull
  public final EditText etEditSmsMessage;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ActionButton save;

  @NonNull
  public final TextView tvCounter;

  /**
   * Private, so instances come only from bind after each reference has passed its null check.
   */
  private ViewEditSmsMessageBinding(@NonNull LinearLayout rootView, @NonNull ActionButton close,
      @NonNull EditText etEditSmsMessage, @NonNull LinearLayout footerContainer,
      @NonNull ActionButton save, @NonNull TextView tvCounter) {
    this.rootView = rootView;
    this.close = close;
    this.etEditSmsMessage = etEditSmsMessage;
    this.footerContainer = footerContainer;
    this.save = save;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditSmsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditSmsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout params type here; attaching is done by addView, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_edit_sms_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditSmsMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.etEditSmsMessage;
      EditText etEditSmsMessage = rootView.findViewById(id);
      if (etEditSmsMessage == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.save;
      ActionButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ViewEditSmsMessageBinding((LinearLayout) rootView, close, etEditSmsMessage,
          footerContainer, save, tvCounter);
    }
    // For example, if close and etEditSmsMessage are found but footer_container is not, id still
    // equals R.id.footer_container, save and tvCounter are never searched, and the message ends in
    // id/footer_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
