/*
 * Options to process, defer or cancel, alongside an UNKNOWN constant.
 */
package com.valvonix.sdk.core.enums;

public enum ProcessOption {
    UNKNOWN,
    PROCESS,
    DEFER,
    CANCEL
}
