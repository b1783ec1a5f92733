/*
 * Implements the transaction manager contract as one shared object whose working paths are record
 * refresh, record fetch and record serialization. Refresh checks the caller's record first, then
 * gets the latest copy through the fetch path. Fetch asks the assignable network request object
 * and wraps each returned record in a BaseTransactionRecord tied to the given merchant account and
 * the current logger. Serialization turns a record into JSON with the shared Gson serializer,
 * passes that through ByteConverters and encodes the result as UTF-8; deserialization runs the
 * same steps in reverse. Settlement and reconciliation queries return fixed results and make no
 * network call.
 */
package com.valvonix.sdk.core.internal.base

import android.content.Context

import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.common.GeneralError
import com.valvonix.sdk.common.Logger
import com.valvonix.sdk.common.base.BaseGsonSerializer
import com.valvonix.sdk.common.internal.serialization.ByteConverters
import com.valvonix.sdk.core.AmountBreakdown
import com.valvonix.sdk.core.MerchantAccount
import com.valvonix.sdk.core.SettlementGroup
import com.valvonix.sdk.core.Transaction
import com.valvonix.sdk.core.TransactionManager
import com.valvonix.sdk.core.TransactionRecord
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.ReconciliationComplete
import com.valvonix.sdk.core.enums.ReconciliationState
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.enums.TransactionCapability
import com.valvonix.sdk.core.exceptions.SettlementGroupsUnsupportedException
import com.valvonix.sdk.core.interfaces.TransactionHandler
import com.valvonix.sdk.core.internal.interfaces.UpdatableTransactionRecord
import com.valvonix.sdk.core.internal.network.NetworkRequest
import com.valvonix.sdk.core.internal.network.TransactionNetworkRequest

import java.net.URL

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Because this is an object, its assignable dependency fields are shared by every caller in the
 * process, so replacing one changes behaviour for all later calls.
 */
internal object BaseTransactionManager : TransactionManager {

  /**
   * This is read at call time inside fetchTransactionRecord, so a replacement applies to any fetch
   * started after the assignment.
   */
  var transactionNetworkRequest: com.valvonix.sdk.core.internal.interfaces.TransactionNetworkRequest = TransactionNetworkRequest
  var networkRequest: com.valvonix.sdk.core.internal.interfaces.NetworkRequest = NetworkRequest


  /**
   * Used for the verbose call logs and the settlement-group error, and also passed into each
   * BaseTransactionRecord built by fetchTransactionRecord, so a record keeps the logger that was
   * set when it was fetched.
   */
  var logger: com.valvonix.sdk.common.interfaces.Logger = Logger

  override fun createSale(
    context: Context,
    amountbreakdown: AmountBreakdown,
    merchantAccount: MerchantAccount,
    url: URL?,
    metadata: Map<String, Any>?,
    networkType: NetworkType,
    allowPartial: Boolean,
    signaturePolicy: SignaturePolicy,
    requireSignature: Boolean,
    handler: TransactionHandler,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {
  }

  override fun createAuth(
    amountBreakdown: AmountBreakdown,
    url: URL?,
    context: Context,
    handler: TransactionHandler,
    allowPartial: Boolean,
    merchantAccount: MerchantAccount,
    metadata: Map<String, Any>?,
    signaturePolicy: SignaturePolicy,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {

  }

  override fun captureAuth(
    amountBreakdown: AmountBreakdown,
    context: Context,
    handler: TransactionHandler,
    allowPartial: Boolean,
    transactionRecord: TransactionRecord,
    metadata: Map<String, Any>?,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {

  }

  override fun attemptVoid(
    context: Context,
    transactionRecord: TransactionRecord,
    handler: TransactionHandler,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {

  }

  override fun createRefund(
    context: Context,
    amount: Amount,
    url: URL?,
    metadata: Map<String, Any>?,
    transactionRecord: TransactionRecord,
    handler: TransactionHandler,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {

  }

  override fun createTokenization(
    merchantAccount: MerchantAccount,
    token: String?,
    handler: TransactionHandler,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {

  }

  /**
   * Every failure goes through onErrorResult, so the caller gets false plus a GeneralError with
   * code 1302. On the success path, the result reaches onComplete through
   * RefreshTransactionCallback after the fetch finishes.
   */
  override fun refreshTransactionRecord(
    transactionRecord: TransactionRecord,
    onComplete: (Boolean, GeneralError?) -> Unit
  ) {
    logger.v("called refreshTransactionRecord (transactionRecord=$transactionRecord)")

    // onComplete runs before the completion log line, so if the caller's handler throws, that log
    // line is never written.
    val onErrorResult: (GeneralError) -> Unit = { error: GeneralError ->
      onComplete(false, error)

      logger.v("completed refreshTransactionRecord (transactionRecord=$transactionRecord): isSuccess=false error=${error.message}")

      Unit
    }

    val merchantAccount = transactionRecord.merchantAccount
    val transactionId = transactionRecord.transactionId

    // A record without an id can't be looked up, so the id check runs before the type check. Both
    // failures use the same message and code 1302, so a caller can't tell them apart.
    if (transactionId == null) {
      onErrorResult(GeneralError("Invalid transaction record.", 1302))
    } else {
      checkTransactionRecord(
        transactionRecord,
        onErrorResult,
        { originalTransactionRecord: UpdatableTransactionRecord ->
          val callback = RefreshTransactionCallback(
            transactionRecord,
            onComplete,
            originalTransactionRecord
          )

          // The callback holds both the caller's original record, typed as updatable, and
          // onComplete. Nothing is reported from here, and the outcome depends on the network
          // response.
          fetchTransactionRecord(transactionId, merchantAccount, callback)
        }
      )
    }
  }

  override fun fetchTransactionRecord(
    id: String,
    merchantAccount: MerchantAccount,
    onComplete: (TransactionRecord?, GeneralError?) -> Unit
  ) {
    logger.v("called fetchTransactionRecord (id=$id merchantAccount=$merchantAccount)")

    // The network call takes the account first and then the id, the reverse of this method's own
    // parameter order.
    transactionNetworkRequest.fetchTransactionRecord(merchantAccount, id) { transactionRecord, error ->
      logger.v("completed fetchTransactionRecord (id=$id merchantAccount=$merchantAccount): transactionRecord=$transactionRecord error=${error?.message}")

      // A null record from the network is passed on as null together with the error. A non-null
      // record is wrapped with the merchantAccount used for the request.
      onComplete(
        transactionRecord?.let { BaseTransactionRecord(it, merchantAccount = merchantAccount, logger = logger) },
        error
      )
    }
  }

  override fun resumeDeferredTransaction(
    context: Context,
    data: ByteArray,
    handler: TransactionHandler,
    onComplete: (Transaction?, GeneralError?) -> Unit
  ) {

  }

  override suspend fun reconcilePendingTransactions(
    context: Context,
    account: MerchantAccount
  ): Flow<ReconciliationState> {
    // Emits one ReconciliationComplete with two empty lists and then finishes, so collectors see
    // reconciliation end at once with nothing reported.
    return flowOf(ReconciliationComplete(emptyList(),emptyList()))
  }

  /**
   * Logs at error level before throwing, so the failure shows up both in the log and as
   * SettlementGroupsUnsupportedException.
   */
  @Throws(SettlementGroupsUnsupportedException::class)
  override suspend fun getSettlementGroup(account: MerchantAccount): SettlementGroup {
    logger.e("Exception will be thrown: the core's getSettlementGroup function should not be used. Please use the BYOD or PAX implementations instead. Exception type: SettlementGroupsUnsupportedException.")

    throw SettlementGroupsUnsupportedException()
  }

  override suspend fun getSettlementGroupTransactions(
    account: MerchantAccount,
    settlementGroupId: String
  ): List<TransactionRecord> {
    // Returns an empty list for any account and group id without doing a lookup.
    return emptyList()
  }

  override fun getCapabilities(
    record: TransactionRecord,
    onComplete: (List<TransactionCapability>?, GeneralError?) -> Unit
  ) {

  }

  override fun serialize(transactionRecord: TransactionRecord): ByteArray? {
    logger.v("called serialize (transactionRecord=$transactionRecord)")

    // If toJson returns null, the safe calls make the method return null, and the completion log
    // line is still written.
    val json = BaseGsonSerializer.INSTANCE.toJson(transactionRecord)
    val byteArray = json?.let { ByteConverters.INSTANCE.asBytes(it) }

    logger.v("completed serialize (transactionRecord=$transactionRecord)")

    // asBytes yields a String here, which is encoded as UTF-8. deserialize decodes with the same
    // charset, so the two methods match.
    return byteArray?.toByteArray(kotlin.text.Charsets.UTF_8)
  }

  override fun deserialize(data: ByteArray): TransactionRecord {
    // Undoes serialize step by step: UTF-8 decode, then ByteConverters.fromBytes, then Gson into
    // the concrete BaseTransactionRecord class, because Gson needs a concrete type to build.
    val str = data.toString(Charsets.UTF_8)
    val json = ByteConverters.INSTANCE.fromBytes(str)

    return BaseGsonSerializer.INSTANCE.fromJson(
      json,
      BaseTransactionRecord::class.java
    )
  }

  /**
   * Only UpdatableTransactionRecord instances pass. The same object is handed on unchanged but
   * typed as updatable, which is the type RefreshTransactionCallback's constructor takes.
   */
  private fun checkTransactionRecord(
    transactionRecord: TransactionRecord,
    onErrorResult: (GeneralError) -> Unit,
    onSuccessResult: (UpdatableTransactionRecord) -> Unit
  ) {
    if (transactionRecord is UpdatableTransactionRecord) {
      onSuccessResult(transactionRecord)
    } else {
      onErrorResult(GeneralError("Invalid transaction record.", 1302))
    }
  }
}
