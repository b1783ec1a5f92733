package com.valnetia.roamreaderunifiedapi.callback;

/**
 * The app's answer to an LED sequence shown during pairing.
 */
public interface LedPairingConfirmationCallback {

    void confirm();

    void restartLedPairingSequence();

    void cancel();
}
