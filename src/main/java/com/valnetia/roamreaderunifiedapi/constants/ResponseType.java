package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Kind of data a transaction command returned, carried under Parameter.ResponseType.
 */
public enum ResponseType {
    CONTACT_AMOUNT_DOL,
    CONTACT_RESPONSE_DOL,
    CONTACT_ONLINE_DOL,
    CONTACT_QUICK_CHIP_RESPONSE_DOL,
    CONTACTLESS_RESPONSE_DOL,
    CONTACTLESS_ONLINE_DOL,
    MAGNETIC_CARD_DATA,
    LIST_OF_AIDS,
    APPLE_VAS_RESPONSE,
    UNKNOWN
}
