package com.valvonix.sdk.printing.core.internal.base;

import android.content.Context;

import com.valvonix.sdk.printing.core.internal.interfaces.StarIOPortManager;

import star.usb.StarIOPort;
import star.usb.StarIOPortException;
import star.usb.TcpPort;
import star.usb.PortableTcpPort;
import star.usb.BluetoothPort;
import star.usb.UsbPort;
import star.usb.PortableBluetoothPort;
import star.usb.WirelessLanTcpPort;

import java.util.Locale;
import java.util.Vector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generates and releases printer port objects.
 */
public final class BaseStarIOPortManager implements StarIOPortManager {
    /**
     * Single shared instance, because every port is tracked in the static list StarIOPort.openPorts rather than
     * per manager.
     */
    public static final BaseStarIOPortManager INSTANCE = new BaseStarIOPortManager();

    private BaseStarIOPortManager() { }

    /**
     * Open a printer connection, or reuse the already opened port with the same name.
     * @param portName Port name to use for communication ("TCP:", "BT:" or a USB prefix).
     * @param portSettings Port settings.
     * @param timeoutMillis Passed on to the created port.
     * @param context Context, used by USB ports.
     * @throws StarIOPortException If the port cannot be opened or is already opened with different settings.
     * @return Port object.
     */
    @Override
    public StarIOPort getPort(String portName, String portSettings, int timeoutMillis, Context context) throws StarIOPortException {
        Intrinsics.checkNotNullParameter(portName, "portName");
        Intrinsics.checkNotNullParameter(portSettings, "portSettings");
        Intrinsics.checkNotNullParameter(context, "context");
        StarIOPort port;
        // The same list is read and changed under the StarIOPort.class lock in both getPort and
        // releasePort.
        Vector<StarIOPort> openPorts = StarIOPort.openPorts;
        // Holding one class-wide lock makes lookup and insertion atomic, so two callers with the
        // same name cannot both create a port.
        synchronized (StarIOPort.class) {
            for (int i = 0; i < openPorts.size(); ++i) {
                port = openPorts.get(i);
                // Names are matched case-sensitively here, even though the prefix checks below
                // ignore case.
                if (port.getPortName().equals(portName)) {
                    // A reused port must have exactly the same settings string, case included, or
                    // opening fails.
                    if (!port.portSettings.equals(portSettings)) {
                        throw new StarIOPortException("This port is already opened and is configured with different settings.");
                    }

                    synchronized (port) {
                        // Each reuse adds one to holderCount, and releasePort takes one away; the port is
                        // closed only when holderCount returns to 0.
                        port.holderCount++;
                    }
                    return port;
                }
            }

            // The length check keeps substring in range for short names such as "TC".
            boolean isTCP = portName.length() >= 4 && portName.substring(0, 4).equalsIgnoreCase("TCP:");
            if (isTCP) {
                // Locale.US upper-casing makes the match case-insensitive under any default
                // locale. "MINI" wins over "WL", so "mini;wl" yields PortableTcpPort.
                if (portSettings.toUpperCase(Locale.US).contains("MINI")
                        || (portSettings.toUpperCase(Locale.US).contains("PORTABLE")
                        && portSettings.toUpperCase(Locale.US).contains("ESCPOS"))) {
                    port = new PortableTcpPort(portName, portSettings, timeoutMillis);
                } else if (portSettings.toUpperCase(Locale.US).contains("WL")) {
                    port = new WirelessLanTcpPort(portName, portSettings, timeoutMillis);
                } else {
                    port = new TcpPort(portName, portSettings, timeoutMillis);
                }
            } else {
                // Reads a static field of BluetoothPort, which loads that class before the Bluetooth check.
                byte[] loaded = BluetoothPort.lastStatus;
                boolean isBluetooth = portName.length() >= 3 && portName.substring(0, 3).equalsIgnoreCase("BT:");
                if (isBluetooth) {
                    if (portSettings.toUpperCase(Locale.US).contains("MINI")
                            || (portSettings.toUpperCase(Locale.US).contains("PORTABLE")
                            && portSettings.toUpperCase(Locale.US).contains("ESCPOS"))) {
                        port = new PortableBluetoothPort(portName, portSettings, timeoutMillis);
                    } else {
                        port = new BluetoothPort(portName, portSettings, timeoutMillis);
                    }
                } else {
                    boolean isUsb = portName.toUpperCase().startsWith("USB:");
                    boolean isUsbVen = portName.toUpperCase().startsWith("USBVEN:");
                    boolean isUsbPrn = portName.toUpperCase().startsWith("USBPRN:");
                    // Any name that is not TCP, BT or one of the three USB prefixes is rejected.
                    if (!(isUsb || isUsbVen || isUsbPrn)) {
                        throw new StarIOPortException("Failed to open port");
                    }
                    port = new UsbPort(portName, portSettings, timeoutMillis, context);
                }
            }

            // A new port starts with one holder, the current caller.
            port.holderCount = 1;
            openPorts.add(port);
            port.portName = portName;
            port.portSettings = portSettings;
            return port;
        }
    }

    /**
     * Release a printer connection. The port is closed and removed once it is no longer in use.
     * @param port Port object to release.
     */
    @Override
    public void releasePort(StarIOPort port) {
        Intrinsics.checkNotNullParameter(port, "port");
        Vector<StarIOPort> openPorts = StarIOPort.openPorts;
        synchronized (StarIOPort.class) {

            // Matching is by identity, so a port not in the list is ignored without error.
            for (int i = 0; i < StarIOPort.openPorts.size(); ++i) {
                StarIOPort item = StarIOPort.openPorts.get(i);
                if (item == port) {
                    synchronized (item) {
                        // Only the release that brings holderCount to 0 closes and removes the port.
                        if (--item.holderCount == 0) {
                            try {
                                // Close errors are dropped so the port still leaves the list and
                                // cannot be reused.
                                item.close();
                            } catch (StarIOPortException ignored) {
                            }

                            StarIOPort.openPorts.remove(item);
                        }
                    }
                }
            }

        }
    }
}
