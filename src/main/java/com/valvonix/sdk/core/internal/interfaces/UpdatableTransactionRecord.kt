/*
 * Extends TransactionRecord with in-place updating of its fields. The first update takes every
 * field as a parameter that defaults to the current value, so callers name only what changes; the
 * second copies all fields from another record by forwarding them to the first.
 */
package com.valvonix.sdk.core.internal.interfaces

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.AvsResponse
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.TransactionSettlementRecord
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import java.net.URL
import java.util.Date

internal interface UpdatableTransactionRecord : TransactionRecord {
    /**
     * Because each default reads this, an omitted argument keeps the record's present value; for
     * example, update(message = "x") changes only message. Nullable parameters can still be
     * cleared by passing null explicitly.
     */
    fun update(
        // From TransactionRecord interface
        amount: Amount = this.amount,
        amountBreakdown: AmountBreakdown = this.amountBreakdown,
        apiTransactionState: ApiTransactionState? = this.apiTransactionState,
        associatedTransactions: List<TransactionRecord> = this.associatedTransactions,
        authCodes: List<String>? = this.authCodes,
        avsResponse: AvsResponse? = this.avsResponse,
        callbackUrl: URL? = this.callbackUrl,
        cardInfo: CardInfo? = this.cardInfo,
        cardReaderInfo: CardReaderInfo? = this.cardReaderInfo,
        cardToken: String? = this.cardToken,
        createdAt: Date? = this.createdAt,
        merchantAccount: MerchantAccount = this.merchantAccount,
        message: String? = this.message,
        metadata: Map<String, Any>? = this.metadata,
        referenceId: String? = this.referenceId,
        responseTlv: String? = this.responseTlv,
        result: TransactionResult? = this.result,
        sdkData: Map<String, Any>? = this.sdkData,
        settlementRecord: TransactionSettlementRecord? = this.settlementRecord,
        signatureUrl: URL? = this.signatureUrl,
        transactedAt: Date? = this.transactedAt,
        transactionId: String? = this.transactionId,
        transactionType: TransactionType? = this.transactionType
    )

    /**
     * Arguments are passed by position, so their order here must match the parameter order above
     * exactly; adding or reordering a field means changing both, or values of matching types land
     * in the wrong parameter.
     */
    fun update(transactionRecord: TransactionRecord) {
        // Copies all twenty-three fields, including merchantAccount and transactionId, so null
        // values in the source overwrite current ones and nothing from this record survives.
        this.update(
            transactionRecord.amount,
            transactionRecord.amountBreakdown,
            transactionRecord.apiTransactionState,
            transactionRecord.associatedTransactions,
            transactionRecord.authCodes,
            transactionRecord.avsResponse,
            transactionRecord.callbackUrl,
            transactionRecord.cardInfo,
            transactionRecord.cardReaderInfo,
            transactionRecord.cardToken,
            transactionRecord.createdAt,
            transactionRecord.merchantAccount,
            transactionRecord.message,
            transactionRecord.metadata,
            transactionRecord.referenceId,
            transactionRecord.responseTlv,
            transactionRecord.result,
            transactionRecord.sdkData,
            transactionRecord.settlementRecord,
            transactionRecord.signatureUrl,
            transactionRecord.transactedAt,
            transactionRecord.transactionId,
            transactionRecord.transactionType
        )
    }
}
