/*
 * Shows restaurant tables from Parse objects as selectable cards and keeps at most one chosen
 * position in checkedPosition, which the constructor, row clicks and setSelectedPosition all
 * write. A table is enabled only when its id is in the list given to setOccupiedTables, and until
 * that call every row binds as disabled. selectableTables is not filled up front: it grows and
 * shrinks as rows are bound, so getSelectableItems reflects only the rows bound so far. Binding a
 * disabled row that holds the selection clears it, so the selection follows the latest occupied
 * list after the rebind.
 */
package com.selverex.dd_planner.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.common.TableTypes;
import com.selverex.dd_planner.helpers.data.ArraysHelper;
import com.selverex.dd_planner.helpers.ui.EventCallback;
import com.parse.ParseObject;

import java.util.ArrayList;

public class AdvancedTableAdapter extends RecyclerView.Adapter<AdvancedTableAdapter.ViewHolder> {
    private static final String TAG = AdvancedTableAdapter.class.getName();
    public final Context context;
    private final ArrayList<ParseObject> tables;
    private final ParseObject order;
    private final ArrayList<ParseObject> selectableTables;
    private final boolean negative;
    private EventCallback eventCallback;
    private ArrayList<String> occupiedTableIds;
    private int checkedPosition = RecyclerView.NO_POSITION;
    /**
     * With an order, pre-selects the first table whose objectId matches the order's "table"
     * pointer. Without a table pointer, or with no match, checkedPosition stays NO_POSITION.
     */
    public AdvancedTableAdapter(@NonNull Context context, @Nullable ParseObject order, @NonNull ArrayList<ParseObject> tables) {
        this.context=context;
        this.order=order;
        this.tables=tables;
        selectableTables=new ArrayList<>(tables.size());
        if (order != null) {
            // Assigned before the early return below so that the final field is set on every
            // constructor path.
            negative = true;
            //retrieve order's table position
        ParseObject orderTable = order.getParseObject("table");
        if (orderTable == null) return;
        String tableId = orderTable.getObjectId();
            Log.d(TAG, "Table of existing order - " + tableId);
        for (int i = 0; i < tables.size(); i++)
            if (tables.get(i).getObjectId().equals(tableId)) {
                checkedPosition=i;
                Log.d(TAG, "Select table of existing order - " + i);
                break;
            }
    } else negative = false;
}
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View 
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_seat, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any failure, including a failed fetch, is only printed, and the row keeps whatever it
        // was showing before.
        try {
            final ParseObject item=getItem(position);
            // Parse's fetchIfNeeded loads the object synchronously when its data is not yet
            // available, so the fields read below are filled in.
            item.fetchIfNeeded();
            holder.tableName.setText(item.getString("title"));
            holder.tableDummyName.setText(item.getString("title"));
            // Seats are stored as an int, and concatenating with "" turns them into text, e.g. 4
            // becomes "4".
            holder.tableSeats.setText(item.getInt("seats")+"");
            holder.tableSeats.setVisibility(View.VISIBLE);
            // This runs before the selectability check on purpose: setNotSelectable may hide the
            // marker again and drop the selection for this row.
            if (checkedPosition==position)
                holder.tableSelected.setVisibility(View.VISIBLE);
            else holder.tableSelected.setVisibility(View.GONE);
            // A null list disables every row, while a present list disables only the ids it
            // contains and enables the rest.
            if (occupiedTableIds !=null) {
                if (occupiedTableIds.contains(item.getObjectId())) {
                    setNotSelectable(holder, position);
                } else {
                    setSelectable(holder, position);
                }
            } else {
                setNotSelectable(holder, position);
            }
            holder.tableName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time becomes the selection, and a full redraw
                    // moves the check marker away from the previous row.
                    checkedPosition=position;
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The contains check keeps a table from being added twice when its row is bound again.
     */
    private void setSelectable(@NonNull ViewHolder holder, int position) {
        if (!ArraysHelper.contains(selectableTables, getItem(position)))
            selectableTables.add(getItem(position));
        Log.d(TAG, "Table Name - "+getItem(position).getString("title"));
        holder.tableName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.background_light));
        holder.tableName.setClickable(true);
        holder.tableName.setFocusable(true);
        holder.tableName.setEnabled(true);//enable
        // Card color comes from the table's "type" field. A type matching none of the four values
        // leaves the card's current background unchanged.
        if (getItem(position).getInt("type") == TableTypes.BAR.getValue())
            holder.tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bar_color));
        else if (getItem(position).getInt("type") == TableTypes.INDOOR.getValue())
            holder.tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.indoor_color));
        else if (getItem(position).getInt("type") == TableTypes.OUTDOOR.getValue())
            holder.tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.outdoor_color));
        else if (getItem(position).getInt("type") == TableTypes.ROOFED.getValue())
            holder.tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.roofed_color));
    }

    /**
     * Disables the row and also takes the table out of selectableTables, so a table that became
     * occupied drops out of the selectable list.
     */
    private void setNotSelectable(@NonNull ViewHolder holder, int position) {
        Log.d(TAG, "setNotSelectable - "+getItem(position).getObjectId());
        // Pre-selected or clicked tables lose their selection once they are bound as unavailable.
        if (checkedPosition==position)
            checkedPosition=RecyclerView.NO_POSITION;//delete actual selection
        ArraysHelper.removeObject(selectableTables, getItem(position));
        holder.tableName.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
        holder.tableName.setClickable(false);
        holder.tableName.setFocusable(false);
        holder.tableName.setEnabled(false);//disable
        holder.tableSelected.setVisibility(View.GONE);//hide selection
        holder.tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.background_light));
    }

    public ParseObject getItem(int position) {
        return tables.get(position);
    }

    public ArrayList<ParseObject> getItems() {
        return tables;
    }

    /**
     * Returns the live list, not a copy, so later binds keep changing what the caller holds.
     */
    public ArrayList<ParseObject> getSelectableItems() {
        Log.d(TAG, "Selectable tables for preview - " + selectableTables.size());
        return selectableTables;
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) when nothing is selected.
     */
    public int getSelectedPosition() {
        return checkedPosition;
    }

    /**
     * The position is stored without a range check and every row is redrawn.
     */
    public void setSelectedPosition(int position) {
        this.checkedPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tables.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The full rebind that follows recomputes which tables are enabled and whether the current
     * selection survives.
     */
    public void setOccupiedTables(@NonNull ArrayList<String> occupiedTableIds) {
        this.occupiedTableIds = occupiedTableIds;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tableName;
        private final TextView tableDummyName;
        private final TextView tableSeats;
        private final ImageView tableSelected;
        private final CardView tableContainer;

        public ViewHolder(View v) {
            super(v);
            tableContainer = v.findViewById(R.id.table_name_container);
            tableName = v.findViewById(R.id.table_name);
            tableDummyName = v.findViewById(R.id.dummy_table_name);
            tableSeats = v.findViewById(R.id.table_seats);
            tableSelected = v.findViewById(R.id.table_selected);
        }
    }
}
