/*
 * Covers work the app does outside its screens: a push token reported to the messaging service and
 * saved to the user once the board opens, and a phone-state broadcast that records a ringing
 * caller's number. A JVM-wide https handler answers Firebase Installations requests only while
 * firebaseAnswers is set, so one test lets the token flow finish and the other sees it fail. An
 * @After step clears the static token and the flag, which would otherwise carry over into the next
 * test.
 */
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

public class BackgroundPartsTest extends AppTestCase {
    /** Whether the stand-in for Google's Firebase Installations service below answers. */
    private static volatile boolean firebaseAnswers;

    static {
        try {
            // The factory serves only https; returning null for other protocols leaves the JVM's
            // own handlers in use.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new FirebaseInstallationsHandler() : null);
        } catch (Error alreadySet) {
            // set by an earlier load of this class in the same JVM
        }
    }

    @After
    public void forgetPushToken() {
        // refreshedFCMToken is static and holds a token not yet saved, so it must be emptied
        // between tests.
        Constants.refreshedFCMToken = "";
        firebaseAnswers = false;
    }

    @Test
    public void aNewPushTokenIsSavedToTheUserWhenTheBoardOpens() throws Exception {
        firebaseAnswers = true;
        // Calls onNewToken directly on a created service, as a token refresh would.
        Robolectric.buildService(PushFirebaseMessagingService.class).create().get().onNewToken("fcm-token-2");

        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        start(MainActivity.class);
        // The board empties the pending token once it takes it, and the save reaches the server
        // later, so the two are awaited one after the other.
        waitFor("the token on the user", () -> Constants.refreshedFCMToken.isEmpty());
        waitFor("the saved token", () -> {
            try {
                // Any failure of the query counts as "not yet".
                return "fcm-token-2".equals(ParseUser.getQuery().get(admin.userId).get("fcm_token"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aNewPushTokenWaitsForFirebaseBeforeTheBoardSavesIt() throws Exception {
        Robolectric.buildService(PushFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        // With no board open, the token only waits in Constants.
        assertEquals("fcm-token-1", Constants.refreshedFCMToken);

        Fixtures.Account admin = Fixtures.newAdmin();
        logIn(admin);
        start(MainActivity.class);
        // The board's Firebase listener logs this message when it completes, and only after that
        // point is the outcome known.
        waitFor("Firebase's answer to the board", () -> ShadowLog.getLogsForTag("initFirebase").stream()
                .anyMatch(log -> log.msg.equals("token OnCompleteListener")));
        // No Firebase server here: the installation token fails, so the push token stays pending
        assertEquals("fcm-token-1", Constants.refreshedFCMToken);
        // The server's copy of the user was never given the token.
        assertNull(ParseUser.getQuery().get(admin.userId).get("fcm_token"));
    }

    @Test
    public void aRingingCallsNumberIsStoredAsTheLastNumber() {
        RuntimeEnvironment.getApplication().sendBroadcast(call(TelephonyManager.EXTRA_STATE_RINGING, "+49301234567"));
        waitFor("the caller's number", () -> "+49301234567".equals(Constants.localDatabase.getString("last_number")));

        RuntimeEnvironment.getApplication().sendBroadcast(call(TelephonyManager.EXTRA_STATE_OFFHOOK, "+49309999999"));
        // An off-hook broadcast must leave the stored number as it is; settle gives the receiver
        // 200 ms in which a change would show.
        settle(200);
        assertEquals("+49301234567", Constants.localDatabase.getString("last_number"));
    }

    /**
     * Google's Firebase Installations service, which this machine can't reach: registers the
     * installation and hands out auth tokens while firebaseAnswers is set; every other https host
     * is unreachable, as it is here anyway.
     */
    private static class FirebaseInstallationsHandler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            // While the flag is clear, or for any other host, the connection fails as an unknown
            // host, as with an unreachable network.
            if (!firebaseAnswers || !url.getHost().equals("firebaseinstallations.googleapis.com")) {
                throw new UnknownHostException(url.getHost());
            }
            // A path ending in /installations is the registration call and gets a full
            // installation record; every other path gets a body holding only an auth token.
            String body = url.getPath().endsWith("/installations")
                    ? "{\"name\":\"installation\",\"fid\":\"fTestInstallation00000\",\"refreshToken\":\"refresh\","
                    + "\"authToken\":{\"token\":\"auth\",\"expiresIn\":\"604800s\"}}"
                    : "{\"token\":\"auth\",\"expiresIn\":\"604800s\"}";
            // The connection never touches the network: connect does nothing, the status is always
            // 200, request bodies go into a discarded buffer, and each read gets a fresh stream
            // over the body.
            return new HttpURLConnection(url) {
                @Override
                public void connect() {
                }

                @Override
                public void disconnect() {
                }

                @Override
                public boolean usingProxy() {
                    return false;
                }

                @Override
                public int getResponseCode() {
                    return HTTP_OK;
                }

                @Override
                public OutputStream getOutputStream() {
                    return new ByteArrayOutputStream();
                }

                @Override
                public InputStream getInputStream() {
                    return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
                }
            };
        }
    }

    private static Intent call(String state, String number) {
        // Builds the system phone-state broadcast, with the call state and the caller's number as
        // extras.
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }
}
