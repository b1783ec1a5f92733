package com.valvonix.sdk.core

import android.content.Context
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.ReconciliationState
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.enums.TransactionCapability
import com.valvonix.sdk.core.exceptions.SettlementGroupsUnsupportedException
import com.valvonix.sdk.core.interfaces.TransactionHandler
import java.net.URL
import kotlinx.coroutines.flow.Flow

/**
 * Creates, resumes, refreshes and serializes transactions.
 */
interface TransactionManager {
    /**
     * Create a "sale" transaction.
     *
     * @param context The Context the transaction is started from.
     * @param breakdown The amount that should be charged.
     * @param account The merchant account.
     * @param url An optional URL passed along with the transaction.
     * @param metadata Key-value pairs passed along with the transaction.
     * @param networkType The network type that should be used.
     * @param isManual Whether the card data is entered manually.
     * @param signaturePolicy When a customer signature is requested.
     * @param isReceiptRequired Whether a receipt is required.
     * @param handler An object that reacts to transaction status updates.
     * @param completionHandler Receives the transaction if one was created and
     * an error if one occurred.
     */
    fun createSale(
        context: Context,
        breakdown: AmountBreakdown,
        account: MerchantAccount,
        url: URL? = null,
        metadata: Map<String, Any>? = null,
        networkType: NetworkType = NetworkType.CREDIT,
        isManual: Boolean = false,
        signaturePolicy: SignaturePolicy = SignaturePolicy.NEVER,
        isReceiptRequired: Boolean = true,
        handler: TransactionHandler,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )

    /**
     * Create an "auth" transaction.
     *
     * @param breakdown The amount that should be authorized.
     * @param url An optional URL passed along with the transaction.
     * @param context The Context the transaction is started from.
     * @param handler An object that reacts to transaction status updates.
     * @param shouldCaptureCard Flag passed along with the transaction.
     * @param account The merchant account.
     * @param metadata Key-value pairs passed along with the transaction.
     * @param signaturePolicy When a customer signature is requested.
     * @param completionHandler Receives the transaction if one was created and
     * an error if one occurred.
     */
    fun createAuth(
        breakdown: AmountBreakdown,
        url: URL? = null,
        context: Context,
        handler: TransactionHandler,
        shouldCaptureCard: Boolean = true,
        account: MerchantAccount,
        metadata: Map<String, Any>? = null,
        signaturePolicy: SignaturePolicy = SignaturePolicy.NEVER,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )

    /**
     * Unlike the other optional maps, metadata has no default here, so every caller must pass it,
     * even if only as null. Defaults declared in this interface also apply to implementations,
     * because Kotlin does not let overrides redeclare them.
     */
    fun captureAuth(
        breakdown: AmountBreakdown,
        context: Context,
        handler: TransactionHandler,
        shouldAdjust: Boolean = false,
        record: TransactionRecord,
        metadata: Map<String, Any>?,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )

    /**
     * Takes a plain Amount rather than the AmountBreakdown used by sale, auth and capture, and
     * also takes an existing record. The url and metadata arguments may be omitted.
     */
    fun createRefund(
        context: Context,
        amount: Amount,
        url: URL? = null,
        metadata: Map<String, Any>? = null,
        record: TransactionRecord,
        handler: TransactionHandler,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )

    /**
     * The Context parameter is named viewController, so callers passing named arguments must use
     * that name. No url or metadata can be passed here.
     */
    fun attemptVoid(
        viewController: Context,
        record: TransactionRecord,
        handler: TransactionHandler,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )

    /**
     * Create a tokenization transaction.
     *
     * @param account The merchant account.
     * @param cardAlias An optional alias for the card, or null.
     * @param handler An object that reacts to transaction status updates.
     * @param completionHandler Receives the transaction if one was created and
     * an error if one occurred.
     */
    fun createTokenization(
        account: MerchantAccount,
        cardAlias: String? = null,
        handler: TransactionHandler,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )

    /**
     * Retrieve the capabilities that are associated with the
     * [record].
     *
     * @param record The record whose capabilities are requested.
     * @param completionHandler Receives either the capabilities of the
     * [record], or an error if one is encountered.
     */
    fun getCapabilities(
        record: TransactionRecord,
        completionHandler: (List<TransactionCapability>?, GeneralError?) -> Unit
    )

    /**
     * Fetch a [transaction record][TransactionRecord] from the gateway.
     *
     * @param id The id of the transaction that should be fetched.
     * @param account The merchant account.
     * @param completionHandler Receives either the fetched record, or an error
     * if one is encountered.
     */
    fun fetchTransactionRecord(
        id: String,
        account: MerchantAccount,
        completionHandler: (TransactionRecord?, GeneralError?) -> Unit
    )

    @Throws(SettlementGroupsUnsupportedException::class)
    suspend fun getSettlementGroup(account: MerchantAccount): SettlementGroup

    /**
     * Follows the same exception and coroutine rules as getSettlementGroup, and takes an id
     * alongside the account.
     */
    @Throws(SettlementGroupsUnsupportedException::class)
    suspend fun getSettlementGroupTransactions(account: MerchantAccount, id: String): List<TransactionRecord>

    /**
     * Declares no exception and reports the outcome through the returned flow of states. Callers
     * collect it, rather than relying on try/catch.
     */
    suspend fun reconcilePendingTransactions(context: Context, account: MerchantAccount): Flow<ReconciliationState>

    /**
     * Update a [transaction record][TransactionRecord] from the gateway.
     *
     * @param record The transaction record that should be refreshed.
     * @param completionHandler Receives whether the record was updated, or an
     * error if one is encountered.
     */
    fun refreshTransactionRecord(
        record: TransactionRecord,
        completionHandler: (Boolean, GeneralError?) -> Unit
    )

    /**
     * Compose a [TransactionRecord] from the given [data].
     *
     * @param data Serialized transaction record data.
     */
    fun deserialize(data: ByteArray): TransactionRecord

    /**
     * Serialize the given [record].
     *
     * @param record The record that should be serialized.
     */
    fun serialize(record: TransactionRecord): ByteArray?

    /**
     * Compose a deferred transaction from [serializedData] and resume it.
     *
     * @param context The Context the transaction is resumed from.
     * @param serializedData Serialized data of a previously deferred
     * transaction.
     * @param handler An object that reacts to transaction status updates.
     * @param completionHandler Receives the transaction if one was created and
     * an error if one occurred.
     */
    fun resumeDeferredTransaction(
        context: Context,
        serializedData: ByteArray,
        handler: TransactionHandler,
        completionHandler: (Transaction?, GeneralError?) -> Unit
    )
}
