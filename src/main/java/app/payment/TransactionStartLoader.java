/*
 * Starts the transaction chosen on the payment method screen. It takes the first current merchant
 * account and the first tax-rate list, zips them into a pair, and flat-maps the pair through
 * StartTransactionMapper into the Completable that does the work. A DispatchTask built with the
 * state runs when the chain ends. Errors are handed to TransactionErrorHandler and then turned
 * into completion.
 */
package app.payment;

import app.devicemanagement.LambdaAdapter;
import app.merchant.account.DispatchTask;
import mapping.MapFunction;
import app.transaction.TransactionEvent2;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TransactionStartLoader extends Lambda implements Function0 {

    public final TransactionPaymentMethodViewModel viewModel;

    public final TransactionEvent2 state;

    public TransactionStartLoader(TransactionEvent2 state, TransactionPaymentMethodViewModel transactionPaymentMethodViewModel) {
        super(0);
        this.viewModel = transactionPaymentMethodViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        Observable merchantAccounts = viewModel.merchantAccountService.currentAccountSubject;
        Flowable taxRates = viewModel.taxRateService.observeTaxRates();
        // firstOrError fails the chain if the account stream ends empty. Element 0 with no default
        // does the same for an empty tax-rate stream.
        Single zipped = Single.zip(merchantAccounts.firstOrError(), new FlowableElementAtSingle<>(taxRates, 0L, null), (account, rates) -> new kotlin.Pair<>(account, rates));
        TransactionEvent2 state;
        StartTransactionMapper startTransactionMapper = new StartTransactionMapper(state = this.state, viewModel);
        LambdaAdapter mapper = new LambdaAdapter(24, startTransactionMapper);
        // subscribeOn(io) runs the reads and the callable's work on the io scheduler, and
        // observeOn(mainThread) puts the finally and error callbacks on the main thread.
        Completable transaction = new SingleFlatMapCompletable<>(zipped, mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        DispatchTask onComplete = new DispatchTask(viewModel, 3, state);
        Completable completable = new CompletableDoFinally(transaction, onComplete);
        TransactionErrorHandler onError = new TransactionErrorHandler(viewModel);
        // onErrorComplete completes the chain after an error has been logged and stored, so the
        // subscribe call without an error handler never receives it; the returned Disposable is
        // the result of invoke.
        return completable.doOnError(new MapFunction(9, onError)).onErrorComplete().subscribe();
    }
}
