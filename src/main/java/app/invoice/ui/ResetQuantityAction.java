package app.invoice.ui;

import app.customersearch.ItemSearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetQuantityAction extends Lambda implements Function0 {
    public final ItemSearchViewModel quantityViewModel;
    public final s0.g1_2<m2.f0_2> quantityState;
    public final s0.g1_2<Boolean> isQuantityValid;
    public final InvoiceViewModel viewModel;

    public ResetQuantityAction(s0.g1_2<m2.f0_2> quantityState, s0.g1_2<Boolean> isQuantityValid, InvoiceViewModel invoiceViewModel, ItemSearchViewModel itemSearchViewModel) {
        super(0);
        this.quantityViewModel = itemSearchViewModel;
        this.viewModel = invoiceViewModel;
        this.quantityState = quantityState;
        this.isQuantityValid = isQuantityValid;
    }

    @Override
    public final Object invoke() {
        // Search results are cleared before the field state is replaced.
        this.quantityViewModel.clearResults();
        int length;
        // Places the cursor at the end of the item name
        m2.f0_2 textFieldValue = new m2.f0_2(this.viewModel.itemName.getText(),
                com.google.android.gms.internal.measurement.f5_2.g(length = this.viewModel.itemName.getText().length(), length), 4);
        // With item name "Coffee" the new value holds "Coffee" and the length 6 for both selection
        // bounds.
        this.quantityState.setValue(textFieldValue);
        // Validity is set true along with the new text, so an earlier invalid flag does not carry
        // over.
        this.isQuantityValid.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
