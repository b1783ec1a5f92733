/*
 * Builds the JSON request body for a single-post session from the SessionData fields plus a data
 * string that each subclass supplies. writeTo writes the whole object through Gson's JsonWriter
 * into an in-memory Okio buffer, then copies that buffer to the sink. The Companion factories
 * supply the data in one of two forms: a ready string, or an object that Gson turns into
 * pretty-printed JSON text. Either way, the result is embedded as one string value.
 */
package com.valvonix.sdk.clientstorage.session;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;


import kotlin.jvm.internal.DefaultConstructorMarker;

import okio.Buffer;
import okio.BufferedSink;

public abstract class SinglePostBody extends RequestBody {
    public static final Companion Companion = new Companion(null);
    private final SessionData sessionData;

    public SinglePostBody(SessionData sessionData) {
        super();
        this.sessionData = sessionData;
    }

    @Override
    public MediaType contentType() {
        // Always application/json, whatever the data string holds.
        return MediaType.get("application/json");
    }

    public abstract String getRawData();

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes UTF-8 into the buffer, so nothing reaches the sink until the whole
        // object is complete.
        JsonWriter jsonWriter = new JsonWriter(new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8")));

        jsonWriter.beginObject();
        jsonWriter.name("useCase");
        // These five keys are always written, and a null value becomes JSON null; the three keys
        // below are left out entirely when null.
        jsonWriter.value(sessionData.getUseCase());
        jsonWriter.name("clientId");
        jsonWriter.value(sessionData.getClientId());
        jsonWriter.name("applicationName");
        jsonWriter.value(sessionData.getApplicationName());
        jsonWriter.name("applicationVersion");
        jsonWriter.value(sessionData.getApplicationVersion());
        jsonWriter.name("applicationPlatform");
        jsonWriter.value(sessionData.getApplicationPlatform());
        String platformVersion = sessionData.getPlatformVersion();
        if (platformVersion != null) {
            jsonWriter.name("platformVersion");
            jsonWriter.value(platformVersion);
        }
        String deviceType = sessionData.getDeviceType();
        if (deviceType != null) {
            jsonWriter.name("deviceType");
            jsonWriter.value(deviceType);
        }
        String deviceId = sessionData.getDeviceId();
        if (deviceId != null) {
            jsonWriter.name("deviceId");
            jsonWriter.value(deviceId);
        }
        jsonWriter.name("data");
        // The data is written as a JSON string, so Gson output {"a": 1} is embedded escaped, as
        // "{\n  \"a\": 1\n}".
        jsonWriter.value(getRawData());
        jsonWriter.endObject();
        // Closing flushes the OutputStreamWriter into the buffer; without it, buffered characters
        // could be missing from readByteString.
        jsonWriter.close();
        // readByteString drains the buffer, which is why each writeTo call builds a fresh one.
        sink.write(buffer.readByteString());
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SinglePostBody create(SessionData sessionData, String rawData) {
            return new SinglePostBody(sessionData) {
                @Override
                public String getRawData() {
                    return rawData;
                }
            };
        }

        public final <T> SinglePostBody createFromGson(SessionData sessionData, T rawData) {
            return new SinglePostBody(sessionData) {
                @Override
                public String getRawData() {
                    // A new Gson is built on every call, with serializeNulls, so null fields of
                    // rawData appear as null entries.
                    Gson gson = new GsonBuilder()
                            .setPrettyPrinting()
                            .serializeNulls()
                            .create();

                    Type typeToken = new TypeToken<T>() {}.getType();

                    return gson.toJson(rawData, typeToken);
                }
            };
        }
    }
}
