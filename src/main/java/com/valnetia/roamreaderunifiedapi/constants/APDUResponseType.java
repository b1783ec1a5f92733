package com.valnetia.roamreaderunifiedapi.constants;

/**
 * How the reader returns the answer of an APDU exchange.
 */
public enum APDUResponseType {
    Clear,
    RoamEncryption,
    OnGuardEncryption
}
