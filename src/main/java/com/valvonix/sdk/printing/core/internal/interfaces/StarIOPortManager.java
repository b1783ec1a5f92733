package com.valvonix.sdk.printing.core.internal.interfaces;

import android.content.Context;

import star.usb.StarIOPort;
import star.usb.StarIOPortException;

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
     * @throws StarIOPortException If the port cannot be opened.
     * @return Port object.
     */
    StarIOPort getPort(String portName, String portSettings, int timeoutMillis, Context context) throws StarIOPortException;

    /**
     * Release a printer connection.
     * @param port Port object to release.
     */
    void releasePort(StarIOPort port);
}
