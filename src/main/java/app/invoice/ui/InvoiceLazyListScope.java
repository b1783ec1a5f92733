/*
 * LazyColumn content builder that adds exactly one item, with no key and no content type. The
 * item's body is an InvoiceItemsContent wrapped in ComposableLambdaImpl. The two states and two
 * view models pass through unchanged, so the item edits the same shared text field and editing
 * flag the builder was given.
 */
package app.invoice.ui;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.customersearch.ItemSearchViewModel;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.input.TextFieldValue;

public final class InvoiceLazyListScope extends Lambda implements Function1 {
    public final InvoiceViewModel invoiceViewModel;
    public final ItemSearchViewModel itemSearchViewModel;
    public final MutableState<TextFieldValue> textFieldValue;
    public final MutableState<Boolean> editing;

    /**
     * Parameter order is states first, then view models, matching the InvoiceItemsContent
     * constructor it feeds.
     */
    public InvoiceLazyListScope(MutableState textFieldValue, MutableState editing, InvoiceViewModel invoiceViewModel, ItemSearchViewModel itemSearchViewModel) {
        super(1);
        this.invoiceViewModel = invoiceViewModel;
        this.itemSearchViewModel = itemSearchViewModel;
        this.textFieldValue = textFieldValue;
        this.editing = editing;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object lazyListScope) {
        LazyListScope lazyListScope2 = (LazyListScope) lazyListScope;
        Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
        // A fresh content object is built each time the list content is rebuilt.
        InvoiceItemsContent content = new InvoiceItemsContent(this.textFieldValue, this.editing, this.invoiceViewModel, this.itemSearchViewModel);
        lazyListScope2.item(null, null, (Function3) new ComposableLambdaImpl(-904360149, true, content));
        return Unit.INSTANCE;
    }
}
