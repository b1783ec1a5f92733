package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized names differ from constant names: KEY is "KEY_ENTERED", SWIPE "MAGNETIC_STRIPE_READ",
 * DIP "CHIP_READ" and TAP "CONTACTLESS_READ". The lowercase alternates are aliases used only when
 * reading. SWIPE_FALLBACK and QUICK_CHIP accept only one name.
 */
public enum CardInputMethod {
    /**
     * Unknown input method
     */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN,
    /**
     * Card data was key-entered
     */
    @SerializedName(
            alternate = {"keyed"},
            value = "KEY_ENTERED")
    KEY,
    /**
     * Card data was read from a swipe
     */
    @SerializedName(
            alternate = {"swiped"},
            value = "MAGNETIC_STRIPE_READ")
    SWIPE,
    /**
     * Card data was read from a swipe as a fallback
     */
    @SerializedName(value = "MAGNETIC_STRIPE_READ_FALLBACK")
    SWIPE_FALLBACK,
    /**
     * Card data was read through a contact EMV chip
     */
    @SerializedName(
            alternate = {"dipped"},
            value = "CHIP_READ")
    DIP,
    /**
     * Card data was read contactless
     */
    @SerializedName(
            alternate = {"tapped"},
            value = "CONTACTLESS_READ")
    TAP,
    /**
     * Card data was read through contact using EMV Quick Chip
     */
    @SerializedName(value = "QUICK_CHIP_READ")
    QUICK_CHIP;
}
