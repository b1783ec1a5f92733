/*
 * Retrofit PUT to "password" that sends a PasswordUpdate body and yields the whole HTTP response
 * wrapping a Session.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import io.reactivex.Single;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface PasswordApi {
    @PUT("password")
    Single<Response<Session>> updateUserPassword(@Body PasswordUpdate passwordUpdate);
}
