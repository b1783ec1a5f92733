/*
 * Draws one row of a lazy list of applied discounts. For the given index it takes the
 * AppliedDiscount from the captured list and passes it to DiscountRowKt.DiscountRow, unless the
 * composer reports that nothing changed and allows skipping.
 */
package app.invoice.detail;

import app.invoice.ui2.DiscountRowKt;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class AppliedDiscountListLambda extends Lambda implements Function4 {
    /**
     * Read by index on every invoke, so the index must lie within 0 to size minus 1 or List.get
     * throws.
     */
    public final List discounts;

    public AppliedDiscountListLambda(List discounts) {
        super(4);
        this.discounts = discounts;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope items = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        // A zero scope slot means its change state is unknown, so composer.changed fills it with 4
        // if changed or 2 if not. The index slot under mask 112 is filled the same way with 32 or
        // 16.
        if ((changed & 14) == 0) {
            changed |= composer.changed(items) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // 731 keeps three 3-bit groups, and 146 means each group holds 2. Only then may
        // composer.skipToGroupEnd() replace drawing this discount row.
        int skipMask = changed & 731;
        if (skipMask == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DiscountRowKt.DiscountRow((AppliedDiscount) this.discounts.get(index), composer, (changed & 14) >> 3 & 14 | AppliedDiscount.$stable);
        }
        return Unit.INSTANCE;
    }
}
