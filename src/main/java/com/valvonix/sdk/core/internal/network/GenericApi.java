package com.valvonix.sdk.core.internal.network;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GenericApi {
    @GET
    Object downloadFile(
        @Url String url,
        Continuation<? super Response<ResponseBody>> continuation
    );
}
