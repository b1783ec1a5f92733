/*
 * Runs one of four deferred side effects, chosen by kind, with target as the receiver and payload
 * as the data. The effects are saving one merchant account entity, replacing all stored entities
 * with a list, inserting one converted tax rate, or finishing a payment-method transaction step.
 * Each branch casts target and payload to the types it needs and null-checks them before acting.
 * PersistAccountFunction and SaveAccountsFunction wrap it in CompletableFromAction on
 * Schedulers.io, so run executes on an IO thread when that Completable is subscribed.
 */
package app.merchant.account;

import app.merchant.MerchantAccountDao;
import app.taxrate.TaxRateEntity;
import app.taxrate2.TaxRateService;
import app.transaction.PaymentType;
import app.transaction.TransactionController;
import app.transaction.TransactionEvent2;
import app.transaction.TransactionRequest;
import app.transaction.TransactionState2;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred action; {@code kind} selects which target and payload are handled.
 */
public final class DispatchTask implements Action {
    public final Object payload;
    public final Object target;
    /**
     * Kinds 0 and 1 expect a MerchantAccountService target and kind 2 expects a TaxRateService.
     * Every other value, including negatives, takes the default branch, so a mismatched target
     * fails with ClassCastException.
     */
    public final int kind;

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MerchantAccountService service = (MerchantAccountService) target;
                    app.merchant.MerchantAccount merchantAccountEntity = (app.merchant.MerchantAccount) payload;
                    Intrinsics.checkNotNullParameter(service, "this$0");
                    Intrinsics.checkNotNullParameter(merchantAccountEntity, "$merchantAccountEntity");
                    // saveAll takes an array, so the single entity is wrapped in a one-element
                    // array.
                    app.merchant.MerchantAccount[] entities = {merchantAccountEntity};
                    service.merchantAccountRepository.saveAll(entities);
                    return;
                }
            case 1:
                {
                    MerchantAccountService service = (MerchantAccountService) target;
                    Collection merchantAccountEntities = (List) payload;
                    Intrinsics.checkNotNullParameter(service, "this$0");
                    Intrinsics.checkNotNullParameter(merchantAccountEntities, "$merchantAccountEntities");
                    MerchantAccountDao repository = service.merchantAccountRepository;
                    // Clearing first makes the stored set equal the new list, so an account
                    // missing from payload does not survive. An empty list leaves the repository
                    // empty.
                    repository.clear();
                    // toArray returns a typed array the size of the list; for example, three
                    // entities give a length-3 array that is passed to saveAll.
                    app.merchant.MerchantAccount[] entities =
                            (app.merchant.MerchantAccount[]) merchantAccountEntities.toArray(new app.merchant.MerchantAccount[0]);
                    repository.saveAll(Arrays.copyOf(entities, entities.length));
                    return;
                }
            case 2:
                {
                    TaxRateService taxRateService = (TaxRateService) target;
                    TaxRateApiModel taxRate = (TaxRateApiModel) payload;
                    Intrinsics.checkNotNullParameter(taxRateService, "this$0");
                    Intrinsics.checkNotNullParameter(taxRate, "$taxRate");
                    // The API model is converted by toStoreModel before the insert, and insert
                    // also takes an array.
                    TaxRateEntity[] taxRateEntities = {taxRateService.toStoreModel(taxRate)};
                    taxRateService.rateStore.insert(taxRateEntities);
                    return;
                }
            default:
                {
                    TransactionPaymentMethodViewModel viewModel = (TransactionPaymentMethodViewModel) target;
                    TransactionEvent2 transactionListType = (TransactionEvent2) payload;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(transactionListType, "$transactionListType");
                    // The log line and the reset of processing run first, whichever event arrived.
                    viewModel.logger.debug("beginTransaction doFinally");
                    viewModel.processing.set(false);
                    // Only a PaymentSelected event records the chosen method; any other event
                    // moves the controller to PENDING_AUTHORIZATION.
                    boolean paymentSelected = transactionListType instanceof TransactionEvent2.PaymentSelected;
                    TransactionController transactionController = viewModel.transactionController;
                    if (paymentSelected) {
                        TransactionEvent2.PaymentSelected selection = (TransactionEvent2.PaymentSelected) transactionListType;
                        PaymentType paymentMethod = selection.paymentMethod;
                        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
                        // The method is recorded and routing runs only while the controller is in
                        // PENDING_TRANSACTION_TYPE and an active sale exists; otherwise nothing
                        // more happens.
                        if (transactionController.isInState(TransactionState2.PENDING_TRANSACTION_TYPE)) {
                            TransactionRequest.SaleRequest activeSale = transactionController.getActiveSale();
                            if (activeSale != null) {
                                transactionController.selectedPaymentMethod.set(paymentMethod);
                                transactionController.routeAdjustmentPlacement(activeSale);
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    } else {
                        transactionController.moveToState(TransactionState2.PENDING_AUTHORIZATION);
                    }
                    return;
                }
        }
    }

    /**
     * The argument order is target, kind, payload; for example, new DispatchTask(service, 0,
     * entity) saves that entity.
     */
    public DispatchTask(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }
}
