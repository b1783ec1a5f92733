/*
 * A connection behavior that sets the Bluetooth channel on the connection info, then asks the
 * adapter to open it, passing the caller's callback through.
 */
package com.valnetia.roamreaderunifiedapi.landi.communicationadapter.behaviors;

import com.valnetia.roamreaderunifiedapi.communicationadapter.CommunicationAdapterInterface;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionBehavior;
import com.valnetia.roamreaderunifiedapi.communicationadapter.ConnectionCallback;
import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * Opens the link over Bluetooth.
 */
public class BTConnectionBehavior implements ConnectionBehavior {

    @Override
    public void connect(CommunicationAdapterInterface communicationAdapter, DeviceConnectionInfo deviceConnectionInfo, ConnectionCallback connectionCallback) {
        // This replaces the channel the info's constructor chose from the device's link. The
        // change stays on the caller's info object after connect returns.
        deviceConnectionInfo.setCommunicationChannel(DeviceConnectionInfo.CHANNEL_BLUETOOTH);
        communicationAdapter.open(deviceConnectionInfo, connectionCallback);
    }
}
