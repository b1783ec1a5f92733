package com.valvonix.sdk.core.internal;

import static org.junit.Assert.assertEquals;

import com.valvonix.sdk.core.enums.CardBrand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card brand the SDK gives a keyed or read card number (shown on receipts and used for the
 * reader and capability checks).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardBrandIdentifierTest {

    private static CardBrand brand(String number) {
        return CardBrandIdentifier.INSTANCE.identifyFromCardNumber(number);
    }

    @Test
    public void cardNumbersMapToTheirNetworks() {
        assertEquals(CardBrand.VISA, brand("4111 1111 1111 1111"));
        assertEquals(CardBrand.AMERICAN_EXPRESS, brand("378282246310005"));
        assertEquals(CardBrand.MASTERCARD, brand("5555555555554444"));
        assertEquals(CardBrand.MASTERCARD, brand("2221000000000009"));
        assertEquals(CardBrand.DISCOVER_CARD, brand("6011111111111117"));
        assertEquals(CardBrand.JCB, brand("3530111333300000"));
        assertEquals(CardBrand.UNION_PAY, brand("6221260000000000"));
        assertEquals(CardBrand.DINERS_CLUB, brand("30569309025904"));
    }

    @Test
    public void unmatchedOrMissingNumbersAreUnknown() {
        // Only spaces are stripped; any other separator stops the match.
        assertEquals(CardBrand.UNKNOWN, brand("4111-1111-1111-1111"));
        assertEquals(CardBrand.UNKNOWN, brand("9999999999999999"));
        assertEquals(CardBrand.UNKNOWN, brand(null));
    }

    @Test
    public void brandNamesTheEnumDoesNotListAreUnknown() {
        // The gateway's card_type is read by name; a brand the SDK does not list yields UNKNOWN.
        assertEquals(CardBrand.AMERICAN_EXPRESS, CardBrandIdentifier.INSTANCE.identifyFromCardBrandName("American Express"));
        assertEquals(CardBrand.UNKNOWN, CardBrandIdentifier.INSTANCE.identifyFromCardBrandName("Maestro"));
    }
}
