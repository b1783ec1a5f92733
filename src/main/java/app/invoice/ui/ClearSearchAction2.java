/*
 * Resets the customer search when run. It empties the stored customer results, refills the query
 * field with the view model's customer name and the cursor at its end, and then sets the loading
 * flag to true.
 */
package app.invoice.ui;

import androidx.compose.ui.text.TextRangeKt;

import kotlin.Unit;
import app.customersearch.CustomerSearchViewModel;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;

public final class ClearSearchAction2 extends Lambda implements Function0 {
    /**
     * Owner of the customerResults list that invoke empties.
     */
    public final CustomerSearchViewModel $resultStore;
    public final InvoiceViewModel $viewModel;
    /**
     * Query field state that is replaced with the customer name.
     */
    public final MutableState<TextFieldValue> $queryState;
    /**
     * Set to true after each reset, once the new query has been stored.
     */
    public final MutableState<Boolean> $loadingState;

    public ClearSearchAction2(CustomerSearchViewModel customerSearchViewModel, InvoiceViewModel invoiceViewModel, MutableState<TextFieldValue> mutableState, MutableState<Boolean> mutableState2) {
        super(0);
        this.$resultStore = customerSearchViewModel;
        this.$viewModel = invoiceViewModel;
        this.$queryState = mutableState;
        this.$loadingState = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.$resultStore.customerResults.clear();
        InvoiceViewModel viewModel = this.$viewModel;
        // Assigned inside the TextRange call: the first argument stores the name's length and the
        // second reads it back, so both ends match; for the name Ann the range is 3 to 3.
        int length;
        // Cursor placed at the end of the customer name
        TextFieldValue reloadQueryText = app.compose.TextFieldValueFactory.TextFieldValue(
                viewModel.customerName.getText(),
                TextRangeKt.TextRange(length = viewModel.customerName.getText().length(), length),
                4
        );
        this.$queryState.setValue(reloadQueryText);
        this.$loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
