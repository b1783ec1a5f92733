/*
 * Abstract base of the reconciliation states; subclasses construct it through the marker overload,
 * passing null, which delegates to the private constructor.
 */
package com.valvonix.sdk.core.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ReconciliationState {
    private ReconciliationState() {
    }

    public /* synthetic */ ReconciliationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
