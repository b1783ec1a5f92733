/*
 * Card entry methods. Gson uses the lowercase serialized names, while toString returns the
 * capitalized label passed to each constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum EntryMethod2 {
    @SerializedName("unknown")
    UNKNOWN("Unknown"),
    @SerializedName("keyed")
    KEYED("Keyed"),
    @SerializedName("swiped")
    SWIPED("Swiped"),
    @SerializedName("dipped")
    DIPPED("Dipped"),
    @SerializedName("tapped")
    TAPPED("Tapped"),
    /**
     * Shares the label "Dipped" with DIPPED, so toString cannot tell the two apart.
     */
    @SerializedName("qc_dipped")
    QC_DIPPED("Dipped"),
    /**
     * The serialized name contains a space, "on file", not an underscore.
     */
    @SerializedName("on file")
    ON_FILE("On File"),
    @SerializedName("subscription")
    SUBSCRIPTION("Subscription"),
    @SerializedName("installment")
    INSTALLMENT("Installment"),
    @SerializedName("invoice")
    INVOICE("Invoice");

    private final String description;

    EntryMethod2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

}
