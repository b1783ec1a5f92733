/*
 * Transaction outcomes that Gson reads from either a name or a digit string, so "2" and "DECLINED"
 * both give DECLINED; output always uses the name.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum TransactionResult {
    @SerializedName(alternate = {"0"}, value = "UNKNOWN")
    UNKNOWN,
    @SerializedName(alternate = {"1"}, value = "APPROVED")
    APPROVED,
    @SerializedName(alternate = {"2"}, value = "DECLINED")
    DECLINED,
    @SerializedName(alternate = {"3"}, value = "ERRORED")
    ERRORED,
    /**
     * CANCELED also accepts "ABORTED" and "4" when read, but is always written as "CANCELED".
     */
    @SerializedName(alternate = {"4", "ABORTED"}, value = "CANCELED")
    CANCELED,
    @SerializedName(alternate = {"5"}, value = "VOIDED")
    VOIDED
}
