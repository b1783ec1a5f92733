/*
 * Computes capability lists for a merchant account, a transaction record and the device.
 * Merchant-account capabilities depend first on a stored validation error from
 * MerchantAccountManager, then on account status, processor, settlement and permission settings,
 * and on an extension check. Transaction capabilities depend on the account's processor, on the
 * refund test in checkRefundable and on the transaction's API state. Each public method logs on
 * entry and on exit; no state is kept between calls, since every result is built in a local
 * collection.
 */
package com.valvonix.sdk.internal.base

import android.content.Context
import com.valvonix.sdk.common.ByodDeviceInfo
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CapabilityEngine
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.DeviceCapability
import com.valvonix.sdk.core.enums.MerchantAccountCapability
import com.valvonix.sdk.core.enums.MerchantAccountProcessor
import com.valvonix.sdk.core.enums.MerchantAccountStatus
import com.valvonix.sdk.core.enums.TransactionCapability
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.internal.interfaces.MerchantAccountManager
import com.valvonix.sdk.internal.ExtensionsKt

/**
 * Determines the available capabilities of merchant accounts, transactions and devices.
 */
internal class BaseCapabilityEngine(
    private val deviceInfo: ByodDeviceInfo,
    private val logger: Logger,
    private val merchantAccountManager: MerchantAccountManager
) : CapabilityEngine {
    /**
     * Determines the capabilities associated with a given [merchantAccount].
     *
     * - if there is a validation error associated with [merchantAccount] in [appContext], this
     *   function throws it
     * - inactive and terminal-based merchant accounts only get the settlement group view
     *   capability, if their settings allow it
     */
    override suspend fun determineMerchantAccountCapabilities(
        appContext: Context?,
        merchantAccount: MerchantAccount
    ): List<MerchantAccountCapability> {
        logger.v("called determineMerchantAccountCapabilities (context=$appContext merchantAccount=$merchantAccount)")

        // a known validation error is passed on to the caller
        val lastKnownError =
            merchantAccountManager.getValidationError(appContext, merchantAccount)
        // This check runs before any capability is computed, so an account with a stored error
        // never gets a list; the caller receives the exception.
        if (lastKnownError != null) {
            logger.e("Exception will be thrown: a validation error was detected with merchant account with ID ${merchantAccount.merchantAccountId}. Exception type: ${lastKnownError.javaClass.simpleName}, error=$lastKnownError")
            throw lastKnownError
        }

        // A set, because the view-settlement-groups capability can be added both inside the active
        // branch and by the check further down, yet must appear only once. mutableSetOf keeps
        // insertion order, so the returned list follows the order of the add calls.
        val capabilities = mutableSetOf<MerchantAccountCapability>()

        // Both conditions must hold: an active TERMINAL account, or an inactive one of any
        // processor, skips this block and can gain only the view-settlement-groups capability.
        if (merchantAccount.status == MerchantAccountStatus.ACTIVE &&
            merchantAccount.processor != MerchantAccountProcessor.TERMINAL
        ) {
            capabilities.addAll(
                setOf(
                    MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_CREDIT,
                    MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_DEFER_TRANSACTIONS
                )
            )

            // The comparison with true makes a null settlement, or a null flag, count as not
            // allowed; the same holds for the permissions check below.
            if (merchantAccount.settlement?.allowManualSettlement == true) {
                capabilities.addAll(
                    setOf(
                        MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_CLOSE_SETTLEMENT_GROUPS_MANUALLY,
                        MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_VIEW_SETTLEMENT_GROUPS
                    )
                )
            }

            if (merchantAccount.permissions?.allowAuthorizationAndCapture == true) {
                capabilities.add(
                    MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_PROCESS_AUTH_CAPTURE
                )
            }
        }

        // in either case, settlement groups may be viewable
        if (ExtensionsKt.canViewSettlementGroups(merchantAccount)) {
            capabilities.add(MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_VIEW_SETTLEMENT_GROUPS)
        }

        logger.v("completed determineMerchantAccountCapabilities (context=$appContext merchantAccount=$merchantAccount): capabilities=$capabilities")

        return capabilities.toList()
    }

    /** Returns true if the given [transaction] can be refunded. */
    private fun checkRefundable(transaction: TransactionRecord): Boolean {
        // This predicate is used twice: to pick which associated transactions count toward the
        // refunded total, and to test the transaction itself.
        val fx: (TransactionRecord) -> Boolean = {
            it.apiTransactionState == ApiTransactionState.APPROVED ||
                    it.apiTransactionState == ApiTransactionState.SETTLED
        }

        // Associated transactions are filtered by state only, not by type. Example: a sale of 1000
        // cents with approved associated amounts of 400 and 600 sums to 1000 and is fully
        // refunded, so not refundable; with only the 400 it stays refundable.
        val refundedAmountCents = transaction.associatedTransactions.filter(fx)
            .sumOf { it.amount.asCents() }
        val transactionAmountCents = transaction.amount.asCents()
        // Only exact equality of the two cent totals counts as fully refunded.
        val hasBeenFullyRefunded = refundedAmountCents == transactionAmountCents
        val isApprovedOrSettled = fx(transaction)
        val isSale = transaction.transactionType == TransactionType.SALE
        return !hasBeenFullyRefunded && isApprovedOrSettled && isSale
    }

    /**
     * Determines the capabilities associated with a given [transactionRecord].
     */
    override suspend fun determineTransactionCapabilities(
        transactionRecord: TransactionRecord
    ): List<TransactionCapability> {
        logger.v("called determineTransactionCapabilities (transactionRecord=$transactionRecord)")

        // Each capability is added at most once, because the refund check and the state branches
        // add distinct values.
        val capabilities = mutableListOf<TransactionCapability>()

        // transactions of terminal-based merchant accounts have no capabilities
        val merchantAccountProcessor = transactionRecord.merchantAccount.processor
        if (merchantAccountProcessor != MerchantAccountProcessor.TERMINAL) {
            // The refund test is separate from the state switch below. A PRE_APPROVED transaction
            // never passes it, since checkRefundable requires APPROVED or SETTLED, so it gets
            // capture and void only; an APPROVED sale can get both refund and void.
            if (checkRefundable(transactionRecord)) {
                capabilities.add(TransactionCapability.TRANSACTION_CAN_BE_REFUNDED_WITHOUT_CARD_INPUT)
            }
            when (transactionRecord.apiTransactionState) {
                ApiTransactionState.PRE_APPROVED -> {
                    capabilities.add(TransactionCapability.TRANSACTION_CAN_BE_CAPTURED)
                    capabilities.add(TransactionCapability.TRANSACTION_CAN_BE_VOIDED)
                }

                ApiTransactionState.APPROVED -> {
                    // an approved transaction is voidable only if none of its associated
                    // transactions is approved
                    val isTransac = { it: TransactionRecord ->
                        it.apiTransactionState == ApiTransactionState.APPROVED
                    }
                    // none returns true on an empty list, so an approved transaction with no
                    // associated transactions is voidable.
                    val transactionIsVoidable = transactionRecord
                        .associatedTransactions
                        .none(isTransac)
                    if (transactionIsVoidable) {
                        capabilities.add(TransactionCapability.TRANSACTION_CAN_BE_VOIDED)
                    }
                }
                else -> {}
            }
        }

        logger.v("completed determineTransactionCapabilities (transactionRecord=$transactionRecord): capabilities=$capabilities")

        return capabilities
    }

    /**
     * Returns the capabilities associated with [deviceInfo], which is always an empty list.
     */
    override suspend fun determineDeviceCapabilities(): List<DeviceCapability> {
        logger.v("called determineDeviceCapabilities (deviceInfo=$deviceInfo)")

        // The result does not depend on deviceInfo, which appears only in the log messages.
        val capabilities = emptyList<DeviceCapability>()

        logger.v("completed determineDeviceCapabilities (deviceInfo=$deviceInfo): capabilities=$capabilities")

        return capabilities
    }
}
