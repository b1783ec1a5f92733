/*
 * Ranks log severities by ordinal, from VERBOSE up to ERROR.
 */
package com.valvonix.sdk.common.enums;

public enum LoggerLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
