package com.selverex.dd_planner.helpers;

/**
 * Network related URLs and constants.
 */
public class NetworkConstants {
    public static final String REFRESH_TOKEN_URL = "https://accounts.google.com/o/oauth2/token";

    /**
     * Returns a URL String that allows to get purchase information from Google Billing API
     */
    public static String getPurchaseInfoFromGoogleBillingUrl(String packageName, String productId, String token, String accessToken) {
        // The parts are joined without URL encoding, so none of the arguments may contain '/',
        // '?', '&' or '#'.
        return "https://www.googleapis.com/androidpublisher/v3/applications/" + packageName + "/purchases/products/" + productId + "/tokens/" + token + "?access_token=" + accessToken;
    }
}
