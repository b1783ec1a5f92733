package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Bluetooth pairing mode. value is sent as P2 of the pairing command, and codePinManagement
 * tells whether a PIN code goes with it.
 */
public enum PairingBluetoothMode {
    ;

    public final int value;
    public final boolean codePinManagement;

    PairingBluetoothMode(int value, boolean codePinManagement) {
        this.value = value;
        this.codePinManagement = codePinManagement;
    }
}
