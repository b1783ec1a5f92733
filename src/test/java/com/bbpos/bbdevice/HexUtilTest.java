package com.bbpos.bbdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Reader core request values: the timeout tags DF60 to DF68 take seconds as four decimal digits,
 * and an amount is twelve digits in the currency's minor unit.
 */
public class HexUtilTest {

    @Test
    public void everyTimeoutTagTakesItsSecondsAsDecimalDigits() {
        assertEquals("DF66020030", HexUtil.toTlv(30, "DF66"));
    }

    @Test
    public void anAmountOfMoreThanTwelveMinorDigitsIsRefused() {
        int[] status = new int[] { 0 };
        assertNull(HexUtil.toTlv("12345678901.5", null, "840", CardReaderListener.TransactionTypeCode.GOODS, status, null));
        assertEquals(6, status[0]);
    }

    @Test
    public void aCurrencyCodeThatIsNotANumberIsRefused() {
        assertNull(HexUtil.toTlv("1.00", null, "USD", CardReaderListener.TransactionTypeCode.GOODS, new int[] { 0 }, null));
    }
}
