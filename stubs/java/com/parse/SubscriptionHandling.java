// Stand-in for SubscriptionHandling of the Parse LiveQuery Android client, which parse-android
// 1.17.3 lacks and no registry serves. Holds one subscription of a ParseLiveQueryClient.
package com.parse;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubscriptionHandling<T extends ParseObject> {

    public enum Event {
        CREATE, ENTER, UPDATE, LEAVE, DELETE
    }

    public interface HandleEventsCallback<T extends ParseObject> {
        void onEvents(ParseQuery<T> query, Event event, T object);
    }

    final int requestId;
    final ParseQuery<T> query;
    /** {"className", "where"} of the query as it was when subscribed. */
    final JSONObject queryJson;
    final String sessionToken;

    private final List<HandleEventsCallback<T>> callbacks = new CopyOnWriteArrayList<>();

    SubscriptionHandling(int requestId, ParseQuery<T> query, String sessionToken) {
        this.requestId = requestId;
        this.query = query;
        this.sessionToken = sessionToken;
        JSONObject state = query.getBuilder().build().toJSON(PointerEncoder.get());
        try {
            queryJson = new JSONObject()
                    .put("className", state.getString("className"))
                    .put("where", state.getJSONObject("where"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void handleEvents(HandleEventsCallback<T> callback) {
        callbacks.add(callback);
    }

    JSONObject subscribeMessage() throws JSONException {
        return new JSONObject()
                .put("op", "subscribe")
                .put("requestId", requestId)
                .put("query", queryJson)
                .put("sessionToken", sessionToken);
    }

    /** Decodes the REST JSON of the event's object and hands it to the callbacks on mainHandler. */
    void onEvent(final Event event, JSONObject objectJson, Handler mainHandler) {
        final T object = ParseObject.fromJSON(objectJson, query.getClassName(), ParseDecoder.get());
        mainHandler.post(() -> {
            for (HandleEventsCallback<T> callback : callbacks) {
                callback.onEvents(query, event, object);
            }
        });
    }

    void drop() {
        callbacks.clear();
    }
}
