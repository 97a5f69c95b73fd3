/*
 * Receives Firebase Cloud Messaging events. Incoming messages are only logged: sender, intent
 * action, data payload and notification body. Each new registration token is stored in the static
 * Constants.refreshedFCMToken for other code to read.
 */
package com.selverex.dd_planner.utils;

import android.util.Log;

import com.selverex.dd_planner.helpers.Constants;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class PushFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "PushFirebaseMessagingSe";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived");
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // The action is logged only when the message's Intent carries one.
        if (remoteMessage.toIntent() != null
                && remoteMessage.toIntent().getAction() != null) {
            Log.d(TAG, remoteMessage.toIntent().getAction());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            new JSONObject(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String FCMToken) {
        Log.d(TAG, "Refreshed token received");
        // Overwrites any earlier token, so only the latest one is kept.
        Constants.refreshedFCMToken = FCMToken;
    }
}
