package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches each constant by exact name only. An unlisted value does not map to UNKNOWN.
 */
public enum AvsResult {
    /** Inconclusive. */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN,
    /** Address information provided matches information used for AVS verification. */
    @SerializedName(value = "MATCHED")
    MATCHED,
    /** AVS check failed. Address information provided does not match information used for AVS verification. */
    @SerializedName(value = "NOT_MATCHED")
    NOT_MATCHED,
    /** AVS verification is not available. */
    @SerializedName(value = "SERVICE_UNAVAILABLE")
    SERVICE_UNAVAILABLE,
    /**
     * No AVS data was sent in the authorization request.
     */
    @SerializedName(value = "NOT_REQUESTED")
    NOT_REQUESTED,
}
