/*
 * Verification status values; Gson maps each constant to and from a JSON string equal to its own
 * name.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum ProcessingApplicationStatus {
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("UNTESTED")
    UNTESTED,
    @SerializedName("UNVERIFIED")
    UNVERIFIED,
    @SerializedName("VERIFIED")
    VERIFIED
}
