package com.valnetia.roamreaderunifiedapi.callback;

import com.valnetia.roamreaderunifiedapi.data.LedSequence;

import java.util.List;

/**
 * LED pairing of a Bluetooth reader: the sequence to show the user, then its outcome.
 */
public interface LedPairingCallback {

    void confirmLedSequence(List<LedSequence> sequences, LedPairingConfirmationCallback confirmationCallback);

    void success();

    void fail();

    void canceled();

    void notSupported();
}
