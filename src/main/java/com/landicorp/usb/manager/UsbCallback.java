package com.landicorp.usb.manager;

/**
 * Receives what the USB reader sends: a frame of a given event type, or an error code (negative
 * frame errors, -10 when the reader is unplugged).
 */
public interface UsbCallback {

    void onReceive(byte eventType, int length, byte[] data);

    void onError(int code);
}
