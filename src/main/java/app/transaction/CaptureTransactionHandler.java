/*
 * Turns one transaction record into a Completable that captures an earlier authorization. The
 * capture is built only in PENDING_CAPTURE with an AuthorizationRequest as current request;
 * otherwise the Completable fails. The amounts come from the request's cart summary, and the SDK
 * capture task runs after session validation. Subscribe, error and success hooks set
 * callbacksEnabled, run CaptureInFlightResetter and hand the result to CaptureTransactionStarter.
 * Errors are posted and logged by AuthorizationFailureHandler and then swallowed. isAmountVisible
 * is set true on subscribe, and ViewModelResetRunnable runs in doFinally.
 */
package app.transaction;

import android.app.Application;
import app.valvonix.transaction.CaptureAuthTask;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.viewmodel.ViewModelResetRunnable;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.Single;

public final class CaptureTransactionHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        // Unlike the other bridges, this one returns the built Completable itself rather than
        // Unit, because flatMapCompletable needs it.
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
            // The check runs when each record arrives from CaptureCallable, so a record arriving
            // in any other state yields the failing Completable.
            if (transactionController.isInState(TransactionState2.PENDING_CAPTURE)) {
                TransactionRequest request = transactionController.currentRequest.get();
                TransactionRequest.AuthorizationRequest authorizationRequest = request instanceof TransactionRequest.AuthorizationRequest ? (TransactionRequest.AuthorizationRequest) request : null;
                if (authorizationRequest != null) {
                    // The amounts come from the current request's shopping cart summary, not from
                    // the record; the record only identifies what is captured.
                    BaseAmountBreakdown breakdown = TransactionController.toBreakdown(authorizationRequest.shoppingCartSummary);
                    TransactionController.ValvoNixTransactionHandler listener = transactionController.new ValvoNixTransactionHandler();
                    Map metadataMap = TransactionController.getMetadataMap(authorizationRequest.metadata);
                    ValvoNixTransactionService service = transactionController.transactionService;
                    Completable ready = service.sessionValidationService.validate();
                    // The capture starts only once the session is valid. It is never partial.
                    Single<Transaction> captured = ready.andThen(Single.create(new CaptureAuthTask(service, breakdown, application, listener, false, transactionRecord, metadataMap)));
                    AuthorizationInFlightSetter inFlightSetter = new AuthorizationInFlightSetter(transactionController);
                    CaptureInFlightResetter inFlightResetter = new CaptureInFlightResetter(transactionController);
                    CaptureTransactionStarter transactionStarter = new CaptureTransactionStarter(transactionController);
                    // ignoreElement drops the captured Transaction after CaptureTransactionStarter
                    // has received it.
                    capture = captured.doOnSubscribe(inFlightSetter::invoke).doOnError(inFlightResetter::invoke).doOnSuccess(transactionStarter::invoke).ignoreElement();
                    break create;
                }
            }
            // Both failed checks share this stage, so they get the same logging and reset hooks as
            // a failed capture.
            capture = Completable.error(new Throwable("authorization cannot be captured"));
        }
        AuthorizationFailureHandler authorizationFailureHandler = new AuthorizationFailureHandler(transactionViewModel);
        // doOnError comes before onErrorComplete so the failure is reported before it is turned
        // into completion.
        Completable handled = capture.doOnError(authorizationFailureHandler::invoke).onErrorComplete();
        CaptureSuccessHandler captureSuccessHandler = new CaptureSuccessHandler(transactionViewModel);
        // Returned without subscribing, because CaptureCallable subscribes the whole chain on io.
        return handled.doOnSubscribe(captureSuccessHandler::invoke).doFinally(new ViewModelResetRunnable(8, transactionViewModel));
    }
}
