package com.selverex.dd_planner.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store kept on the device (language, stored login, colour, country code...).
 */
public class LocalDatabaseHelper {
    private static final String PREFERENCES = "local_database";

    private final SharedPreferences preferences;

    public LocalDatabaseHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
