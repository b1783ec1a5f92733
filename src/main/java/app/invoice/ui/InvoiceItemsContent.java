/*
 * Holds both view models and two shared states: the item text field value and an editing flag. The
 * form's callback is a SyncTextFieldState over all four. When run, it clears item search results,
 * copies the current item name into the text field state with the cursor at the end, and sets
 * editing to true.
 */
package app.invoice.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.customersearch.ItemSearchViewModel;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import app.compose.Material3Divider;

/**
 * Lazy-list item with the item edit form, followed by one Material3Divider.Divider call.
 */
public final class InvoiceItemsContent extends Lambda implements Function3 {
    public final InvoiceViewModel invoiceViewModel;
    public final ItemSearchViewModel itemSearchViewModel;
    public final MutableState<TextFieldValue> textFieldValue;
    public final MutableState<Boolean> editing;

    /**
     * The states come first and the view models last here, unlike the field order; callers must
     * pass them in this order.
     */
    public InvoiceItemsContent(MutableState textFieldValue, MutableState editing, InvoiceViewModel invoiceViewModel, ItemSearchViewModel itemSearchViewModel) {
        super(3);
        this.invoiceViewModel = invoiceViewModel;
        this.itemSearchViewModel = itemSearchViewModel;
        this.textFieldValue = textFieldValue;
        this.editing = editing;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object composer, Object num) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Nothing is emitted when the flag word masked with 81 is 16 and the composer is skipping.
        if ((intValue & 81) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            InvoiceViewModel invoiceViewModel = this.invoiceViewModel;
            ItemSearchViewModel itemSearchViewModel = this.itemSearchViewModel;
            // Unlike the row that remembers its callback, a new SyncTextFieldState is built on
            // every pass that is not skipped.
            ItemEditScreen.itemEditForm(invoiceViewModel, new SyncTextFieldState(this.textFieldValue, this.editing, invoiceViewModel, itemSearchViewModel), composer2, 8);
            // The divider is emitted in the same item right after the form, so it always follows
            // it.
            Material3Divider.Divider(app.compose.PaddingModifiers.padding(Modifier.Companion, 0.0f, 16, 1), 0.0f, 0L, composer2, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
