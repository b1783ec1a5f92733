package androidx.fragment.app;

import androidx.compose.runtime.Composer;

/**
 * R8 outline that closes four groups of an inlined layout; true closes a node, false a replaceable group.
 * Other members of this merged class belong to other libraries and are not here.
 */
public final class p {
    public static void d(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
        end(composer, fourth);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }
}
