package app.transaction.detail;

import app.transaction.summary.RxCallbackAdapter;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import mapping.MapFunction;

import java.util.NoSuchElementException;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.BlockingFirstObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the current merchant account synchronously, then fetches the receipt for it. The result is
 * mapped with the transaction and its capabilities.
 */
public final class FetchCustomerAccount extends Lambda implements Function0 {
    public final TransactionListDetailViewModel viewModel;
    public final String receiptId;
    public final TransactionInterface transaction;

    @Override
    public final Object invoke() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        // getClass() is used only to throw NullPointerException early when accounts is null.
        viewModel.merchantAccountService.accounts.getClass();
        // Blocks until the current merchant account is available
        BlockingFirstObserver blockingObserver = new BlockingFirstObserver<>();
        viewModel.merchantAccountService.accounts.a(blockingObserver);
        // A zero count means a value or error was already delivered during subscription, so no
        // wait is needed.
        if (blockingObserver.getCount() != 0) {
            try {
                blockingObserver.await();
            } catch (InterruptedException e) {
                // The observer is told to stop before the interruption is rethrown, so an
                // interrupted wait leaves no live subscription.
                blockingObserver.dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable th = blockingObserver.b;
        // An error from the accounts source is rethrown here instead of reaching the fetch.
        if (th != null) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
        Object obj = blockingObserver.a;
        // Finishing without any account is treated as a failure, not as an empty result.
        if (obj == null) {
            throw new NoSuchElementException();
        }
        Single m = new SingleFlatMap<>(viewModel.valvoNixTransactionService.fetch((MerchantAccount) obj,
                receiptId), new RxCallbackAdapter(6, new RefundTransactionLambda(viewModel))).subscribeOn(Schedulers.io());
        Scheduler compositeDisposable = AndroidSchedulers.mainThread();
        Single singleSubscribeWith = new SingleObserveOn<>(m, compositeDisposable);
        CapabilitiesVisibilityLambda capabilitiesLambda = new CapabilitiesVisibilityLambda(viewModel, transaction);
        MapFunction mapper = new MapFunction(20, capabilitiesLambda);
        Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(mapper, errorConsumer);
        singleSubscribeWith.subscribe(consumerSingleObserver);
        // The subscribed observer is returned, so the caller holds the fetch subscription.
        return consumerSingleObserver;
    }

    public FetchCustomerAccount(TransactionListDetailViewModel viewModel, String receiptId, TransactionInterface transaction) {
        super(0);
        this.viewModel = viewModel;
        this.receiptId = receiptId;
        this.transaction = transaction;
    }
}
