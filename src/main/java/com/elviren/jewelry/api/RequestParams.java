/*
 * Builds the two maps the API client adds to each call: headers carrying a User-Agent built by
 * TextUtil, and query parameters holding the current token from APP.
 */
package com.elviren.jewelry.api;

import android.text.TextUtils;

import com.elviren.jewelry.base.APP;
import com.elviren.jewelry.util.TextUtil;

import java.util.HashMap;

/**
 * What every request carries: the app's User-Agent header, and the login token as the query
 * parameter "token", which is how the server knows the user. Read anew on each request.
 */
class RequestParams {

    static HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", TextUtil.buildUserAgent(APP.getInstance()));
        return headers;
    }

    /**
     * Empty while logged out, so the request goes on unchanged.
     */
    static HashMap<String, String> getQueryParams() {
        HashMap<String, String> params = new HashMap<>();
        String token = APP.getInstance().getToken();
        // TextUtils.isEmpty treats both null and "" as logged out, so no token key is sent at all
        // rather than an empty one.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }
}
