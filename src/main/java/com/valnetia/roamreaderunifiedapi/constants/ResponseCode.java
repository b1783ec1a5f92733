package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Overall outcome of a reader command, carried under Parameter.ResponseCode.
 */
public enum ResponseCode {
    Success,
    Error,
    Suspended
}
