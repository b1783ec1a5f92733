/*
 * Per-index body for a lazy list backed by LazyPagingItems. For each index it reads the item and,
 * if the item is non-null, passes it to the caller's item content lambda with flags taken from the
 * enclosing call. A null entry, such as a placeholder that has not loaded yet, draws nothing for
 * that index.
 */
package app.ui2;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class LazyItemContent extends Lambda<Unit> implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    public final LazyPagingItems<Object> $this_items;
    public final Function3<Object, Composer, Integer, Unit> $itemContent;
    /**
     * Changed flags of the enclosing call; the itemContent slot is shifted out of it and passed to
     * itemContent.
     */
    public final int $$changed;

    @SuppressWarnings("unchecked")
    public LazyItemContent(LazyPagingItems<Object> pagingItems, Function3<Object, ? super Composer, ? super Integer, Unit> function3, int changed) {
        super(4);
        this.$this_items = pagingItems;
        this.$itemContent = (Function3<Object, Composer, Integer, Unit>) function3;
        this.$$changed = changed;
    }

    @Override
    public Unit invoke(LazyItemScope lazyItemScope, Integer num, Composer composer, Integer num2) {
        invoke(lazyItemScope, num.intValue(), composer, num2.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $receiver, int index, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($receiver, "$this$items");
        // If the caller left the index slot (mask 112) empty, composer.changed fills it: 32 means
        // changed, 16 means same. With mask 721 the result is 144 only when the scope and index
        // are unchanged, and then a skipping composer skips the item.
        if (((($changed & 112) == 0 ? $changed | (composer.changed(index) ? 32 : 16) : $changed) & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        LazyPagingItems<Object> pagingItems = this.$this_items;
        // get records the access, so paging can load around this index.
        Object obj = pagingItems.get(index);
        if (obj != null) {
            // >> 18 & 112 moves bits 22–24 of $$changed down into the 112 slot of the flags given
            // to itemContent.
            Integer flags = this.$$changed >> 18 & 112;
            this.$itemContent.invoke(obj, composer, flags);
        }
    }
}
