package app.invoice.ui;

import app.customersearch.ItemSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetInvoiceTotals extends Lambda implements Function0 {
    public final s0.g1_2<m2.f0_2> $textState;
    public final s0.g1_2<Boolean> $validState;
    public final ItemSearchViewModel $summaryViewModel;
    public final InvoiceViewModel $viewModel;

    public ResetInvoiceTotals(s0.g1_2 $textState, s0.g1_2 $validState, InvoiceViewModel $viewModel, ItemSearchViewModel $summaryViewModel) {
        this.$textState = $textState;
        this.$validState = $validState;
        this.$viewModel = $viewModel;
        this.$summaryViewModel = $summaryViewModel;
        super(0);
    }

    /**
     * Clears search results, puts the stored item name back in the field and marks the field
     * valid.
     */
    @Override
    public final Object invoke() {
        this.$summaryViewModel.clearResults();
        int length;
        // Puts the item name back into the field with the cursor at its end.
        this.$textState.setValue(new m2.f0_2(this.$viewModel.itemName.getText(), com.google.android.gms.internal.measurement.f5_2.g(length = this.$viewModel.itemName.getText().length(), length), 4));
        // The restored text is marked valid without being checked again.
        this.$validState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
