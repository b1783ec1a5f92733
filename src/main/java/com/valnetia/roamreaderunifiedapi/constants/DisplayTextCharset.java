package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Character set used to write text on the reader display.
 */
public enum DisplayTextCharset {
    EMVL2,
    UTF8,
    EMVL9
}
