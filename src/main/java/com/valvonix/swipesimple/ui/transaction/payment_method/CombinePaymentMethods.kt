/*
 * Builds the ordered list of payment buttons for the payment-method screen from the offered
 * payment types, whether authorization is allowed, and whether the device is offline. It runs with
 * the settings repository as receiver. From the automatic-adjustment settings it picks one
 * selection option per tender, then appends buttons in a fixed sequence of checks. Labels come
 * from the view model's cashLabel and cardLabel helpers and from string resources. Some label
 * paths briefly set and then clear the cart's adjustment, so a call can notify cart listeners as a
 * side effect. The view model creates a new instance for each combined emission and hands the
 * result to PaymentMethodsCollector.
 */
package com.valvonix.swipesimple.ui.transaction.payment_method

import app.currency.CurrencyUtils

import com.valvonix.sdk.core.enums.TippingMode
import com.valvonix.swipesimple.R

import app.featureflag.FeatureFlag2

import app.payment.PaymentMethodButton
import app.payment.AdjustmentType
import app.payment.PaymentSelectionOption.AUTH_ONLY
import app.payment.PaymentSelectionOption.CARD_ON_FILE_PAYMENT
import app.payment.PaymentSelectionOption.CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION
import app.payment.PaymentSelectionOption.CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT
import app.payment.PaymentSelectionOption.CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT
import app.payment.PaymentSelectionOption.CASH_PAYMENT
import app.payment.PaymentSelectionOption.CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT
import app.payment.PaymentSelectionOption.CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT
import app.payment.PaymentSelectionOption.CREDIT_PAYMENT
import app.payment.PaymentSelectionOption.CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT
import app.payment.PaymentSelectionOption.CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT
import app.payment.PaymentSelectionOption.DEBIT_PAYMENT

import app.model.TenderType

import app.transaction.PaymentType

/**
 * Keeps only the view model reference, which supplies the settings, cart, controller and label
 * helpers; no state survives between calls.
 */
internal class CombinePaymentMethods(
    val model: TransactionPaymentMethodViewModel,
) {

    /**
     * paymentMethods is tested only for membership, so its order does not affect the order of the
     * buttons.
     */
    operator fun invoke(
        paymentMethods: List<PaymentType>,
        isAuthEnabled: Boolean,
        offline: Boolean
    ): List<PaymentMethodButton> {
        // Inside with, loadSettings, isAutomaticAdjustmentEnabled and featureFlagService resolve
        // on the settings repository.
        return with (model.settingsRepository) {
            val items = ArrayList<PaymentMethodButton>()

            // A missing automatic-adjustment setting counts as not bypassable.
            val isAdjustmentBypassed = loadSettings().automaticAdjustment?.isAllowedToBypass ?: false
            // For example, adjustment mode CASH makes containsCash true and containsCredit false,
            // so the cash button gets the WITH option and the credit button gets the SKIP option.
            val containsCash = model.automaticAdjustmentTenderTypes().contains(TenderType.CASH)
            val containsCredit = model.automaticAdjustmentTenderTypes().contains(TenderType.CARD)
            val cashSelectionOption = run {
                if (this.isAutomaticAdjustmentEnabled()) {
                    if (containsCash) {
                        CASH_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT
                    } else {
                        CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT
                    }
                } else {
                    CASH_PAYMENT
                }
            }
            val creditSelectionOption = run {
                if (this.isAutomaticAdjustmentEnabled()) {
                    if (containsCredit) {
                        CREDIT_PAYMENT_WITH_AUTOMATIC_ADJUSTMENT
                    } else {
                        CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT
                    }
                } else {
                    CREDIT_PAYMENT
                }
            }
            // Card on file adds a third level. When card is an adjusted tender and bypass is
            // allowed, the choice is left pending, which onPaymentOptionSelected drops without
            // starting a payment; otherwise the adjustment is applied.
            val cardOnFileSelectionOption = run {
                if (this.isAutomaticAdjustmentEnabled()) {
                    if (containsCredit) {
                        if (isAdjustmentBypassed) {
                            CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION
                        } else {
                            CARD_ON_FILE_WITH_AUTOMATIC_ADJUSTMENT
                        }
                    } else {
                        CARD_ON_FILE_SKIP_AUTOMATIC_ADJUSTMENT
                    }
                } else {
                    CARD_ON_FILE_PAYMENT
                }
            }


            // When offline, the cash button is still added but disabled, and it shows the
            // not-available label from cashLabel.
            if (paymentMethods.contains(PaymentType.CASH)) {
                items.add(
                    PaymentMethodButton(
                        AdjustmentType.CASH,
                        model.cashLabel(false, offline),
                        !offline,
                        cashSelectionOption
                    )
                )
            }

            // Bypass adds a separate no-adjustment button right after cash. It names and charges
            // cash when cash is adjusted, and card otherwise; for example, mode CARD with bypass
            // gives the card no-adjustment label and CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT.
            if (this.isAutomaticAdjustmentEnabled() && isAdjustmentBypassed) {
                val cashName = if (containsCash) {
                    model.cashLabel(true, offline)
                } else {
                    model.cardLabel(paymentMethods, true)
                }
                val taxFreePaymentMethod = if (containsCash) {
                    CASH_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT
                } else {
                    CREDIT_PAYMENT_SKIP_AUTOMATIC_ADJUSTMENT
                }
                items.add(
                    PaymentMethodButton(
                        AdjustmentType.NO_ADJUSTMENT,
                        cashName,
                        true,
                        taxFreePaymentMethod
                    )
                )
            }

            if (paymentMethods.contains(PaymentType.DEBIT)) {
                val merchantAccount = model.transactionController.terminalStore.currentMerchantAccount
                // True only when a merchant account exists, its tipping mode is not NONE and the
                // controller's settings enable the tip prompt; a null account gives false.
                val isPromptingForTip = if (merchantAccount?.tippingMode?.let { it != TippingMode.NONE } == true && model.transactionController.config.loadSettings().isPromptForTipEnabled) {
                    true
                } else {
                    false
                }
                val debitName = if (isPromptingForTip) {
                    model.getApp().getString(R.string.lbl_debit_no_tip)
                } else {
                    model.getApp().getString(R.string.lbl_debit)
                }
                items.add(
                    PaymentMethodButton(
                        AdjustmentType.DEBIT,
                        debitName,
                        true,
                        DEBIT_PAYMENT
                    )
                )
            }

            // cardLabel picks the credit wording when debit is also in paymentMethods.
            if (paymentMethods.contains(PaymentType.CREDIT)) {
                items.add(
                    PaymentMethodButton(
                        AdjustmentType.CREDIT,
                        model.cardLabel(paymentMethods, false),
                        true,
                        creditSelectionOption
                    )
                )
            }

            // isAuthEnabled already combines the cart shape, connectivity, demo mode, the feature
            // flag and the merchant capability.
            if (isAuthEnabled) {
                items.add(
                    PaymentMethodButton(
                        AdjustmentType.AUTHORIZE,
                        model.getApp().getString(R.string.lbl_authorize_only),
                        true,
                        AUTH_ONLY
                    )
                )
            }

            val supportsSavedCardsOnMerchantAccount = loadSettings().canUseSavedCard
            // Card on file needs both the account's saved-card setting and the feature flag.
            val isCardOnFileEnabled =
                supportsSavedCardsOnMerchantAccount && featureFlagService.isFeatureEnabled(FeatureFlag2.CUSTOMERS_ON_MOBILE)
            if (isCardOnFileEnabled) {
                val newCardString = model.getApp().getString(R.string.lbl_card_on_file)
                // When card is adjusted and not bypassed, the label shows the cart total with the
                // adjustment briefly applied. When adjustment is on but card is not adjusted,
                // showTaxFreeIfAllowed returns at once, so the label shows the unadjusted total.
                // In all other cases the label has no amount.
                val cardWithNewString = run {
                    if (this.isAutomaticAdjustmentEnabled()) {
                        if (containsCredit) {
                            if (isAdjustmentBypassed) {
                                newCardString
                            } else {
                                model.showTaxFreeIfAllowed(TenderType.CARD)
                                val cardValue = CurrencyUtils.formatSignedCurrency(
                                    CurrencyUtils.INSTANCE,
                                    model.cart.summary.amounts.totalAmount, false, 6
                                )
                                // Removes the temporary adjustment so the cart is not left
                                // adjusted just from showing the options; listeners are notified a
                                // second time.
                                model.cart.adjustment.set(null)
                                model.cart.notifyListeners()
                                "$newCardString: $cardValue"
                            }
                        } else {
                            model.showTaxFreeIfAllowed(TenderType.CARD)
                            val cardValue = CurrencyUtils.formatSignedCurrency(
                                CurrencyUtils.INSTANCE,
                                model.cart.summary.amounts.totalAmount,
                                false, 6
                            )
                            model.cart.adjustment.set(null)
                            model.cart.notifyListeners()
                            "$newCardString: $cardValue"
                        }
                    } else {
                        newCardString
                    }
                }
                items.add(
                    PaymentMethodButton(
                        AdjustmentType.CARD_ON_FILE,
                        cardWithNewString,
                        true,
                        cardOnFileSelectionOption
                    )
                )
            }
            // The order of the checks above fixes the button order: cash, no-adjustment, debit,
            // credit, authorize, card on file.
            items
        }
    }
}
