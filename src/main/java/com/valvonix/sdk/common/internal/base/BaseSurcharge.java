/*
 * Immutable surcharge that pairs an amount with a label, and the constructor rejects null for
 * either one. The class annotation routes Gson through SurchargeTypeAdapter, and toString relies
 * on that to print the adapter's flat JSON form.
 */
package com.valvonix.sdk.common.internal.base;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.common.internal.serialization.SurchargeTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.annotations.JsonAdapter;

import kotlin.jvm.internal.Intrinsics;

@JsonAdapter(SurchargeTypeAdapter.class)
public final class BaseSurcharge implements Surcharge {
    private final Amount amount;
    private final String label;

    public BaseSurcharge(Amount amount, String label) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(label, "label");
        this.amount = amount;
        this.label = label;
    }

    @Override // com.valvonix.sdk.common.Surcharge
    public Amount getAmount() {
        return this.amount;
    }

    @Override // com.valvonix.sdk.common.Surcharge
    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        // A plain Gson instance still honours the @JsonAdapter annotation, so an amount of 500
        // cents labelled "Fee" prints as {"value":500,"label":"Fee"}, not as the raw fields.
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }
}
