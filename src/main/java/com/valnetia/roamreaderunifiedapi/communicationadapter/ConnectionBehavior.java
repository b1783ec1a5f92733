package com.valnetia.roamreaderunifiedapi.communicationadapter;

import com.valnetia.roamreaderunifiedapi.data.DeviceConnectionInfo;

/**
 * How a link to a reader is opened over an adapter (which channel, which steps).
 */
public interface ConnectionBehavior {

    void connect(CommunicationAdapterInterface communicationAdapter, DeviceConnectionInfo deviceConnectionInfo, ConnectionCallback connectionCallback);
}
