package com.valvonix.sdk.core

import android.content.Context
import com.valvonix.sdk.common.Amount
import com.valvonix.sdk.core.enums.NetworkType
import com.valvonix.sdk.core.enums.SignaturePolicy
import com.valvonix.sdk.core.interfaces.TransactionHandler
import java.net.URL

/**
 * `TransactionFactory` defines the interface for a factory of transactions, allowing for the creation of various transaction types.
 *
 * - `createAuth`: Creates an authorization transaction.
 * - `createRefund`: Creates a refund transaction for an existing transaction record.
 * - `createSale`: Creates a sale transaction.
 * - `createTokenization`: Creates a tokenization transaction.
 */
interface TransactionFactory {

  /**
   * Creates an authorization transaction.
   *
   * @return The newly created [Transaction].
   */
  suspend fun createAuth(
    breakdown: AmountBreakdown,
    url: URL? = null,
    context: Context,
    handler: TransactionHandler,
    capture: Boolean = true,
    account: MerchantAccount,
    map: Map<String, Any?>? = null,
    policy: SignaturePolicy = SignaturePolicy.NEVER,
  ): Transaction

  /**
   * Creates a refund transaction.
   *
   * @return The newly created [Transaction].
   */
  suspend fun createRefund(
    context: Context,
    amount: Amount,
    url: URL? = null,
    map: Map<String, Any?>? = null,
    record: TransactionRecord,
    handler: TransactionHandler
  ): Transaction

  /**
   * Creates a sale transaction.
   *
   * @return The newly created [Transaction].
   */
  suspend fun createSale(
    context: Context,
    breakdown: AmountBreakdown,
    account: MerchantAccount,
    url: URL? = null,
    map: Map<String, Any?>? = null,
    type: NetworkType = NetworkType.CREDIT,
    keyed: Boolean = false,
    policy: SignaturePolicy = SignaturePolicy.NEVER,
    signatureRequired: Boolean = true,
    handler: TransactionHandler
  ): Transaction

  /**
   * Creates a tokenization transaction.
   *
   * @return The newly created [Transaction].
   */
  suspend fun createTokenization(
    account: MerchantAccount,
    token: String? = null,
    handler: TransactionHandler
  ): Transaction
}
