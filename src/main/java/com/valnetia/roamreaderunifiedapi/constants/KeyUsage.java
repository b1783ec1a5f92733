package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Use of a session key; its ordinal is sent as the key usage byte.
 */
public enum KeyUsage {
    Unknown
}
