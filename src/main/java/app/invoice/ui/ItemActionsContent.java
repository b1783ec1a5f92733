/*
 * Lazy-list item content that shows InvoiceFormScreen.InvoiceDetailsButton wired to the captured
 * onDelete callback.
 */
package app.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class ItemActionsContent extends Lambda implements Function3 {
    public final Function0<Unit> $onDelete;
    /**
     * Changed flags of the enclosing composable, captured when the lambda is created; only a slice
     * of them is forwarded.
     */
    public final int $$changed;

    public ItemActionsContent(int i, Function0 onDelete) {
        super(3);
        this.$onDelete = onDelete;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            // The forwarded flags are the captured bits shifted down by 6 and masked with 14. For
            // example, 448 shifts to 7, and 7 & 14 gives 6.
            InvoiceFormScreen.InvoiceDetailsButton(this.$onDelete, composer, (this.$$changed >> 6) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
