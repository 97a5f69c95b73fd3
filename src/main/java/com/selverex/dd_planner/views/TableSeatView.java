/*
 * Inflates a table card layout whose child views are public, so callers can reach them directly.
 * setTable fills the card from a Parse record: the label comes from the "title" field, and the
 * card color comes from the integer "type" field matched against the TableTypes values. The same
 * name is written to both the visible and the dummy text views.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.common.TableTypes;
import com.parse.ParseObject;

public class TableSeatView extends RelativeLayout {

    private static final String TAG = TableSeatView.class.getCanonicalName();

    /**
     * Public so callers can change text, icons and visibility without extra setters.
     */
    public TextView tableName;
    public TextView tableDummyName;
    public TextView tableSeats;
    public ImageView tableSelected;
    public ImageView tableEdit;
    public CardView tableContainer;

    public TableSeatView(Context context) {
        super(context);
        init(null);
    }

    public TableSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TableSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Called by every constructor; attrs is accepted but not read here.
     */
    public void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.item_table_seat, this);
        tableContainer = findViewById(R.id.table_name_container);
        tableName = findViewById(R.id.table_name);
        tableDummyName = findViewById(R.id.dummy_table_name);
        tableSeats = findViewById(R.id.table_seats);
        tableSelected = findViewById(R.id.table_selected);
        tableEdit = findViewById(R.id.table_edit);
    }

    /**
     * Both fields are read with ParseObject getString and getInt; a record without "type" yields
     * 0, which colors the card only if some TableTypes value equals 0.
     */
    public void setTable(ParseObject parseTable) {
        setTableName(parseTable.getString("title"));
        setTableType(parseTable.getInt("type"));
    }

    public void setTableName(String name) {
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        tableName.setText(name + "");
        tableDummyName.setText(name + "");
    }

    public void setTableType(int type) {
        // A type that matches none of the four values leaves the card's current background color
        // unchanged.
        if(type == TableTypes.BAR.getValue())
            tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bar_color));
        else if(type == TableTypes.INDOOR.getValue())
            tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.indoor_color));
        else if(type == TableTypes.OUTDOOR.getValue())
            tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.outdoor_color));
        else if(type == TableTypes.ROOFED.getValue())
            tableContainer.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.roofed_color));
    }

    private AppCompatActivity scanForActivity(Context cont) {
        // Follows base contexts through ContextWrapper until it reaches an Activity, and returns
        // null for a null context or for a chain that has none.
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (AppCompatActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

}
