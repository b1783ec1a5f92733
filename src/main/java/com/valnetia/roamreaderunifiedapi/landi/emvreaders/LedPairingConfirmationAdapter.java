/*
 * Routes the three choices the app can make during LED pairing to the owning
 * MOBY5500DeviceManager. Confirm goes to confirmPairing, restart asks the reader for a new LED
 * sequence, and cancel aborts pairing. The adapter holds no state beyond that manager reference.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import com.valnetia.roamreaderunifiedapi.callback.LedPairingConfirmationCallback;

class LedPairingConfirmationAdapter implements LedPairingConfirmationCallback {
    private final MOBY5500DeviceManager deviceManager;

    LedPairingConfirmationAdapter(MOBY5500DeviceManager deviceManager) {
        super();
        this.deviceManager = deviceManager;
    }

    @Override
    public void confirm() {
        deviceManager.confirmPairing();
    }

    @Override
    public void restartLedPairingSequence() {
        deviceManager.restartLedSequence();
    }

    @Override
    public void cancel() {
        deviceManager.cancelPairing();
    }
}
