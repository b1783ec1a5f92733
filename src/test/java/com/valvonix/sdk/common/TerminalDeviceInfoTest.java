/*
 * Builds a TerminalDeviceInfo from a debug-info map that holds only the three surcharge keys, then
 * checks isSurchargeEnabled for each fee mode with empty, zero and positive values.
 */
package com.valvonix.sdk.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvonix.sdk.common.enums.DeviceModel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Whether a terminal charges a surcharge follows its fee mode: D flat fee, P percentage, H either,
 * N none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TerminalDeviceInfoTest {

    private static boolean surcharged(String mode, String fee, String percent) {
        Map<String, String> debugInfo = new HashMap<>();
        debugInfo.put("surchargeFeeMode", mode);
        debugInfo.put("surchargeFee", fee);
        debugInfo.put("surchargeFeePercentage", percent);
        // Every constructor argument but the map is fixed, so only the mode, fee and percentage
        // decide the result.
        return new TerminalDeviceInfo(debugInfo, DeviceModel.UNKNOWN, "10", false, null, null, "SN1")
                .isSurchargeEnabled();
    }

    @Test
    public void surchargeFollowsFeeMode() {
        assertTrue(surcharged("D", "1.50", ""));
        // Mode D with an empty fee gives false even though a percentage is set, because D looks
        // only at the flat fee.
        assertFalse(surcharged("D", "", "3"));
        assertTrue(surcharged("P", "", "3"));
        // Mode P with a percentage of "0" gives false even though a flat fee is set, so a zero
        // percentage counts as no surcharge.
        assertFalse(surcharged("P", "1.50", "0"));
        // Mode H with a zero fee but a 3 percent rate gives true, so either value is enough.
        assertTrue(surcharged("H", "0", "3"));
        // Mode N gives false even when both values are positive.
        assertFalse(surcharged("N", "1.50", "3"));
    }
}
