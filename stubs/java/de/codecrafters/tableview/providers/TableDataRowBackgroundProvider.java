// Stand-in for TableDataRowBackgroundProvider of the de.codecrafters SortableTableView library
// (no registry serves it): gives the background of a data row from its index and row data.
package de.codecrafters.tableview.providers;

import android.graphics.drawable.Drawable;

public interface TableDataRowBackgroundProvider<T> {

    Drawable getRowBackground(int rowIndex, T rowData);
}
