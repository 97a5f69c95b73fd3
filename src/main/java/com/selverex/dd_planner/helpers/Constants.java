package com.selverex.dd_planner.helpers;

import android.net.Uri;

/**
 * App-wide values shared by the screens: the local key-value store, the last camera photo and the
 * FCM token waiting to be saved, plus the codes the screens pass around.
 */
public class Constants {

    /**
     * Set once by the Application before any screen starts.
     */
    public static LocalDatabaseHelper localDatabase;

    public static Uri mPhotoUri;
    public static String mPhotoPath;

    /**
     * A token received by the messaging service, saved to the user at the next main screen start.
     */
    public static String refreshedFCMToken = "";

    public enum CALLBACK {
        LOADED_ADMIN(0), TOGGLE_HELP(1), TOGGLE_MENU(2), TOOLBAR_ACTION(3), EDIT_ACTION(4);

        private final int value;

        CALLBACK(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PARENT_PAGE {
        MAIN(0), SETTINGS(1), HISTORY(2);

        private final int value;

        PARENT_PAGE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Business "intervals": the ordinal is stored, in the order of the settings' radio buttons.
     */
    public enum INTERVALS {
        MINUTES_15, MINUTES_30, MINUTES_60
    }

    /**
     * Business "reserve_max", the default reservation length: the ordinal is stored, in the order
     * of the settings' radio buttons.
     */
    public enum RESERV {
        MINUTES_60, MINUTES_90, MINUTES_120
    }
}
