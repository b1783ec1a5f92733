/*
 * Callback that clears the item search results and restores the item entry field. The field's text
 * state is reset to the InvoiceViewModel's itemName, and its valid flag is set back to true.
 */
package app.invoice.ui;

import app.customersearch.ItemSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ResetInvoiceTotals extends Lambda implements Function0 {
    public final MutableState<TextFieldValue> $textState;
    public final MutableState<Boolean> $validState;
    public final ItemSearchViewModel $summaryViewModel;
    public final InvoiceViewModel $viewModel;

    public ResetInvoiceTotals(MutableState $textState, MutableState $validState, InvoiceViewModel $viewModel, ItemSearchViewModel $summaryViewModel) {
        super(0);
        this.$textState = $textState;
        this.$validState = $validState;
        this.$viewModel = $viewModel;
        this.$summaryViewModel = $summaryViewModel;
    }

    @Override
    public final Object invoke() {
        this.$summaryViewModel.clearResults();
        int length;
        // Puts the item name back into the field with the cursor at its end.
        this.$textState.setValue(app.compose.TextFieldValueFactory.TextFieldValue(this.$viewModel.itemName.getText(), TextRangeKt.TextRange(length = this.$viewModel.itemName.getText().length(), length), 4));
        // The field is marked valid after the text is restored, so the restored name starts out
        // valid.
        this.$validState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
