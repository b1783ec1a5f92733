package jj;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * R8 outline from the inlined Layout code: runs the modifier materializer on the node, then opens the content
 * group.
 */
public final class c_2 {
    public static void b(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }
}
