package app.transaction.summary;

import cleanup.CleanupAction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import card_input.handlers.ConsumerAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import predicates.PredicateAdapter;

/**
 * Fetches the current transaction and routes the result.
 */
public final class TransactionFetchSupplier extends Lambda implements Function0 {
    public final TransactionSummaryViewModel viewModel;

    public TransactionFetchSupplier(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(0);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionSummaryViewModel viewModel = this.viewModel;
        TransactionInterface transactionInterface = viewModel.currentTransaction.get();
        // A missing transaction becomes a "transaction not found" error, so it goes to the failure
        // handler. Both outcomes wait 1 second.
        ok.b_2 delayed = (transactionInterface != null ? ak.t_2.g(transactionInterface) : ak.t_2.f(new Throwable("transaction not found")))
                .e(1L, TimeUnit.SECONDS, xk.a_2.b, false);
        // loading is marked before the result arrives.
        ok.h_2 withLoading = new ok.h_2<>(delayed, new PredicateAdapter(15, new PendingActionMarker(viewModel)));
        ok.u_2 finished = new ok.e<>(withLoading, new CleanupAction(viewModel, 5)).m(xk.a_2.c);
        bk.b_2 mainThread = bk.a_2.a();
        // Results are delivered on mainThread because the handlers touch view model state and
        // navigation.
        ak.t_2 single = new ok.r_2<>(finished, mainThread);
        // Success goes to TransactionFetchHandler and errors go to TransactionLoadFailureHandler.
        ik.g_2 observer = new ik.g_2<>(new RxCallbackAdapter(0, new TransactionFetchHandler(viewModel)), new ConsumerAdapter(11, new TransactionLoadFailureHandler(viewModel)));
        single.b(observer);
        return observer;
    }
}
