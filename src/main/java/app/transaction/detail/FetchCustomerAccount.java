/*
 * Loads the transaction record for a receipt and hands it to the capabilities step of the view
 * model. It blocks the calling thread until the first current merchant account arrives, then
 * fetches that account's record for the receipt. The result is flat-mapped through a
 * RefundTransactionLambda wrapper and switched to the main thread. Finally it is delivered to a
 * CapabilitiesVisibilityLambda wrapped in a mapper.
 */
package app.transaction.detail;

import app.transaction.summary.RxCallbackAdapter;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import mapping.MapFunction;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FetchCustomerAccount extends Lambda implements Function0 {
    public final TransactionListDetailViewModel viewModel;
    public final String receiptId;
    public final TransactionInterface transaction;

    @Override
    public final Object invoke() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        // Blocks until the current merchant account is available. An error from the accounts source
        // is rethrown, and finishing without any account throws NoSuchElementException.
        Object obj = viewModel.merchantAccountService.currentAccountSubject.blockingFirst();
        // subscribeOn covers both the record fetch and the flat-map, so they run on an io thread;
        // only the blocking account lookup above runs on the caller's thread.
        Single m = new SingleFlatMap<>(viewModel.valvoNixTransactionService.fetchTransactionRecord((MerchantAccount) obj,
                receiptId), new RxCallbackAdapter(6, new RefundTransactionLambda(viewModel))).subscribeOn(Schedulers.io());
        Scheduler compositeDisposable = AndroidSchedulers.mainThread();
        // The success value is moved to the main thread, so CapabilitiesVisibilityLambda is
        // invoked there.
        Single singleSubscribeWith = new SingleObserveOn<>(m, compositeDisposable);
        CapabilitiesVisibilityLambda capabilitiesLambda = new CapabilitiesVisibilityLambda(viewModel, transaction);
        MapFunction mapper = new MapFunction(20, capabilitiesLambda);
        // With ON_ERROR_MISSING a failed fetch is not handled here; RxJava wraps it in
        // OnErrorNotImplementedException and passes it to RxJavaPlugins.onError.
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(mapper, errorConsumer);
        // Subscribing starts the fetch at once, and the returned observer doubles as the
        // Disposable that cancels it.
        singleSubscribeWith.subscribe(consumerSingleObserver);
        return consumerSingleObserver;
    }

    public FetchCustomerAccount(TransactionListDetailViewModel viewModel, String receiptId, TransactionInterface transaction) {
        super(0);
        this.viewModel = viewModel;
        this.receiptId = receiptId;
        this.transaction = transaction;
    }
}
