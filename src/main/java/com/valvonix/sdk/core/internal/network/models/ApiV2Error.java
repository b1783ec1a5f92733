/*
 * Exposes an error's numeric code and message; Gson reads it through the ApiV2ErrorTypeAdapter
 * named in the annotation.
 */
package com.valvonix.sdk.core.internal.network.models;

import com.valvonix.sdk.core.internal.serialization.ApiV2ErrorTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ApiV2ErrorTypeAdapter.class)
public interface ApiV2Error {
    Integer getCode();
    String getMessage();
}
