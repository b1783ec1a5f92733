package com.valnetia.roamreaderunifiedapi.callback;

/**
 * Receives the connection state of a reader after initialize.
 */
public interface DeviceStatusHandler {

    void onConnected();

    void onDisconnected();

    void onError(String message);
}
