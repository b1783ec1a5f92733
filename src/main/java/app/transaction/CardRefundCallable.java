/*
 * Assembles and subscribes, on the io scheduler, a chain that creates a card refund for the
 * current RefundRequest. It is built only in PENDING_CARD_REFUND_CREATION with a RefundRequest as
 * current request; otherwise it is a failing Single. The refund amount, metadata and original
 * TransactionRecord go to CreateRefundTask once the session is valid. Errors are posted to
 * errorSignal and logged by CardTransactionErrorHandler, then swallowed. isLoading is set true on
 * subscribe and false by FlagResetTask variant 1; the Disposable is returned.
 */
package app.transaction;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.CreateRefundTask;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class CardRefundCallable extends Lambda implements Function0 {
    public final TransactionViewModel viewModel;

    public CardRefundCallable(TransactionViewModel transactionViewModel) {
        super(0);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke() {
        TransactionViewModel transactionViewModel = this.viewModel;
        TransactionController transactionController = transactionViewModel.transactionManager;
        Single<Transaction> refund;
        create:
        {
            // The state is checked once, when invoke runs, not when the io subscription starts.
            if (transactionController.isInState(TransactionState2.PENDING_CARD_REFUND_CREATION)) {
                TransactionRequest request = transactionController.currentRequest.get();
                // A request of any other type becomes null and falls through to the failing
                // Single.
                TransactionRequest.RefundRequest refundRequest = request instanceof TransactionRequest.RefundRequest ? (TransactionRequest.RefundRequest) request : null;
                if (refundRequest != null) {
                    // The refund amount is converted by the same toBaseAmount that
                    // AdjustmentAttacher applies to its cent amount.
                    BaseAmount amount = TransactionController.toBaseAmount(refundRequest.refundAmount);
                    Map metadataMap = TransactionController.getMetadataMap(refundRequest.metadata);
                    TransactionController.ValvoNixTransactionHandler listener = transactionController.new ValvoNixTransactionHandler();
                    ValvoNixTransactionService service = transactionController.transactionService;
                    // The original record tells CreateRefundTask which earlier transaction is
                    // refunded.
                    TransactionRecord transactionRecord = refundRequest.transactionRecord;
                    Completable ready = service.sessionValidationService.validate();
                    // The refund is created only once the session is valid.
                    Single<Transaction> created = ready.andThen(Single.create(new CreateRefundTask(service, amount, transactionRecord, metadataMap, listener)));
                    RefundInFlightSetter inFlightSetter = new RefundInFlightSetter(transactionController);
                    RefundInFlightResetter inFlightResetter = new RefundInFlightResetter(transactionController);
                    RefundTransactionStarter transactionStarter = new RefundTransactionStarter(transactionController);
                    // Unlike authorization and capture, the refund is kept as a Single and
                    // converted only after the error handler is attached.
                    refund = created.doOnSubscribe(inFlightSetter::invoke).doOnError(inFlightResetter::invoke).doOnSuccess(transactionStarter::invoke);
                    break create;
                }
            }
            // The failing stage has the same type as the built refund, so both paths share the
            // handling below.
            refund = Single.error(new Throwable("card refund cannot be created"));
        }
        CardTransactionErrorHandler cardTransactionErrorHandler = new CardTransactionErrorHandler(transactionViewModel);
        // doOnError, then ignoreElement, then onErrorComplete: the handler sees the failure first,
        // and only then is it turned into completion. With onErrorComplete earlier, the handler
        // would never run.
        Completable completable = refund.doOnError(cardTransactionErrorHandler::invoke).ignoreElement().onErrorComplete();
        CardSuccessHandler cardSuccessHandler = new CardSuccessHandler(transactionViewModel);
        // doFinally clears isLoading on completion, swallowed error or dispose.
        return completable.doOnSubscribe(cardSuccessHandler::invoke).doFinally(new FlagResetTask(transactionViewModel, 1)).subscribeOn(Schedulers.io()).subscribe();
    }
}
