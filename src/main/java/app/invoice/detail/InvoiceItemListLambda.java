/*
 * Draws one row of a lazy invoice item list. The item at the given index is cast to Invoice.Item
 * and passed to InvoiceItemRowKt.InvoiceItemRow with false as its second argument, unless the
 * composer allows the row to be skipped.
 */
package app.invoice.detail;

import app.invoice.ui2.InvoiceItemRowKt;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class InvoiceItemListLambda extends Lambda implements Function4 {
    /**
     * Read by index on each invoke, so the lazy list must not ask for more rows than this list
     * holds.
     */
    public final List items;

    public InvoiceItemListLambda(List items) {
        super(4);
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope items = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        // A zero scope slot means its state is unknown, so composer.changed fills it with 4 if
        // changed or 2 if the same. The index slot takes 32 or 16 the same way.
        if ((changed & 14) == 0) {
            changed |= composer.changed(items) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // 731 (0b1011011011) keeps three 3-bit groups. Drawing is bypassed only when the masked
        // value is 146 (0b0010010010) and composer.getSkipping() is true.
        int skipMask = changed & 731;
        if (skipMask == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            InvoiceItemRowKt.InvoiceItemRow((Invoice.Item) this.items.get(index), false, composer, (changed & 14) >> 3 & 14 | Invoice.Item.$stable, 2);
        }
        return Unit.INSTANCE;
    }
}
