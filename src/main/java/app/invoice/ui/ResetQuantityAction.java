/*
 * Resets the item entry after a search: clears the search results, refills the text field state
 * with the view model's item name and marks the quantity valid.
 */
package app.invoice.ui;

import app.customersearch.ItemSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ResetQuantityAction extends Lambda implements Function0 {
    public final ItemSearchViewModel quantityViewModel;
    /**
     * Holds the text field value that invoke rewrites; the reference is the caller's state object.
     */
    public final MutableState<TextFieldValue> quantityState;
    public final MutableState<Boolean> isQuantityValid;
    public final InvoiceViewModel viewModel;

    public ResetQuantityAction(MutableState<TextFieldValue> quantityState, MutableState<Boolean> isQuantityValid, InvoiceViewModel invoiceViewModel, ItemSearchViewModel itemSearchViewModel) {
        super(0);
        this.quantityViewModel = itemSearchViewModel;
        this.viewModel = invoiceViewModel;
        this.quantityState = quantityState;
        this.isQuantityValid = isQuantityValid;
    }

    @Override
    public final Object invoke() {
        // Results are cleared before the field state is rewritten.
        this.quantityViewModel.clearResults();
        int length;
        // Places the cursor at the end of the item name
        TextFieldValue textFieldValue = app.compose.TextFieldValueFactory.TextFieldValue(this.viewModel.itemName.getText(),
                TextRangeKt.TextRange(length = this.viewModel.itemName.getText().length(), length), 4);
        // With an item name of "Widget", the range is TextRange(6, 6), a collapsed selection after
        // the last character.
        this.quantityState.setValue(textFieldValue);
        // isQuantityValid is set to true whatever the name text is.
        this.isQuantityValid.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
