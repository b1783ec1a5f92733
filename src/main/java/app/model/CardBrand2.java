/*
 * Card brands as Gson reads and writes them. Output always uses the value name, while input also
 * accepts each listed alternate, so spellings that differ in case, spaces or underscores map to
 * one constant.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum CardBrand2 {
    @SerializedName(
            value = "UNKNOWN",
            alternate = {"unknown"}
    )
    UNKNOWN,
    /**
     * Written as "AMEX", not as the constant name AMERICAN_EXPRESS.
     */
    @SerializedName(
            value = "AMEX",
            alternate = {"American Express", "Amex", "amex", "american express", "american_express"}
    )
    AMERICAN_EXPRESS,
    @SerializedName(
            value = "DINERS_CLUB",
            alternate = {"Diners Club", "Diners", "diners club", "diners", "diners_club"}
    )
    DINERS_CLUB,
    /**
     * Written as "DISCOVER"; "Disc" and "Discover Card" are read as this constant too.
     */
    @SerializedName(
            value = "DISCOVER",
            alternate = {"Discover Card", "Disc", "Discover", "discover card", "disc", "discover"}
    )
    DISCOVER_CARD,
    @SerializedName(
            value = "JCB",
            alternate = {"jcb"}
    )
    JCB,
    /**
     * Written as "MASTER_CARD", while input such as "MC" or "mastercard" also maps here.
     */
    @SerializedName(
            value = "MASTER_CARD",
            alternate = {"MasterCard", "MC", "Master Card", "mastercard", "mc", "master card", "master_card"}
    )
    MASTERCARD,
    @SerializedName(
            value = "VISA",
            alternate = {"Visa", "visa"}
    )
    VISA,
    @SerializedName(
            value = "UNION_PAY",
            alternate = {"union_pay", "Union Pay", "CUP", "cup"}
    )
    UNION_PAY;
}
