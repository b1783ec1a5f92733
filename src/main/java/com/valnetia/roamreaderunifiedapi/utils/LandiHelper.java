package com.valnetia.roamreaderunifiedapi.utils;

import com.landicorp.emv.comm.api.CommunicationManagerBase.DeviceCommunicationChannel;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Translations between this API and the Landi link library.
 */
public final class LandiHelper {
    private LandiHelper() {
    }

    public static CommunicationType getCommunicationType(DeviceCommunicationChannel channel) {
        if (channel == null) {
            return CommunicationType.UNKNOWN;
        }
        switch (channel) {
            case AUDIOJACK:
                return CommunicationType.AudioJack;
            case BLUETOOTH:
                return CommunicationType.Bluetooth;
            case USB_HID:
            case USB_TLV:
                return CommunicationType.Usb;
            default:
                return CommunicationType.UNKNOWN;
        }
    }

    /**
     * Landi channel for a DeviceConnectionInfo channel number; null for the local channel, which no
     * Landi link serves.
     */
    public static DeviceCommunicationChannel getDeviceCommunicationChannel(int communicationChannel) {
        switch (communicationChannel) {
            case DeviceConnectionInfo.CHANNEL_AUDIO_JACK:
                return DeviceCommunicationChannel.AUDIOJACK;
            case DeviceConnectionInfo.CHANNEL_BLUETOOTH:
                return DeviceCommunicationChannel.BLUETOOTH;
            case DeviceConnectionInfo.CHANNEL_USB_HID:
                return DeviceCommunicationChannel.USB_HID;
            case DeviceConnectionInfo.CHANNEL_USB_TLV:
                return DeviceCommunicationChannel.USB_TLV;
            default:
                return null;
        }
    }

    /**
     * Message for the progress data a reader sent, or null when its code is unknown.
     */
    public static ProgressMessage getProgressMessage(String progressHex) {
        return ProgressMessage.getEnum(progressHex);
    }
}
