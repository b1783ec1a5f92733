/*
 * Static helpers that join strings and ints with StringBuilder, plus a wrapper around a composable
 * lambda call and one hash-combining step.
 */
package androidx.activity;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class h_2 {
    public static Integer b(int flags, ComposableLambdaImpl valueSlot, SkippableUpdater content, Composer composer, int value, int result) {
        // The value argument is passed to composer.startReplaceableGroup(), not returned. The caller's result is
        // returned boxed.
        valueSlot.invoke(content, composer, flags);
        composer.startReplaceableGroup(value);
        return result;
    }

    public static String c(String left, String middle, String right) {
        // A null left makes the StringBuilder constructor throw NullPointerException, while a null
        // middle or right is appended as "null".
        StringBuilder result = new StringBuilder(left);
        result.append(middle);
        result.append(right);
        return result.toString();
    }

    public static String d(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder result = new StringBuilder(s1);
        result.append(s2);
        result.append(s3);
        result.append(s4);
        result.append(s5);
        return result.toString();
    }

    public static String e(StringBuilder builder, int value, char suffix) {
        // The caller's builder is mutated and its full contents returned; for example "x=" with 5
        // and ';' gives "x=5;".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder f(String s1, int value, String s2, int value2, String s3) {
        StringBuilder builder = new StringBuilder(s1);
        builder.append(value);
        builder.append(s2);
        builder.append(value2);
        builder.append(s3);
        // The builder, not a String, is returned so the caller can keep appending.
        return builder;
    }

    public static int a(long value, int offset, int multiplier) {
        // Long.hashCode XORs the two 32-bit halves; the sum and product wrap on int overflow.
        // Example: value 5, offset 0, multiplier 31 gives 5 * 31 = 155.
        return (Long.hashCode(value) + offset) * multiplier;
    }
}
