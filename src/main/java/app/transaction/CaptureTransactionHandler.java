package app.transaction;

import android.app.Application;
import app.callbacks.CallbackAdapter;
import app.valvonix.transaction.CaptureAuthFactory;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.SwitchUnitCallable;
import app.devicemanagement.LambdaAdapter;
import app.functions.MapperAdapter;
import app.viewmodel.ViewModelResetRunnable;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import newcharge.quickitem.listeners.ConsumerAdapter;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Builds the capture for one record. It goes ahead only in PENDING_CAPTURE with an
 * AuthorizationRequest current, since capture follows an authorization. Otherwise it yields a
 * failing stage carrying "authorization cannot be captured".
 */
public final class CaptureTransactionHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        return invoke((TransactionRecord) obj);
    }

    public CaptureTransactionHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final Completable invoke(TransactionRecord transactionRecord) {
        Intrinsics.checkNotNullParameter(transactionRecord, "transactionRecord");
        TransactionViewModel transactionViewModel = this.viewModel;
        TransactionController transactionController = transactionViewModel.transactionManager;
        Application application = transactionViewModel.getApplication();
        Completable capture;
        create:
        {
            if (transactionController.isInState(TransactionState2.PENDING_CAPTURE)) {
                TransactionRequest request = transactionController.currentRequest.get();
                TransactionRequest.AuthorizationRequest authorizationRequest = request instanceof TransactionRequest.AuthorizationRequest ? (TransactionRequest.AuthorizationRequest) request : null;
                if (authorizationRequest != null) {
                    // The amount comes from the stored authorization request, not from the
                    // transactionRecord argument.
                    BaseAmountBreakdown breakdown = TransactionController.toAmountBreakdown(authorizationRequest.amount);
                    TransactionController.ValvoNixTransactionHandler listener = transactionController.new ValvoNixTransactionHandler();
                    Map metadataMap = TransactionController.getMetadataMap(authorizationRequest.metadata);
                    ValvoNixTransactionService service = transactionController.transactionService;
                    Completable ready = service.initializer.a();
                    // Selector 1 is for capture. Authorization uses 0 and refund uses 2.
                    SwitchUnitCallable unitCallable = new SwitchUnitCallable(1);
                    CompletableToSingle readySingle = new CompletableToSingle<>(ready, unitCallable, null);
                    CaptureAuthFactory captureAuthFactory = new CaptureAuthFactory(service, breakdown, application, listener, transactionRecord, metadataMap);
                    MapperAdapter mapper = new MapperAdapter(26, captureAuthFactory);
                    SingleFlatMap captured = new SingleFlatMap<>(readySingle, mapper);
                    // AuthorizationInFlightSetter sets callbacksEnabled to true.
                    // CaptureInFlightResetter and CaptureTransactionStarter complete the chain, in
                    // the same order as the authorization chain.
                    AuthorizationInFlightSetter inFlightSetter = new AuthorizationInFlightSetter(transactionController);
                    ConsumerAdapter onSubscribe = new ConsumerAdapter(20, inFlightSetter);
                    SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(captured, onSubscribe);
                    CaptureInFlightResetter inFlightResetter = new CaptureInFlightResetter(transactionController);
                    LambdaAdapter onError = new LambdaAdapter(15, inFlightResetter);
                    SingleDoOnError failed = new SingleDoOnError<>(subscribed, onError);
                    CaptureTransactionStarter transactionStarter = new CaptureTransactionStarter(transactionController);
                    CallbackAdapter onSuccess = new CallbackAdapter(11, transactionStarter);
                    SingleDoOnSuccess succeeded = new SingleDoOnSuccess<>(failed, onSuccess);
                    capture = new CompletableFromSingle<>(succeeded);
                    break create;
                }
            }
            capture = Completable.error(new Throwable("authorization cannot be captured"));
        }
        AuthorizationFailureHandler authorizationFailureHandler = new AuthorizationFailureHandler(transactionViewModel);
        // Errors reach syncErrorSignal through AuthorizationFailureHandler.
        Completable handled = capture.doOnError(new LambdaAdapter(18, authorizationFailureHandler)).m();
        CaptureSuccessHandler captureSuccessHandler = new CaptureSuccessHandler(transactionViewModel);
        // Returned without the outer wrapping, because CaptureCallable applies b1_2.b and xk.a_2.c
        // to the whole chain.
        return handled.doOnSubscribe(new CallbackAdapter(12, captureSuccessHandler)).j(new ViewModelResetRunnable(8, transactionViewModel));
    }
}
