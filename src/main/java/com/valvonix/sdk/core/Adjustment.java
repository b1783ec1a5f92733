/*
 * Tip amount plus free-form metadata, read and written by Gson through AdjustmentTypeAdapter.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.internal.serialization.AdjustmentTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

@JsonAdapter(AdjustmentTypeAdapter.class)
public interface Adjustment {

    Amount getTipAmount();

    Map<String, Object> getMetadata();
}
