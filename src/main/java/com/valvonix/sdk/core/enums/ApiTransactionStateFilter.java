/*
 * A Filter that carries a list of API transaction states. The single-state constructor wraps its
 * argument in a one-element list.
 */
package com.valvonix.sdk.core.enums;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiTransactionStateFilter extends Filter {
    private final List<ApiTransactionState> states;
    
    public ApiTransactionStateFilter(ApiTransactionState state) {
        this(CollectionsKt.listOf(state));
    }
    
    public ApiTransactionStateFilter(List<? extends ApiTransactionState> states) {
        super((DefaultConstructorMarker) null);
        // Keeps the caller's list reference without copying it. The cast only narrows the wildcard
        // type.
        this.states = (List<ApiTransactionState>) states;
    }
    
    public final List<ApiTransactionState> getStates() {
        return this.states;
    }
}
