package com.bbpos.bbdevice;

/**
 * Link-wide values of the newer controller: the header byte every command starts with, whether
 * the audio link is in use and the device name handed to a delegate.
 */
final class DeviceState {
    static byte headerByte = 0x01;
    static boolean audioMode = false;
    static String deviceName = "";

    static void resetAudioMode() {
        audioMode = false;
    }
}
