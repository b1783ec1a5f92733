package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Value added services mode of the contactless interface.
 */
public enum VasMode {
    VASOnly,
    DualMode,
    PayOnly,
    SignUp,
    Single
}
