package com.valvonix.sdk.internal.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/**
 * A backend date is read by whichever format code parses it, not only by the first one.
 */
public class DateUtilTest {

    @Test
    public void aDateWithoutMillisIsReadByALaterFormat() {
        Date date = DateUtil.INSTANCE.getDateFromBackend("2023-08-29T10:15:30Z");

        // 2023-08-29 10:15:30 UTC
        assertEquals(new Date(1693304130000L), date);
    }
}
