// Stand-in for SortableTableView of the de.codecrafters SortableTableView library (no registry
// serves it). The app only declares a field of this type, so this is a plain vertical container.
package de.codecrafters.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SortableTableView extends LinearLayout {

    public SortableTableView(Context context) {
        this(context, null);
    }

    public SortableTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
