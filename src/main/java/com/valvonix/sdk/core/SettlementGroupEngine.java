/*
 * Kotlin suspend calls that close an account's settlement group, yielding the group, and print a
 * report for a group, yielding a Boolean.
 */
package com.valvonix.sdk.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface SettlementGroupEngine {

    Object closeSettlementGroup(Context context, MerchantAccount merchantAccount, Continuation<? super SettlementGroup> continuation);

    Object printSettlementGroupReport(Context context, MerchantAccount merchantAccount, SettlementGroup settlementGroup, Continuation<? super Boolean> continuation);
}
