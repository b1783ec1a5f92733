/*
 * When tips are taken, during or after a transaction, or not at all; Gson uses each constant's
 * name as its JSON string.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum TippingMode {
    @SerializedName("UNKNOWN")
    UNKNOWN,
    @SerializedName("TIPS_DURING_TRANSACTION")
    TIPS_DURING_TRANSACTION,
    @SerializedName("TIPS_AFTER_TRANSACTION")
    TIPS_AFTER_TRANSACTION,
    @SerializedName("NONE")
    NONE
}
