/*
 * Draws one lazy-list entry. It folds the item scope and the index into the changed flags and
 * skips when both compare as before. Otherwise it fetches the element at that index and passes it,
 * with forwarded flags, to the stored item lambda.
 */
package app.ui2;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class ListItemContent extends Lambda implements Function4 {
    public final List $items;
    public final Function3 $itemContent;
    public final int $$dirty;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope lazyItemScope = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        final int intValue = ((Number) p4).intValue();
        int n3;
        if ((intValue & 0xE) == 0x0) {
            // Example: intValue 0 with the same scope and index gives 2 | 16 = 0x12. Since 0x12 &
            // 0x2DB is 0x12 and not 0x92, the item is drawn.
            n3 = (composer.changed(lazyItemScope) ? 4 : 2) | intValue;
        }
        else {
            n3 = intValue;
        }
        if ((intValue & 0x70) == 0x0) {
            n3 |= (composer.changed(index) ? 32 : 16);
        }
        if ((n3 & 0x2DB) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // List.get throws IndexOutOfBoundsException when index is outside the list.
            final Object item = this.$items.get(index);
            // The first term is always 0: n3 & 0xE is at most 14, shifting right by 3 leaves at
            // most 1, and & 0xE clears that. itemChanged therefore equals $$dirty & 0x70.
            Integer itemChanged = (n3 & 0xE) >> 3 & 0xE | this.$$dirty & 0x70;
            this.$itemContent.invoke(item, composer, itemChanged);
        }
        return Unit.INSTANCE;
    }

    public ListItemContent(List items, Function3 itemContent, int dirty) {
        super(4);
        this.$items = items;
        this.$itemContent = itemContent;
        this.$$dirty = dirty;
    }
}
