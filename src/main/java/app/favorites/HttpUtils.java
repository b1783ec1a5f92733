/*
 * A set of independent static helpers whose only shared state is two logging flags. The request
 * and response loggers build a JSON object and write it to the Android log under the NetworkTools
 * tag only when their flag is set. The other helpers build Kotlin sets, resolve charsets, check a
 * radix, derive initials, update a Compose remembered value, convert unsigned longs, compare
 * characters and accumulate values into lists. None of these methods calls another.
 */
package app.favorites;

import android.util.Log;

import androidx.activity.i_2;
import coroutines.MarkerSymbol;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import okhttp3.MediaType;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ranges.IntRange;

import kotlin.text.Regex;
import kotlin.text.Charsets;
import kotlin.collections.MapsKt;

import requests.RequestTypes;

import androidx.compose.runtime.Composer;

public class HttpUtils {
    /**
     * When false, logRequest still builds its JSON but discards it; responseLogging gates
     * logResponse in the same way.
     */
    public static boolean requestLogging;
    public static boolean responseLogging;
    public static final MarkerSymbol noDecision = new MarkerSymbol(5, "NO_DECISION");
    public static final HttpUtils defaultInstance = new HttpUtils();
    public static final HttpUtils alternateInstance = new HttpUtils();

    /**
     * Zero elements return the shared EmptySet and one element returns an immutable singleton.
     * More elements go into a LinkedHashSet, pre-sized with mapCapacity, which keeps first-seen
     * order and drops duplicates; for example, ("b", "a", "b") gives [b, a].
     */
    public static final Set setOf(Object... elements) {
        int length = elements.length;
        Set set = EmptySet.INSTANCE;
        if (length > 0) {
            int length2 = elements.length;
            if (length2 != 0) {
                if (length2 != 1) {
                    LinkedHashSet result = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
                    int length3 = elements.length;
                    for (int i = 0; i < length3; i++) {
                        result.add(elements[i]);
                    }
                    return result;
                }
                Set singleton = Collections.singleton(elements[0]);
                Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
                return singleton;
            }
        }
        return set;
    }

    public static void logRequest(int requestType, String url, Map map) {
        JSONObject jSONObject = new JSONObject();
        try {
            // A JSONException only prints a stack trace, so the log may show a partly filled
            // object. Putting a null "data" removes that key instead of storing null.
            jSONObject.put("type", RequestTypes.nameOf(requestType).toLowerCase());
            jSONObject.put("url", url);
            jSONObject.put("data", map == null ? null : new JSONObject((Map<?, ?>) map));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if (requestLogging) {
            String str;
            try {
                // The output is pretty-printed with a 4-space indent, and falls back to the
                // compact form if that throws.
                str = jSONObject.toString(4);
            } catch (JSONException unused) {
                str = jSONObject.toString();
            }
            Log.i("NetworkTools", str);
        }
    }

    public static Charset orDefaultCharset(MediaType mediaType) {
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset, "defaultValue");
        // UTF-8 is returned when mediaType is null or when its charset(default) call gives no
        // charset.
        Charset resolved = mediaType != null ? mediaType.charset(charset) : null;
        return resolved == null ? charset : resolved;
    }

    public static final void checkRadix2(int radix) {
        // The accepted range is 2 to 36 inclusive, the same as Character.MIN_RADIX to MAX_RADIX; a
        // radix of 1 or 37 throws.
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(i_2.d("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
        }
    }

    /**
     * For example, "Ada Lovelace" gives "AL", "Cher" gives "Ch", "A" gives "A", and null gives an
     * empty string. Leading whitespace produces an empty first part, so " Ada" falls back to its
     * first two characters, " A".
     */
    public static String initialsOf(String str) {
        String substring;
        if (str != null) {
            Regex whitespace = new Regex("\\s+");
            List parts = whitespace.split(str, 0);
            String first = (String) CollectionsKt.getOrNull(parts, 0);
            String second = (String) CollectionsKt.getOrNull(parts, 1);
            if (first != null && first.length() > 0 && second != null && second.length() > 0) {
                Intrinsics.checkNotNullParameter(first, "<this>");
                Character ch = first.length() == 0 ? null : Character.valueOf(first.charAt(0));
                Intrinsics.checkNotNullParameter(second, "<this>");
                substring = "" + ch + (second.length() == 0 ? null : Character.valueOf(second.charAt(0)));
            } else {
                substring = str.substring(0, Math.min(2, str.length()));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            }
            if (substring != null) {
                return substring;
            }
        }
        return "";
    }

    public static final void setIfChanged(Composer composer, Object obj, Function2 function2) {
        // The write happens during insertion or when the remembered value differs by null-safe
        // equals, so an unchanged value skips both updateRememberedValue and apply.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), obj)) {
            composer.updateRememberedValue(obj);
            composer.apply(obj, function2);
        }
    }

    // Converts the value, read as an unsigned 64-bit integer, to a double.
    public static final double longToUnitDouble(long value) {
        // The top 53 bits are shifted right without sign extension so they convert as a
        // non-negative long, and the low 11 bits are added back. For example, -1L gives
        // (2^53-1)*2048 + 2047, which rounds to about 1.8446744073709552E19.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    public static void logResponse(HashMap responseMap) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "response");
            jSONObject.put("data", new JSONObject((Map<?, ?>) responseMap));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if (responseLogging) {
            String str;
            try {
                str = jSONObject.toString(4);
            } catch (JSONException unused) {
                str = jSONObject.toString();
            }
            Log.i("NetworkTools", str);
        }
    }

    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        // Equal characters return true at once. With ignoreCase set, 'a' and 'A' match through
        // their uppercase forms. The lowercase recheck catches pairs whose uppercase forms differ
        // but whose lowercase forms agree.
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        if (upperCase != upperCase2) {
            return Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
        }
        return true;
    }

    public static final boolean isSpace(char ch) {
        // Character.isWhitespace excludes no-break spaces such as U+00A0, and isSpaceChar includes
        // them, so combining the two treats both kinds as space.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static String toLowerCaseOrEmpty(String str) {
        // A fixed Locale.ENGLISH keeps the result independent of the device locale, for example
        // the Turkish dotless-i mapping.
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }

    /**
     * The holder is null, a single element, or an ArrayList. The first add returns the element
     * itself, the second wraps both in a list with capacity 4, and later adds append in place.
     * Elements must not themselves be ArrayLists, since a stored ArrayList is read as the holder.
     */
    public static final Object addToList(Object existing, Object element) {
        if (existing == null) {
            return element;
        }
        if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(element);
            return existing;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(existing);
        arrayList.add(element);
        return arrayList;
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable be thrown without a throws
     * clause naming it; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
