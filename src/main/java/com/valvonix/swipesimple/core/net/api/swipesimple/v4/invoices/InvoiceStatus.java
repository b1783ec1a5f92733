/*
 * Maps invoice statuses to their JSON strings through Gson's @SerializedName. Through toString it
 * also gives each status a display label that differs from its wire value.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;

public enum InvoiceStatus {
    @SerializedName("marked_paid")
    MARKED_PAID,
    @SerializedName("paid")
    PAID,
    @SerializedName("past_due")
    PAST_DUE,
    @SerializedName("undelivered")
    UNDELIVERED,
    @SerializedName("unpaid")
    UNPAID,
    @SerializedName("voided")
    VOIDED;

    @Override
    public String toString() {
        switch (this) {
            case PAID:
                return "Paid";
            case PAST_DUE:
                return "Past Due";
            case UNPAID:
                return "Unpaid";
            case UNDELIVERED:
                // The undelivered status is shown to users as Failed, not Undelivered.
                return "Failed";
            case VOIDED:
                return "Voided";
            case MARKED_PAID:
                return "MRKD Paid";
            default:
                // Reached only by a constant with no case above, which then throws instead of
                // returning a label.
                throw new NoWhenBranchMatchedException();
        }
    }
}
