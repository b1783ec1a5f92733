/*
 * Names the events sent through the eventing engine; each constant carries the raw string that
 * services receive in place of the constant name.
 */
package com.valvonix.sdk.common.eventing;

public enum EventName {
    INVALID_PRINTER_ERROR_MESSAGE("CF_INVALID_PRINTER_ERROR_MESSAGE");
    
    private final String rawValue;

    private EventName(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
