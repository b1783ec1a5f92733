/*
 * Transaction kinds, written and read by Gson as "sale", "authorization" or "refund".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TransactionType2 {
    @SerializedName("sale")
    SALE,
    @SerializedName("authorization")
    AUTHORIZATION,
    @SerializedName("refund")
    REFUND;

}
