package com.valnetia.roamreaderunifiedapi.callback;

import com.valnetia.roamreaderunifiedapi.data.Device;

/**
 * Like AudioJackPairingListener, but also names the reader being paired.
 */
public interface AudioJackPairingListenerWithDevice {

    void onPairConfirmation(String readerPasskey, String mobileKey, Device device);

    void onPairSucceeded(Device device);

    void onPairFailed();
}
