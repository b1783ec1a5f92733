package com.valvonix.sdk.core.internal.network;

import el.Continuation;

import fn.Response;

import im.ResponseBody;

import in.GET;
import in.Url;

public interface GenericApi {
    @GET
    Object downloadFile(
        @Url String url,
        Continuation<? super Response<ResponseBody>> continuation
    );
}
