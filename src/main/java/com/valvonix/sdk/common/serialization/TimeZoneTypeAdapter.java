/*
 * Converts TimeZone values to and from JSON strings for Gson. Six US zones go to JSON as short
 * uppercase labels such as EASTERN, and those labels come back as the matching US/ IDs. Any other
 * zone is written as its own ID. On read, an ID is kept only if TimeZone.getAvailableIDs lists it,
 * otherwise UTC is used, so a round trip of a listed zone gives the same ID back.
 */
package com.valvonix.sdk.common.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;


import java.lang.reflect.Type;
import java.util.TimeZone;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneTypeAdapter implements JsonSerializer<TimeZone>, JsonDeserializer<TimeZone> {

    @Override
    public TimeZone deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // String.valueOf gives the element's JSON text, so a string element arrives with its
        // quotes, which is why each case includes them; a null element becomes the text null.
        String str = String.valueOf(json);
        String result;
        switch (str) {
            case "\"EASTERN\"":
                result = "US/Eastern";
                break;
            case "\"CENTRAL\"":
                result = "US/Central";
                break;
            case "\"MOUNTAIN\"":
                result = "US/Mountain";
                break;
            case "\"PACIFIC\"":
                result = "US/Pacific";
                break;
            case "\"ALASKA\"":
                result = "US/Alaska";
                break;
            case "\"HAWAII\"":
                result = "US/Hawaii";
                break;
            default:
                String[] availableIDs = TimeZone.getAvailableIDs();
                Intrinsics.checkNotNullExpressionValue(availableIDs, "getAvailableIDs()");
                // compare the bare ID, not its quoted JSON form
                String id = json != null && json.isJsonPrimitive() ? json.getAsString() : str;
                // An ID not in the list, or a non-primitive element whose JSON text is used, falls
                // back to UTC; for example "Europe/Paris" is kept if listed, while {} becomes UTC.
                result = ArraysKt.contains(availableIDs, id) ? id : "UTC";
        }
        TimeZone timeZone = TimeZone.getTimeZone(result);
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(result)");
        return timeZone;
    }

    /**
     * Writes the short label for the six US IDs that deserialize maps back, so US/Eastern becomes
     * "EASTERN"; UTC and every other ID are written unchanged.
     */
    @Override
    public JsonElement serialize(TimeZone timeZone, Type type, JsonSerializationContext context) {
        String str;
        if (timeZone == null || (str = timeZone.getID()) == null) {
            return new JsonPrimitive((String) null);
        }
        switch (str) {
            case "US/Eastern":
                str = "EASTERN";
                break;
            case "US/Central":
                str = "CENTRAL";
                break;
            case "US/Mountain":
                str = "MOUNTAIN";
                break;
            case "US/Pacific":
                str = "PACIFIC";
                break;
            case "US/Alaska":
                str = "ALASKA";
                break;
            case "US/Hawaii":
                str = "HAWAII";
                break;
            case "UTC":
                str = "UTC";
                break;
            default:
                str = timeZone.getID();
        }
        return new JsonPrimitive(str);
    }
}
