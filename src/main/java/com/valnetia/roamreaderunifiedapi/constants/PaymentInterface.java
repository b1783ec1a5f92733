package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Card interface a command is addressed to.
 */
public enum PaymentInterface {
    ICC,
    SAM,
    RF,
    MifareRF,
    ICC_ISO,
    SAM_ISO
}
