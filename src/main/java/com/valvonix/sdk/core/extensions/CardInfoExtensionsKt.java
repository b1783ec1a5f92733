/*
 * Compares two cards by their last four digits and card brand only, ignoring every other field.
 */
package com.valvonix.sdk.core.extensions;

import com.valvonix.sdk.core.CardInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CardInfoExtensionsKt {
    public static final boolean isSameAs(CardInfo cardInfo, CardInfo other) {
        Intrinsics.checkNotNullParameter(cardInfo, "<this>");
        // A null other matches only when this card's lastFour and cardBrand are both null;
        // lastFour uses null-safe equality, cardBrand uses reference ==.
        return Intrinsics.areEqual(cardInfo.getLastFour(), other != null ? other.getLastFour() : null) && cardInfo.getCardBrand() == (other != null ? other.getCardBrand() : null);
    }
}
