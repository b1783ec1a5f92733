package com.valnetia.roamreaderunifiedapi.callback;

/**
 * Outcome of turning a reader on over the audio jack.
 */
public interface TurnOnDeviceCallback {

    void notSupported();
}
