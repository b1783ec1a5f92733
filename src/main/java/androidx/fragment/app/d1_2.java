package androidx.fragment.app;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * R8 outline from the inlined Layout code: runs the modifier materializer on the node, then opens the content
 * group. Other members of this merged class belong to other libraries and are not here.
 */
public final class d1_2 {
    public static void c(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }
}
