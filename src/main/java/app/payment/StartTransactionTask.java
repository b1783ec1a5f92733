/*
 * Builds a sale request from the current cart and the settings and hands it to the view model's
 * transaction launcher, together with the payment method and adjustment process given at
 * construction. It reads the cart summary and the session for the metadata, the settings for
 * automatic adjustment, tax and tipping, and the transaction controller's current account for the
 * tip prompt. It runs once per subscription of the Completable that wraps it.
 */
package app.payment;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.SignaturePolicy;
import com.valvonix.sdk.core.enums.TippingMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentSettings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel;
import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import app.cart.AdjustmentSnapshot;
import app.cart2.CartItemSummary;
import app.di4.AppComponentHolder;
import app.model2.Session2;
import app.newcharge.CartItemMapper;
import app.settings2.SettingsRepository;
import app.transaction.PaymentType;
import app.transaction.SalesTaxFlow;
import app.transaction.TipPromptMode;
import app.transaction.TransactionController;
import app.transaction.TransactionRequest;
import session.SessionRepository;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class StartTransactionTask implements Callable {

    public final TransactionPaymentMethodViewModel viewModel;

    public final MerchantAccount merchantAccount;

    public final List taxRates;

    public final PaymentType paymentMethod;

    /**
     * Passed unchanged to onSaleStarted with the built request.
     */
    public final TipPromptMode adjustmentProcess;

    public StartTransactionTask(TransactionPaymentMethodViewModel transactionPaymentMethodViewModel, MerchantAccount merchantAccount, List list, PaymentType paymentType, TipPromptMode tipPromptMode) {
        this.viewModel = transactionPaymentMethodViewModel;
        this.merchantAccount = merchantAccount;
        this.taxRates = list;
        this.paymentMethod = paymentType;
        this.adjustmentProcess = tipPromptMode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SalesTaxFlow salesTaxFlow;
        List<CartItemSummary> lineItems;
        // One snapshot feeds both the metadata and the sale request, so both describe the same
        // cart state.
        AdjustmentSnapshot snapshot = this.viewModel.cart.getSummary();
        TransactionMetadata transactionMetadata = CartItemMapper.buildTransactionMetadata(SessionRepository.currentSessionIdentifier(), snapshot);
        Session2 component = AppComponentHolder.component;
        // With no app component set, the request gets a null callback URL.
        String callbackUrl = component != null ? component.getCallbackUrl() : null;
        SignaturePolicy signaturePolicy = this.viewModel.getSignaturePolicy();
        SettingsRepository settingsRepository = this.viewModel.settingsRepository;
        AutomaticAdjustmentSettings automaticAdjustment = settingsRepository.loadSettings().getAutomaticAdjustment();
        boolean isCollectTaxEnabled2 = settingsRepository.isCollectTaxEnabled();
        // Accounts on the REGISTER package always get the default sales tax flow below.
        boolean isRegisterPlan = settingsRepository.loadSettings().getSoftwarePackage() == Settings.SoftwarePackage.REGISTER;
        lineItems = snapshot.itemSummaries;
        boolean hasTaxableItem = false;
        // An empty list leaves hasTaxableItem false; otherwise the loop stops at the first taxable
        // item.
        if (!(lineItems instanceof Collection) || !lineItems.isEmpty()) {
            Iterator<CartItemSummary> it = lineItems.iterator();
            while (it.hasNext()) {
                if (it.next().item.isTaxable) {
                    hasTaxableItem = true;
                    break;
                }
            }
        }
        // For taxable items outside REGISTER, with tax collection on, more than one rate gives
        // Disabled and exactly one rate gives Custom with that rate. Collection off or no rates
        // gives Default. For example, two rates give Disabled, and a single rate R gives
        // Custom(R).
        if (hasTaxableItem && !isRegisterPlan) {
            if (isCollectTaxEnabled2 && this.taxRates.size() > 1) {
                salesTaxFlow = SalesTaxFlow.Disabled.instance;
            } else if (isCollectTaxEnabled2 && this.taxRates.size() == 1) {
                salesTaxFlow = new SalesTaxFlow.Custom((TaxRateApiModel) CollectionsKt.first(this.taxRates));
            } else {
                salesTaxFlow = SalesTaxFlow.Default.instance;
            }
        } else {
            salesTaxFlow = SalesTaxFlow.Default.instance;
        }
        TransactionController transactionController = this.viewModel.transactionController;
        MerchantAccount currentAccount = transactionController.terminalStore.currentMerchantAccount;
        // Prompts for a tip only when the setting is on and the controller's current account
        // either has no terminal or uses TIPS_DURING_TRANSACTION. A null account never prompts.
        // This account is read from the controller, not from the merchantAccount field.
        boolean promptForTip = transactionController.config.loadSettings().isPromptForTipEnabled()
                && ((currentAccount != null && currentAccount.getTerminal() == null)
                || (currentAccount != null ? currentAccount.getTippingMode() : null) == TippingMode.TIPS_DURING_TRANSACTION);
        TransactionRequest.SaleRequest saleRequest = new TransactionRequest.SaleRequest(this.merchantAccount, snapshot, transactionMetadata, callbackUrl, signaturePolicy, automaticAdjustment, salesTaxFlow, true, true, promptForTip);
        // Launching is the task's only effect; returning Unit lets the wrapping Completable
        // complete.
        this.viewModel.transactionLauncher.onSaleStarted(saleRequest, this.paymentMethod, this.adjustmentProcess);
        return Unit.INSTANCE;
    }
}
