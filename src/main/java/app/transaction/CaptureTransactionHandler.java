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

    public final ak.a_2 invoke(TransactionRecord transactionRecord) {
        Intrinsics.f(transactionRecord, "transactionRecord");
        TransactionViewModel transactionViewModel = this.viewModel;
        TransactionController transactionController = transactionViewModel.transactionManager;
        Application application = transactionViewModel.getApplication();
        ak.a_2 capture;
        create:
        {
            if (transactionController.isInState(TransactionState2.PENDING_CAPTURE)) {
                TransactionRequest request = transactionController.currentRequest.get();
                TransactionRequest.AuthorizationRequest authorizationRequest = request instanceof TransactionRequest.AuthorizationRequest ? (TransactionRequest.AuthorizationRequest) request : null;
                if (authorizationRequest != null) {
                    // The amount comes from the stored authorization request, not from the
                    // transactionRecord argument.
                    BaseAmountBreakdown breakdown = TransactionController.toAmountBreakdown(authorizationRequest.amount);
                    TransactionController.TransactionListener listener = transactionController.new TransactionListener();
                    Map metadataMap = TransactionController.getMetadataMap(authorizationRequest.metadata);
                    ValvoNixTransactionService service = transactionController.transactionService;
                    ak.a_2 ready = service.initializer.a();
                    // Selector 1 is for capture. Authorization uses 0 and refund uses 2.
                    SwitchUnitCallable unitCallable = new SwitchUnitCallable(1);
                    jk.v_2 readySingle = new jk.v_2<>(ready, unitCallable, null);
                    CaptureAuthFactory captureAuthFactory = new CaptureAuthFactory(service, breakdown, application, listener, transactionRecord, metadataMap);
                    MapperAdapter mapper = new MapperAdapter(26, captureAuthFactory);
                    ok.k_2 captured = new ok.k_2<>(readySingle, mapper);
                    // AuthorizationInFlightSetter sets callbacksEnabled to true.
                    // CaptureInFlightResetter and CaptureTransactionStarter complete the chain, in
                    // the same order as the authorization chain.
                    AuthorizationInFlightSetter inFlightSetter = new AuthorizationInFlightSetter(transactionController);
                    ConsumerAdapter onSubscribe = new ConsumerAdapter(20, inFlightSetter);
                    ok.h_2 subscribed = new ok.h_2<>(captured, onSubscribe);
                    CaptureInFlightResetter inFlightResetter = new CaptureInFlightResetter(transactionController);
                    LambdaAdapter onError = new LambdaAdapter(15, inFlightResetter);
                    ok.g_2 failed = new ok.g_2<>(subscribed, onError);
                    CaptureTransactionStarter transactionStarter = new CaptureTransactionStarter(transactionController);
                    CallbackAdapter onSuccess = new CallbackAdapter(11, transactionStarter);
                    ok.i_2 succeeded = new ok.i_2<>(failed, onSuccess);
                    capture = new jk.k_2<>(succeeded);
                    break create;
                }
            }
            capture = ak.a_2.k(new Throwable("authorization cannot be captured"));
        }
        AuthorizationFailureHandler authorizationFailureHandler = new AuthorizationFailureHandler(transactionViewModel);
        // Errors reach syncErrorSignal through AuthorizationFailureHandler.
        ak.a_2 handled = capture.h(new LambdaAdapter(18, authorizationFailureHandler)).m();
        CaptureSuccessHandler captureSuccessHandler = new CaptureSuccessHandler(transactionViewModel);
        // Returned without the outer wrapping, because CaptureCallable applies b1_2.b and xk.a_2.c
        // to the whole chain.
        return handled.i(new CallbackAdapter(12, captureSuccessHandler)).j(new ViewModelResetRunnable(8, transactionViewModel));
    }
}
