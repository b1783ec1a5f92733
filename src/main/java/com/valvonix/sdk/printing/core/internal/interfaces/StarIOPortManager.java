package com.valvonix.sdk.printing.core.internal.interfaces;

import android.content.Context;

import star.usb.c_2;
import star.usb.d_2;

/**
 * Generates and releases printer port objects.
 */
public interface StarIOPortManager {

    /**
     * Open a printer connection.
     * @param portName Port name to use for communication.
     * @param portSettings Port settings.
     * @param timeoutMillis Passed on to the created port.
     * @param context Context.
     * @throws d_2 If the port cannot be opened.
     * @return Port object.
     */
    c_2 getPort(String portName, String portSettings, int timeoutMillis, Context context) throws d_2;

    /**
     * Release a printer connection.
     * @param port Port object to release.
     */
    void releasePort(c_2 port);
}
