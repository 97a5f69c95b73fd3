/*
 * Shows one table as a name label whose rounded background colour reflects the table's type, plus
 * seat, selected and edit widgets that callers fill through public fields. setTable reads a Parse
 * object's "title" and "type" values and passes them to setTableName and setTableType. Each
 * constructor inflates the layout in init before any setter can run.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selverex.dd_planner.R;
import com.selverex.dd_planner.common.TableTypes;
import com.selverex.dd_planner.helpers.ui.UIHelper;
import com.parse.ParseObject;

/**
 * View representing a table seat
 */
public class MatchParentTableSeatView extends RelativeLayout {

    private static final String TAG = MatchParentTableSeatView.class.getName();

    /**
     * These are public so callers can set text, images and listeners directly. They are null until
     * init has inflated the layout.
     */
    public TextView tableName, tableSeats;
    public ImageView tableSelected, tableEdit;
    public MatchParentTableSeatView(Context context) {
        super(context);
        init(null);
    }

    public MatchParentTableSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MatchParentTableSeatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void init(AttributeSet attrs){
        // inflate the layout

        inflate(getContext(), R.layout.item_table_seat_match, this);
        tableName = findViewById(R.id.table_name);
        tableSeats = findViewById(R.id.table_seats);
        tableSelected = findViewById(R.id.table_selected);
        tableEdit = findViewById(R.id.table_edit);
    }

    /**
     * Expects a non-null object and reads the two keys shown. Both setters are reusable on their
     * own when only one value changes.
     */
    public void setTable(final ParseObject table){
        setTableName(table.getString("title"));
        setTableType(table.getInt("type"));
    }

    public void setTableName(String tableName){
        // Concatenating with an empty string means a null name is shown as the text null instead
        // of throwing.
        this.tableName.setText(""+tableName);
    }

    public void setTableType(int type){
        // Starts from a green rounded shape and replaces it only when type equals one of the four
        // TableTypes values. Any other number keeps the green label. For example, a type equal to
        // TableTypes.BAR.getValue() gets the bar colour. Each branch builds a fresh shape through
        // UIHelper.
        GradientDrawable nameBackground = UIHelper.createShapeWithCorners(getContext(), R.color.green);
        if (type == TableTypes.BAR.getValue()){
            nameBackground = UIHelper.createShapeWithCorners(getContext(), R.color.bar_color);
        }else if (type == TableTypes.INDOOR.getValue()){
            nameBackground = UIHelper.createShapeWithCorners(getContext(), R.color.indoor_color);
        }else if (type == TableTypes.OUTDOOR.getValue()){
            nameBackground = UIHelper.createShapeWithCorners(getContext(), R.color.outdoor_color);
        }else if (type == TableTypes.ROOFED.getValue()){
            nameBackground = UIHelper.createShapeWithCorners(getContext(), R.color.roofed_color);
        }
        tableName.setBackground(nameBackground);
    }

    /**
     * Use this to scan for activity, dialogs etc
     */
    private AppCompatActivity scanForActivity(Context context) {
        // Recurses through each ContextWrapper's base context, so a view built with a wrapped
        // context can still reach its Activity. A context that is neither an Activity nor a
        // wrapper yields null.
        if (context == null) return null;
        else if (context instanceof Activity) return (AppCompatActivity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    /**
     * Returns the same view as the public tableName field.
     */
    public TextView getTableTextView() {
        return tableName;
    }

    public void setViewSize(float height){
        getResources().getDimensionPixelOffset(R.dimen.alert_button_height);
    }
}
