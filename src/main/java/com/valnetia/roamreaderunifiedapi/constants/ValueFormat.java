package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Value format of a tag, which decides whether its bytes are read as text or as hex.
 */
public enum ValueFormat {
    ALPHABETIC,
    ALPHANUMERIC,
    ALPHANUMERIC_SPECIALCHARACTERS,
    BINARY
}
