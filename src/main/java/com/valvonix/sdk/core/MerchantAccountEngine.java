/*
 * Kotlin suspend call that associates a merchant account with the terminal and yields the
 * resulting account, plus setters for the account's two base URLs.
 */
package com.valvonix.sdk.core;

import kotlin.coroutines.Continuation;

public interface MerchantAccountEngine {

    Object associateMerchantAccountToTerminal(MerchantAccount merchantAccount, Continuation<? super MerchantAccount> continuation);

    void updateBaseV1Url(MerchantAccount merchantAccount, String baseV1Url);

    void updateBaseV2Url(MerchantAccount merchantAccount, String baseV2Url);
}
