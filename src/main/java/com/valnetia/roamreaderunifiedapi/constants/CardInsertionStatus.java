package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Card presence reported by the card insertion status command.
 */
public enum CardInsertionStatus {
    FullyInserted,
    FullyRemoved,
    ICCFullyInserted,
    ICCFullyRemoved,
    RFFullyInserted,
    RFFullyRemoved,
    Unknown
}
