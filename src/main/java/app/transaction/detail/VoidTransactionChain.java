/*
 * Builds the refund chain for one transaction, hands it to the view model's subscribeTo, and
 * returns whatever that call returns. The steps run in order: take the current merchant account
 * once, fetch the record for the captured id, pass it through RefundRecordProcessor, then let
 * RefundFlow turn that result into a Completable using the action code and transaction. The work
 * is subscribed on the io scheduler and results arrive on the main thread.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import card_input.handlers.ConsumerAdapter;
import app.transaction.summary.RxCallbackAdapter;
import app.transaction.view.FunctionAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import mapping.MapFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class VoidTransactionChain extends Lambda implements Function0 {
    public final int $actionCode;
    public final TransactionInterface $transaction;
    public final String $transactionId;
    public final TransactionListDetailViewModel viewModel;

    public VoidTransactionChain(int actionCode, TransactionInterface transaction, TransactionListDetailViewModel model, String string) {
        super(0);
        this.viewModel = model;
        this.$transactionId = string;
        this.$transaction = transaction;
        this.$actionCode = actionCode;
    }

    @Override
    public Object invoke() {
        TransactionListDetailViewModel viewModel = this.viewModel;
        // firstOrError waits for one account and ends the chain with an error if the subject
        // completes first.
        Single accountSource = viewModel.merchantAccountService.currentAccountSubject.firstOrError();

        MerchantAccountLambda accountLambda = new MerchantAccountLambda(viewModel, this.$transactionId);
        RxCallbackAdapter accountMapper = new RxCallbackAdapter(5, accountLambda);
        SingleFlatMap recordSource = new SingleFlatMap<>(accountSource, accountMapper);

        RefundRecordProcessor recordLambda = new RefundRecordProcessor(viewModel);
        MapFunction recordMapper = new MapFunction(17, recordLambda);
        SingleFlatMap refundSource = new SingleFlatMap<>(recordSource, recordMapper);

        TransactionInterface transaction = this.$transaction;
        RefundFlow refundLambda = new RefundFlow(this.$actionCode, transaction, viewModel);
        ConsumerAdapter refundMapper = new ConsumerAdapter(21, refundLambda);
        Completable refund = new SingleFlatMapCompletable<>(refundSource, refundMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // doOnSubscribe is added after observeOn, so showRefundProgress is set on the subscribing
        // thread. doFinally then dismisses the refund progress after success, error or disposal
        // alike.
        ResetFlagLambda onSubscribe = new ResetFlagLambda(viewModel);
        // The refresh callback uses the transaction captured here, and RefundErrorHandler2 reports
        // refund failures.
        return viewModel.subscribeTo(
                refund.doOnSubscribe(new FunctionAdapter(14, onSubscribe)).doFinally(new TransactionActionRunnable(viewModel, 1)),
                new RefreshTransactionCallback(viewModel, transaction),
                new RefundErrorHandler2(viewModel));
    }
}
