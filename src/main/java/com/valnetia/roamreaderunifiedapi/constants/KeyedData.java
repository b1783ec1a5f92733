package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Card data to collect on the keypad; key is sent as the data tag of the collect command.
 */
public enum KeyedData {
    ;

    public final int key;

    KeyedData(int key) {
        this.key = key;
    }
}
