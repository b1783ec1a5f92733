package androidx.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * R8 outline from the inlined Layout code: stores the composite key hash and applies it to the node.
 * Other members of this merged class belong to other libraries and are not here.
 */
public final class f_2 {
    public static void d(int value, Composer composer, int key, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }

    // toString outline: appends the last field and the closing text, then builds the string.
    public static String a(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
