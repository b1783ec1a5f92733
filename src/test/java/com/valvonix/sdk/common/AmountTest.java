package com.valvonix.sdk.common;

import static org.junit.Assert.assertEquals;

import com.valvonix.sdk.common.base.BaseAmount;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Money rules every payment amount goes through: cents are rounded half-even, arithmetic keeps
 * two places, and the display form is US currency with a $- prefix for negatives.
 */
public class AmountTest {

    @Test
    public void centsRoundHalfEven() {
        assertEquals(1012, new BaseAmount(new BigDecimal("10.125")).asCents());
        assertEquals(1014, new BaseAmount(new BigDecimal("10.135")).asCents());
        assertEquals(1250, new BaseAmount(1250).asCents());
    }

    @Test
    public void arithmeticKeepsTwoPlaces() {
        assertEquals(333, new BaseAmount(1000).div(3).asCents());
        assertEquals(1500, new BaseAmount(1000).plus(new BaseAmount(500)).asCents());
        assertEquals(-250, new BaseAmount(1000).minus(1250).asCents());
        assertEquals(115, new BaseAmount(100).times(new BigDecimal("1.15")).asCents());
        assertEquals(1, new BaseAmount(100).compareTo(99));
    }

    @Test
    public void formattedAsUsCurrency() {
        assertEquals("$1,234.56", new BaseAmount(123456).asFormattedString());
        assertEquals("$-5.00", new BaseAmount(-500).asFormattedString());
    }
}
