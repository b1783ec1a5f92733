/*
 * Exercises EmvTlvUtil's hex-string helpers for BER-TLV. Lengths, single items and whole amount
 * blocks are compared to expected hex. Amount inputs that cannot be encoded for the reader must
 * give null rather than a partial block. Tag lists are split, and single tags validated, by the
 * BER continuation bits.
 */
package com.bbpos.bbdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.bbpos.bbdevice.BBDeviceController.TransactionType;

/**
 * The TLV the reader commands are built from: BER lengths, EMV amounts (n12 in the currency's
 * minor unit) with their currency and exponent, and tag lists.
 */
public class EmvTlvUtilTest {

    @Test
    public void lengthsUseTheShortFormBelow128AndTheLongFormAbove() {
        // Worked cases: 127 still fits one byte as 7F; 128 needs the 81 prefix and one byte; 256
        // needs 82 and two bytes; 65536 needs 83 and three bytes.
        assertEquals("00", EmvTlvUtil.encodeTlvLength(0));
        assertEquals("7F", EmvTlvUtil.encodeTlvLength(127));
        assertEquals("8180", EmvTlvUtil.encodeTlvLength(128));
        assertEquals("81FF", EmvTlvUtil.encodeTlvLength(255));
        assertEquals("820100", EmvTlvUtil.encodeTlvLength(256));
        assertEquals("83010000", EmvTlvUtil.encodeTlvLength(65536));

        // The length counts bytes, half the hex characters: twelve digits give 06.
        assertEquals("9F0206000000001000", EmvTlvUtil.buildTlv("9F02", "000000001000"));
        char[] value = new char[400];
        Arrays.fill(value, 'A');
        // 400 hex characters are 200 bytes, 0xC8; that is past 127, so the long form 81C8 is used.
        assertEquals("DF7481C8" + new String(value), EmvTlvUtil.buildTlv("DF74", new String(value)));
        // A null value is encoded as a zero length with no value bytes.
        assertEquals("9C00", EmvTlvUtil.buildTlv("9C", null));
    }

    @Test
    public void amountsArePaddedToTwelveDigitsInTheCurrencyMinorUnit() {
        String dollars = EmvTlvUtil.buildAmountTlv("12.5", null, "840", TransactionType.GOODS);
        // 12.5 dollars at exponent 2 becomes 1250 minor units. The absent other amount fills 9F03
        // with zeros, the code 840 is padded to 0840 under 5F2A, and 5F36 holds the exponent 02.
        // The transaction type item starts with 9C01.
        assertTrue(dollars, dollars.startsWith("9F0206000000001250" + "9F0306000000000000" + "5F2A020840" + "5F360102" + "9C01"));

        // This currency's exponent is 0 (5F36 01 00), so the integer 1000 is sent as 1000, and the
        // four-digit code is used as given.
        String yen = EmvTlvUtil.buildAmountTlv(1000, 0, "0392", TransactionType.GOODS);
        assertTrue(yen, yen.startsWith("9F0206000000001000" + "9F0306000000000000" + "5F2A020392" + "5F360100"));

        // Both amounts are scaled by the exponent: 10 becomes 1000, and the cashback 5.25 becomes
        // 525 in 9F03.
        String cashback = EmvTlvUtil.buildAmountTlv("10", "5.25", "840", TransactionType.CASHBACK);
        assertTrue(cashback, cashback.startsWith("9F0206000000001000" + "9F0306000000000525"));
    }

    @Test
    public void amountsThatCannotBeSentAreRefused() {
        // more decimals than the currency has
        assertNull(EmvTlvUtil.buildAmountTlv("12.345", null, "840", TransactionType.GOODS));
        // This currency has no minor unit, so even one decimal is too many.
        assertNull(EmvTlvUtil.buildAmountTlv("12.5", null, "0392", TransactionType.GOODS));
        // more than twelve digits
        assertNull(EmvTlvUtil.buildAmountTlv("12345678901", null, "840", TransactionType.GOODS));
        // a sale needs an amount, cashback needs the other amount
        assertNull(EmvTlvUtil.buildAmountTlv(0, null, "840", TransactionType.GOODS));
        assertNull(EmvTlvUtil.buildAmountTlv("10", null, "840", TransactionType.CASHBACK));
        // a currency without a known exponent, or a code of more than four digits
        assertNull(EmvTlvUtil.buildAmountTlv("10", null, "999", TransactionType.GOODS));
        // 999 has no exponent the helper knows, and 00840 is five digits; both give null.
        assertNull(EmvTlvUtil.buildAmountTlv("10", null, "00840", TransactionType.GOODS));
    }

    @Test
    public void tagListsSplitOnTheBerContinuationBits() {
        // 9F and 5F have all five low bits set, so one more byte follows. 9C has not, so it stands
        // alone. In DF8101 the 81 has its high bit set, so a third byte follows; 57 again stands
        // alone.
        assertEquals(Arrays.asList("9F02", "5F2A", "9C", "DF8101", "57"), EmvTlvUtil.splitTlv("9F025F2A9CDF810157"));

        assertTrue(EmvTlvUtil.isValidTlvTag("9C"));
        assertTrue(EmvTlvUtil.isValidTlvTag("9F02"));
        assertTrue(EmvTlvUtil.isValidTlvTag("DF8101"));
        // The second byte 82 has its high bit set and promises a further byte that is not there.
        assertFalse(EmvTlvUtil.isValidTlvTag("9F82"));
        // A first subsequent byte of 80 carries no tag bits, which BER does not allow.
        assertFalse(EmvTlvUtil.isValidTlvTag("9F8002"));
        // 5A is a complete one-byte tag, so the extra 02 makes the string more than one tag.
        assertFalse(EmvTlvUtil.isValidTlvTag("5A02"));
        assertFalse(EmvTlvUtil.isValidTlvTag("00"));
        // A single hex character is not a whole byte.
        assertFalse(EmvTlvUtil.isValidTlvTag("9"));
    }
}
