/*
 * Parses a date string from the backend by trying every format code in turn and returning the
 * first result that parses, or null. For each code it strips the input down to digits and signs,
 * then adjusts the dashes depending on whether the format has a 'Z' zone field. It then cuts the
 * text to a per-format maximum length and parses it in Locale.US.
 */
package com.valvonix.sdk.internal.utils;

import kotlin.ranges.RangesKt;

import androidx.activity.i_2;

import kotlin.collections.CollectionsKt;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DateUtil {
    public static final DateUtil INSTANCE = new DateUtil();

    private DateUtil() {
    }

    public final Date getDateFromBackend(String str) {
        Date date;
        if (str != null) {
            // The order of these codes sets priority: every code is tried, and only the first
            // non-null result is kept.
            int[] formats = i_2._values();
            ArrayList list = new ArrayList(formats.length);
            for (int format : formats) {
                if (format == 0) {
                    throw null;
                }
                // Keeps only digits, '-' and '+'. Separators such as 'T', ':' and '.' vanish, so
                // only patterns without literal separators can match the cleaned text.
                Pattern nonDatePattern = Pattern.compile("[^\\d\\-\\+]");
                Intrinsics.checkNotNullExpressionValue(nonDatePattern, "compile(pattern)");
                String cleaned = nonDatePattern.matcher(str).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(cleaned, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                char[] chars = str.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                int signCount = 0;
                // Signs are counted in the original string, which gives the same count the cleaned
                // string keeps.
                for (char c : chars) {
                    if (c == '-' || c == '+') {
                        signCount++;
                    }
                }
                String datePattern = i_2.b(format);
                DateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
                // Without a 'Z' field every dash is removed and the text is read as UTC. Any '+'
                // stays in place.
                if (!StringsKt.contains(datePattern, "Z", false)) {
                    Pattern dashPattern = Pattern.compile("-");
                    Intrinsics.checkNotNullExpressionValue(dashPattern, "compile(pattern)");
                    cleaned = dashPattern.matcher(cleaned).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(cleaned, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                } else if (signCount > 1) {
                    // Drop the date separators so that only the last sign (the zone offset) is left
                    int removals = CollectionsKt.count(RangesKt.until(1, signCount));
                    // until(1, signCount) holds signCount - 1 values. With three signs there are
                    // two removals, each deleting the leftmost '-', which leaves the third sign as
                    // the offset.
                    for (int j = 0; j < removals; j++) {
                        Pattern dashPattern = Pattern.compile("-");
                        Intrinsics.checkNotNullExpressionValue(dashPattern, "compile(pattern)");
                        cleaned = dashPattern.matcher(cleaned).replaceFirst("");
                        Intrinsics.checkNotNullExpressionValue(cleaned, "nativePattern.matcher(in\u2026replaceFirst(replacement)");
                    }
                }
                int maxLength = i_2.c(format);
                // Characters beyond the length returned by i_2.c for this code are cut from the
                // end, so surplus trailing digits do not spill past the pattern.
                if (cleaned.length() > maxLength) {
                    cleaned = cleaned.substring(0, maxLength);
                    Intrinsics.checkNotNullExpressionValue(cleaned, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                Date parsed = null;
                try {
                    // A ParseException leaves null here. The list keeps one entry per code, nulls
                    // included.
                    parsed = dateFormat.parse(cleaned);
                } catch (ParseException e) {
                    // A format that does not match yields null
                }
                list.add(parsed);
            }
            // Takes the first non-null list entry, which is the result for the first format code that parsed.
            date = (Date) CollectionsKt.firstOrNull(CollectionsKt.filterNotNull(list));
        } else {
            // A null input gives null without trying any format.
            date = null;
        }
        return date;
    }
}
