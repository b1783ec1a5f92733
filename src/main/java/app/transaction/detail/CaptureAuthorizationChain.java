package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import card_input.handlers.ConsumerAdapter;
import app.viewmodel.ViewModelAction;
import app.transaction.view.FunctionAdapter;
import kotlinfunctions.Function0;
import kotlinjvm.Lambda;
import mapping.MapFunction;
import rxandroid.AndroidSchedulers;
import rxcompletable.CompletablePeek;
import rxcore.Completable;
import rxcore.Single;
import rxinternal.Functions;
import rxobservers.CallbackCompletableObserver;
import rxschedulers.Schedulers;
import rxsingle.SingleFlatMap;
import rxsingle.SingleFlatMapCompletable;

/**
 * Fetches the record for $authorizationId under the active merchant account and runs
 * TransactionRecordLambda on it. The chain is subscribed here directly, not through
 * subscribeCompletable.
 */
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
        Single accountSource = viewModel.merchantAccountService.activeMerchantAccount.current();

        ActiveMerchantAccountLambda accountLambda = new ActiveMerchantAccountLambda(viewModel, this.$authorizationId);
        MapFunction accountMapper = new MapFunction(19, accountLambda);
        SingleFlatMap recordSource = new SingleFlatMap<>(accountSource, accountMapper);

        TransactionRecordLambda recordLambda = new TransactionRecordLambda(viewModel);
        ConsumerAdapter recordMapper = new ConsumerAdapter(22, recordLambda);
        Completable voidSource = new SingleFlatMapCompletable<>(recordSource, recordMapper);

        ClearMessageLambda onSubscribe = new ClearMessageLambda(viewModel);
        // doOnSubscribe clears refundRequests first. Action 3 runs only on successful completion,
        // which is when the authorization-voided refresh happens.
        CompletablePeek peek = voidSource.doOnSubscribe(new FunctionAdapter(15, onSubscribe)).doOnComplete(new TransactionActionRunnable(viewModel, 3));

        // Only the after-terminate callback does work; the other hooks are no-ops
        ViewModelAction afterTerminate = new ViewModelAction(11, viewModel);
        Functions.EmptyConsumer emptyConsumer = Functions.EMPTY_CONSUMER;
        Functions.EmptyAction emptyAction = Functions.EMPTY_ACTION;
        // The after-terminate action runs once completion or an error has been delivered
        // downstream. Work happens on IO, and callbacks arrive on the main thread.
        Completable scheduled = new CompletablePeek(peek, emptyConsumer, emptyConsumer, emptyAction, emptyAction, afterTerminate)
                .subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread());

        TransactionResultRunnable onComplete = new TransactionResultRunnable(viewModel, 2);
        VoidErrorHandler voidErrorHandler = new VoidErrorHandler(viewModel);
        FunctionAdapter onError = new FunctionAdapter(16, voidErrorHandler);
        // Action 2 posts the void-success message and reloads the transaction. VoidErrorHandler
        // posts the error dialog. The returned observer is the Disposable for this chain.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onComplete, onError);
        scheduled.subscribe(observer);
        return observer;
    }
}
