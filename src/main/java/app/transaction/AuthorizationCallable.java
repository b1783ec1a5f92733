package app.transaction;

import android.app.Application;
import app.callbacks.CallbackAdapter;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.CreateAuthFactory;
import app.valvonix.transaction.SwitchUnitCallable;
import app.devicemanagement.LambdaAdapter;
import app.functions.MapperAdapter;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import java.net.URL;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import newcharge.quickitem.listeners.ConsumerAdapter;
import newcharge.quickitem.listeners.ListenerAdapter;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the authorization work. It goes ahead only when the controller is in
 * PENDING_AUTHORIZATION and its current request is an AuthorizationRequest. Any other case yields
 * a failing stage carrying "authorization cannot be created".
 */
public final class AuthorizationCallable extends Lambda implements Function0 {
    public final TransactionViewModel viewModel;

    public AuthorizationCallable(TransactionViewModel transactionViewModel) {
        super(0);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke() {
        try {
            TransactionViewModel transactionViewModel = this.viewModel;
            TransactionController transactionController = transactionViewModel.transactionManager;
            Application application = transactionViewModel.getApplication();
            Completable authorization;
            create:
            {
                if (transactionController.isInState(TransactionState2.PENDING_AUTHORIZATION)) {
                    TransactionRequest request = transactionController.currentRequest.get();
                    TransactionRequest.AuthorizationRequest authorizationRequest = request instanceof TransactionRequest.AuthorizationRequest ? (TransactionRequest.AuthorizationRequest) request : null;
                    if (authorizationRequest != null) {
                        BaseAmountBreakdown breakdown = TransactionController.toAmountBreakdown(authorizationRequest.amount);
                        String urlString = authorizationRequest.url;
                        // The URL is optional. A malformed string makes new URL throw
                        // MalformedURLException, which the catch below rethrows unchanged.
                        URL url = urlString != null ? new URL(urlString) : null;
                        Map metadataMap = TransactionController.getMetadataMap(authorizationRequest.metadata);
                        boolean enabled = authorizationRequest.enabled;
                        // The listener is an inner instance, so it stays bound to this controller.
                        TransactionController.ValvoNixTransactionHandler listener = transactionController.new ValvoNixTransactionHandler();
                        ValvoNixTransactionService service = transactionController.transactionService;
                        MerchantAccount merchantAccount = authorizationRequest.merchantAccount;
                        SignaturePolicy signaturePolicy = authorizationRequest.signaturePolicy;
                        Completable ready = service.initializer.a();
                        // Selector 0 is for authorization. Capture uses 1 and refund uses 2.
                        SwitchUnitCallable unitCallable = new SwitchUnitCallable(0);
                        CompletableToSingle readySingle = new CompletableToSingle<>(ready, unitCallable, null);
                        CreateAuthFactory createAuthFactory = new CreateAuthFactory(service, breakdown, url, application, listener, enabled, merchantAccount, metadataMap, signaturePolicy);
                        MapperAdapter mapper = new MapperAdapter(25, createAuthFactory);
                        SingleFlatMap created = new SingleFlatMap<>(readySingle, mapper);
                        // InFlightSetter sets callbacksEnabled to true. InFlightResetter sets it
                        // to false on the error path. BeginTransactionReference passes the
                        // resulting Transaction to beginValvoNixTransaction.
                        InFlightSetter inFlightSetter = new InFlightSetter(transactionController);
                        CallbackAdapter onSubscribe = new CallbackAdapter(9, inFlightSetter);
                        SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(created, onSubscribe);
                        InFlightResetter inFlightResetter = new InFlightResetter(transactionController);
                        ListenerAdapter onError = new ListenerAdapter(22, inFlightResetter);
                        SingleDoOnError failed = new SingleDoOnError<>(subscribed, onError);
                        BeginTransactionReference beginTransaction = new BeginTransactionReference(transactionController);
                        ConsumerAdapter onSuccess = new ConsumerAdapter(19, beginTransaction);
                        SingleDoOnSuccess succeeded = new SingleDoOnSuccess<>(failed, onSuccess);
                        authorization = new CompletableFromSingle<>(succeeded);
                        break create;
                    }
                }
                // A wrong state and a wrong request type produce the same error, so the handlers
                // below treat both alike.
                authorization = Completable.error(new Throwable("authorization cannot be created"));
            }
            AuthorizationErrorHandler authorizationErrorHandler = new AuthorizationErrorHandler(transactionViewModel);
            // Errors go to syncErrorSignal through AuthorizationErrorHandler.
            Completable handled = authorization.doOnError(new ConsumerAdapter(22, authorizationErrorHandler)).m();
            AuthorizationSuccessHandler authorizationSuccessHandler = new AuthorizationSuccessHandler(transactionViewModel);
            // The success handler sets isAmountVisible to true, and FlagResetTask variant 0 sets
            // it back to false.
            return androidx.fragment.app.b1_2.b(handled.doOnSubscribe(new LambdaAdapter(17, authorizationSuccessHandler)).j(new FlagResetTask(transactionViewModel, 0)).q(Schedulers.io()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from new URL) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
