/*
 * Lists card brands, each with a display name and an abbreviation, and tells Gson which strings
 * map to each constant. Gson writes the value and, when reading, accepts either the value or any
 * alternate; matching is exact, so case and spacing variants count only if listed. Entries without
 * their own abbreviation pass mask 2 to the four-argument constructor, which copies the name into
 * the abbreviation.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * List of possible card brands.
 *
 * @property cardBrandName the card brand's name
 * @property cardBrandAbbreviation the card brand's common abbreviation
 */
public enum CardBrand {
    /**
     * Mask 2 gives UNKNOWN the abbreviation "Unknown", the same as its name. The trailing null is
     * the ignored marker.
     */
    @SerializedName(
            alternate = {"unknown"},
            value = "UNKNOWN")
    UNKNOWN("Unknown", null, 2, null),
    @SerializedName(
            alternate = {"American Express", "Amex", "amex", "american express", "american_express"},
            value = "AMEX")
    AMERICAN_EXPRESS("American Express", "Amex"),
    @SerializedName(
            alternate = {"union_pay", "CUP", "cup"},
            value = "UNION_PAY")
    UNION_PAY("Union Pay", "CUP"),
    @SerializedName(
            alternate = {"Diners Club", "Diners", "diners club", "diners", "diners_club"},
            value = "DINERS_CLUB")
    DINERS_CLUB("Diners Club", "Diners"),
    @SerializedName(
            alternate = {"Discover Card", "Disc", "Discover", "discover card", "disc", "discover"},
            value = "DISCOVER")
    DISCOVER_CARD("Discover Card", "Disc"),
    @SerializedName(
            alternate = {"jcb"},
            value = "JCB")
    JCB("JCB", null, 2, null),
    @SerializedName(
            alternate = {"MasterCard", "MC", "Master Card", "mastercard", "mc", "master card", "master_card"},
            value = "MASTER_CARD")
    MASTERCARD("Mastercard", "MC"),
    @SerializedName(
            alternate = {"Visa", "visa"},
            value = "VISA")
    VISA("Visa", null, 2, null);

    /**
     * Never null for these constants, since every entry either passes an abbreviation or copies
     * its name.
     */
    private final String cardBrandName;
    private final String cardBrandAbbreviation;
    
    private CardBrand(String cardBrandName, String cardBrandAbbreviation) {
        this.cardBrandName = cardBrandName;
        this.cardBrandAbbreviation = cardBrandAbbreviation;
    }

    // Default-arguments constructor: bit 2 makes the abbreviation default to the name
    private CardBrand(String cardBrandName, String cardBrandAbbreviation, int defaultsMask,
            DefaultConstructorMarker marker) {
        // When mask 2 is set, the abbreviation argument (null for every caller here) is ignored.
        // Other bits change nothing.
        this(cardBrandName, (defaultsMask & 2) != 0 ? cardBrandName : cardBrandAbbreviation);
    }
    
    public final String getCardBrandAbbreviation() {
        return this.cardBrandAbbreviation;
    }
    
    public final String getCardBrandName() {
        return this.cardBrandName;
    }
}
