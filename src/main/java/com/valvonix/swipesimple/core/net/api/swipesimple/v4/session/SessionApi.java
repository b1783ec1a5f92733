/*
 * Session endpoints: POST to plural "sessions" creates one from a SessionRequest, while singular
 * "session" is read, deleted, or probed with HEAD, typed Void because HEAD returns no body.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.session;

import io.reactivex.Single;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;

public interface SessionApi {

    @POST("sessions")
    Single<Response<Session>> createSession(@Body SessionRequest sessionRequest);

    @GET("session")
    Single<Response<Session>> getSession();

    @DELETE("session")
    Single<Response<Object>> deleteSession();

    @HEAD("session")
    Single<Response<Void>> getSessionHead();
}
