/*
 * Reads dates through BaseGsonSerializer by wrapping each raw JSON value in a one-field Holder and
 * comparing epoch milliseconds. It then writes a Date back out and reads it again to check the
 * value survives the round trip. A second test serialises BaseCardReaderInfo with plain Gson and
 * checks the names and values of three of its fields.
 */
package com.valvonix.sdk.common.base;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.sdk.internal.base.BaseCardReaderInfo;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK reads the gateway's dates in the forms it sends them (ISO 8601 with Z or an offset, with
 * or without milliseconds, or epoch milliseconds) and writes them back so they read the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseGsonSerializerTest {

    /**
     * A class with a single Date field named createdAt means each read exercises only the date
     * handling.
     */
    static final class Holder {
        Date createdAt;
    }

    private static long read(String json) {
        // The argument is inserted as raw JSON, so callers pass either a quoted string or a bare
        // number.
        return BaseGsonSerializer.INSTANCE.fromJson("{\"createdAt\":" + json + "}", Holder.class).createdAt.getTime();
    }

    @Test
    public void gatewayDatesAreReadAndWrittenBack() {
        long expected = 1709312709120L; // 2024-03-01T17:05:09.120Z
        assertEquals(expected, read("\"2024-03-01T17:05:09.120Z\""));
        // 19:05:09 at +02:00 is 17:05:09Z, so the offset form must give the same instant.
        assertEquals(expected, read("\"2024-03-01T19:05:09.120+02:00\""));
        // Without a fractional part, the .120 seconds are gone, giving 120 ms less.
        assertEquals(expected - 120, read("\"2024-03-01T17:05:09Z\""));
        // A bare number is read as epoch milliseconds.
        assertEquals(expected, read(String.valueOf(expected)));

        Holder holder = new Holder();
        holder.createdAt = new Date(expected);
        // The written form is not asserted. Only reading it back to the same millisecond value
        // matters here.
        String json = BaseGsonSerializer.INSTANCE.toJson(holder);
        assertEquals(expected, BaseGsonSerializer.INSTANCE.fromJson(json, Holder.class).createdAt.getTime());
    }

    @Test
    public void cardReaderInfoIsWrittenWithItsFields() {
        BaseCardReaderInfo info = new BaseCardReaderInfo("Swift B250", CardReaderType.BLUETOOTH, CardReaderModel.B250,
                null, null, null, "1.00.02.24.97c2dde6", null, null, "SN1");
        // Uses plain Gson rather than BaseGsonSerializer, so the JSON names come from the class's
        // own fields.
        JsonObject json = new Gson().toJsonTree(info).getAsJsonObject();
        assertEquals("Swift B250", json.get("name").getAsString());
        // readerType carries "B250", the model's name, not the BLUETOOTH type passed beside it.
        assertEquals("B250", json.get("readerType").getAsString());
        assertEquals("SN1", json.get("serialNumber").getAsString());
    }
}
