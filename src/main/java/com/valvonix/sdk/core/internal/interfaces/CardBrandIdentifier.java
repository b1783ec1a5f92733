/*
 * Resolves a CardBrand from a card number or a brand name, and supplies per-brand regexes and
 * first-six extraction.
 */
package com.valvonix.sdk.core.internal.interfaces;

import com.valvonix.sdk.core.enums.CardBrand;

public interface CardBrandIdentifier {
    CardBrand identifyFromCardNumber(String cardNumber);

    CardBrand identifyFromCardBrandName(String cardBrandName);

    String getRegexForCardBrand(CardBrand cardBrand);
    String getFirstSix(String cardNumber);
}
