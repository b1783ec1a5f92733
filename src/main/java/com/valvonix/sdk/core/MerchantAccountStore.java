/*
 * Converts merchant accounts to and from bytes. It also fetches an account's data as a Kotlin
 * suspend call that yields a Boolean. It reports a GeneralError when validating an account.
 */
package com.valvonix.sdk.core;

import android.content.Context;

import com.valvonix.sdk.common.GeneralError;

import kotlin.coroutines.Continuation;

public interface MerchantAccountStore {

    byte[] serialize(MerchantAccount merchantAccount);

    MerchantAccount deserialize(byte[] bytes);

    Object fetch(Context context, MerchantAccount merchantAccount, Continuation<? super Boolean> continuation);

    GeneralError getValidationError(MerchantAccount merchantAccount);
}
