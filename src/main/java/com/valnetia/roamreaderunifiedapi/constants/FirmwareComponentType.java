package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Firmware component whose version is read or written.
 */
public enum FirmwareComponentType {
    Overall,
    StaticSoftware,
    DynamicConfiguration
}
