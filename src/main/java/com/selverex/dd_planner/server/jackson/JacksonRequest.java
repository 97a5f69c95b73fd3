/*
 * Adapts Volley's JsonRequest to Jackson. The constructor serializes any request object to a JSON
 * body through Mapper, and parseNetworkResponse decodes the reply into the responseType class.
 * Every request has caching turned off and a 30-second timeout, and its headers live in a map the
 * caller can replace.
 */
package com.selverex.dd_planner.server.jackson;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.selverex.dd_planner.server.Mapper;

import java.util.HashMap;

public class JacksonRequest<T> extends JsonRequest<T> {
    private static final int REQUEST_TIME = 30;
    private Class<T> responseType;
    private HashMap<String, String> mHeaders;

    public JacksonRequest(int method, String url, Object requestData, Class<T> responseType, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // A null requestData means no body; Mapper.string also yields null when serialization
        // fails.
        super(method, url, (requestData == null) ? null : Mapper.string(requestData), listener, errorListener);
        this.responseType = responseType;

        // Sets a JVM-wide system property, so keep-alive is turned off for every later HTTP
        // connection in the process, not just for this request.
        System.setProperty("http.keepAlive", "false");
        setShouldCache(false);
        // REQUEST_TIME is in seconds, so 30 * 1000 gives the 30000 ms timeout that Volley expects.
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME * 1000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Any decoding or mapping failure is caught below and reaches the error listener as a
            // ParseError.
            return Response.success(Mapper.objectOrThrow(json, responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public void setHeaders(HashMap<String, String> mHeaders) {
        this.mHeaders = mHeaders;
    }

    @Override
    public final HashMap<String, String> getHeaders() {
        if (mHeaders == null) mHeaders = new HashMap<>();
        return mHeaders;
    }
}
