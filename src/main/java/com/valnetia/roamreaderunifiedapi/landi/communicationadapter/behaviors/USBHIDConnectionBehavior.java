/*
 * A connection behavior that sets the USB HID channel on the connection info, then asks the
 * adapter to open it, passing the caller's callback through.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Opens the link over USB in HID mode.
 */
public class USBHIDConnectionBehavior implements ConnectionBehavior {

    @Override
    public void connect(CommunicationAdapterInterface communicationAdapter, DeviceConnectionInfo deviceConnectionInfo, ConnectionCallback connectionCallback) {
        // A USB device's info starts at CHANNEL_USB_TLV (3) from its constructor; this switches it
        // to CHANNEL_USB_HID (2). The change persists on the caller's object.
        deviceConnectionInfo.setCommunicationChannel(DeviceConnectionInfo.CHANNEL_USB_HID);
        communicationAdapter.open(deviceConnectionInfo, connectionCallback);
    }
}
