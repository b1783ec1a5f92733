/*
 * Small static lookups keyed by index 1 to 8 (date patterns and their lengths) or 1 to 3 (button
 * names), a one-element service iterator, StringBuilder helpers, and an identity
 * VisualTransformation whose filter leaves text and cursor offsets unchanged.
 */
package androidx.activity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import androidx.compose.ui.text.AnnotatedString;

public final class i_2 implements VisualTransformation {
    public static int[] _values() {
        // Lists the indices that b and c accept; each call returns a new array.
        return new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    }

    // Returns the date pattern for the given format index.
    public static String b(int index) {
        if (index == 1) {
            return "yyyyMMddHHmmssSSSZ";
        }
        if (index == 2) {
            return "yyyyMMddHHmmssZ";
        }
        if (index == 3) {
            return "yyyyMMddHHmmss";
        }
        if (index == 4) {
            return "yyyyMMddHHmm";
        }
        if (index == 5) {
            return "yyyyMMddHH";
        }
        if (index == 6) {
            return "yyyyMMdd";
        }
        if (index == 7) {
            return "yyyyMM";
        }
        if (index == 8) {
            return "yyyy";
        }
        // Any index outside 1 to 8 throws NullPointerException.
        throw null;
    }

    // Returns the length of the pattern for the given format index.
    public static int c(int index) {
        // For indices 3 to 8 the value equals the character count of the pattern from b, for
        // example 6 for yyyyMM.
        if (index == 1) {
            return 22;
        }
        if (index == 2) {
            return 19;
        }
        if (index == 3) {
            return 14;
        }
        if (index == 4) {
            return 12;
        }
        if (index == 5) {
            return 10;
        }
        if (index == 6) {
            return 8;
        }
        if (index == 7) {
            return 6;
        }
        if (index == 8) {
            return 4;
        }
        throw null;
    }

    public static Iterator f() {
        try {
            // The iterator yields exactly one newly built AndroidDispatcherFactory; any failure
            // while building it is rethrown as ServiceConfigurationError with the original as
            // cause.
            return Arrays.asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static void g(Object obj) {
        // Returns normally only for null; any other value throws ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    // Returns the button name for the given index.
    public static String h(int index) {
        if (index == 1) {
            return "Left";
        }
        if (index == 2) {
            return "Middle";
        }
        if (index == 3) {
            return "Right";
        }
        // Unknown indices return the four-letter string "null", not a null reference.
        return "null";
    }

    @Override
    public TransformedText filter(AnnotatedString config) {
        // With the identity mapping, offset k in the original text maps to k in the output and
        // back.
        return new TransformedText(config, OffsetMapping.Companion.getIdentity());
    }

    public static StringBuilder d(String prefix, int value, String suffix) {
        // A null prefix makes the constructor throw NullPointerException; the builder is returned
        // so more can be appended.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder e(String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder;
    }
}
