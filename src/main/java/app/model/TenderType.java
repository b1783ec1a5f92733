/*
 * Tender kinds, written and read by Gson as "unknown", "card" or "cash".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TenderType {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("card")
    CARD,
    @SerializedName("cash")
    CASH;

    private TenderType() {
    }
}
