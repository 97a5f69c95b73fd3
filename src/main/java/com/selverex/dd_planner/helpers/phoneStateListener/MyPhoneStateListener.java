/*
 * Watches call-state changes. When the phone starts ringing, it logs the incoming number and
 * writes it under the key last_number in the shared local store, replacing the earlier value, and
 * it ignores every other state.
 */
package com.selverex.dd_planner.helpers.phoneStateListener;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.selverex.dd_planner.helpers.Constants;

public class MyPhoneStateListener extends PhoneStateListener {
    private static final String TAG = PhoneStateReceiver.class.getName();

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING: {
                Log.d(TAG, "RINGING " + incomingNumber);
                Constants.localDatabase.putString("last_number", incomingNumber);
                break;
            }
        }
    }
}
