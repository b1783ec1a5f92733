/*
 * Kotlin suspend lookups of an account's settlement group and of the transaction records in a
 * group given by its ID.
 */
package com.valvonix.sdk.core;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SettlementGroupStore {

    Object getSettlementGroup(MerchantAccount merchantAccount, Continuation<? super SettlementGroup> continuation);

    Object getSettlementGroupTransactions(MerchantAccount merchantAccount, String settlementGroupId, Continuation<? super List<? extends TransactionRecord>> continuation);
}
