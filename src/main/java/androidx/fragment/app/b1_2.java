package androidx.fragment.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * R8 outline from the inlined Layout code: stores the composite key hash and applies it to the node.
 * Other members of this merged class belong to other libraries and are not here.
 */
public final class b1_2 {
    public static void e(int value, Composer composer, int key, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }
}
