/*
 * Discount kinds, mapped by Gson to the lowercase strings "cents" and "percent".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum DiscountType {
    @SerializedName("cents")
    CENTS,
    @SerializedName("percent")
    PERCENT;
}
