package com.valvonix.sdk.core

import android.content.Context
import com.valvonix.sdk.core.enums.ReconciliationState
import com.valvonix.sdk.core.interfaces.TransactionHandler
import kotlinx.coroutines.flow.Flow

/**
 * `TransactionEngine` defines the interface for a transaction engine, responsible for managing payment transactions.
 *
 * This interface outlines the operations for capturing authorizations, adjusting and voiding transactions,
 * and handling pending and deferred transactions.
 *
 * **Core Transaction Operations:**
 * - `captureAuth`: Captures a previously authorized transaction.
 * - `adjustTransactionRecord`: Applies an adjustment to an existing transaction record.
 * - `attemptVoid`: Attempts to void a transaction based on the provided transaction record.
 * - `fetchPendingTransactions`: Retrieves the transaction records that are currently pending.
 * - `reconcilePendingTransactions`: Reconciles pending transactions, reporting [ReconciliationState] values.
 * - `resumeDeferredTransaction`: Resumes a transaction that was previously deferred.
 */
interface TransactionEngine {

  /**
   * Captures a previously authorized transaction.
   *
   * @return The resulting [Transaction].
   */
  suspend fun captureAuth(
    breakdown: AmountBreakdown,
    context: Context,
    handler: TransactionHandler,
    time: Boolean = false,
    offline: TransactionRecord,
    record: Map<String, Any?>,
  ): Transaction

  /**
   * Applies an adjustment to a given transaction record.
   *
   * @return The adjusted [TransactionRecord].
   */
  suspend fun adjustTransactionRecord(
    adjustment: Adjustment,
    record: TransactionRecord
  ): TransactionRecord

  /**
   * Attempts to void a given transaction.
   *
   * @return The resulting [Transaction].
   */
  suspend fun attemptVoid(
    context: Context,
    record: TransactionRecord,
    handler: TransactionHandler
  ): Transaction

  /**
   * Fetches pending transactions.
   *
   * @return List of pending [TransactionRecord]s.
   */
  suspend fun fetchPendingTransactions(account: MerchantAccount): List<TransactionRecord>

  /**
   * Reconciles all pending transactions.
   *
   * @return The [ReconciliationState] values of the reconciliation.
   */
  suspend fun reconcilePendingTransactions(
    context: Context,
    account: MerchantAccount
  ): Flow<out ReconciliationState>

  /**
   * Continues a transaction that was deferred.
   *
   * @return The resulting [Transaction].
   */
  suspend fun resumeDeferredTransaction(
    context: Context,
    bytes: ByteArray,
    handler: TransactionHandler
  ): Transaction
}
