package com.valvonix.sdk.common.base;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.valvonix.sdk.common.internal.interfaces.GsonSerializer;
import com.valvonix.sdk.common.internal.serialization.ByteConverters;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation of [GsonSerializer].
 *
 * This class will not maintain state, but it will cache the [Gson] object, to avoid re-initializing
 * the [Gson] instance every time [BaseGsonSerializer.fromJson] is called.
 */
public final class BaseGsonSerializer implements GsonSerializer {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final BaseGsonSerializer INSTANCE = new BaseGsonSerializer();

    /**
     * Lazily created [Gson] instance, shared by all calls.
     */
    private static final Lazy gson$delegate = LazyKt.lazy(GsonBuilderFactory.INSTANCE);

    /**
     * This [JsonDeserializer] reads numeric values as epoch milliseconds and leaves
     * everything else to a default [Gson] instance.
     */
    static final JsonDeserializer<Date> dateTypeAdapter = new JsonDeserializer<Date>() {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A null element skips the number branch and reaches the plain Gson call below, which
            // returns null for a null element.
            boolean isJsonPrimitive = json != null ? json.isJsonPrimitive() : false;
            if (isJsonPrimitive) {
                JsonPrimitive asJsonPrimitive = json.getAsJsonPrimitive();
                if (asJsonPrimitive != null ? asJsonPrimitive.isNumber() : false) {
                    // A JSON number is taken as epoch milliseconds. For example, 0 becomes the
                    // Unix epoch.
                    return new Date(json.getAsLong());
                }
            }
            // A fresh Gson has none of this class's adapters, so this call cannot re-enter this
            // deserializer. It uses Gson's default date parsing, not the configured date format.
            return new Gson().fromJson(json, Date.class);
        }
    };
    /**
     * This adapter converts an [Error] to and from its message String.
     */
    static final ErrorTypeAdapter errorTypeAdapter = new ErrorTypeAdapter();
    /**
     * This adapter is responsible for converting to and from a valid URL String and a [URL]
     * object.
     */
    static final UrlTypeAdapter urlTypeAdapter = new UrlTypeAdapter();

    private BaseGsonSerializer() {}

    /**
     * Converts the given JSON String into an object of the given type.
     *
     * @param data The data that will be deserialized into an object
     * @param clazz The Class of the object type to be returned
     * @return An object of the given [clazz] for the provided [data]
     */
    @Override
    public <T> T fromJson(String data, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return getGson().fromJson(data, clazz);
    }

    public final JsonElement getJsonElement(JsonObject $this$getJsonElement, List<String> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Returns null when the object is null, when the key list is empty, or when none of the
        // keys is present.
        if ($this$getJsonElement == null) return null;
        // Use the first of the given keys that the object contains
        String key = null;
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            String candidate = iterator.next();
            // Keys are tried in list order, so earlier keys win. A key holding JSON null counts as
            // present and yields JsonNull, not null.
            if ($this$getJsonElement.has(candidate)) {
                key = candidate;
                break;
            }
        }
        return key != null ? $this$getJsonElement.get(key) : null;
    }

    public final JsonObject getJsonObject(JsonElement $this$getJsonObject) {
        if ($this$getJsonObject == null) return null;
        JsonElement element = $this$getJsonObject;
        // A string primitive is treated as embedded JSON: it is passed through
        // ByteConverters.fromBytes and then parsed. Malformed text makes the parser throw.
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String asString = element.getAsString();
            Intrinsics.checkNotNullExpressionValue(asString, "json.asString");
            element = new JsonParser().parse(ByteConverters.INSTANCE.fromBytes(asString));
        } else if (!element.isJsonObject()) {
            // Arrays, numbers, booleans and JsonNull give null.
            return null;
        }
        // Throws IllegalStateException if a parsed string was valid JSON but not an object.
        return element.getAsJsonObject();
    }

    /**
     * Returns the JSON representation of the specified object.
     *
     * @param src The object to be converted
     * @return The String JSON represented by the given [src] object
     */
    @Override
    public String toJson(Object src) {
        Intrinsics.checkNotNullParameter(src, "src");
        return getGson().toJson(src);
    }

    /**
     * Returns the JSON representation of the specified object of the given type.
     *
     * @param src The object to be converted
     * @param typeOfSrc The Type of the given [src]
     * @return The String JSON represented by the given [src] object
     */
    @Override
    public String toJson(Object src, Type typeOfSrc) {
        Intrinsics.checkNotNullParameter(src, "src");
        return getGson().toJson(src, typeOfSrc);
    }

    private final Gson getGson() {
        Object object = gson$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(object, "<get-gson>(...)");
        return (Gson)object;
    }

    /**
     * Only the message survives a round trip; the stack trace and cause are not written.
     */
    static final class ErrorTypeAdapter implements JsonSerializer<Error>, JsonDeserializer<Error> {
        @Override
        public Error deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String asString;
            if (json == null || (asString = json.getAsString()) == null) {
                return null;
            }
            return new Error(asString);
        }

        @Override
        public JsonElement serialize(Error error, Type typeOfSrc, JsonSerializationContext context) {
            String message = error != null ? error.getMessage() : null;
            return message != null ? new JsonPrimitive(message) : JsonNull.INSTANCE;
        }
    }

    static final class UrlTypeAdapter implements JsonSerializer<URL>, JsonDeserializer<URL> {
        @Override
        public URL deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                String urlString;
                // An invalid URL string gives null for this field instead of failing the whole
                // deserialization.
                if (json != null && (urlString = json.getAsString()) != null)
                    return new URL(urlString);
                return null;
            } catch (MalformedURLException ignored) {
                // This is thrown by URL. If the URL is invalid, never return the URL
                return null;
            }
        }

        @Override
        public JsonElement serialize(URL url, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the URL's full string form, which the deserializer reads back with new URL.
            String asString = url != null ? url.toString() : null;
            return new JsonPrimitive(asString);
        }
    }
}
