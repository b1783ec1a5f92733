/*
 * Starts loading the server copy of a finished transaction and returns the subscription as a
 * Disposable. When the record has a non-blank transaction id and its result maps to index 1, 2 or
 * 3, it repeatedly re-runs a deferred BackgroundTask, searches each emitted list with
 * FindTransactionById and takes the first match. Otherwise it uses a Single that never emits. The
 * chain subscribes on the io scheduler, delivers on the Android main thread and passes the match
 * to UpdateTransactionState.
 */
package app.transaction.summary;

import card_input.handlers.ConsumerAdapter;
import app.currentbatch.BackgroundTask;
import app.devicemanagement.LambdaAdapter;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableDefer;
import io.reactivex.internal.operators.observable.ObservableRepeat;
import io.reactivex.internal.operators.single.SingleNever;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.StringsKt;

public final class LoadTransactionSummary extends Lambda<Disposable> implements Function0<Disposable> {
    public final TransactionSummaryViewModel model;
    public final TransactionRecord record;
    /**
     * Passed on to UpdateTransactionState as its showResult flag.
     */
    public final boolean refreshOnLoad;

    public LoadTransactionSummary(TransactionSummaryViewModel transactionSummaryViewModel, TransactionRecord transactionRecord, boolean refreshOnLoad) {
        super(0);
        this.model = transactionSummaryViewModel;
        this.record = transactionRecord;
        this.refreshOnLoad = refreshOnLoad;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Disposable invoke() {
        Single transactionSource;
        TransactionSummaryViewModel transactionSummaryViewModel = this.model;
        TransactionRecord transactionRecord = this.record;
        String transactionId = transactionRecord.getTransactionId();
        // A null or blank id leaves nothing to look up, so the never branch is taken and
        // UpdateTransactionState is never called.
        if (transactionId != null && !StringsKt.isBlank(transactionId)) {
            TransactionResult result = transactionRecord.getResult();
            int iOrdinal = result == null ? -1 : TransactionSummaryViewModel.SwitchMaps.$SwitchMap$com$valvonix$sdk$core$enums$TransactionResult[result.ordinal()];
            // The index comes from the view model's switch map. A null result (-1), or any index
            // besides 1, 2 or 3, skips the lookup.
            if (iOrdinal == 1 || iOrdinal == 2 || iOrdinal == 3) {
                // The counter starts at 1 and is a shared IntRef. Any change BackgroundTask makes
                // to it carries over into every repeated run.
                IntRef counter = new IntRef();
                counter.element = 1;
                BackgroundTask backgroundTask = new BackgroundTask(counter, 2, transactionSummaryViewModel);
                // Defer builds a fresh source from backgroundTask on each subscription, which is
                // what lets the repeat re-run it.
                ObservableDefer deferred = new ObservableDefer<>(backgroundTask);
                // With Long.MAX_VALUE the repeat in effect never runs out. Only firstOrError or
                // disposal stops it.
                Observable transactionLookup = new ObservableRepeat<>(deferred, Long.MAX_VALUE);
                FindTransactionById findTransactionById = new FindTransactionById(transactionId);
                // firstOrError ends the chain at the first match. If the source errors or
                // completes first, the error is turned into never below.
                transactionSource = transactionLookup.flatMap(new ConsumerAdapter(13, findTransactionById)).firstOrError();
            } else {
                transactionSource = SingleNever.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(transactionSource, "never()");
            }
        } else {
            transactionSource = SingleNever.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(transactionSource, "never()");
        }
        // Every upstream error becomes a Single that never emits, so no error reaches the
        // observer.
        Single subscribed = transactionSource.onErrorResumeNext(SingleNever.INSTANCE).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Results are delivered on the main thread, where the view model update runs.
        Single observed = new SingleObserveOn<>(subscribed, mainThread);
        UpdateTransactionState updateTransactionState = new UpdateTransactionState(transactionSummaryViewModel, this.refreshOnLoad);
        LambdaAdapter lambdaAdapter = new LambdaAdapter(28, updateTransactionState);
        // RxJava's default missing-error handler. Upstream errors have already been replaced with
        // never above.
        Consumer onError = Functions.ON_ERROR_MISSING;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(lambdaAdapter, onError);
        observed.subscribe(observer);
        // The observer is itself the Disposable. Disposing it cancels the repeat loop and any
        // pending lookup.
        return observer;
    }
}
