package com.valvonix.sdk.common.base;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/**
 * The SDK reads the gateway's dates in the forms it sends them (ISO 8601 with Z or an offset, with
 * or without milliseconds, or epoch milliseconds) and writes them back so they read the same.
 */
public class BaseGsonSerializerTest {

    static final class Holder {
        Date createdAt;
    }

    private static long read(String json) {
        return BaseGsonSerializer.INSTANCE.fromJson("{\"createdAt\":" + json + "}", Holder.class).createdAt.getTime();
    }

    @Test
    public void gatewayDatesAreReadAndWrittenBack() {
        long expected = 1709312709120L; // 2024-03-01T17:05:09.120Z
        assertEquals(expected, read("\"2024-03-01T17:05:09.120Z\""));
        assertEquals(expected, read("\"2024-03-01T19:05:09.120+02:00\""));
        assertEquals(expected - 120, read("\"2024-03-01T17:05:09Z\""));
        assertEquals(expected, read(String.valueOf(expected)));

        Holder holder = new Holder();
        holder.createdAt = new Date(expected);
        String json = BaseGsonSerializer.INSTANCE.toJson(holder);
        assertEquals(expected, BaseGsonSerializer.INSTANCE.fromJson(json, Holder.class).createdAt.getTime());
    }
}
