package d3;

import androidx.compose.runtime.Composer;

/**
 * R8 outline from the end of an inlined Column/Row/Box: closes the content group, the node, the Layout group
 * and the outer group. Other members of this merged class belong to other libraries and are not here.
 */
public final class f_2 {
    public static void e(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }
}
