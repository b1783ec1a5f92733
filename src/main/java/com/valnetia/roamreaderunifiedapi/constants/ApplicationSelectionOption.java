package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Where the EMV application is selected.
 */
public enum ApplicationSelectionOption {
    External,
    PinPad
}
