/*
 * Feeds frames straight into UsbManager_TLV.onReceive, with an inner CommandExchangeCallback of
 * LandiCommunicationAdapter set as its mCallBack, and logs each CommandCallback event as a string.
 * The first test shows each frame type handled by its own rule, in order of arrival. The second
 * clears the static UsbManager_HID.mUsbManager and expects WriteDevice to return -1 on a link that
 * was never opened.
 */
package com.landicorp.emv.comm.api;

import static org.junit.Assert.assertEquals;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommandCallback;
import com.valnetia.roamreaderunifiedapi.constants.Command;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Frames from a USB reader in TLV mode, handed to the command in flight: type 11 is the reply
 * (its first recvLen bytes), type 12 a progress message, other types are dropped; a write before
 * the link is open is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UsbManager_TLVTest {

    @Test
    public void framesAreSortedByTypeAndCutToTheirLength() {
        // The log is read only after all three frames, so its order shows the order the callback
        // was reached.
        final List<String> calls = new ArrayList<>();
        UsbManager_TLV link = new UsbManager_TLV(RuntimeEnvironment.getApplication());
        // The exchange callback is an inner class, so it is created through an adapter instance;
        // it wraps a recording CommandCallback for a ReadVersion command.
        link.mCallBack = new LandiCommunicationAdapter().new CommandExchangeCallback(Command.ReadVersion, "", new CommandCallback() {
            @Override
            public void onCommandSent(Command command, String message) {
                calls.add("sent");
            }

            @Override
            public void onProgress(Command command, ProgressMessage progressMessage, String message) {
                calls.add("progress " + message);
            }

            @Override
            public void onSuccess(Command command, byte[] data) {
                calls.add("success " + Arrays.toString(data));
            }

            @Override
            public void onError(Command command, ErrorCode errorCode, String message, byte[] data) {
                calls.add("error " + errorCode);
            }

            @Override
            public void onSuspended(Command command) {
                calls.add("suspended");
            }

            @Override
            public void onCommandTimeout(Command command, String message) {
                calls.add("timeout");
            }
        });

        // Type 12 with length 2: only AB CD reach onProgress, as hex text, and the third byte is
        // cut off.
        link.onReceive((byte) 0x12, 2, new byte[] {(byte) 0xAB, (byte) 0xCD, (byte) 0xEF});
        // Type 13 is dropped, so nothing is logged even though its bytes look like a success
        // status word.
        link.onReceive((byte) 0x13, 2, new byte[] {(byte) 0x90, 0x00});
        // Type 11 with length 4 keeps 01 02 90 00. The callback then takes 90 00 as the status
        // word and hands over 01 02, and the two 55 bytes never reach it.
        link.onReceive((byte) 0x11, 4, new byte[] {0x01, 0x02, (byte) 0x90, 0x00, 0x55, 0x55});

        // There is no "sent" entry, since frames fed in directly bypass sending a command.
        assertEquals(Arrays.asList("progress ABCD", "success [1, 2]"), calls);
    }

    @Test
    public void writeBeforeOpenIsRefused() {
        // With the static field cleared and no open call made, WriteDevice has no device to write
        // to.
        UsbManager_HID.mUsbManager = null;
        assertEquals(-1, new UsbManager_TLV(RuntimeEnvironment.getApplication()).WriteDevice(new byte[] {0x01}));
    }
}
