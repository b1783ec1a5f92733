package com.google.android.gms.internal.measurement;

/**
 * Outlined string building that the compiler shared between callers: each method is the
 * concatenation the callers would otherwise write inline.
 */
public final class g2_2 {
    private g2_2() {
    }

    public static String b(String first, String middle, String last) {
        return first + middle + last;
    }
}
