package com.valvonix.sdk.core.internal.network;

import kotlin.Unit;

import com.valvonix.sdk.common.GeneralError;

import kotlin.jvm.functions.Function1;

public interface RepeatingNetworkQuery<T> {
    /**
     * completion receives a Boolean; after it, read getResponse or getError.
     */
    void run(Function1<? super Boolean, Unit> completion);

    T getResponse();

    GeneralError getError();

    GeneralError getDefaultError();
}
