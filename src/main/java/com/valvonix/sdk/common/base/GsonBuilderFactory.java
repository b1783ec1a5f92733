/*
 * Builds the Gson that BaseGsonSerializer's lazy delegate creates on first use. Invoke registers
 * the adapters for Date, Error, URL and TimeZone, sets a date pattern, and then creates the
 * instance.
 */
package com.valvonix.sdk.common.base;

import com.valvonix.sdk.common.serialization.DateTypeAdapter;
import com.valvonix.sdk.common.serialization.TimeZoneTypeAdapter;
import com.google.gson.GsonBuilder;

import java.net.URL;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * This class is responsible for creating and configuring a [Gson] instance.
 *
 * Each time this factory function is called, it builds a fresh [GsonBuilder].
 */
public final class GsonBuilderFactory extends Lambda implements Function0 {
    public static final GsonBuilderFactory INSTANCE = new GsonBuilderFactory();

    public GsonBuilderFactory() {
        // Arity zero matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call builds a separate Gson; it is shared because the lazy delegate calls this only
        // once.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, BaseGsonSerializer.dateTypeAdapter)
                .registerTypeAdapter(Error.class, BaseGsonSerializer.errorTypeAdapter)
                .registerTypeAdapter(URL.class, BaseGsonSerializer.urlTypeAdapter)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(TimeZone.class, new TimeZoneTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }
}
