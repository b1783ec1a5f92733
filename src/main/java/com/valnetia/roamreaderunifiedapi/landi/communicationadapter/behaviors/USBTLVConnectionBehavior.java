/*
 * A connection behavior that sets the USB TLV channel on the connection info, then asks the
 * adapter to open it, passing the caller's callback through.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Opens the link over USB in TLV mode.
 */
public class USBTLVConnectionBehavior implements ConnectionBehavior {

    @Override
    public void connect(CommunicationAdapterInterface communicationAdapter, DeviceConnectionInfo deviceConnectionInfo, ConnectionCallback connectionCallback) {
        // For a USB device this repeats the constructor's choice. For a Bluetooth device it
        // changes channel 1 to 3, and the change persists on the caller's object.
        deviceConnectionInfo.setCommunicationChannel(DeviceConnectionInfo.CHANNEL_USB_TLV);
        communicationAdapter.open(deviceConnectionInfo, connectionCallback);
    }
}
