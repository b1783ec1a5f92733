/*
 * Declares the Retrofit calls of the session service: open a session from a JSON SessionData body,
 * close one by ID, upload content by ID with its type and file name in headers, and a single-post
 * variant that always sends x-close-now: true along with the session body.
 */
package com.valvonix.sdk.clientstorage.session;

import retrofit2.Call;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.DELETE;

public interface SessionApi {
    /**
     * These paths are relative, so they resolve against the base URL of the Retrofit instance.
     */
    @POST("sessions")
    Call<SessionResponse> openSession(@Body SessionData data);

    @DELETE("sessions/{sessionId}")
    Call<ResponseBody> closeSession(@Path("sessionId") String sessionId);

    @PUT("sessions/{sessionId}")
    Call<ResponseBody> addContentToSession(@Path("sessionId") String sessionId, @Header("Content-Type") String contentType,
            @Header("x-filename") String filename, @Body RequestBody contentBody);

    @Headers("x-close-now: true")
    @POST("sessions")
    Call<SessionResponse> createSinglePostSession(@Header("x-data-content-type") String dataContentType,
            @Header("x-data-filename") String dataFilename, @Body SinglePostBody body);
}
