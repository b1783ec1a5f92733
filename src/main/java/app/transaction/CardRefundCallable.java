package app.transaction;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.CreateRefundFactory;
import app.valvonix.transaction.SwitchUnitCallable;
import app.devicemanagement.LambdaAdapter;
import app.functions.MapperAdapter;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import newcharge.quickitem.listeners.ConsumerAdapter;
import newcharge.quickitem.listeners.ListenerAdapter;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the card refund. It goes ahead only in PENDING_CARD_REFUND_CREATION with a RefundRequest
 * current. Otherwise it yields a failing stage carrying "card refund cannot be created".
 */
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
        Single refund;
        create:
        {
            if (transactionController.isInState(TransactionState2.PENDING_CARD_REFUND_CREATION)) {
                TransactionRequest request = transactionController.currentRequest.get();
                TransactionRequest.RefundRequest refundRequest = request instanceof TransactionRequest.RefundRequest ? (TransactionRequest.RefundRequest) request : null;
                if (refundRequest != null) {
                    // The amount comes from the refund request and is passed alongside the
                    // original record.
                    BaseAmount amount = TransactionController.toBaseAmount(refundRequest.amount);
                    Map metadataMap = TransactionController.getMetadataMap(refundRequest.metadata);
                    TransactionController.ValvoNixTransactionHandler listener = transactionController.new ValvoNixTransactionHandler();
                    ValvoNixTransactionService service = transactionController.transactionService;
                    TransactionRecord transactionRecord = refundRequest.transactionRecord;
                    Completable ready = service.initializer.a();
                    // Selector 2 is for refund. Authorization uses 0 and capture uses 1.
                    SwitchUnitCallable unitCallable = new SwitchUnitCallable(2);
                    CompletableToSingle readySingle = new CompletableToSingle<>(ready, unitCallable, null);
                    CreateRefundFactory createRefundFactory = new CreateRefundFactory(service, amount, transactionRecord, metadataMap, listener);
                    MapperAdapter mapper = new MapperAdapter(27, createRefundFactory);
                    SingleFlatMap created = new SingleFlatMap<>(readySingle, mapper);
                    // RefundInFlightSetter, RefundInFlightResetter and RefundTransactionStarter
                    // wrap the created stage in that order.
                    RefundInFlightSetter inFlightSetter = new RefundInFlightSetter(transactionController);
                    ListenerAdapter onSubscribe = new ListenerAdapter(24, inFlightSetter);
                    SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(created, onSubscribe);
                    RefundInFlightResetter inFlightResetter = new RefundInFlightResetter(transactionController);
                    ConsumerAdapter onError = new ConsumerAdapter(21, inFlightResetter);
                    SingleDoOnError failed = new SingleDoOnError<>(subscribed, onError);
                    RefundTransactionStarter transactionStarter = new RefundTransactionStarter(transactionController);
                    LambdaAdapter onSuccess = new LambdaAdapter(16, transactionStarter);
                    // Unlike authorization and capture, the refund is kept as ok.i_2 and converted
                    // only after the error handler is attached.
                    refund = new SingleDoOnSuccess<>(failed, onSuccess);
                    break create;
                }
            }
            // The failing stage has the same type, ak.t_2, as the built refund, so both paths
            // share the handling below.
            refund = Single.error(new Throwable("card refund cannot be created"));
        }
        CardTransactionErrorHandler cardTransactionErrorHandler = new CardTransactionErrorHandler(transactionViewModel);
        ConsumerAdapter errorConsumer = new ConsumerAdapter(24, cardTransactionErrorHandler);
        // The error handler is attached before conversion, so failures from either path reach
        // errorSignal.
        SingleDoOnError handled = new SingleDoOnError<>(refund, errorConsumer);
        Completable completable = new CompletableFromSingle<>(handled);
        CardSuccessHandler cardSuccessHandler = new CardSuccessHandler(transactionViewModel);
        // CardSuccessHandler sets isLoading to true, and FlagResetTask variant 1 resets it.
        return androidx.fragment.app.b1_2.b(completable.doOnSubscribe(new LambdaAdapter(19, cardSuccessHandler)).j(new FlagResetTask(transactionViewModel, 1)).q(Schedulers.io()));
    }
}
