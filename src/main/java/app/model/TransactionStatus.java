/*
 * Transaction states with lowercase Gson names and a separate display message returned by
 * getMessage.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TransactionStatus {
    @SerializedName("unknown")
    UNKNOWN("Unknown"),
    @SerializedName("pre_approved")
    PRE_APPROVED("Pre_Approved"),
    @SerializedName("approved")
    APPROVED("Approved"),
    @SerializedName("declined")
    DECLINED("Declined"),
    @SerializedName("errored")
    ERRORED("Errored"),
    @SerializedName("expired")
    EXPIRED("Expired"),
    /**
     * Reads both "voided" and "void" but always writes "voided".
     */
    @SerializedName(
            value = "voided",
            alternate = {"void"}
    )
    VOIDED("Voided"),
    /**
     * Has no SerializedName, so Gson uses the constant name DEMO_COMPLETED; its message is
     * "Completed".
     */
    DEMO_COMPLETED("Completed");

    private final String message;

    private TransactionStatus(String data) {
        this.message = data;
    }


    public final String getMessage() {
        return this.message;
    }

}
