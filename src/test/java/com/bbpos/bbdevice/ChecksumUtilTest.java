/*
 * Feeds the ASCII digits 1 to 9, the usual CRC-8 check input, to ChecksumUtil.computeCrc and
 * expects 0xF4.
 */
package com.bbpos.bbdevice;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class ChecksumUtilTest {

    @Test
    public void theCrcOfTheDigitsOneToNineIsTheCrc8CheckValue() {
        assertEquals((byte) 0xF4, ChecksumUtil.computeCrc("123456789".getBytes(StandardCharsets.US_ASCII)));
    }
}
