/*
 * Gives typed access to the hosts screen: a back image, a form with name and email EditText fields
 * and an add button, a RecyclerView of hosts, a no-hosts text, a tip text, a developer code text
 * and a progress bar. inflate builds the layout and delegates to bind. bind requires all nine
 * child views, checks them one by one in a fixed order, and reports the first absent one by its
 * resource name.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;

public final class ActivityHostsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView devCode;

  @NonNull
  public final TextView hostAddButton;

  /**
   * An EditText, so its typed text can be read straight from this field.
   */
  @NonNull
  public final EditText hostEmailEdit;

  @NonNull
  public final EditText hostNameEdit;

  @NonNull
  public final RecyclerView hostRecycler;

  @NonNull
  public final TextView hostsTip;

  @NonNull
  public final TextView noHosts;

  @NonNull
  public final ProgressBar progress;

  private ActivityHostsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView devCode, @NonNull TextView hostAddButton, @NonNull EditText hostEmailEdit,
      @NonNull EditText hostNameEdit, @NonNull RecyclerView hostRecycler,
      @NonNull TextView hostsTip, @NonNull TextView noHosts, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.back = back;
    this.devCode = devCode;
    this.hostAddButton = hostAddButton;
    this.hostEmailEdit = hostEmailEdit;
    this.hostNameEdit = hostNameEdit;
    this.hostRecycler = hostRecycler;
    this.hostsTip = hostsTip;
    this.noHosts = noHosts;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_hosts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The labeled block exits by break on the first missing view, leaving its id for the lookup of
    // its name.
    missingId: {
      id = com.dorroren.planner.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dev_code;
      TextView devCode = rootView.findViewById(id);
      if (devCode == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.host_add_button;
      TextView hostAddButton = rootView.findViewById(id);
      if (hostAddButton == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.host_email_edit;
      EditText hostEmailEdit = rootView.findViewById(id);
      if (hostEmailEdit == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.host_name_edit;
      EditText hostNameEdit = rootView.findViewById(id);
      if (hostNameEdit == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.host_recycler;
      RecyclerView hostRecycler = rootView.findViewById(id);
      if (hostRecycler == null) {
        break missingId;
      }

      id = R.id.hosts_tip;
      TextView hostsTip = rootView.findViewById(id);
      if (hostsTip == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.no_hosts;
      TextView noHosts = rootView.findViewById(id);
      if (noHosts == null) {
        break missingId;
      }

      id = com.dorroren.planner.R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires a ConstraintLayout
      // root.
      return new ActivityHostsBinding((ConstraintLayout) rootView, back, devCode, hostAddButton,
          hostEmailEdit, hostNameEdit, hostRecycler, hostsTip, noHosts, progress);
    }
    // If both back and progress are absent, only back is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
