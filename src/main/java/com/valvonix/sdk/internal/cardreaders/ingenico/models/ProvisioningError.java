package com.valvonix.sdk.internal.cardreaders.ingenico.models;

import com.valvonix.sdk.common.GeneralError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningError extends GeneralError {
    public ProvisioningError(String message, int code) {
        super(message, code);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Kotlin default-argument bridge: bit 0 of mask selects the default message, and bit 1 selects
     * the default code 1519.
     */
    public /* synthetic */ ProvisioningError(String message, int code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "Provisioning Error" : message, (mask & 2) != 0 ? 1519 : code);
    }

    /**
     * Mask 3 applies both defaults, so the message is "Provisioning Error" and the code is 1519.
     */
    public ProvisioningError() {
        this(null, 0, 3, null);
    }
}
