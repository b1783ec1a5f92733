/*
 * Holds a mutable transaction record whose properties can change only from inside the class, and
 * logs each change as it happens. Every property's private setter passes the old and new value to
 * logChanges before storing, so update, which assigns its arguments one by one, leaves a log line
 * for just the values that differ. Values given at construction are stored directly by the
 * property initializers and produce no log lines. Identity rests on transactionId alone, which
 * equals and hashCode share, and Gson serialization goes through TransactionRecordTypeAdapter via
 * the JsonAdapter annotation.
 */
package com.valvonix.sdk.core.internal.base

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.interfaces.Logger
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.AvsResponse
import com.valvonix.sdk.core.CardInfo
import com.valvonix.sdk.core.CardReaderInfo
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.TransactionSettlementRecord
import com.valvonix.sdk.core.enums.ApiTransactionState
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.TransactionResult
import com.valvonix.sdk.core.enums.TransactionType
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord
import com.valvonix.sdk.core.internal.serialization.TransactionRecordTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.net.URL
import java.util.Date

/**
 * An implementation of [TransactionRecord] for internal use to
 * track changes.
 */
@JsonAdapter(TransactionRecordTypeAdapter::class)
internal class BaseTransactionRecord(
    amountBreakdown: AmountBreakdown,
    amount: Amount = amountBreakdown.sum(),
    apiTransactionState: ApiTransactionState? = null,
    associatedTransactions: List<TransactionRecord> = listOf(),
    authCodes: List<String>? = null,
    avsResponse: AvsResponse? = null,
    callbackUrl: URL? = null,
    cardInfo: CardInfo? = null,
    cardReaderInfo: CardReaderInfo? = null,
    cardToken: String? = null,
    createdAt: Date?,
    merchantAccount: MerchantAccount,
    message: String? = null,
    metadata: Map<String, Any>? = null,
    networkType: NetworkType? = null,
    referenceId: String? = null,
    responseTlv: String? = null,
    result: TransactionResult? = null,
    sdkData: Map<String, Any>? = null,
    settlementRecord: TransactionSettlementRecord? = null,
    signatureUrl: URL? = null,
    transactedAt: Date? = null,
    transactionId: String? = null,
    transactionType: TransactionType? = null,
    private val logger: Logger
) : UpdatableTransactionRecord {

    /**
     * amount defaults to amountBreakdown.sum() when the caller gives none, but after that the two
     * are stored independently and nothing here recomputes one from the other.
     */
    override var amount = amount
        /**
         * Like every setter below, this one is private, so the only writes after construction come
         * from update; it logs before storing, while field still holds the old value.
         */
        private set (value) {
            logger.logChanges(::amount.name, field, value)
            field = value
        }

    override var amountBreakdown = amountBreakdown
        private set (value) {
            logger.logChanges(::amountBreakdown.name, field, value)
            field = value
        }

    override var apiTransactionState = apiTransactionState
        private set (value) {
            logger.logChanges(::apiTransactionState.name, field, value)
            field = value
        }

    override var associatedTransactions = associatedTransactions
        private set (value) {
            // The logged label is the literal associatedTransactionRecords rather than the
            // property name, so a search of the log for this property needs that text.
            logger.logChanges("associatedTransactionRecords", field, value)
            field = value
        }

    override var authCodes = authCodes
        private set (value) {
            logger.logChanges(::authCodes.name, field, value)
            field = value
        }

    override var avsResponse = avsResponse
        private set (value) {
            logger.logChanges(::avsResponse.name, field, value)
            field = value
        }

    override var callbackUrl = callbackUrl
        private set (value) {
            logger.logChanges(::callbackUrl.name, field, value)
            field = value
        }

    override var cardInfo = cardInfo
        private set (value) {
            logger.logChanges(::cardInfo.name, field, value)
            field = value
        }

    override var cardReaderInfo = cardReaderInfo
        private set (value) {
            logger.logChanges(::cardReaderInfo.name, field, value)
            field = value
        }

    override var cardToken = cardToken
        private set (value) {
            logger.logChanges(::cardToken.name, field, value)
            field = value
        }

    override var createdAt = createdAt
        private set (value) {
            logger.logChanges(::createdAt.name, field, value)
            field = value
        }

    override var merchantAccount = merchantAccount
        private set (value) {
            logger.logChanges(::merchantAccount.name, field, value)
            field = value
        }

    override var message = message
        private set (value) {
            logger.logChanges(::message.name, field, value)
            field = value
        }

    override var metadata = metadata
        private set (value) {
            logger.logChanges(::metadata.name, field, value)
            field = value
        }

    override var networkType = networkType
        private set (value) {
            logger.logChanges(::networkType.name, field, value)
            field = value
        }

    override var referenceId = referenceId
        private set (value) {
            logger.logChanges(::referenceId.name, field, value)
            field = value
        }

    override var responseTlv = responseTlv
        private set (value) {
            logger.logChanges(::responseTlv.name, field, value)
            field = value
        }

    override var result = result
        private set (value) {
            logger.logChanges(::result.name, field, value)
            field = value
        }

    override var sdkData = sdkData
        private set (value) {
            logger.logChanges(::sdkData.name, field, value)
            field = value
        }

    override var settlementRecord = settlementRecord
        private set (value) {
            logger.logChanges(::settlementRecord.name, field, value)
            field = value
        }

    override var signatureUrl = signatureUrl
        private set (value) {
            logger.logChanges(::signatureUrl.name, field, value)
            field = value
        }

    override var transactedAt = transactedAt
        private set (value) {
            logger.logChanges(::transactedAt.name, field, value)
            field = value
        }

    override var transactionId = transactionId
        private set (value) {
            logger.logChanges(::transactionId.name, field, value)
            field = value
        }

    override var transactionType = transactionType
        private set (value) {
            logger.logChanges(::transactionType.name, field, value)
            field = value
        }

    /**
     * Builds a tracked copy of another TransactionRecord: state and merchantAccount default to
     * that record's values but can be replaced, and the other arguments below are read straight
     * from it, passing along whatever references its getters return.
     */
    constructor(
        transactionRecord: TransactionRecord,
        state: ApiTransactionState? = transactionRecord.apiTransactionState,
        merchantAccount: MerchantAccount = transactionRecord.merchantAccount,
        logger: Logger
    ) : this(
        amountBreakdown = transactionRecord.amountBreakdown,
        amount = transactionRecord.amount,
        apiTransactionState = state,
        associatedTransactions = transactionRecord.associatedTransactions,
        authCodes = transactionRecord.authCodes,
        avsResponse = transactionRecord.avsResponse,
        callbackUrl = transactionRecord.callbackUrl,
        cardInfo = transactionRecord.cardInfo,
        cardReaderInfo = transactionRecord.cardReaderInfo,
        cardToken = transactionRecord.cardToken,
        createdAt = transactionRecord.createdAt,
        merchantAccount = merchantAccount,
        message = transactionRecord.message,
        metadata = transactionRecord.metadata,
        networkType = transactionRecord.networkType,
        referenceId = transactionRecord.referenceId,
        responseTlv = transactionRecord.responseTlv,
        result = transactionRecord.result,
        sdkData = transactionRecord.sdkData,
        settlementRecord = transactionRecord.settlementRecord,
        signatureUrl = transactionRecord.signatureUrl,
        transactedAt = transactionRecord.transactedAt,
        transactionId = transactionRecord.transactionId,
        transactionType = transactionRecord.transactionType,
        logger = logger
    )

    /**
     * Compares with !=, which calls equals, so reassigning an equal value is silent; for example,
     * giving message "a" again logs nothing, while changing referenceId from null to "R1" builds
     * the text updating referenceId: from=null to="R1" and hands it to the logger's d. It is a
     * Logger extension so the setters can call it as logger.logChanges.
     */
    private fun <T> Logger.logChanges(field: String, oldValue: T, newValue: T) {
        if (oldValue != newValue) {
            // Both strings are built only once a change is found, so unchanged properties cost no
            // formatting.
            val oldString = oldValue.toPrintableString()
            val newString = newValue.toPrintableString()
            d("updating $field: from=$oldString to=$newString")
        }
    }

    /**
     * Pairs each property name with its raw value, and toMap keeps that order, giving text that
     * starts {amount=, amountBreakdown=; strings are not quoted here, unlike in change logs,
     * because values go through their own toString rather than toPrintableString.
     */
    override fun toString(): String {
        return listOf(
            ::amount.name to amount,
            ::amountBreakdown.name to amountBreakdown,
            ::apiTransactionState.name to apiTransactionState,
            ::associatedTransactions.name to associatedTransactions,
            ::authCodes.name to authCodes,
            ::avsResponse.name to avsResponse,
            ::callbackUrl.name to callbackUrl,
            ::cardInfo.name to cardInfo,
            ::cardReaderInfo.name to cardReaderInfo,
            ::cardToken.name to cardToken,
            ::createdAt.name to createdAt,
            ::merchantAccount.name to merchantAccount,
            ::message.name to message,
            ::metadata.name to metadata,
            ::referenceId.name to referenceId,
            ::responseTlv.name to responseTlv,
            ::result.name to result,
            ::sdkData.name to sdkData,
            ::settlementRecord.name to settlementRecord,
            ::signatureUrl.name to signatureUrl,
            ::transactedAt.name to transactedAt,
            ::transactionId.name to transactionId,
            ::transactionType.name to transactionType
        ).toMap().toString()
    }

    /**
     * Quotes strings so a String holding the text null prints as "null" with quotes and can be
     * told apart from an actual null; MerchantAccount values are rendered through asString instead
     * of toString.
     */
    private fun Any?.toPrintableString() = when (this) {
        null -> "null"
        is String -> "\"$this\""
        is MerchantAccount -> this.asString()
        else -> this.toString()
    }

    /**
     * Any TransactionRecord with the same transactionId counts as equal, whatever its class or
     * other properties; two records whose transactionId is null also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is TransactionRecord && other.transactionId == transactionId
    }

    /**
     * Matches equals by hashing only transactionId, with 0 for null; since update can reassign
     * transactionId, a record held as a hash key must keep that id while it is stored there.
     */
    override fun hashCode(): Int {
        return transactionId?.hashCode() ?: 0
    }

    /**
     * Writes each argument through its private setter in the order listed, so the log shows one
     * line per property that actually changed; null arguments overwrite existing values, and
     * nothing is checked beyond what the types enforce.
     */
    override fun update(
        amount: Amount,
        amountBreakdown: AmountBreakdown,
        apiTransactionState: ApiTransactionState?,
        associatedTransactions: List<TransactionRecord>,
        authCodes: List<String>?,
        avsResponse: AvsResponse?,
        callbackUrl: URL?,
        cardInfo: CardInfo?,
        cardReaderInfo: CardReaderInfo?,
        cardToken: String?,
        createdAt: Date?,
        merchantAccount: MerchantAccount,
        message: String?,
        metadata: Map<String, Any>?,
        referenceId: String?,
        responseTlv: String?,
        result: TransactionResult?,
        sdkData: Map<String, Any>?,
        settlementRecord: TransactionSettlementRecord?,
        signatureUrl: URL?,
        transactedAt: Date?,
        transactionId: String?,
        transactionType: TransactionType?
    ) {
        // amount and amountBreakdown are each stored as passed; update does not derive one from
        // the other.
        this.amount = amount
        this.amountBreakdown = amountBreakdown
        this.apiTransactionState = apiTransactionState
        this.associatedTransactions = associatedTransactions
        this.authCodes = authCodes
        this.avsResponse = avsResponse
        this.callbackUrl = callbackUrl
        this.cardInfo = cardInfo
        this.cardReaderInfo = cardReaderInfo
        this.cardToken = cardToken
        this.createdAt = createdAt
        this.merchantAccount = merchantAccount
        this.message = message
        this.metadata = metadata
        this.referenceId = referenceId
        this.responseTlv = responseTlv
        this.result = result
        this.sdkData = sdkData
        this.settlementRecord = settlementRecord
        this.signatureUrl = signatureUrl
        this.transactedAt = transactedAt
        // Reassigning transactionId changes what equals and hashCode report for this object.
        this.transactionId = transactionId
        this.transactionType = transactionType
    }
}
