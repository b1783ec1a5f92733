package androidx.activity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import m2.p0_2;
import m2.q0_2;
import m2.w_2;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class i_2 implements q0_2 {
    public static int[] _values() {
        return u.i_2.d(8);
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
        // Any index outside 1 to 8 throws a NullPointerException.
        throw null;
    }

    // Returns the length of the pattern for the given format index.
    public static int c(int index) {
        // These lengths match text formatted with the patterns from b, not the pattern strings
        // themselves. Index 3 gives 14 characters. A Z offset such as +0100 adds 5, so index 2 is
        // 14 + 5 = 19. Index 1 adds three millisecond digits, so it is 17 + 5 = 22.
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
            // The iterator always holds one fixed instance. A failure while building it is
            // reported as a ServiceConfigurationError, the same type ServiceLoader uses.
            return Arrays.asList(new AndroidDispatcherFactory()).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static void g(Object obj) {
        // A null argument passes. Any non-null argument throws.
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
        // An unknown index returns the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public p0_2 a(g2.b_2 config) {
        return new p0_2(config, w_2.a_2.a);
    }

    public static StringBuilder d(String prefix, int value, String suffix) {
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
