package com.valvonix.sdk.internal.base

import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.SettlementGroupStore
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.SettlementGroupIdFilter
import com.valvonix.sdk.core.enums.SettlementGroupState
import com.valvonix.sdk.core.exceptions.SettlementGroupsUnsupportedException
import com.valvonix.sdk.core.internal.base.BaseSettlementGroup
import com.valvonix.sdk.core.internal.interfaces.NetworkRequest
import com.valvonix.sdk.core.internal.interfaces.TransactionNetworkRequest
import com.valvonix.sdk.internal.ExtensionsKt
import java.util.Collections

/**
 * [SettlementGroupStore] that loads settlement groups and their transactions
 * through the network request layer.
 */
internal class BaseSettlementGroupStore(
    private val logger: Logger = com.valvonix.sdk.common.Logger,
    private val networkRequest: NetworkRequest = com.valvonix.sdk.internal.network.NetworkRequest,
    private val transactionNetworkRequest: TransactionNetworkRequest =
        com.valvonix.sdk.internal.network.TransactionNetworkRequest
) : SettlementGroupStore {
    /**
     * Creates an open [SettlementGroup] with no transactions. Used when
     * no open settlement group is returned for the account.
     *
     * @param merchantAccount used to build returned [SettlementGroup].
     * @return A new [SettlementGroup] with the given [merchantAccount].
     */
    private fun createEmptySettlementGroup(merchantAccount: MerchantAccount): SettlementGroup =
        BaseSettlementGroup(
            null,
            null,
            null,
            null,
            merchantAccount,
            null,
            SettlementGroupState.OPEN,
            Collections.emptyList()
        )

    /**
     * Gets the first open [SettlementGroup] for this [MerchantAccount], or an
     * empty open group if none is returned.
     *
     * @param merchantAccount whose [SettlementGroup] to fetch.
     * @return [SettlementGroup] object with all the detail.
     * @throws SettlementGroupsUnsupportedException if the account cannot view settlement groups.
     */
    override suspend fun getSettlementGroup(merchantAccount: MerchantAccount): SettlementGroup {
        logger.v("called getSettlementGroup (merchantAccount=$merchantAccount)")

        // The permission check runs before any network call, so an account that cannot view
        // settlement groups makes no request and gets SettlementGroupsUnsupportedException
        // instead.
        if (!ExtensionsKt.canViewSettlementGroups(merchantAccount)) {
            throw SettlementGroupsUnsupportedException()
        }

        val settlementGroups = networkRequest.fetchOpenSettlementGroups(merchantAccount)
        // Only the first open group is used and any others in the list are ignored. An empty list
        // yields an open group with no transactions and null currency, merchant and dates, so this
        // never returns null.
        val settlementGroup = settlementGroups.firstOrNull() ?: createEmptySettlementGroup(merchantAccount)

        logger.v("completed getSettlementGroup (merchantAccount=$merchantAccount): settlementGroup=$settlementGroup")

        return settlementGroup
    }

    /**
     * Load any [TransactionRecord]s that are associated with the given
     * [SettlementGroup].
     *
     * @param merchantAccount to get transactions from.
     * @param settlementGroupId of which the transactions should be fetched for.
     * @return A list of records that are a part of the [SettlementGroup]
     * associated with the given [settlementGroupId].
     */
    override suspend fun getSettlementGroupTransactions(
        merchantAccount: MerchantAccount,
        settlementGroupId: String
    ): List<TransactionRecord> {
        // This is the same permission check as in getSettlementGroup, and the fetch is skipped
        // when it fails.
        if (!ExtensionsKt.canViewSettlementGroups(merchantAccount)) {
            throw SettlementGroupsUnsupportedException()
        }

        // Transactions are fetched with a single filter on the given settlement group id.
        return transactionNetworkRequest.fetchTransactions(
            merchantAccount,
            listOf(SettlementGroupIdFilter(settlementGroupId))
        )
    }
}
