package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Card PAN encryption requirement in the E2EE configuration; value is sent.
 */
public enum EndPanEncryptionType {
    ;

    public final int value;

    EndPanEncryptionType(int value) {
        this.value = value;
    }
}
