package app.transaction;

import android.app.Application;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.NetworkType;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.internal.base.BaseAmountBreakdown;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

import java.net.URL;
import java.util.Map;

import newcharge.quickitem.listeners.ConsumerAdapter;
import newcharge.quickitem.listeners.FunctionAdapter;
import app.settings.CallbackAdapter;
import app.devicemanagement.LambdaAdapter;
import app.accountoverview.ViewModelAction;
import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.CreateSaleFactory;
import app.valvonix.transaction.UnitCallable;
import zc.MapFunction;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the card sale creation chain for the view model's controller. When no sale can be
 * created, it builds a chain that fails instead.
 */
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
            // A sale is created only while the controller is pending card sale creation and holds
            // an active sale. Otherwise the chain fails with an error.
            if (controller.isInState(FlowState.PENDING_CARD_SALE_CREATION) && (sale = controller.getActiveSale()) != null) {
                BaseAmountBreakdown breakdown = TransactionController.toBreakdown(sale.shoppingCartSummary);
                String callbackUrl = sale.callbackUrl;
                // A missing callback URL stays null. A malformed one makes new URL throw, and that
                // exception is rethrown unchecked below.
                URL url = callbackUrl != null ? new URL(callbackUrl) : null;
                Map metadata = TransactionController.getMetadataMap(sale.metadata);
                Object paymentMethod = controller.selectedPaymentMethod.get();
                // Any method other than DEBIT, including null, is sent on the credit network.
                NetworkType networkType = (PaymentType) paymentMethod == PaymentType.DEBIT ? NetworkType.DEBIT : NetworkType.CREDIT;
                boolean isTipRequired = sale.isTipRequired;
                boolean isQuickChipEnabled = sale.isQuickChipEnabled;
                TransactionController.ValvoNixTransactionHandler callbacks = controller.new ValvoNixTransactionHandler();
                ValvoNixTransactionService service = controller.settings;
                MerchantAccount merchantAccount = sale.merchantAccount;
                SignaturePolicy signaturePolicy = sale.signaturePolicy;
                Completable serviceReady = service.executorProvider.ready();
                UnitCallable unitCallable = new UnitCallable(1);
                // Sale creation is chained after the service's executor reports ready, so nothing
                // is created before that.
                CompletableToSingle readySingle = new CompletableToSingle<>(serviceReady, unitCallable, null);
                CreateSaleFactory createSale = new CreateSaleFactory(service, application, breakdown, merchantAccount, url, metadata, networkType, isTipRequired, signaturePolicy, isQuickChipEnabled, callbacks);
                MapFunction createSaleMapper = new MapFunction(27, createSale);
                SingleFlatMap saleSingle = new SingleFlatMap<>(readySingle, createSaleMapper);
                ProgressSetOnSuccessHandler enableCallbacks = new ProgressSetOnSuccessHandler(controller);
                CallbackAdapter enableCallbacksAdapter = new CallbackAdapter(14, enableCallbacks);
                // The order of these steps matters. Callbacks are enabled, they are disabled again
                // on error, and only then is the created transaction begun.
                SingleDoOnSubscribe withEnable = new SingleDoOnSubscribe<>(saleSingle, enableCallbacksAdapter);
                SaleErrorHandler saleError = new SaleErrorHandler(controller);
                LambdaAdapter saleErrorAdapter = new LambdaAdapter(10, saleError);
                SingleDoOnError withError = new SingleDoOnError<>(withEnable, saleErrorAdapter);
                BeginValvoNixTransactionRef beginTransaction = new BeginValvoNixTransactionRef(controller);
                FunctionAdapter beginTransactionAdapter = new FunctionAdapter(23, beginTransaction);
                SingleDoOnSuccess withBegin = new SingleDoOnSuccess<>(withError, beginTransactionAdapter);
                saleCreation = new CompletableFromSingle<>(withBegin);
            } else {
                // This failing chain still passes through the same error handler, loading flag and
                // scheduler below.
                saleCreation = Completable.error(new Throwable("card sale cannot be created"));
            }
            CreateSaleErrorHandler errorHandler = new CreateSaleErrorHandler(viewModel);
            Completable handled = saleCreation.doOnError(new FunctionAdapter(26, errorHandler)).m();
            PaymentStartedHandler startedHandler = new PaymentStartedHandler(viewModel);
            return androidx.fragment.app.b1_2.b(handled.doOnSubscribe(new ConsumerAdapter(25, startedHandler)).j(new ViewModelAction(viewModel, 4)).q(Schedulers.io()));
        } catch (Throwable thrown) {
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
