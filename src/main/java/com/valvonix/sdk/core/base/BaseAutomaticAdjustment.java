/*
 * Holds a fixed amount and label for an automatic adjustment. Gson serializes it through the
 * annotated AutomaticAdjustmentTypeAdapter, and toString reuses that JSON.
 */
package com.valvonix.sdk.core.base;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.AutomaticAdjustment;
import com.valvonix.sdk.core.internal.serialization.AutomaticAdjustmentTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(AutomaticAdjustmentTypeAdapter.class)
public final class BaseAutomaticAdjustment implements AutomaticAdjustment {
    private final Amount amount;
    private final String label;
    public BaseAutomaticAdjustment(Amount amount, String label) {
        this.amount = amount;
        this.label = label;
    }
    
    @Override
    public Amount getAmount() {
        return this.amount;
    }
    
    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        // Each call builds a new Gson instance. Because the runtime class carries @JsonAdapter,
        // the text is whatever that adapter writes.
        String json = (new Gson()).toJson((Object) this);
        return json;
    }
}
