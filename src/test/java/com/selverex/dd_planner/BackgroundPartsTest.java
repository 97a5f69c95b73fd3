package com.selverex.dd_planner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.parse.ParseUser;
import com.selverex.dd_planner.helpers.Constants;
import com.selverex.dd_planner.ui.main.MainActivity;
import com.selverex.dd_planner.utils.PushFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class BackgroundPartsTest extends AppTestCase {

    @After
    public void forgetPushToken() {
        Constants.refreshedFCMToken = "";
    }

    @Test
    public void aNewPushTokenWaitsForFirebaseBeforeTheBoardSavesIt() throws Exception {
        Robolectric.buildService(PushFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", Constants.refreshedFCMToken);

        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        start(MainActivity.class);
        waitFor("Firebase's answer to the board", () -> ShadowLog.getLogsForTag("initFirebase").stream()
                .anyMatch(log -> log.msg.equals("token OnCompleteListener")));
        // No Firebase server here: the installation token fails, so the push token stays pending
        assertEquals("fcm-token-1", Constants.refreshedFCMToken);
        assertNull(ParseUser.getQuery().get(admin.userId).get("fcm_token"));
    }

    @Test
    public void aRingingCallsNumberIsStoredAsTheLastNumber() {
        RuntimeEnvironment.getApplication().sendBroadcast(call(TelephonyManager.EXTRA_STATE_RINGING, "+49301234567"));
        waitFor("the caller's number", () -> "+49301234567".equals(Constants.localDatabase.getString("last_number")));

        RuntimeEnvironment.getApplication().sendBroadcast(call(TelephonyManager.EXTRA_STATE_OFFHOOK, "+49309999999"));
        settle(200);
        assertEquals("+49301234567", Constants.localDatabase.getString("last_number"));
    }

    private static Intent call(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }
}
