package com.valvonix.sdk.internal.cardreaders.ingenico.models;

import com.valvonix.sdk.common.GeneralError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningError extends GeneralError {
    public ProvisioningError(String str, int i) {
        super(str, i);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    /**
     * Kotlin default-argument bridge: bit 0 of i2 selects the default message, and bit 1 selects
     * the default code 1519.
     */
    public /* synthetic */ ProvisioningError(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "Provisioning Error" : str, (i2 & 2) != 0 ? 1519 : i);
    }

    /**
     * Mask 3 applies both defaults, so the message is "Provisioning Error" and the code is 1519.
     */
    public ProvisioningError() {
        this(null, 0, 3, null);
    }
}
