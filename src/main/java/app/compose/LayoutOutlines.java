package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Steps of Compose's inlined Layout code (and of Column, Row and Box, which inline it) that R8
 * shared between the composables that inline it: each method does what the inlined code did there.
 */
public final class LayoutOutlines {
    private LayoutOutlines() {
    }

    /** Stores the composite key hash and applies it to the node. */
    public static void setCompositeKeyHash(int value, Composer composer, int key, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(value));
        composer.apply(Integer.valueOf(key), block);
    }

    /** Runs the modifier materializer on the node, then opens the content group. */
    public static void materializeAndStartContent(int changed, Function3 materializer, Object updater, Composer composer, int key) {
        materializer.invoke(updater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }

    /** Closes four groups of an inlined layout; true closes a node, false a replaceable group. */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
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

    /**
     * The end of an inlined Column, Row or Box: closes the content group, the node, the Layout group
     * and the outer group.
     */
    public static void endLayout(Composer composer) {
        endGroups(composer, false, true, false, false);
    }
}
