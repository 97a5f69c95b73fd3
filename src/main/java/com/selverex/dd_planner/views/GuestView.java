/*
 * Displays one guest as a name, a separator and an email, with a delete icon, from the view_guest
 * layout. init inflates the layout and finds the views. When XML attributes are present, it sets
 * the name, email and color scheme from them. setGuest and setEmail can change the text later, but
 * the color scheme comes only from XML because setNegative is private.
 */
package com.selverex.dd_planner.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selverex.dd_planner.R;

public class GuestView extends RelativeLayout {

    private static String TAG = "com.selverex.dd_planner.views.GuestView";

    private TextView guestName;

    private TextView guestSeparator;

    private TextView guestEmail;

    private ImageView guestDelete;

    public GuestView(Context context) {
        super(context);
        init(null);
    }

    public GuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_guest, this);

        guestName = findViewById(com.dorroren.planner.R.id.guest_name);
        guestSeparator = findViewById(R.id.guest_separator);
        guestEmail = findViewById(com.dorroren.planner.R.id.guest_email);
        guestDelete = findViewById(com.dorroren.planner.R.id.guest_delete);
        guestDelete.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GuestView);
            // A missing attribute is null, which shows as empty text.
            setGuest(a.getString(R.styleable.GuestView_guestName));
            setEmail(a.getString(R.styleable.GuestView_guestEmail));
            // Defaults to false, the platform dark background color.
            setNegative(a.getBoolean(R.styleable.GuestView_guestNegative, false));
            // Releases the TypedArray; it must not be read after this line.
            a.recycle();
        }
    }

    /**
     * Null shows as empty text.
     */
    public void setGuest(String guest) {
        guestName.setText(guest == null ? "" : guest);
    }

    public void setEmail(String email) {
        guestEmail.setText(email == null ? "" : email);
    }

    private void setNegative(boolean negative) {
        int color;
        // One color is shared by the name, separator, email text and delete icon tint, so the
        // whole row changes together: the platform light background color when negative, the dark
        // one otherwise.
        if (negative){
            color = ContextCompat.getColor(getContext(), android.R.color.background_light);

        } else {
            color = ContextCompat.getColor(getContext(), android.R.color.background_dark);
        }

        guestName.setTextColor(color);
        guestSeparator.setTextColor(color);
        guestEmail.setTextColor(color);
        guestDelete.setColorFilter(color);


    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity, which it casts to
     * AppCompatActivity, and returns null if no Activity is found.
     */
    private AppCompatActivity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (AppCompatActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }
}
