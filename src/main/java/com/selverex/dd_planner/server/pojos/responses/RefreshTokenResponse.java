package com.selverex.dd_planner.server.pojos.responses;

/**
 * Answer of the OAuth token refresh request (read by Jackson).
 */
public class RefreshTokenResponse {
    public String access_token;
    public long expires_in;
    public String token_type;
    public String scope;
}
