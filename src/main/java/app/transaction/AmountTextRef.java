/*
 * Converts an incoming amount into signed currency text and posts it to the status text of the
 * view model. The view model is the receiver bound in the constructor.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import app.currency.CurrencyUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AmountTextRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object amount) {
        // Any Number is accepted, and intValue truncates it, so a Double of 12.9 is formatted as
        // 12.
        int amountValue = ((Number) amount).intValue();
        TransactionViewModel viewModel = (TransactionViewModel) this.receiver;
        String amountText = CurrencyUtils.formatSignedCurrency(CurrencyUtils.DEFAULT_INSTANCE, amountValue, false, 6);
        viewModel.statusText.postValue(amountText);
        return Unit.INSTANCE;
    }

    public AmountTextRef(TransactionViewModel viewModel) {
        super(1, viewModel, TransactionViewModel.class, "updateAmountText", "updateAmountText(I)V", 0);
    }
}
