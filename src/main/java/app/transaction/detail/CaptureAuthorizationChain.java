/*
 * Builds and starts one Rx chain that takes the current merchant account once, fetches the record
 * for the captured id, validates the session and voids the record, then reports the outcome. On
 * subscribe it posts null to showVoidProgress. On completion it first runs the wasAuthorization
 * branch of TransactionActionRunnable and then the void-success branch of
 * TransactionResultRunnable. Errors go to VoidErrorHandler. The observer is returned so the caller
 * can dispose of the running chain.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import card_input.handlers.ConsumerAdapter;
import app.accountoverview.ViewModelAction;
import app.transaction.view.FunctionAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mapping.MapFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CaptureAuthorizationChain extends Lambda implements Function0 {
    public final String $authorizationId;
    public final TransactionListDetailViewModel viewModel;

    public CaptureAuthorizationChain(TransactionListDetailViewModel model, String string) {
        super(0);
        this.viewModel = model;
        this.$authorizationId = string;
    }

    @Override
    public Object invoke() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        // firstOrError waits for one account and ends the chain with an error if the subject
        // completes without emitting.
        Single accountSource = viewModel.merchantAccountService.currentAccountSubject.firstOrError();

        ActiveMerchantAccountLambda accountLambda = new ActiveMerchantAccountLambda(viewModel, this.$authorizationId);
        MapFunction accountMapper = new MapFunction(19, accountLambda);
        SingleFlatMap recordSource = new SingleFlatMap<>(accountSource, accountMapper);

        TransactionRecordLambda recordLambda = new TransactionRecordLambda(viewModel);
        ConsumerAdapter recordMapper = new ConsumerAdapter(22, recordLambda);
        Completable voidSource = new SingleFlatMapCompletable<>(recordSource, recordMapper);

        ClearMessageLambda onSubscribe = new ClearMessageLambda(viewModel);
        // Completion runs this action first and only afterwards reaches the observer's completion
        // callback, so the history-return signal is set before the void result message.
        Completable peek = voidSource.doOnSubscribe(new FunctionAdapter(15, onSubscribe)).doOnComplete(new TransactionActionRunnable(viewModel, 3));

        // Only the after-terminate callback does work; the other hooks are no-ops
        ViewModelAction afterTerminate = new ViewModelAction(viewModel, 11);
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // subscribeOn and observeOn wrap the peek hooks, so the fetch and void are subscribed on
        // the io scheduler while the observer's callbacks are delivered on the main thread.
        Completable scheduled = new CompletablePeek(peek, emptyConsumer, emptyConsumer, emptyAction, emptyAction, afterTerminate, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        TransactionResultRunnable onComplete = new TransactionResultRunnable(viewModel, 2);
        VoidErrorHandler voidErrorHandler = new VoidErrorHandler(viewModel);
        FunctionAdapter onError = new FunctionAdapter(16, voidErrorHandler);
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        scheduled.subscribe(observer);
        return observer;
    }
}
