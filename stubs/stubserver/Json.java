package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in part: small JSON, date and money helpers shared by the local stand-in server that
 * replaces the app's v4 API and the payments gateway (see StubServer).
 */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(text);
    }

    /** Builds an object from key/value pairs; values may be JsonElement, String, Number, Boolean or null. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], el(keysAndValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject o(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray a(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : null;
    }

    static String s(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    static Long l(JsonElement e, String key) {
        String v = s(e, key);
        if (v == null) {
            return null;
        }
        try {
            return Math.round(Double.parseDouble(v));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static long l(JsonElement e, String key, long def) {
        Long v = l(e, key);
        return v == null ? def : v;
    }

    static Double d(JsonElement e, String key) {
        String v = s(e, key);
        try {
            return v == null ? null : Double.parseDouble(v);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static boolean b(JsonElement e, String key, boolean def) {
        String v = s(e, key);
        return v == null ? def : Boolean.parseBoolean(v) || "1".equals(v);
    }

    /** The value under "key" if it is an object of its own, else the object itself (bodies come both ways). */
    static JsonObject unwrap(JsonElement body, String key) {
        JsonObject inner = o(body, key);
        if (inner != null) {
            return inner;
        }
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** Copies every key of "from" over "to" except the listed ones. */
    static void merge(JsonObject to, JsonObject from, String... skip) {
        outer:
        for (String k : from.keySet()) {
            for (String s : skip) {
                if (s.equals(k)) {
                    continue outer;
                }
            }
            to.add(k, from.get(k).deepCopy());
        }
    }

    /** ISO 8601 in UTC with milliseconds, read by Gson's default Date adapter and by ZonedDateTime.parse. */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String zoned(long millis) {
        return OffsetDateTime.ofInstant(new Date(millis).toInstant(), ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** Reads the date forms the app sends (yyyy-MM-dd'T'HH:mm:ss.SSSZ and other ISO 8601 variants); null if none fits. */
    static Long date(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        // A "+" offset may arrive decoded as a space.
        String t = text.trim().replace(' ', '+');
        // ISO 8601 first: zoned drops a fraction's trailing zeros, and SSS would read .74 as 74 ms.
        try {
            return OffsetDateTime.parse(t.replaceAll("\\[.*]$", "")).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
            // one of the forms below
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                ParsePosition pos = new ParsePosition(0);
                Date d = f.parse(t, pos);
                if (d != null && pos.getIndex() == t.length()) {
                    return d.getTime();
                }
            } catch (RuntimeException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Cents as receipt text: 123456 gives "$1,234.56", -500 gives "-$5.00". */
    static String money(long cents) {
        String sign = cents < 0 ? "-" : "";
        long abs = Math.abs(cents);
        return sign + "$" + String.format(Locale.US, "%,d.%02d", abs / 100, abs % 100);
    }
}
