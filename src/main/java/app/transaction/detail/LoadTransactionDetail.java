/*
 * Loads and captures a transaction for the view model. It takes the first current merchant
 * account, failing with NoSuchElementException if the source ends without one, and flat-maps it
 * with the receipt id through MerchantAccountLambda. It then runs CaptureAuthorizationLambda for
 * the given index as a Completable. subscribeTo attaches RefreshTransactionAction on completion
 * and CaptureErrorHandler on failure, and its result is returned.
 */
package app.transaction.detail;

import app.transaction.view.FunctionAdapter;
import card_input.handlers.ConsumerAdapter;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import mapping.MapFunction;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadTransactionDetail extends Lambda implements Function0 {
    public final TransactionListDetailViewModel viewModel;
    public final String receiptId;
    public final int index;
    public final TransactionInterface transaction;

    @Override
    public final Object invoke() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        SingleFlatMap flatMap = new SingleFlatMap<>(viewModel.merchantAccountService.currentAccountSubject.firstOrError(),
                new MapFunction(15, new MerchantAccountLambda(viewModel, receiptId)));
        CaptureAuthorizationLambda captureLambda = new CaptureAuthorizationLambda(viewModel, index);
        // subscribeOn comes before observeOn, so the account lookup, flat-map and capture run on
        // io while the callbacks run on the main thread.
        Completable subscribeOn = new SingleFlatMapCompletable<>(flatMap, new ConsumerAdapter(19, captureLambda)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ResetRecordLambda resetLambda = new ResetRecordLambda(viewModel);
        // doOnSubscribe runs ResetRecordLambda as soon as the chain is subscribed, before any io
        // work. doFinally runs TransactionActionRunnable with 0 after completion, failure or
        // disposal.
        return viewModel.subscribeTo(subscribeOn.doOnSubscribe(new FunctionAdapter(12, resetLambda)).doFinally(new TransactionActionRunnable(viewModel, 0)),
                new RefreshTransactionAction(viewModel, transaction), new CaptureErrorHandler(viewModel));
    }

    public LoadTransactionDetail(int index, TransactionInterface transaction, TransactionListDetailViewModel viewModel, String receiptId) {
        super(0);
        this.viewModel = viewModel;
        this.receiptId = receiptId;
        this.index = index;
        this.transaction = transaction;
    }
}
