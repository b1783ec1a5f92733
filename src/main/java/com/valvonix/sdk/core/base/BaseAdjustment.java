/*
 * Holds adjustment metadata and a tip amount in final fields, either of which may be null. The
 * no-argument and mask constructors both reduce to the two-argument one.
 */
package com.valvonix.sdk.core.base;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.Adjustment;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaseAdjustment implements Adjustment {
    private final Map<String, Object> metadata;
    private final Amount tipAmount;

    public BaseAdjustment() {
        // Mask 3 has bits 1 and 2 set, so metadata and tip amount both stay null.
        this(null, null, 3, null);
    }
    
    public BaseAdjustment(Map<String, ? extends Object> metadata, Amount tipAmount) {
        // The cast only widens the wildcard type. The caller's map is stored by reference, so
        // later changes to it show through getMetadata.
        this.metadata = (Map<String, Object>) metadata;
        this.tipAmount = tipAmount;
    }

    // Default-arguments constructor: each set bit of defaultsMask leaves that parameter null
    public BaseAdjustment(Map metadata, Amount tipAmount, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : metadata, (defaultsMask & 2) != 0 ? null : tipAmount);
    }
    
    @Override
    public Map<String, Object> getMetadata() {
        return metadata;
    }
    
    @Override
    public Amount getTipAmount() {
        return tipAmount;
    }
}
