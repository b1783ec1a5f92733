/*
 * Assembles and subscribes, on the io scheduler, one reactive chain that creates an authorization
 * through the transaction service. The chain is built only if the controller is in
 * PENDING_AUTHORIZATION and its current request is an AuthorizationRequest; otherwise it is a
 * failing Completable. Errors are posted to syncErrorSignal and logged, then swallowed, so the
 * subscription never ends in error. isAmountVisible is set true on subscribe and false in
 * doFinally through FlagResetTask variant 0. The returned value is the subscription's Disposable.
 */
package app.transaction;

import android.app.Application;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.CreateAuthTask;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import java.net.URL;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class AuthorizationCallable extends Lambda implements Function0 {
    public final TransactionViewModel viewModel;

    public AuthorizationCallable(TransactionViewModel transactionViewModel) {
        super(0);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke() {
        // The try covers chain assembly, so a MalformedURLException from new URL is thrown from
        // invoke itself instead of travelling down the stream to the error handler.
        try {
            TransactionViewModel transactionViewModel = this.viewModel;
            TransactionController transactionController = transactionViewModel.transactionManager;
            Application application = transactionViewModel.getApplication();
            Completable authorization;
            create:
            {
                // State and request are checked once, when invoke runs, not again when the io
                // subscription starts.
                if (transactionController.isInState(TransactionState2.PENDING_AUTHORIZATION)) {
                    TransactionRequest request = transactionController.currentRequest.get();
                    // A current request of any other type becomes null and falls through to the
                    // failing stage below.
                    TransactionRequest.AuthorizationRequest authorizationRequest = request instanceof TransactionRequest.AuthorizationRequest ? (TransactionRequest.AuthorizationRequest) request : null;
                    if (authorizationRequest != null) {
                        BaseAmountBreakdown breakdown = TransactionController.toBreakdown(authorizationRequest.shoppingCartSummary);
                        String urlString = authorizationRequest.callbackUrl;
                        // A null callbackUrl passes a null URL to CreateAuthTask; a malformed
                        // string throws here, before anything is subscribed.
                        URL url = urlString != null ? new URL(urlString) : null;
                        Map metadataMap = TransactionController.getMetadataMap(authorizationRequest.metadata);
                        boolean enabled = authorizationRequest.isQuickChipEnabled;
                        // A new inner handler bound to this controller is created on each invoke
                        // and handed to the SDK task as its listener.
                        TransactionController.ValvoNixTransactionHandler listener = transactionController.new ValvoNixTransactionHandler();
                        ValvoNixTransactionService service = transactionController.transactionService;
                        MerchantAccount merchantAccount = authorizationRequest.merchantAccount;
                        SignaturePolicy signaturePolicy = authorizationRequest.signaturePolicy;
                        Completable ready = service.sessionValidationService.validate();
                        // The authorization is created only once the session is valid.
                        Single<Transaction> created = ready.andThen(Single.create(new CreateAuthTask(service, breakdown, url, application, listener, enabled, merchantAccount, metadataMap, signaturePolicy)));
                        // InFlightSetter sets callbacksEnabled to true. InFlightResetter sets it
                        // to false on the error path. BeginTransactionReference passes the
                        // resulting Transaction to beginValvoNixTransaction.
                        InFlightSetter inFlightSetter = new InFlightSetter(transactionController);
                        InFlightResetter inFlightResetter = new InFlightResetter(transactionController);
                        BeginTransactionReference beginTransaction = new BeginTransactionReference(transactionController);
                        // ignoreElement drops the created Transaction; beginTransaction has
                        // already received it in doOnSuccess, and only completion or error
                        // continues downstream.
                        authorization = created.doOnSubscribe(inFlightSetter::invoke).doOnError(inFlightResetter::invoke).doOnSuccess(beginTransaction::invoke).ignoreElement();
                        break create;
                    }
                }
                // Reached when either check fails, so both paths share the error handling and flag
                // resets below.
                authorization = Completable.error(new Throwable("authorization cannot be created"));
            }
            AuthorizationErrorHandler authorizationErrorHandler = new AuthorizationErrorHandler(transactionViewModel);
            // doOnError runs before onErrorComplete, so the handler sees every failure; swapping
            // them would hide errors from it.
            Completable handled = authorization.doOnError(authorizationErrorHandler::invoke).onErrorComplete();
            AuthorizationSuccessHandler authorizationSuccessHandler = new AuthorizationSuccessHandler(transactionViewModel);
            // doFinally runs on completion, on swallowed error and on dispose, so isAmountVisible
            // is cleared in every case. subscribeOn(io) moves session validation and creation off
            // the calling thread.
            return handled.doOnSubscribe(authorizationSuccessHandler::invoke).doFinally(new FlagResetTask(transactionViewModel, 0)).subscribeOn(Schedulers.io()).subscribe();
        } catch (Throwable thrown) {
            // Checked throwables pass out unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from new URL) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
