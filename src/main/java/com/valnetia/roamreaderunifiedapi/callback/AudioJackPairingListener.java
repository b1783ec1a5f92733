package com.valnetia.roamreaderunifiedapi.callback;

/**
 * Bluetooth pairing started over the audio jack: the passkey to confirm, then the outcome.
 */
public interface AudioJackPairingListener {

    void onPairConfirmation(String readerPasskey, String mobileKey);

    void onPairSucceeded();

    void onPairFailed();
}
