/*
 * Builds and starts the chain that creates a card sale when the view model's flow reaches sale
 * creation. It first checks that the controller is still in the sale-creation state and has an
 * active sale. It then gathers the sale's amounts, callback URL, metadata, network type and flags,
 * validates the session, creates the sale, and begins the transaction on success. Any failure goes
 * to the view model's error handler and is then swallowed. The chain shows loading on subscribe,
 * runs the view model action in doFinally, works on the io scheduler, and returns the Disposable
 * from subscribe.
 */
package app.transaction;

import android.app.Application;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import java.net.URL;
import java.util.Map;

import app.accountoverview.ViewModelAction;
import app.valvonix.transaction.ValvoNixTransactionService;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateSaleTask extends Lambda implements Function0 {
    public final TransactionViewModel viewModel;

    @Override
    public final Object invoke() {
        try {
            TransactionViewModel viewModel = this.viewModel;
            TransactionController controller = viewModel.transactionManager;
            Application application = viewModel.getApplication();
            TransactionRequest.SaleRequest sale;
            Completable saleCreation;
            // Both conditions are needed. If the controller has moved on, or has no active sale,
            // the chain becomes an immediate error and no sale is created.
            if (controller.isInState(TransactionState2.PENDING_CARD_SALE_CREATION) && (sale = controller.getActiveSale()) != null) {
                BaseAmountBreakdown breakdown = TransactionController.toBreakdown(sale.shoppingCartSummary);
                String callbackUrl = sale.callbackUrl;
                // A malformed callback URL throws here, synchronously, before anything is
                // subscribed. None of the Rx handlers run in that case, and the catch below
                // rethrows the exception to the caller.
                URL url = callbackUrl != null ? new URL(callbackUrl) : null;
                Map metadata = TransactionController.getMetadataMap(sale.metadata);
                Object paymentMethod = controller.selectedPaymentMethod.get();
                // Only DEBIT maps to the debit network. Every other payment type, including null,
                // is sent as CREDIT.
                NetworkType networkType = (PaymentType) paymentMethod == PaymentType.DEBIT ? NetworkType.DEBIT : NetworkType.CREDIT;
                boolean isTipRequired = sale.isTipRequired;
                boolean isQuickChipEnabled = sale.isQuickChipEnabled;
                TransactionController.ValvoNixTransactionHandler callbacks = controller.new ValvoNixTransactionHandler();
                ValvoNixTransactionService service = controller.transactionService;
                MerchantAccount merchantAccount = sale.merchantAccount;
                SignaturePolicy signaturePolicy = sale.signaturePolicy;
                Completable serviceReady = service.sessionValidationService.validate();
                // Sale creation is chained after the session is validated, so nothing is created
                // before that.
                Single<Transaction> saleSingle = serviceReady.andThen(Single.create(new app.valvonix.transaction.CreateSaleTask(service, application, breakdown, merchantAccount, url, metadata, networkType, isTipRequired, signaturePolicy, isQuickChipEnabled, callbacks)));
                ProgressSetOnSuccessHandler enableCallbacks = new ProgressSetOnSuccessHandler(controller);
                SaleErrorHandler saleError = new SaleErrorHandler(controller);
                BeginValvoNixTransactionRef beginTransaction = new BeginValvoNixTransactionRef(controller);
                // Callbacks are enabled when the chain is subscribed. An error logs the failure
                // and disables them again, and a success hands the created transaction to the
                // controller. ignoreElement drops the transaction so the result is a Completable.
                saleCreation = saleSingle.doOnSubscribe(enableCallbacks::invoke).doOnError(saleError::invoke).doOnSuccess(beginTransaction::invoke).ignoreElement();
            } else {
                // This error still reaches the error handler below, so a missed state is reported
                // the same way as a failed sale.
                saleCreation = Completable.error(new Throwable("card sale cannot be created"));
            }
            CreateSaleErrorHandler errorHandler = new CreateSaleErrorHandler(viewModel);
            // onErrorComplete sits after the handler, so the error is reported first and the
            // subscriber then sees a normal completion. No error reaches the empty subscribe()
            // call.
            Completable handled = saleCreation.doOnError(errorHandler::invoke).onErrorComplete();
            PaymentStartedHandler startedHandler = new PaymentStartedHandler(viewModel);
            // doFinally runs on completion, error or disposal, so the view model action runs
            // however the chain ends.
            return handled.doOnSubscribe(startedHandler::invoke).doFinally(new ViewModelAction(viewModel, 4)).subscribeOn(Schedulers.io()).subscribe();
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, propagates unchanged without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public CreateSaleTask(TransactionViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    // Rethrows checked exceptions (e.g. from new URL) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
