package com.valvonix.sdk.common;

import com.valvonix.sdk.common.internal.serialization.SurchargeTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

/**
 * A model representing a surcharge applied to a transaction
 *
 * label: The surcharge label.
 * amount: The amount of the transaction's surcharge.
 */
@JsonAdapter(SurchargeTypeAdapter.class)
public interface Surcharge {
    /**
     * JSON for this type comes from SurchargeTypeAdapter, so its shape is decided there rather
     * than by these getters.
     */
    Amount getAmount();

    String getLabel();
}
