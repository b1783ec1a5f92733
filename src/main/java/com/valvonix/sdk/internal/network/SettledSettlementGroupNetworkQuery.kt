package com.valvonix.sdk.internal.network

import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.internal.network.RepeatingNetworkQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Polling for settlement group closure.
 *
 * @property merchantAccount  [MerchantAccount] for authentication.
 * @property settlementGroupId SettlementGroup ID.
 * @property networkRequest The [NetworkRequest] object that handles network requests.
 *
 * @constructor Instantiates a new Settled group polling query.
 *
 */
internal class SettledSettlementGroupNetworkQuery(
    val merchantAccount: MerchantAccount,
    val settlementGroupId: String,
    private val networkRequest: com.valvonix.sdk.core.internal.interfaces.NetworkRequest = NetworkRequest,
) : RepeatingNetworkQuery<SettlementGroup> {

    override val defaultError: GeneralError = GeneralError("Cannot close settlement group.", 1607)

    /**
     * The result of the settlement group retrieval operation.
     */
    override var response: SettlementGroup? = null

    /**
     * The error experienced as this pertains to the settlement group retrieval operation.
     */
    override var error: GeneralError? = null

    /**
     * Poll for the status of a Capture (Settle) call.
     *
     * @param onComplete The call to make once the operation is done.
     */
    override fun run(onComplete: (Boolean) -> Unit) {
        // Each run starts a new coroutine on the IO dispatcher, so onComplete is called on a
        // background thread. Nothing here keeps or cancels that scope.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val settlementGroup = networkRequest.fetchSettlementGroup(merchantAccount, settlementGroupId)
                // The response is stored before the state is checked, so a group that is still
                // pending stays readable as the response between polls.
                this@SettledSettlementGroupNetworkQuery.response = settlementGroup
                // True is passed only while the group is PENDING_SETTLED, the same pending meaning
                // TokenizationNetworkQuery passes. SETTLED finishes with the group as the
                // response.
                val stopPolling: Boolean = when (settlementGroup.state) {
                    SettlementGroupState.SETTLED -> false
                    SettlementGroupState.PENDING_SETTLED -> true
                    else -> {
                        // Any other state is treated as a failure: the response is cleared and the
                        // caller gets defaultError (1607) instead of the group.
                        this@SettledSettlementGroupNetworkQuery.response = null
                        this@SettledSettlementGroupNetworkQuery.error = defaultError
                        false
                    }
                }
                onComplete(stopPolling)
            } catch (ex: GeneralError) {
                // A thrown GeneralError replaces any earlier error and clears a response left by a
                // previous run, so a failed poll never returns an old group.
                this@SettledSettlementGroupNetworkQuery.error = ex
                this@SettledSettlementGroupNetworkQuery.response = null
                onComplete(false)
            }
        }
    }
}
