/*
 * Posts TRUE to the view model's loading flag and ignores its argument. In CreateSaleTask it is
 * attached with doOnSubscribe, so loading turns on as soon as the sale chain is subscribed.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentStartedHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public final Object invoke(Object subscription) {
        this.viewModel.isLoading.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public PaymentStartedHandler(TransactionViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
