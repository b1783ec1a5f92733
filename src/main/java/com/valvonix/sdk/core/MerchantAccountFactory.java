/*
 * Kotlin suspend call that builds a MerchantAccount from an API key and a merchant account ID.
 */
package com.valvonix.sdk.core;

import kotlin.coroutines.Continuation;

public interface MerchantAccountFactory {

    Object create(String apiKey, String merchantAccountId, Continuation<? super MerchantAccount> continuation);
}
