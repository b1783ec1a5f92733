/*
 * Callback that clears item search results, then copies the invoice view model's current item name
 * into the shared text field state and sets the shared editing flag to true. Both states are
 * shared with the composables that hold them, so they see the copied name and the editing flag.
 */
package app.invoice.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.customersearch.ItemSearchViewModel;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class SyncTextFieldState extends Lambda implements Function0 {
    public final ItemSearchViewModel itemSearchViewModel;
    public final InvoiceViewModel invoiceViewModel;
    public final MutableState<TextFieldValue> textFieldValue;
    public final MutableState<Boolean> editing;

    /**
     * The states come first and the view models last, the same order InvoiceItemsContent uses when
     * building this.
     */
    public SyncTextFieldState(MutableState textFieldValue, MutableState editing, InvoiceViewModel invoiceViewModel, ItemSearchViewModel itemSearchViewModel) {
        super(0);
        this.itemSearchViewModel = itemSearchViewModel;
        this.invoiceViewModel = invoiceViewModel;
        this.textFieldValue = textFieldValue;
        this.editing = editing;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Search results are cleared before the text field is filled.
        this.itemSearchViewModel.clearResults();
        InvoiceViewModel invoiceViewModel = this.invoiceViewModel;
        String text = invoiceViewModel.itemName.getText();
        int length = invoiceViewModel.itemName.getText().length();
        // Cursor goes to the end of the current item name
        TextFieldValue value = app.compose.TextFieldValueFactory.TextFieldValue(text, TextRangeKt.TextRange(length, length), 4);
        this.textFieldValue.setValue(value);
        this.editing.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
