/*
 * Passes a stored list of transaction capabilities to a two-argument callback, with null in the
 * GeneralError position.
 */
package com.valvonix.sdk;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.enums.TransactionCapability;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CapabilitiesCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function2<List<? extends TransactionCapability>, GeneralError, Unit> callback;
    public final List<TransactionCapability> capabilities;

    public CapabilitiesCallbackAction(Function2<? super List<? extends TransactionCapability>, ? super GeneralError, Unit> callback, List<? extends TransactionCapability> capabilities) {
        super(0);
        // The double cast narrows the wildcard Function2 type to the field's exact type. Generics
        // are erased at run time, so this only changes compile-time typing.
        this.callback = (Function2<List<? extends TransactionCapability>, GeneralError, Unit>) (Function2) callback;
        this.capabilities = (List<TransactionCapability>) capabilities;
    }

    @Override
    public final Unit invoke() {
        // The error argument is always null here, and the list is passed as stored, even when it
        // is empty.
        this.callback.invoke(this.capabilities, null);
        return Unit.INSTANCE;
    }
}
