/*
 * Fetches the stored transaction for the summary and routes to it. It wraps the held transaction
 * in a Single, delays success by one second and flags loading on subscribe. It runs the view
 * model's after-terminate action and delivers the result on the main thread to the success or
 * failure handler. The returned observer can be disposed to cancel.
 */
package app.transaction.summary;

import app.accountoverview.ViewModelAction;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import card_input.handlers.ConsumerAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mapping.MapFunction;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoAfterTerminate;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

public final class TransactionFetchSupplier extends Lambda implements Function0 {
    public final TransactionSummaryViewModel viewModel;

    public TransactionFetchSupplier(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(0);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionSummaryViewModel viewModel = this.viewModel;
        TransactionInterface transactionInterface = viewModel.transactionInterface.get();
        // With delayError false, only success waits the second, so a missing transaction fails at
        // once with "transaction not found". The value is read once, when invoke runs, not at
        // subscription.
        Single delayed = (transactionInterface != null ? Single.just(transactionInterface) : Single.error(new Throwable("transaction not found")))
                .delay(1L, TimeUnit.SECONDS, Schedulers.computation(), false);
        SingleDoOnSubscribe withLoading = new SingleDoOnSubscribe<>(delayed, new MapFunction(15, new PendingActionMarker(viewModel)));
        Single finished = new SingleDoAfterTerminate<>(withLoading, new ViewModelAction(viewModel, 5)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single single = new SingleObserveOn<>(finished, mainThread);
        // RxCallbackAdapter with variant 0 serves as the success Consumer, so only its accept path
        // runs here.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new RxCallbackAdapter(0, new TransactionFetchHandler(viewModel)), new ConsumerAdapter(11, new TransactionLoadFailureHandler(viewModel)));
        single.subscribe(observer);
        return observer;
    }
}
