package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * The network type of a transaction.
 */
public enum NetworkType {
    /** Undefined or unknown network type. */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN,
    /**
     * Read and written by exact constant name, with no alternates.
     */
    @SerializedName(value = "CREDIT")
    CREDIT,
    @SerializedName(value = "DEBIT")
    DEBIT
}
