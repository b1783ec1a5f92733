/*
 * Sends GET, POST and PUT requests through one shared ApiClient. Each method stores the calling
 * thread's Looper on the client, builds an OkHttp URL from the request URL and query map, and
 * builds the request with the user agent. It then logs the request and hands it, with the
 * callback, to the client. If building the URL fails, nothing is thrown to the caller; the
 * ApiException goes to the callback through MainThreadCallback, and nothing is sent.
 */
package com.valvonix.sdk.internal.network;

import android.os.Looper;

import app.network2.ApiClient;
import app.network2.ApiException;
import app.network2.MainThreadCallback;
import app.favorites.HttpUtils;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import callback.RequestCallback;
import requests.RequestUtils;

public final class RequestManager {
    private final ApiClient request;

    /**
     * Every RequestManager shares the same ApiClient, so a looper set through one manager
     * overwrites the one set through another.
     */
    public RequestManager() {
        // Lazily creates the shared client instance
        if (ApiClient.sharedInstance == null) {
            ApiClient.sharedInstance = new ApiClient();
        }
        request = ApiClient.sharedInstance;
    }

    public final void get(Map<String, ? extends Object> map, RequestCallback responseHandler, String requestUrl, String userAgent) {
        // Looper.myLooper() returns null on a thread that has no Looper. The value is stored on
        // the shared client before each send.
        this.request.looper = Looper.myLooper();
        ApiClient apiClient = this.request;
        HttpUrl url;
        try {
            url = RequestUtils.buildUrl(requestUrl, (Map) map);
        } catch (ApiException e) {
            // On a build failure the handler gets the exception, and the method returns without
            // logging or sending anything.
            new MainThreadCallback(apiClient, responseHandler).onException(e);
            return;
        }
        Request.Builder builder = RequestUtils.newRequestBuilder(url, userAgent);
        Request httpRequest = builder.build();
        // Logged with code 2, where post uses 3 and put uses 4. GET has no body, so null is
        // passed.
        HttpUtils.logRequest(2, url.toString(), null);
        apiClient.send(httpRequest, responseHandler);
    }

    public final void post(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, RequestCallback responseHandler, String requestUrl, String userAgent) {
        this.request.looper = Looper.myLooper();
        ApiClient apiClient = this.request;
        HttpUrl url;
        try {
            url = RequestUtils.buildUrl(requestUrl, (Map) map);
        } catch (ApiException e) {
            new MainThreadCallback(apiClient, responseHandler).onException(e);
            return;
        }
        Request.Builder builder = RequestUtils.newRequestBuilder(url, userAgent);
        // A null body map skips setting POST and the body, leaving whatever method
        // newRequestBuilder set.
        if (map2 != null) {
            String json = new JSONObject(map2).toString();
            builder.method("POST", RequestBody.create(RequestUtils.JSON_MEDIA_TYPE, json));
        }
        Request httpRequest = builder.build();
        // Logging receives an empty map instead of null. This happens after build, so the request
        // itself is unaffected.
        if (map2 == null) {
            map2 = new HashMap<>();
        }
        HttpUtils.logRequest(3, url.toString(), map2);
        apiClient.send(httpRequest, responseHandler);
    }

    public final void put(Map<String, ? extends Object> getParams, Map<String, ? extends Object> putParams, RequestCallback responseHandler, String requestUrl, String userAgent) {
        this.request.looper = Looper.myLooper();
        ApiClient apiClient = this.request;
        HttpUrl url;
        try {
            url = RequestUtils.buildUrl(requestUrl, (Map) getParams);
        } catch (ApiException e) {
            new MainThreadCallback(apiClient, responseHandler).onException(e);
            return;
        }
        Request.Builder builder = RequestUtils.newRequestBuilder(url, userAgent);
        // Unlike post, put always attaches a JSON body built from putParams and sets the method to
        // PUT.
        String json = new JSONObject(putParams).toString();
        builder.method("PUT", RequestBody.create(RequestUtils.JSON_MEDIA_TYPE, json));
        Request httpRequest = builder.build();
        HttpUtils.logRequest(4, url.toString(), putParams);
        apiClient.send(httpRequest, responseHandler);
    }
}
