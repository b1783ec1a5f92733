/*
 * Checks that LandiCommandHelper builds Landi reader commands as hex strings, from parameter maps
 * or from plain values. Each expected string is written as header, length, tagged data and closing
 * 00, so the length can be checked by hand against the data.
 */
package com.valnetia.roamreaderunifiedapi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Payment commands for the Landi readers: command, P1 and P2 bytes, a two-byte data length, the
 * data as tag, one-byte length and value, and a closing 00.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LandiCommandHelperTest {

    @Test
    public void startTransactionCarriesP2AndTheTaggedValuesInMapOrder() {
        // A LinkedHashMap keeps insertion order, which the expected order of the data depends on.
        Map<Parameter, Object> data = new LinkedHashMap<>();
        // The Command entry selects the command and adds no tag to the data.
        data.put(Parameter.Command, Command.EMVStartTransaction);
        data.put(Parameter.AmountAuthorizedNumeric, "000000001000");
        // A null value produces no 9F03 item at all, not even an empty one.
        data.put(Parameter.AmountOtherNumeric, null);
        data.put(Parameter.TransactionCurrencyCode, "0840");
        // P2Field is not a tag: it becomes the 03 byte right after FF8110 in the header.
        data.put(Parameter.P2Field, "03");
        // The transaction type goes out as tag 9C, last, matching its place in the map.
        data.put(Parameter.TransactionType, "00");

        // 9F02 06 .. (9 bytes) + 5F2A 02 .. (5 bytes) + 9C 01 00 (3 bytes) = 0x0011
        assertEquals("FF8110" + "03" + "0011" + "9F0206000000001000" + "5F2A020840" + "9C0100" + "00",
                LandiCommandHelper.getTransactionCommand(DeviceType.MOBY5500, data));
    }

    @Test
    public void finalSelectionStopAndUnknownCommands() {
        Map<Parameter, Object> selection = new LinkedHashMap<>();
        selection.put(Parameter.ApplicationIdentifier, "A0000000031010");
        selection.put(Parameter.Command, Command.EMVFinalApplicationSelection);
        // The AID is 7 bytes, so the length is 0007; here the Command entry comes second and still
        // adds no data.
        assertEquals("FF811200" + "0007" + "A0000000031010" + "00", LandiCommandHelper.getFinalAppSelectionCommand(selection));

        Map<Parameter, Object> stop = new LinkedHashMap<>();
        stop.put(Parameter.Command, Command.EMVTransactionStop);
        // A stop carries no data: length 0000, then straight to the closing 00.
        assertEquals("FF811600" + "0000" + "00", LandiCommandHelper.getTransactionStopCommand(stop));

        // getTransactionCommand returns null when the map holds a stop command.
        assertNull(LandiCommandHelper.getTransactionCommand(DeviceType.MOBY5500, stop));
    }

    /**
     * Unlike the payment commands, this one's length is a single byte, 12, after FF880300.
     */
    @Test
    public void keypadCollectWritesAShortTimeoutAsTwoBytes() {
        // 3 s is 3000 ms, 0BB8; with "ENTER_TIP_AMOUNT" (16 bytes) the data is 18 bytes, 0x12.
        assertEquals("FF880300" + "12" + "0BB8" + "454E5445525F5449505F414D4F554E54" + "00",
                LandiCommandHelper.getKeypadCollectCommand(Command.CollectTipAmount, 3));
    }
}
