/*
 * Builds and starts a cash refund for the transaction detail screen when invoked. The chain first
 * runs the view model's session validation. Only then does it send the cash API refund, which
 * becomes a Completable through ValidateSuccessfulResponseFunction. The whole chain is subscribed
 * through the view model's subscribeTo on an IO thread and observed on the Android main thread.
 * Success goes to RefundSucceeded and failure goes to RefundErrorHandler, and all state it reads
 * lives on the shared TransactionListDetailViewModel.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.cash.CashRefund;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import app.accountoverview.ViewModelAction;
import card_input.handlers.ConsumerAdapter;
import app.viewmodel.CallbackFunction;
import app.cash.api.CashApiHolder;
import app.cash.api.ValidateSuccessfulResponseFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

public final class CashRefundAction extends Lambda<Object> implements Function0<Object> {

    public final TransactionListDetailViewModel viewModel;
    public final CashRefund cashRefund;
    public final int requestId;
    public final TransactionInterface transactionInterface;

    public CashRefundAction(TransactionListDetailViewModel transactionListDetailViewModel, CashRefund cashRefund, int requestId, TransactionInterface transactionInterface) {
        super(0);
        this.viewModel = transactionListDetailViewModel;
        this.cashRefund = cashRefund;
        this.requestId = requestId;
        this.transactionInterface = transactionInterface;
    }

    @Override
    public final Object invoke() {
        Object subscribeTo;
        Completable validatedAuthToken = this.viewModel.sessionValidationService.validate();
        CashApiHolder cashService = this.viewModel.cashService;
        // getClass() acts only as a null check: a missing cash service throws NullPointerException
        // before any request is built.
        cashService.getClass();
        CashRefund cashRefund = this.cashRefund;
        Intrinsics.checkNotNullParameter(cashRefund, "cashRefund");
        // Creating the Single sends nothing; the request goes out only once the chain below is
        // subscribed and validation has completed.
        Single refundResponse = cashService.cashApi.refundCashTransaction(cashRefund);
        ValidateSuccessfulResponseFunction validateSuccessfulResponse = ValidateSuccessfulResponseFunction.INSTANCE;
        CallbackFunction callbackFunction = new CallbackFunction(6, validateSuccessfulResponse);
        // The refund Completable fails or completes according to what the validation function
        // returns for the response.
        Completable validatedRefund = new SingleFlatMapCompletable<>(refundResponse, callbackFunction);
        // ResetPendingRefund runs when the refund stage is subscribed, which because of andThen is
        // only after session validation succeeds.
        Completable doOnSubscribe = validatedRefund.doOnSubscribe(new ConsumerAdapter(20, new ResetPendingRefund(this.viewModel)));
        ViewModelAction viewModelAction = new ViewModelAction(this.viewModel, 6);
        Consumer emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        // A failed session validation skips the refund call and goes straight to
        // RefundErrorHandler. In the CompletablePeek, viewModelAction is in the after-terminate
        // slot, so it runs once the refund stage completes or fails; every other slot is a no-op.
        subscribeTo = this.viewModel.subscribeTo(validatedAuthToken.andThen(new CompletablePeek(doOnSubscribe, emptyConsumer, emptyConsumer, emptyAction, emptyAction, viewModelAction, emptyAction)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()), new RefundSucceeded(this.requestId, this.transactionInterface, this.viewModel), new RefundErrorHandler(this.viewModel));
        return subscribeTo;
    }
}
