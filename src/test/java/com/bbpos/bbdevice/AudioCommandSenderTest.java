/*
 * Checks that AudioCommandSender's enqueue accepts a first DevicePacket and refuses a second while
 * the first is still queued.
 */
package com.bbpos.bbdevice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AudioCommandSenderTest {

    @Test
    public void aSecondDevicePacketIsRefusedWhileTheFirstIsStillQueued() {
        // The static flag is turned off for the test and restored in finally, so later code sees
        // its earlier value even if an assertion fails.
        boolean useAudioTrack = AudioConfig2.useAudioTrack;
        AudioConfig2.useAudioTrack = false;
        try {
            AudioCommandSender sender = new AudioCommandSender(null, null);
            assertTrue(sender.enqueue(new DevicePacket((byte) 0x40, new byte[]{0x01})));
            assertFalse(sender.enqueue(new DevicePacket((byte) 0x41, new byte[]{0x02})));
        } finally {
            AudioConfig2.useAudioTrack = useAudioTrack;
        }
    }
}
