/*
 * Maps the zipped pair of merchant account and tax rates to the Completable that starts the
 * transaction. A PaymentSelected state leads to a sale through StartTransactionTask, using the
 * chosen payment method and adjustment process. Any other state leads to an authorization through
 * TransactionCallable variant 0. Both paths are wrapped in CompletableFromCallable, so the work
 * runs only when the result is subscribed.
 */
package app.payment;

import app.transaction.TransactionEvent2;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartTransactionMapper extends Lambda implements Function1 {

    public final TransactionEvent2 state;

    public final TransactionPaymentMethodViewModel viewModel;

    public StartTransactionMapper(TransactionEvent2 transactionEvent2, TransactionPaymentMethodViewModel transactionPaymentMethodViewModel) {
        super(1);
        this.state = transactionEvent2;
        this.viewModel = transactionPaymentMethodViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        CompletableFromCallable completable;
        Pair pair = (Pair) obj;
        // The pair itself must not be null; its two halves are checked separately below.
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        MerchantAccount merchantAccount = (MerchantAccount) pair.getFirst();
        List taxRates = (List) pair.getSecond();
        boolean isPaymentSelected = this.state instanceof TransactionEvent2.PaymentSelected;
        // The account is checked for every state. The tax rate list is checked only on the sale
        // path, because the authorization path does not use it.
        Intrinsics.checkNotNullExpressionValue(merchantAccount, "merchantAccount");
        if (isPaymentSelected) {
            Intrinsics.checkNotNullExpressionValue(taxRates, "taxRates");
            TransactionEvent2.PaymentSelected selected = (TransactionEvent2.PaymentSelected) this.state;
            // The state is cast only after the instanceof test above, so the payment method and
            // adjustment process come from a PaymentSelected event.
            completable = new CompletableFromCallable(new StartTransactionTask(this.viewModel, merchantAccount, taxRates, selected.paymentMethod, selected.automaticAdjustmentProcess));
        } else {
            completable = new CompletableFromCallable(new TransactionCallable(this.viewModel, 0, merchantAccount));
        }
        return completable;
    }
}
