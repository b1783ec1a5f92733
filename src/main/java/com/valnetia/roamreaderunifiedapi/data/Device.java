package com.valnetia.roamreaderunifiedapi.data;

import android.hardware.usb.UsbDevice;

import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;

/**
 * A reader that was found or is to be used: its model, the link it is reached over, its name and
 * the identifier the link opens it by (a Bluetooth address or a USB device name).
 */
public class Device {
    private final DeviceType deviceType;
    private final CommunicationType connectionType;
    private final String name;
    private final String identifier;

    public Device(DeviceType deviceType, CommunicationType connectionType, String name, String identifier) {
        this.deviceType = deviceType;
        this.connectionType = connectionType;
        this.name = name;
        this.identifier = identifier;
    }

    /**
     * A USB reader is named by its product name and identified by its device name.
     */
    public static Device newUsbDeviceInstance(DeviceType deviceType, UsbDevice usbDevice) {
        return new Device(deviceType, CommunicationType.Usb, usbDevice.getProductName(), usbDevice.getDeviceName());
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public CommunicationType getConnectionType() {
        return connectionType;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return "Device{" + deviceType + ", " + connectionType + ", " + name + ", " + identifier + "}";
    }
}
