package app.payment;

import app.devicemanagement.LambdaAdapter;
import app.merchant.account.DispatchTask;
import app.rx.MapFunction;
import app.transaction.TransactionEvent2;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

/**
 * Starts the transaction for the given event once the merchant account updates and the tax rates
 * are combined into a pair.
 */
public final class TransactionStartLoader extends ml.k_2 implements ll.a_2 {

    public final TransactionPaymentMethodViewModel viewModel;

    public final TransactionEvent2 state;

    public TransactionStartLoader(TransactionEvent2 state, TransactionPaymentMethodViewModel transactionPaymentMethodViewModel) {
        super(0);
        this.viewModel = transactionPaymentMethodViewModel;
        this.state = state;
    }

    @Override
    public final Object c() {
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        ak.n_2 merchantAccounts = viewModel.merchantAccountService.merchantAccountUpdates;
        kk.o_2 taxRates = viewModel.taxRateService.getTaxRates();
        // StartTransactionMapper expects the merchant account in this pair's first slot and the
        // tax rates in its second.
        ak.t_2 zipped = ak.t_2.o(merchantAccounts.i(), new kk.f_2<>(taxRates, null), a5.a_2.d);
        TransactionEvent2 state;
        StartTransactionMapper startTransactionMapper = new StartTransactionMapper(state = this.state, viewModel);
        LambdaAdapter mapper = new LambdaAdapter(24, startTransactionMapper);
        jk.n_2 transaction = new ok.l_2<>(zipped, mapper).q(xk.a_2.c).l(bk.a_2.a());
        // On completion DispatchTask runs with code 3 and the same event. Errors reach
        // TransactionErrorHandler, which puts the throwable into the UI state.
        DispatchTask onComplete = new DispatchTask(viewModel, 3, state);
        ak.a_2 completable = new jk.e(transaction, onComplete);
        TransactionErrorHandler onError = new TransactionErrorHandler(viewModel);
        return completable.h(new MapFunction(9, onError)).n();
    }
}
