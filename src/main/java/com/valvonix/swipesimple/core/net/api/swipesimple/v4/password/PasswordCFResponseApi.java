/*
 * The same PUT "password" call as PasswordApi, written as a Kotlin suspend function seen from
 * Java: the ApiResult over Session and ApiErrors arrives through the Continuation.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.password;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.ApiErrors;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.session.Session;

import kotlin.coroutines.Continuation;

import app.result.ApiResult;

import retrofit2.http.PUT;
import retrofit2.http.Body;

public interface PasswordCFResponseApi {
    @PUT("password")
    Object resetUserPassword(@Body PasswordUpdate passwordUpdate, Continuation<? super ApiResult<Session, ApiErrors>> continuation);
}
