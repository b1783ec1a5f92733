/*
 * Holds a style merge, a render helper and the value table whose length sizes
 * ModeIndexMap.indexMap.
 */
package printer;

import androidx.compose.ui.text.style.TextForegroundStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class Compositor {
    /**
     * Merges two text foreground styles, top over bottom (Compose's TextForegroundStyle.merge).
     */
    public static TextForegroundStyle composite(TextForegroundStyle bottom, TextForegroundStyle top) {
        return bottom.merge(top);
    }

    /**
     * Calls drawable with rules, gc and width, then opens a replaceable group keyed by from; no
     * end call follows here, so the caller has to close it.
     */
    public static void render(int width, Function3 drawable, SkippableUpdater rules, Composer gc, int from) {
        drawable.invoke(rules, gc, width);
        gc.startReplaceableGroup(from);
    }

    public static int[] _values() {
        return IntEnums.values(8);
    }
}
