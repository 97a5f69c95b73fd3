/*
 * Sends HTTP calls to Google endpoints through one Volley RequestQueue, which is created on first
 * use from a Context. Each request method fetches the queue, builds a JacksonRequest that
 * serializes the body and parses the reply into a response class, then enqueues it. Results come
 * back through the listeners the caller passes in. The cancel methods work on the same shared
 * queue, so they affect requests started by any caller.
 */
package com.selverex.dd_planner.server;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.selverex.dd_planner.helpers.NetworkConstants;
import com.selverex.dd_planner.server.jackson.JacksonRequest;
import com.selverex.dd_planner.server.pojos.requests.RefreshTokenRequest;
import com.selverex.dd_planner.server.pojos.responses.PurchaseInfoResponse;
import com.selverex.dd_planner.server.pojos.responses.RefreshTokenResponse;

public class VolleyController {
    private static VolleyController instance;
    private RequestQueue mRequestQueue = null;

    private VolleyController() {
    }

    /**
     * Lazily creates the single controller on the first call and returns that same instance
     * afterwards.
     */
    public static VolleyController getInstance() {
        if (instance == null) {
            instance = new VolleyController();
        }

        return instance;
    }

    /**
     * Creates the queue on the first call with a non-null context and keeps it from then on. With
     * a null context and no queue yet, it returns null, and every caller here checks for that
     * before adding requests.
     */
    public RequestQueue getRequestQueue(Context context) {
        if (context != null) {
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(context);
            }
        }

        return mRequestQueue;
    }

    /**
     * Posts a RefreshTokenRequest body to Google's OAuth2 token endpoint and delivers the parsed
     * RefreshTokenResponse to responseListener. If no queue can be obtained, nothing is sent and
     * neither listener fires.
     */
    public void getGoogleAuthRefreshToken(Context context, final Response.Listener<RefreshTokenResponse> responseListener, final Response.ErrorListener errorListener) {
        JacksonRequest<RefreshTokenResponse> request;

        mRequestQueue = getRequestQueue(context);
        if (mRequestQueue != null) {
            RefreshTokenRequest requestBody = new RefreshTokenRequest();

            request = new JacksonRequest<>(
                    Request.Method.POST,
                    "https://accounts.google.com/o/oauth2/token",
                    requestBody,
                    RefreshTokenResponse.class,
                    responseListener,
                    errorListener);


            mRequestQueue.add(request);
        }
    }

    /**
     * Builds the purchase-info URL from the app's package name, a fixed product id and token
     * values, then issues a GET with no body. The context must be non-null, because its package
     * name is read before the queue check.
     */
    public void getPurchaseInfoFromGoogleBilling(Context context, final Response.Listener<PurchaseInfoResponse> responseListener, final Response.ErrorListener errorListener) {
        JacksonRequest<PurchaseInfoResponse> request;
        String packageName = context.getPackageName();
        String productId = "sms_pro";
        String token = "PURCHASE_TOKEN_PLACEHOLDER";
        String bearer = "ACCESS_TOKEN_PLACEHOLDER";

        mRequestQueue = getRequestQueue(context);
        if (mRequestQueue != null) {
            request = new JacksonRequest<>(
                    Request.Method.GET,
                    NetworkConstants.getPurchaseInfoFromGoogleBillingUrl(packageName, productId, token, bearer),
                    null,
                    PurchaseInfoResponse.class,
                    responseListener,
                    errorListener);


            mRequestQueue.add(request);
        }
    }

    /**
     * Cancels only the requests whose tag equals debugTag.
     */
    public void cancelRequests(Context context, String debugTag) {
        mRequestQueue = getRequestQueue(context);
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(debugTag);
        }
    }

    public void cancelAllRequests(Context context) {
        mRequestQueue = getRequestQueue(context);
        if (mRequestQueue != null) {
            // This filter accepts every request, so all pending and in-flight requests on the
            // queue are cancelled.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }
}
