/*
 * Settlement outcome values, serialized by Gson as strings matching the constant names, such as
 * "NOT_LATE" for NOT_LATE.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum SettlementState {
    @SerializedName("ALREADY_CLOSED")
    ALREADY_CLOSED,
    @SerializedName("CLOSED")
    CLOSED,
    @SerializedName("ERRORED")
    ERRORED,
    @SerializedName("NOT_LATE")
    NOT_LATE,
    @SerializedName("PROCESSING")
    PROCESSING
}
