package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import app.currency.CurrencyUtils;

public final class AmountTextRef extends ml.i_2 implements ll.l_2 {
    @Override
    public final Object i(Object amount) {
        // The amount is narrowed with intValue, so fractional or out-of-range values are truncated
        // before formatting.
        int amountValue = ((Number) amount).intValue();
        TransactionViewModel viewModel = (TransactionViewModel) this.b;
        String amountText = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, amountValue, false, 6);
        // The formatted amount replaces the status text on every amount change.
        viewModel.statusText.postValue(amountText);
        return al.n_2.a;
    }

    public AmountTextRef(TransactionViewModel viewModel) {
        super(1, viewModel, TransactionViewModel.class, "updateAmountText", "updateAmountText(I)V");
    }
}
