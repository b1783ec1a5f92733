package app.customersearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Draws SearchTextField from the captured arguments, with its change flags rearranged.
 */
public final class SearchBarContent extends Lambda implements Function2 {
    public final String hint;
    public final m2.f0_2 value;
    public final Function1<m2.f0_2, Unit> onValueChange;
    public final Function0<Unit> onClear;
    public final int changed;

    public SearchBarContent(String hint, m2.f0_2 value, Function1<? super m2.f0_2, Unit> onValueChange, Function0<Unit> onClear, int changed) {
        super(2);
        this.hint = hint;
        this.value = value;
        this.onValueChange = (Function1<m2.f0_2, Unit>) onValueChange;
        this.onClear = onClear;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        s0.j_2 composer = (s0.j_2) o;
        if ((((Number) o1).intValue() & 11) != 2 || !composer.t()) {
            String hint = this.hint;
            m2.f0_2 value = this.value;
            Function1<m2.f0_2, Unit> onValueChange = this.onValueChange;
            Function0<Unit> onClear = this.onClear;
            int changed = this.changed;
            // Bits under 14, 112 and 896 stay in place. Bits under 0xE000 move down into 0x1C00,
            // so changed = 0x2000 gives 0x400.
            SearchBarKt.SearchTextField(hint, value, onValueChange, onClear, composer, (changed & 112) | (changed & 14) | (changed & 896) | ((changed >> 3) & 7168));
            return Unit.INSTANCE;
        }
        composer.y();
        return Unit.INSTANCE;
    }
}
