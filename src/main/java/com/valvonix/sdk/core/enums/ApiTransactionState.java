/*
 * Lists transaction states as the API reports them. Gson writes each constant's name and, when
 * reading, accepts that name or, for the first nine constants, the numeric strings "0" through
 * "8".
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum ApiTransactionState {
    @SerializedName(alternate = "0", value = "UNKNOWN")
    UNKNOWN,
    @SerializedName(alternate = "1", value = "PENDING_PRE_APPROVED")
    PENDING_PRE_APPROVED,
    @SerializedName(alternate = "2", value = "PRE_APPROVED")
    PRE_APPROVED,
    @SerializedName(alternate = "3", value = "PENDING_APPROVED")
    PENDING_APPROVED,
    @SerializedName(alternate = "4", value = "APPROVED")
    APPROVED,
    @SerializedName(alternate = "5", value = "PENDING_VOID")
    PENDING_VOID,
    @SerializedName(alternate = "6", value = "VOIDED")
    VOIDED,
    @SerializedName(alternate = "7", value = "DECLINED")
    DECLINED,
    @SerializedName(alternate = "8", value = "SETTLED")
    SETTLED,
    /**
     * This constant and CANCELED have no numeric alternate, so only their names deserialize. A
     * value such as "9" maps to no constant.
     */
    @SerializedName(value = "PENDING_DECLINED")
    PENDING_DECLINED,
    @SerializedName(value = "CANCELED")
    CANCELED
}
