// Stand-in for ParseLiveQueryClient of the Parse LiveQuery Android client, which parse-android
// 1.17.3 lacks and no registry serves. Speaks the LiveQuery protocol over an OkHttp WebSocket to
// the server given to Parse.initialize (same URL, ws/wss scheme).
package com.parse;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class ParseLiveQueryClient {

    private static final String TAG = "ParseLiveQueryClient";

    public static class Factory {
        public static ParseLiveQueryClient getClient() {
            return new ParseLiveQueryClient();
        }
    }

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new HashMap<>();
    private int nextRequestId = 1;
    private WebSocket webSocket;
    private boolean connected;

    /**
     * Opens the socket on first use. Subscriptions made before the server answers "connected" are
     * sent once it does.
     */
    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(nextRequestId++, query, currentSessionToken());
        subscriptions.put(handling.requestId, handling);
        if (webSocket == null) {
            connect();
        } else if (connected) {
            sendSubscribe(handling);
        }
        return handling;
    }

    /** Ends every subscription made with this query object and drops its callbacks. */
    public synchronized <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        Iterator<SubscriptionHandling<?>> iterator = subscriptions.values().iterator();
        while (iterator.hasNext()) {
            SubscriptionHandling<?> handling = iterator.next();
            if (handling.query != query) continue;
            iterator.remove();
            handling.drop();
            if (connected) {
                send("{\"op\":\"unsubscribe\",\"requestId\":" + handling.requestId + "}");
            }
        }
    }

    private void connect() {
        String server = ParsePlugins.get().configuration().server;
        // http://host/parse/ -> ws://host/parse/, https:// -> wss://
        String url = server.replaceFirst("^http", "ws");
        webSocket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    private void send(String text) {
        webSocket.send(text);
    }

    private void sendSubscribe(SubscriptionHandling<?> handling) {
        try {
            send(handling.subscribeMessage().toString());
        } catch (JSONException e) {
            Log.e(TAG, "subscribe " + handling.requestId, e);
        }
    }

    private synchronized void onConnected(WebSocket socket) {
        if (socket != webSocket) return;
        connected = true;
        for (SubscriptionHandling<?> handling : subscriptions.values()) {
            sendSubscribe(handling);
        }
    }

    private synchronized void onDisconnected(WebSocket socket) {
        if (socket != webSocket) return;
        // The next subscribe connects again and re-sends every subscription.
        webSocket = null;
        connected = false;
    }

    private static String currentSessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null ? user.getSessionToken() : null;
    }

    private class Listener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket socket, Response response) {
            try {
                ParsePlugins plugins = ParsePlugins.get();
                socket.send(new JSONObject()
                        .put("op", "connect")
                        .put("applicationId", plugins.applicationId())
                        .put("clientKey", plugins.clientKey())
                        .put("sessionToken", currentSessionToken())
                        .toString());
            } catch (JSONException e) {
                Log.e(TAG, "connect", e);
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                JSONObject message = new JSONObject(text);
                String op = message.getString("op");
                switch (op) {
                    case "connected":
                        onConnected(socket);
                        break;
                    case "create":
                    case "enter":
                    case "update":
                    case "leave":
                    case "delete":
                        SubscriptionHandling<?> handling;
                        synchronized (ParseLiveQueryClient.this) {
                            handling = subscriptions.get(message.getInt("requestId"));
                        }
                        if (handling != null) {
                            handling.onEvent(SubscriptionHandling.Event.valueOf(op.toUpperCase(Locale.US)),
                                    message.getJSONObject("object"), mainHandler);
                        }
                        break;
                    // This stub only logs an error message and ignores "subscribed" replies,
                    // whereas the Parse LiveQuery client passes errors to the subscription's error
                    // callbacks and subscription confirmations to its subscribe callbacks.
                    case "error":
                        Log.w(TAG, text);
                        break;
                }
            } catch (JSONException e) {
                Log.e(TAG, text, e);
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            onDisconnected(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            Log.w(TAG, "LiveQuery socket failed", t);
            onDisconnected(socket);
        }
    }
}
