/*
 * LazyColumn content builder that emits one entry per element of the view model's items list.
 * InvoiceItemGetter is passed in the slot where LazyListScope.items takes its contentType
 * function, and DueDateOptionItem draws each entry from the same list, the view model and the edit
 * callback.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class InvoiceListContent2 extends Lambda implements Function1 {
    public final Function1<InvoiceViewModel.InvoiceSheet, Unit> onEditClick;
    public final InvoiceViewModel viewModel;

    public InvoiceListContent2(InvoiceViewModel viewModel, Function1<? super InvoiceViewModel.InvoiceSheet, Unit> onEditClick) {
        super(1);
        this.viewModel = viewModel;
        this.onEditClick = (Function1<InvoiceViewModel.InvoiceSheet, Unit>) onEditClick;
    }

    @Override
    public final Object invoke(Object p1) {
        LazyListScope lazyListScope = (LazyListScope) p1;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        InvoiceViewModel viewModel = this.viewModel;
        // items.size() is read when this builder runs, so the entry count is fixed for that pass.
        List items = viewModel.items;
        InvoiceItemGetter invoiceItemGetter = new InvoiceItemGetter(items);
        DueDateOptionItem invoiceItemContent = new DueDateOptionItem(items, viewModel, this.onEditClick);
        // A null key leaves entries keyed by position; the item body is wrapped in a tracked
        // ComposableLambdaImpl with a fixed key.
        lazyListScope.items(items.size(), null, invoiceItemGetter, (Function4) new ComposableLambdaImpl(-1091073711, true, invoiceItemContent));
        return Unit.INSTANCE;
    }
}
