/*
 * Fills the invoice form's LazyColumn in a fixed order: customer name, phone, email, a divider,
 * the line items, an optional add-item row, a spacer and the submit actions. Line items are shown
 * as one InvoiceItemRow when there is at most one of them. Otherwise there is one InvoiceItemRow2
 * per entry of viewModel.lineItems. The callbacks and $$dirty flags captured at construction are
 * passed on to the item contents that use them.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class InvoiceListContent extends Lambda implements Function1 {
    public final int $$dirty;
    public final Function0<Unit> $onAdd;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onEdit;
    public final Function0<Unit> $onRemove;
    public final Function0<Unit> $onSubmit;
    public final InvoiceViewModel $viewModel;

    public InvoiceListContent(InvoiceViewModel invoiceViewModel, Function0<Unit> function0, int i, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05) {
        super(1);
        this.$viewModel = invoiceViewModel;
        this.$onBack = function0;
        this.$$dirty = i;
        this.$onEdit = function02;
        this.$onRemove = function03;
        this.$onAdd = function04;
        this.$onSubmit = function05;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope $this$LazyColumn = (LazyListScope) o;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Items are added with no key or content type, so each is identified by its position in
        // this sequence.
        $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(559161422, true, new CustomerNameFieldItem(this.$viewModel, this.$onBack, this.$$dirty)));
        $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(408103301, true, new PhoneNumberFieldItem(this.$viewModel)));
        $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-1939133562, true, new ItemEmailFieldContent(this.$viewModel)));
        $this$LazyColumn.item(null, null, (Function3) InvoiceComposables2.itemDivider);
        SnapshotStateList items = this.$viewModel.lineItems;
        // With zero or one line item, the form shows a single row bound to the view model instead
        // of a per-item list.
        if (items.size() <= 1) {
            $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-1388274775, true, new InvoiceItemRow(this.$viewModel, this.$onEdit, this.$$dirty)));
        } else {
            int size = items.size();
            // The row count is read once here, and each row resolves its Invoice.Item by index
            // when it composes.
            $this$LazyColumn.items(size, null, new InvoiceItemLookup(items), (Function4) new ComposableLambdaImpl(-632812321, true, new InvoiceItemRow2(items, this.$viewModel, this.$onRemove)));
        }
        boolean hasName = this.$viewModel.itemName.getText().length() > 0;
        boolean hasPrice = StringExt.toIntOrZero(this.$viewModel.itemPrice.getText()) > 0;
        // For example, name "Tea" with price text "5" shows the add-item row, and so do two or
        // more line items. An empty name, or a price that StringExt.toIntOrZero turns into 0,
        // hides the row while there is at most one line item.
        if ((hasName && hasPrice) || items.size() > 1) {
            $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(1527659040, true, new InvoiceListItemContent(this.$viewModel, this.$onAdd)));
        }
        $this$LazyColumn.item(null, null, (Function3) InvoiceComposables2.sectionSpacer);
        $this$LazyColumn.item(null, null, (Function3) new ComposableLambdaImpl(-390909559, true, new ItemActionsContent(this.$$dirty, this.$onSubmit)));
        return Unit.INSTANCE;
    }
}
