package com.valvonix.sdk.internal.base

import android.content.Context

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.CapabilityEngine
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupEngine
import com.valvonix.sdk.core.SettlementGroupStore
import com.valvonix.sdk.core.enums.MerchantAccountCapability
import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.exceptions.SettlementGroupCloseManuallyCapabilityMissingException
import com.valvonix.sdk.core.exceptions.SettlementGroupsUnsupportedException
import com.valvonix.sdk.core.internal.interfaces.NetworkRequest
import com.valvonix.sdk.core.internal.network.RepeatingNetworkQueryHandler
import com.valvonix.sdk.internal.network.SettledSettlementGroupNetworkQuery

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * BaseSettlementGroupEngine is the one-and-only implementation of the SettlementGroupEngine interface.
 */
internal class BaseSettlementGroupEngine(
    val capabilityEngine: CapabilityEngine,
    val logger: Logger = com.valvonix.sdk.common.Logger,
    val networkRequest: NetworkRequest = com.valvonix.sdk.internal.network.NetworkRequest,
    val settlementGroupStore: SettlementGroupStore
) : SettlementGroupEngine {

    // region Private helpers - Capabilities

    /**
     * Determines whether this MerchantAccount meets the necessary requirements to be able to settle SettlementGroups manually.
     *
     * @param context The context used to determine the merchant account's capabilities.
     * @param merchantAccount The merchant account to call this interface on.
     * @return True if this merchant account has the necessary capabilities, false if not.
     */
    private suspend fun canManuallyCloseSettlements(context: Context, merchantAccount: MerchantAccount): Boolean {
        val capabilities = capabilityEngine.determineMerchantAccountCapabilities(context, merchantAccount)
        // Only this single capability decides whether manual closing is allowed.
        return MerchantAccountCapability.MERCHANT_ACCOUNT_CAN_CLOSE_SETTLEMENT_GROUPS_MANUALLY in capabilities
    }

    // endregion

    // region SettlementGroupEngine methods
    /**
     * Closes the open SettlementGroup associated with this MerchantAccount by moving it to PENDING_SETTLED
     * and waiting until it has settled. Requires the capability to close settlement groups manually.
     *
     * @param context The context used to determine the merchant account's capabilities.
     * @param merchantAccount The merchant account to call this interface on.
     * @return The settled `SettlementGroup`.
     */
    override suspend fun closeSettlementGroup(context: Context, merchantAccount: MerchantAccount): SettlementGroup {
        // Step 1: Confirm that this MerchantAccount has the necessary capabilities to manually close its SettlementGroups.
        if (!canManuallyCloseSettlements(context, merchantAccount)) {
            // The check runs before any store or network access, so a missing capability throws
            // without touching the settlement group.
            logger.e("Cannot close settlement group: merchant account does not have the capability to settle a settlement group manually.")
            throw SettlementGroupCloseManuallyCapabilityMissingException()
        }

        // Step 2: Fetch the SettlementGroup associated with this MerchantAccount.
        val data = settlementGroupStore.getSettlementGroup(merchantAccount)

        // A null id is allowed through here and rejected by the state check below, because the
        // settled-group query needs a non-null id.
        val settlementGroupId = data.settlementGroupId
        logger.d("settmentgroupid = $settlementGroupId")

        // Step 3: Verify that we have a valid state, and perform the conversion from OPEN to PENDING_SETTLED.
        if (data.state != SettlementGroupState.OPEN || settlementGroupId == null) {
            logger.e("Could not transition the settlement group to PENDING_SETTLED:the state was not open (state=${data.state}).")
            throw GeneralError("Cannot close settlement group.", 1607)
        }

        // Move the settlement group to PENDING_SETTLED.
        logger.d("Updating the settlement group's state to PENDING_SETTLED (settlementGroupId=${settlementGroupId}).")
        // If this request throws, polling never starts and the exception propagates to the caller.
        networkRequest.updateSettlementGroup(merchantAccount, data, SettlementGroupState.PENDING_SETTLED)

        // Perform a fetch for SettlementGroup data now.
        val dataFinal = fetchSettlementGroup(merchantAccount, settlementGroupId)
        // A null polling result becomes the same 1607 error used for an invalid state, so callers
        // never receive null.
        return dataFinal ?: throw GeneralError("Cannot close settlement group.", 1607)
    }

    /**
     * Wraps the callback-based RepeatingNetworkQueryHandler as a suspend call. The handler must
     * invoke its callback once, because a second resume would throw IllegalStateException.
     */
    private suspend fun fetchSettlementGroup(merchantAccount: MerchantAccount, settlementGroupId: String): SettlementGroup? =
        suspendCoroutine { cont ->
            val query = SettledSettlementGroupNetworkQuery(merchantAccount, settlementGroupId)
            val handler = RepeatingNetworkQueryHandler(query)

            // An error takes precedence over any query result. Without an error, the result is
            // passed through even when it is null.
            handler.start { queryResult, error ->
                if (error != null) {
                    logger.e("An error occurred while waiting for the settlement group to close (error=$error).")
                    cont.resumeWithException(error)
                } else {
                    logger.d("The SettlementGroup has successfully settled.")
                    cont.resume(queryResult)
                }
            }
        }

    /**
     * Not supported on BYOD devices; always throws [SettlementGroupsUnsupportedException].
     *
     * @param context The context of the caller.
     * @param merchantAccount the merchant account
     * @param settlementGroup the settlement group
     */
    override suspend fun printSettlementGroupReport(
        context: Context,
        merchantAccount: MerchantAccount,
        settlementGroup: SettlementGroup
    ): Boolean {
        // Settlement group reports are not supported on BYOD devices.
        logger.e(
               "Exception will be thrown: settlement groups are not supported on BYOD devices. " +
                    "Exception type: SettlementGroupsUnsupportedException."
            )
        // Always throws whatever the arguments are, so the Boolean result is never produced.
        throw SettlementGroupsUnsupportedException()
    }

    // endregion
}
