/*
 * Scores a list of supported card input methods as a bit sum and maps single methods to
 * entry-method strings. Swipe adds 1, dip or quick chip adds 2 and tap adds 4, so the score lies
 * in 0..7, and the sums 2 through 7 equal the combination constants such as SWIPE_DIP or DIP_TAP.
 */
package com.valvonix.sdk.core.utils;

import com.valvonix.sdk.core.enums.CardInputMethod;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class CardInputMethodHelper {
    public static final CardInputMethodHelper INSTANCE = new CardInputMethodHelper();

    public static final int SWIPE_SCORE = 1;

    public static final int DIP_TAP = 6;

    public static final int SWIPE_TAP = 5;

    public static final int SWIPE_DIP_TAP = 7;

    public static final String SWIPE_ENTRY_METHOD = "MAGNETIC_STRIPE_READ";

    public static final String SWIPE_FALLBACK_ENTRY_METHOD = "MAGNETIC_STRIPE_READ_FALLBACK";

    public static final String QUICK_CHIP_ENTRY_METHOD = "QUICK_CHIP_READ";

    public static final String DIP_ENTRY_METHOD = "CHIP_READ";

    public static final String TAP_ENTRY_METHOD = "CONTACTLESS_READ";

    public static final String KEY_ENTRY_METHOD = "KEY_ENTERED";

    public static final String UNKNOWN_ENTRY_METHOD = "UNKNOWN";

    public static final int TAP_ONLY = 4;

    public static final int SWIPE_DIP = 3;

    public static final int DIP_ONLY = 2;

    public static final int DIP_QUICK_CHIP_SCORE = 2;

    public static final int TAP_SCORE = 4;

    private CardInputMethodHelper() {
    }

    /**
     * Example: [SWIPE, TAP] scores 1 + 4 = 5, equal to SWIPE_TAP; [DIP, QUICK_CHIP] scores only 2,
     * since both share one check. Duplicates count once, an empty list scores 0, and
     * SWIPE_FALLBACK, KEY and UNKNOWN add nothing. The weights are literals here, so changing the
     * score constants does not change this method.
     */
    public final int getCardInputMethodScore(List<? extends CardInputMethod> cardInputMethods) {
        Intrinsics.checkNotNullParameter(cardInputMethods, "cardInputMethods");
        int score = 0;
        if (cardInputMethods.contains(CardInputMethod.SWIPE)) {
            score = 0 + 1;
        }
        if (cardInputMethods.contains(CardInputMethod.DIP) || cardInputMethods.contains(CardInputMethod.QUICK_CHIP)) {
            score += 2;
        }
        if (cardInputMethods.contains(CardInputMethod.TAP)) {
            return score + 4;
        }
        return score;
    }

    public final String getEntryMethodString(CardInputMethod cardInputMethod) {
        Intrinsics.checkNotNullParameter(cardInputMethod, "cardInputMethod");
        switch (cardInputMethod) {
            case SWIPE:
                return SWIPE_ENTRY_METHOD;
            case SWIPE_FALLBACK:
                return SWIPE_FALLBACK_ENTRY_METHOD;
            case QUICK_CHIP:
                return QUICK_CHIP_ENTRY_METHOD;
            case DIP:
                return DIP_ENTRY_METHOD;
            case TAP:
                return TAP_ENTRY_METHOD;
            case KEY:
                return KEY_ENTRY_METHOD;
            case UNKNOWN:
                return UNKNOWN_ENTRY_METHOD;
            // Reached only by an enum constant not listed above; each listed constant has its own
            // string.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
