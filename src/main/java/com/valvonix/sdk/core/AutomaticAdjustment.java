/*
 * Labelled amount applied automatically, serialized by Gson through
 * AutomaticAdjustmentTypeAdapter.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.internal.serialization.AutomaticAdjustmentTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(AutomaticAdjustmentTypeAdapter.class)
public interface AutomaticAdjustment {

    String getLabel();

    Amount getAmount();
}
