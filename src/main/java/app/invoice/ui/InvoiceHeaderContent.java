/*
 * Lazy-list item content that renders InvoiceHeaderKt.InvoiceHeader with the view model's current
 * header value, and skips its body when the composer allows it.
 */
package app.invoice.ui;

import app.invoice.header.InvoiceHeaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

public final class InvoiceHeaderContent extends Lambda implements Function3 {
    public final InvoiceViewModel $viewModel;

    public InvoiceHeaderContent(InvoiceViewModel invoiceViewModel) {
        super(3);
        this.$viewModel = invoiceViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The header is read again from the view model each time this body runs; the skip branch
        // applies only when the masked changed bits equal 16 and the composer is skipping.
        if ((changed & 81) != 16 || !composer.getSkipping()) {
            InvoiceHeaderKt.InvoiceHeader(0, composer, this.$viewModel.getHeader());
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
