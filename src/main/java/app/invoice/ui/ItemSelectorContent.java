/*
 * Restart lambda that recomposes ItemSelectorKt.ItemSelector with the label, selected index,
 * options and selection callback it captured.
 */
package app.invoice.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemSelectorContent extends Lambda implements Function2 {
    public final String $label;
    public final int $selectedIndex;
    public final List<String> $options;
    public final Function1<Integer, Unit> $onSelect;
    /**
     * Flags of the original call. On recomposition $$changed | 1 is sent through
     * updateChangedFlags instead of the int given to invoke.
     */
    public final int $$changed;

    public ItemSelectorContent(String str, int i, List<String> list, Function1<? super Integer, Unit> onSelect, int i2) {
        super(2);
        this.$label = str;
        this.$selectedIndex = i;
        this.$options = list;
        this.$onSelect = (Function1<Integer, Unit>) onSelect;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Because every argument is captured, a recomposition shows the values given when this
        // lambda was created.
        ItemSelectorKt.ItemSelector(this.$label, this.$selectedIndex, this.$options, this.$onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
