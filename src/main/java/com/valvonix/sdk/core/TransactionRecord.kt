/*
 * Read-only record of one transaction: amount and its breakdown, times, result and state, card and
 * reader details, settlement, merchant account, identifiers and related transactions. Gson
 * converts it through TransactionRecordTypeAdapter.
 */
package com.valvonix.sdk.core

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.internal.serialization.TransactionRecordTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.net.URL
import java.util.Date

@JsonAdapter(TransactionRecordTypeAdapter::class)
interface TransactionRecord {
    val message: String?

    val sdkData: Map<String, Any>?

    val amount: Amount

    /**
     * amount, amountBreakdown, merchantAccount and associatedTransactions are the non-null
     * members, so an implementation must always supply them, with an empty list when there are no
     * associated transactions.
     */
    val amountBreakdown: AmountBreakdown

    /**
     * createdAt and transactedAt are separate, and both are nullable.
     */
    val createdAt: Date?

    val transactedAt: Date?

    val networkType: NetworkType?

    val result: TransactionResult?

    val transactionType: TransactionType?

    val apiTransactionState: ApiTransactionState?

    val cardInfo: CardInfo?

    val cardReaderInfo: CardReaderInfo?

    val settlementRecord: TransactionSettlementRecord?

    val signatureUrl: URL?

    val callbackUrl: URL?

    val merchantAccount: MerchantAccount

    val metadata: Map<String, Any>?

    val transactionId: String?

    val referenceId: String?

    val cardToken: String?

    val associatedTransactions: List<TransactionRecord>

    val responseTlv: String?

    val authCodes: List<String>?

    val avsResponse: AvsResponse?
}
