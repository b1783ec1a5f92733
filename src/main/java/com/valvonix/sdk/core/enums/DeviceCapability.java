package com.valvonix.sdk.core.enums;

/**
 * The capabilities of a device
 */
public enum DeviceCapability {
    /**
     * The device has an integrated keypad for inputting data
     */
    DEVICE_HAS_INTEGRATED_KEYPAD;
}
