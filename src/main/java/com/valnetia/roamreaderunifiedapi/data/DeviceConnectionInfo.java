package com.valnetia.roamreaderunifiedapi.data;

import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;

/**
 * What a link is opened with: the device, the channel number (see the CHANNEL_ constants), the
 * audio-jack calibration parameters if any, and the Bluetooth open timeout.
 */
public class DeviceConnectionInfo {
    public static final int CHANNEL_AUDIO_JACK = 0;
    public static final int CHANNEL_BLUETOOTH = 1;
    public static final int CHANNEL_USB_HID = 2;
    public static final int CHANNEL_USB_TLV = 3;
    public static final int CHANNEL_LOCAL = 4;

    /** Milliseconds a Bluetooth open may take before it is broken off. */
    private static final int BLUETOOTH_CONNECTION_TIMEOUT = 10000;

    private final Device device;
    private final CalibrationParameters calibrationParameters;
    private int communicationChannel;

    public DeviceConnectionInfo(Device device) {
        this(device, null);
    }

    /**
     * The channel starts from the device's link: USB readers are opened in TLV mode.
     */
    public DeviceConnectionInfo(Device device, CalibrationParameters calibrationParameters) {
        this.device = device;
        this.calibrationParameters = calibrationParameters;
        CommunicationType type = device != null ? device.getConnectionType() : null;
        if (type == CommunicationType.Bluetooth) {
            communicationChannel = CHANNEL_BLUETOOTH;
        } else if (type == CommunicationType.Usb) {
            communicationChannel = CHANNEL_USB_TLV;
        } else if (type == CommunicationType.Local) {
            communicationChannel = CHANNEL_LOCAL;
        } else {
            communicationChannel = CHANNEL_AUDIO_JACK;
        }
    }

    public Device getDevice() {
        return device;
    }

    public CalibrationParameters getCalibrationParameters() {
        return calibrationParameters;
    }

    public int getCommunicationChannel() {
        return communicationChannel;
    }

    public void setCommunicationChannel(int communicationChannel) {
        this.communicationChannel = communicationChannel;
    }

    public int getBluetoothConnectionTimeout() {
        return BLUETOOTH_CONNECTION_TIMEOUT;
    }
}
