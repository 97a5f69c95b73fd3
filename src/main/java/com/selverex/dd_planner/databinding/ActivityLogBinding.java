/*
 * Gives typed access to the views of the activity_log layout, including app-specific views and a
 * sortable table. The inflate overloads inflate that layout and pass its root to bind. bind checks
 * ten ids in a fixed order and throws with the resource name of the first one missing. The private
 * constructor runs only after every check passes. The root must be a RelativeLayout and, unlike
 * the looked-up views, is cast only when the binding is built.
 */
package com.selverex.dd_planner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.views.CustomHorizontalScrollView;
import com.selverex.dd_planner.views.LoadingView;
import com.selverex.dd_planner.views.SideMenuView;
import com.selverex.dd_planner.views.SlidingLayer;
import com.selverex.dd_planner.views.StepperView;
import com.selverex.dd_planner.views.ToolbarMain;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.codecrafters.tableview.SortableTableView;

/**
 * No public field is taken from the root itself; each of the ten public views is found by id at or
 * beneath the root, and all are final.
 */
public final class ActivityLogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StepperView clientStepper;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FloatingActionButton export;

    @NonNull
    public final CustomHorizontalScrollView horizontalScroll;

    @NonNull
    public final LoadingView loadingView;

    /**
     * A RelativeLayout found by id. Because findViewById also matches the view it is called on,
     * this is the root itself only if the root carries main_container.
     */
    @NonNull
    public final RelativeLayout mainContainer;

    @NonNull
    public final SideMenuView sideMenu;

    @NonNull
    public final SlidingLayer slidingMenuLayer;

    /**
     * Declared with the raw SortableTableView type, so this class checks no row type for it.
     */
    @NonNull
    public final SortableTableView tableView;

    @NonNull
    public final ToolbarMain toolbarMain;

    private ActivityLogBinding(@NonNull RelativeLayout rootView,
            @NonNull StepperView clientStepper, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FloatingActionButton export,
            @NonNull CustomHorizontalScrollView horizontalScroll,
            @NonNull LoadingView loadingView, @NonNull RelativeLayout mainContainer,
            @NonNull SideMenuView sideMenu, @NonNull SlidingLayer slidingMenuLayer,
            @NonNull SortableTableView tableView, @NonNull ToolbarMain toolbarMain) {
        this.rootView = rootView;
        this.clientStepper = clientStepper;
        this.coordinatorLayout = coordinatorLayout;
        this.export = export;
        this.horizontalScroll = horizontalScroll;
        this.loadingView = loadingView;
        this.mainContainer = mainContainer;
        this.sideMenu = sideMenu;
        this.slidingMenuLayer = slidingMenuLayer;
        this.tableView = tableView;
        this.toolbarMain = toolbarMain;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes are not applied until the view is added to
     * a parent.
     */
    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view equal to the layout root, which bind needs, while
        // a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_log, parent, false);
        // attachToParent set with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the id of the
        // lookup that broke out.
        int id;
        missingId: {
            // The order of these checks decides which id is reported when several are missing:
            // client_stepper is checked first and toolbar_main last.
            id = R.id.client_stepper;
            StepperView clientStepper = rootView.findViewById(id);
            if (clientStepper == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.export;
            FloatingActionButton export = rootView.findViewById(id);
            if (export == null) {
                break missingId;
            }

            id = R.id.horizontal_scroll;
            CustomHorizontalScrollView horizontalScroll = rootView.findViewById(id);
            if (horizontalScroll == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.main_container;
            RelativeLayout mainContainer = rootView.findViewById(id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.side_menu;
            SideMenuView sideMenu = rootView.findViewById(id);
            if (sideMenu == null) {
                break missingId;
            }

            id = R.id.sliding_menu_layer;
            SlidingLayer slidingMenuLayer = rootView.findViewById(id);
            if (slidingMenuLayer == null) {
                break missingId;
            }

            id = R.id.table_view;
            // The findViewById result is cast to the declared type at assignment, so a view of
            // another class under table_view throws ClassCastException instead of breaking to the
            // report below.
            SortableTableView tableView = rootView.findViewById(id);
            if (tableView == null) {
                break missingId;
            }

            id = R.id.toolbar_main;
            ToolbarMain toolbarMain = rootView.findViewById(id);
            if (toolbarMain == null) {
                break missingId;
            }

            // The root is cast only here, after all ten lookups. A root that is not a
            // RelativeLayout therefore fails with ClassCastException only when every id was found.
            return new ActivityLogBinding((RelativeLayout) rootView, clientStepper,
                    coordinatorLayout, export, horizontalScroll, loadingView, mainContainer,
                    sideMenu, slidingMenuLayer, tableView, toolbarMain);
        }
        // id still holds the value assigned just before the failing lookup, so the message names
        // that view. An id absent from these resources makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
