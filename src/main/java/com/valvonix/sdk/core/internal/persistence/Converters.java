/*
 * Converts between Date and stored text with one lazily built SimpleDateFormat that serves both
 * directions; null maps to null either way.
 */
package com.valvonix.sdk.core.internal.persistence;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class Converters {
    /**
     * Millisecond precision and a numeric zone offset, so the stored text pins the instant
     * whatever the device's zone.
     */
    private final String format = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Kotlin's lazy is synchronized by default, so the formatter is built once, on first use.
     */
    private final Lazy formatterLazy = LazyKt.lazy(new FormatterFactory());

    private final DateFormat getFormatter() {
        Object formatter = this.formatterLazy.getValue();
        return (DateFormat)formatter;
    }

    public final String dateToString(Date date) {
        return date != null ? getFormatter().format(date) : null;
    }

    public final Date stringToDate(String date) {
        try {
            return date != null ? getFormatter().parse(date) : null;
        } catch (ParseException exception) {
            // ParseException is checked; it is rethrown as is, unwrapped, so callers see the
            // original exception.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final class FormatterFactory extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            // Locale.US keeps digits and symbols fixed whatever the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat(
                    Converters.this.format,
                    Locale.US
            );
            return formatter;
        }

        FormatterFactory() {
            super(0);
        }
    }
}
