/*
 * An asynchronous result callback: onSuccess receives a typed result, and onError receives a
 * message.
 */
package com.valvonix.sdk.internal.network;

public interface GenericCallback<T> {
    void onError(String message);

    void onSuccess(T result);
}
