/*
 * Acts as the no-argument function that BaseNetworkRequest hands to Kotlin lazy, so the Gson
 * converter with Date and TimeZone adapters is built once for each lazy holder.
 */
package com.valvonix.sdk.core.internal.network;

import com.valvonix.sdk.common.serialization.DateTypeAdapter;
import com.valvonix.sdk.common.serialization.TimeZoneTypeAdapter;
import com.google.gson.GsonBuilder;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Creates the Gson converter factory used by the Retrofit clients.
public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    /**
     * Every call builds a new Gson and a new converter factory; reuse comes only from the caller's
     * lazy.
     */
    @Override
    public final Object invoke() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        gsonBuilder.registerTypeAdapter(TimeZone.class, new TimeZoneTypeAdapter());
        return GsonConverterFactory.create(gsonBuilder.create());
    }
}
