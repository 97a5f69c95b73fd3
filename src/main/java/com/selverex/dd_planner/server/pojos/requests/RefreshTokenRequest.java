package com.selverex.dd_planner.server.pojos.requests;

/**
 * Body of the OAuth token refresh request (serialised by Jackson).
 */
public class RefreshTokenRequest {
    public String grant_type = "refresh_token";
    public String client_id;
    public String client_secret;
    public String refresh_token;
}
