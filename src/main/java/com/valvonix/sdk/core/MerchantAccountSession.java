/*
 * Gives access to the factory, store and engine used for merchant accounts.
 */
package com.valvonix.sdk.core;

public interface MerchantAccountSession {

    MerchantAccountFactory getMerchantAccountFactory();

    MerchantAccountStore getMerchantAccountStore();

    MerchantAccountEngine getMerchantAccountEngine();
}
