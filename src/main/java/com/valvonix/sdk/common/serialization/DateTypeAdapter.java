package com.valvonix.sdk.common.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts Date to JSON and back. Dates are written as ISO 8601 text in UTC with milliseconds, for
 * example 2024-03-01T17:05:09.120+0000. Reading accepts a number (epoch milliseconds) or ISO 8601
 * text with or without milliseconds and with a Z, +hh:mm or +hhmm zone; text without a zone is
 * taken as UTC.
 */
public final class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final String WRITE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String[] READ_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (!json.isJsonPrimitive()) {
            throw new JsonParseException("Expected a date but was " + json);
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            return new Date(primitive.getAsLong());
        }
        String text = primitive.getAsString();
        for (String pattern : READ_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new JsonParseException("Unparseable date: " + text);
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        if (date == null) {
            return JsonNull.INSTANCE;
        }
        SimpleDateFormat format = new SimpleDateFormat(WRITE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JsonPrimitive(format.format(date));
    }
}
