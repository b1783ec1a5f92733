/*
 * Lifecycle states of a settlement group; Gson reads and writes each constant under a JSON string
 * identical to its name, with no alternate spellings accepted.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum SettlementGroupState {
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("FAILED")
    FAILED,
    @SerializedName("OPEN")
    OPEN,
    @SerializedName("PENDING_SETTLED")
    PENDING_SETTLED,
    @SerializedName("SETTLED")
    SETTLED,
    @SerializedName("ABANDONED")
    ABANDONED
}
