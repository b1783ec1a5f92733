/*
 * Drives the payment-method screen. It turns merchant account, connectivity, feature-flag and cart
 * state into payment buttons, and turns a tapped option into a transaction event. onFirstLoad
 * combines three flows, runs CombinePaymentMethods on each change and writes the result into
 * mutableUiState through PaymentMethodsCollector. CombinePaymentMethods calls back into the label
 * and adjustment helpers here, and several of them briefly put the automatic adjustment on the
 * shared cart to read the adjusted total, then clear it. A selection is mapped to a payment type
 * and tip prompt mode, then started at most once through selectPayment, guarded by the processing
 * flag.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method

import app.currency.CurrencyUtils

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.cart.Cart

import com.valvonix.sdk.core.enums.MerchantAccountCapability
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentMode
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.settings.Settings
import com.valvonix.swipesimple.core.network_connection.NetworkConnectionService

import app.inject.ConnectionState

import app.samples.ThresholdCounter

import service.device.ValvoNixDeviceService
import service.device.getDeviceInfo

import app.featureflag.FeatureFlag2
import app.featureflag.FeatureFlagRepository

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxSingle

import app.di.RemoteLogger

import app.merchant.account.MerchantAccountService

import app.navdrawer.ScreenKind

import app.payment.PaymentMethodsUiState
import app.payment.PaymentSelectionOption
import app.payment.TransactionStartLoader

import session.SessionRepository

import app.settings2.SettingsRepository

import app.taxrate2.TaxRateService

import app.model.TenderType

import app.transaction.TipPromptMode
import app.transaction.PaymentType
import app.transaction.TransactionCallbacks
import app.transaction.TransactionController
import app.transaction.TransactionEvent2

import app.viewmodel.BaseViewModel

class TransactionPaymentMethodViewModel (
    application: Application,
    valvoNixDeviceService: ValvoNixDeviceService,
    val demoService: ThresholdCounter,
    featureFlagService: FeatureFlagRepository,
    @JvmField val logger: RemoteLogger,
    @JvmField val merchantAccountService: MerchantAccountService,
    networkConnectionService: NetworkConnectionService,
    val sessionService: SessionRepository,
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val cart: Cart,
    @JvmField val taxRateService: TaxRateService,
    @JvmField val transactionLauncher: TransactionCallbacks,
    @JvmField val transactionController: TransactionController,
) : BaseViewModel(application) {

    @JvmField var selectedOption: PaymentSelectionOption? = null
    /**
     * Set to true by the first accepted selectPayment call; while it stays true, further
     * selections are ignored.
     */
    @JvmField val processing = AtomicBoolean(false)

    /**
     * The list always starts with CASH and CREDIT. DEBIT is appended only when the account's
     * permissions have allowDebit set to true, so null permissions give [CASH, CREDIT]. A new list
     * is emitted for every account from currentAccountSubject.
     */
    val paymentMethodsFlow = merchantAccountService.currentAccountSubject
        .map { merchantAccount ->
            val paymentMethods = ArrayList<PaymentType>()
            paymentMethods.add(PaymentType.CASH)
            paymentMethods.add(PaymentType.CREDIT)
            if (merchantAccount.permissions?.allowDebit ?: false) {
                paymentMethods.add(PaymentType.DEBIT)
            }
            paymentMethods
        }
        .asFlow()

    /**
     * combineLatest emits only after all three sources have emitted once, then again on each
     * change of connection state or capabilities. The feature flag is read once per subscription
     * through Single.fromCallable. The cart is read inside map, so a cart change on its own does
     * not produce a new value.
     */
    val authorizationEnabledFlow =
        Observables.combineLatest(
            networkConnectionService.connectionState,
            Single.fromCallable { featureFlagService.isFeatureEnabled(FeatureFlag2.AUTHORIZATIONS) }.toObservable(),
            merchantAccountService.capabilitiesSubject
        )
            .map { (connectionState, isAuthEnabled, capabilities) ->
                val isNeedsPairing = (connectionState != ConnectionState.CONNECTED)
                // authorization only applies to a cart with one undiscounted item of quantity one
                val cart = cart.summary
                val lineItems = cart.itemSummaries
                // A cart-level discount or more than one line makes this false; a single quick
                // item with quantity 2 is also false.
                val isSingleItem = if (lineItems.size == 1 && cart.appliedDiscounts.size == 0) {
                    val item = lineItems[0].item
                    item.isQuickItem && item.quantity == 1 && lineItems[0].itemDiscount == null && item.itemModifierGroups.isEmpty()
                } else {
                    false
                }
                // An active demoService counts as not online, which blocks authorization.
                val isOnline = !demoService.isActive
                val isAuthSuppportedOnMerchantAccount =
                    capabilities.contains(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_AUTH_CAPTURE)

                // All five conditions must hold; if any one fails, the Authorize button is not
                // added.
                return@map (
                    isSingleItem &&
                        isAuthEnabled &&
                        isOnline &&
                        !isNeedsPairing &&
                        isAuthSuppportedOnMerchantAccount
                    )
            }
            .asFlow()

    /**
     * Any state other than CONNECTED counts as offline, which disables the cash button.
     */
    val offlineFlow =
        networkConnectionService.connectionState
            .map { connectionState ->
                connectionState != ConnectionState.CONNECTED
            }
            .asFlow()

    /**
     * Device info is fetched on the device service's dispatcher each time the Single is
     * subscribed. Any failure is logged and turned into false, so subscribers never receive an
     * error.
     */
    val isSurchargeEnabled =
        rxSingle(valvoNixDeviceService.dispatcher) {
            valvoNixDeviceService.getDeviceInfo()
        }
            .map(SurchargeEnabledSelector::invoke)
            .onErrorReturn { error ->
                logger.error(error.toString())
                false
            }

    /**
     * Starts with no buttons on PaymentMethodScreen until the first combined result arrives;
     * uiState is this same instance.
     */
    @JvmField val mutableUiState = MutableStateFlow(
        PaymentMethodsUiState(emptyList(), null, false, ScreenKind.PaymentMethodScreen)
    )
    @JvmField val uiState = mutableUiState

    override fun onFirstLoad() {
        // Publishes the cart total to the controller before any button is built.
        transactionController.amountCents.onNext(cart.summary.amounts.totalAmount)
        // combine waits for one value from each of the three flows. It then rebuilds the whole
        // list with a fresh CombinePaymentMethods on every later change. Collection ends when
        // viewModelScope is cancelled.
        viewModelScope.launch {
            // once a screen has been instantiated, monitor for some changes to device state that may affect what
            // payment methods can be made available to the user
            combine(
                paymentMethodsFlow,
                authorizationEnabledFlow,
                offlineFlow
            ) { paymentMethods, isAuthorizationEnabled, isOffline ->
                CombinePaymentMethods(this@TransactionPaymentMethodViewModel)(
                    paymentMethods,
                    isAuthorizationEnabled,
                    isOffline
                )
            }
                .collect(PaymentMethodsCollector(this@TransactionPaymentMethodViewModel))
        }
    }

    /**
     * Puts the configured adjustment on the cart, but only for tender types listed by
     * automaticAdjustmentTenderTypes. The label builders call this, read the total and then reset
     * cart.adjustment to null.
     */
    fun showTaxFreeIfAllowed(tenderType: TenderType) {
        if (!automaticAdjustmentTenderTypes().contains(tenderType)) {
            return
        }

        // If the settings have no automatic adjustment, nothing is applied; the settings are
        // loaded again here, separately from the check above.
        val manualAdjust = settingsRepository.loadSettings().automaticAdjustment ?: return
        val adjustment = Invoice.Adjustment(
            manualAdjust.lineItemMode,
            0,
            manualAdjust.name,
            manualAdjust.placement,
            manualAdjust.unit,
            manualAdjust.value
        )
        // Listeners hear of the change at once; because callers reset it shortly after, observers
        // see both the set and the reset.
        cart.adjustment.set(adjustment)
        cart.notifyListeners()
    }

    fun selectPayment(event: TransactionEvent2) {
        // A zero or negative total never starts a transaction.
        if (cart.summary.amounts.totalAmount <= 0) {
            return
        } else if (processing.compareAndSet(false, true)) {
            // The loader's result is cast to Disposable and registered through addDisposable.
            addDisposable {
                TransactionStartLoader(
                    event,
                    this
                ).invoke() as Disposable
            }
        }
    }

    /*
    * Function to get label for Cash (with and without tax-free/adjust selection)
    * * isCashSkipped - true: No Automatic Adjustment (tax free) flow, false - Automatic Adjustment flow turned on.
    * */
    fun cashLabel(
        isCashSkipped: Boolean, isOffline: Boolean,
    ): String {
        // Offline always gives the not-available label, whatever isCashSkipped is.
        return if (isOffline) {
            getApp().getString(R.string.lbl_cash_not_available)
        } else {
            val cashString = getApp().getString(R.string.lbl_cash)
            // With adjustment off, the plain cash label is used and the cart is not touched.
            if (settingsRepository.isAutomaticAdjustmentEnabled()) {
                // The skipped label shows the cart total as it stands, without applying any
                // adjustment.
                if (isCashSkipped) {
                    val cashString = getApp().getString(R.string.lbl_cash_no_adj)
                    val cashValue =
                        CurrencyUtils.formatSignedCurrency(
                            CurrencyUtils.INSTANCE,
                            cart.summary.amounts.totalAmount,
                            false, 6
                        )
                    return "$cashString: $cashValue"
                } else {
                    // Applies the adjustment only if CASH is an adjusted tender; the total read
                    // next then includes it.
                    showTaxFreeIfAllowed(TenderType.CASH)
                    val cashValue =
                        CurrencyUtils.formatSignedCurrency(
                            CurrencyUtils.INSTANCE,
                            cart.summary.amounts.totalAmount,
                            false, 6
                        )
                    // Clears any adjustment on the cart, not only one set just above, and notifies
                    // listeners a second time.
                    cart.adjustment.set(null)
                    cart.notifyListeners()
                    return "$cashString: $cashValue"
                }
            } else {
                return cashString
            }
        }
    }

    /*
    function to get credit/debit label
    * isCardSkipped - true: No Automatic Adjustment (tax free) flow, false - Automatic Adjustment flow turned on.
    *
    * */
    fun cardLabel(
        paymentMethods: List<PaymentType>,
        isCardSkipped: Boolean
    ): String {
        // When debit is also offered, the credit label tells the two buttons apart; otherwise the
        // generic card label is used.
        val cardString = if (paymentMethods.contains(PaymentType.DEBIT)) {
            getApp().getString(R.string.lbl_credit)
        } else {
            getApp().getString(R.string.lbl_card)
        }

        if (settingsRepository.isAutomaticAdjustmentEnabled()) {
            if (isCardSkipped) {
                // The skipped label ignores the credit or card wording chosen above.
                val newCardString = getApp().getString(R.string.lbl_card_no_adj)
                val cardValue =
                    CurrencyUtils.formatSignedCurrency(
                        CurrencyUtils.INSTANCE,
                        cart.summary.amounts.totalAmount, false, 6
                    )
                return "$newCardString: $cardValue"
            } else {
                // Applies the adjustment only if CARD is an adjusted tender, so the label shows
                // the adjusted total, which is then cleared from the cart.
                showTaxFreeIfAllowed(TenderType.CARD)
                val cardValue =
                    CurrencyUtils.formatSignedCurrency(
                        CurrencyUtils.INSTANCE,
                        cart.summary.amounts.totalAmount, false, 6
                    )
                cart.adjustment.set(null)
                cart.notifyListeners()
                return "$cardString: $cardValue"
            }
        } else {
            return cardString
        }
    }

    fun getSignaturePolicy(): SignaturePolicy {
        val tipSignatureMode = settingsRepository.loadSettings().signatureMode
        // Only ALWAYS and ABOVE_25 carry across; any other mode, or null, gives NEVER.
        return when (tipSignatureMode) {
            Settings.SignatureMode.ALWAYS -> SignaturePolicy.ALWAYS
            Settings.SignatureMode.ABOVE_25 -> SignaturePolicy.ABOVE_25
            else -> SignaturePolicy.NEVER
        }
    }

    fun automaticAdjustmentTenderTypes(): List<TenderType> {
        // Settings are loaded fresh on each call; missing adjustment settings give an empty list.
        val manualAdjust = settingsRepository.loadSettings().automaticAdjustment ?: return emptyList()

        // BOTH lists CARD before CASH. Any other mode gives an empty list, so
        // CombinePaymentMethods picks the SKIP options whenever adjustment is enabled.
        val enabledPaymentTypes = when (manualAdjust.mode) {
            AutomaticAdjustmentMode.CARD -> listOf(TenderType.CARD)
            AutomaticAdjustmentMode.CASH -> listOf(TenderType.CASH)
            AutomaticAdjustmentMode.BOTH -> listOf(TenderType.CARD, TenderType.CASH)
            else -> emptyList()
        }

        return enabledPaymentTypes
    }

    fun onPaymentOptionSelected(paymentOption: PaymentSelectionOption) {
        // Plain options prompt for a tip, SKIP options skip, WITH options auto-apply, and the
        // pending and auth-only options give UNKNOWN. These whens have no else branch, so a new
        // enum value will not compile until each when handles it.
        val adjustmentType = when (paymentOption) {
            PaymentSelectionOption.CASH_PAYMENT -> TipPromptMode.PROMPT
            PaymentSelectionOption.DEBIT_PAYMENT -> TipPromptMode.PROMPT
            PaymentSelectionOption.CREDIT_PAYMENT -> TipPromptMode.PROMPT
            PaymentSelectionOption.CARD_ON_FILE_PAYMENT -> TipPromptMode.PROMPT
            PaymentSelectionOption.CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT -> TipPromptMode.SKIP
            PaymentSelectionOption.CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT -> TipPromptMode.SKIP
            PaymentSelectionOption.CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT -> TipPromptMode.SKIP
            PaymentSelectionOption.CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT -> TipPromptMode.AUTO_APPLY
            PaymentSelectionOption.CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT -> TipPromptMode.AUTO_APPLY
            PaymentSelectionOption.CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT -> TipPromptMode.AUTO_APPLY
            PaymentSelectionOption.CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION -> TipPromptMode.UNKNOWN
            PaymentSelectionOption.AUTH_ONLY -> TipPromptMode.UNKNOWN
        }

        // Card on file and auth-only are both charged as CREDIT.
        val paymentType = when (paymentOption) {
            PaymentSelectionOption.CASH_PAYMENT,
            PaymentSelectionOption.CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT,
            PaymentSelectionOption.CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT -> PaymentType.CASH

            PaymentSelectionOption.CREDIT_PAYMENT -> PaymentType.CREDIT
            PaymentSelectionOption.CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT -> PaymentType.CREDIT
            PaymentSelectionOption.CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT -> PaymentType.CREDIT

            PaymentSelectionOption.CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION,
            PaymentSelectionOption.CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT,
            PaymentSelectionOption.CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT,
            PaymentSelectionOption.CARD_ON_FILE_PAYMENT -> PaymentType.CREDIT

            PaymentSelectionOption.DEBIT_PAYMENT -> PaymentType.DEBIT
            PaymentSelectionOption.AUTH_ONLY -> PaymentType.CREDIT
        }
        // Every option except AUTH_ONLY and the pending card-on-file option becomes
        // PaymentSelected with the type and mode above; for example,
        // CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT gives PaymentSelected(CREDIT, AUTO_APPLY).
        val event = when (paymentOption) {
            PaymentSelectionOption.CASH_PAYMENT,
            PaymentSelectionOption.DEBIT_PAYMENT,
            PaymentSelectionOption.CREDIT_PAYMENT,
            PaymentSelectionOption.CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT,
            PaymentSelectionOption.CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT -> TransactionEvent2.PaymentSelected(
                paymentType, adjustmentType
            )

            PaymentSelectionOption.CARD_ON_FILE_PAYMENT,
            PaymentSelectionOption.CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT -> TransactionEvent2.PaymentSelected(
                paymentType, adjustmentType
            )


            PaymentSelectionOption.CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT,
            PaymentSelectionOption.CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT,
            PaymentSelectionOption.CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT -> TransactionEvent2.PaymentSelected(
                paymentType, adjustmentType
            )

            // Auth-only sends Idle, which still passes through selectPayment and its guards.
            PaymentSelectionOption.AUTH_ONLY -> TransactionEvent2.Idle.INSTANCE
            // A pending selection returns before selectPayment, so processing stays false.
            PaymentSelectionOption.CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION -> return
        }
        selectPayment(event)
    }

    fun updateCurrentScreen(screen: ScreenKind) {
        // Records the screen in the shared UI state, derived from the current value through
        // update.
        mutableUiState.update {
            PaymentMethodsUiState.copy(
                it, null, null, false, screen, 7
            )
        }
    }
}
