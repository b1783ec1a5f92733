/*
 * Tokenization states that Gson reads and writes under their uppercase names.
 */
package com.valvonix.sdk.internal.enums;

import com.google.gson.annotations.SerializedName;

public enum ApiTokenizationState {
    /**
     * The alternate name lets Gson also read lowercase "unknown" as UNKNOWN.
     */
    @SerializedName(alternate = {"unknown"}, value = "UNKNOWN") UNKNOWN,
    @SerializedName("PENDING_CREATED") PENDING_CREATED,
    @SerializedName("CREATED") CREATED
}
