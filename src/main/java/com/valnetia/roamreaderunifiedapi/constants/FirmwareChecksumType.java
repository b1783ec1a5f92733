package com.valnetia.roamreaderunifiedapi.constants;

/**
 * Firmware component whose checksum is read.
 */
public enum FirmwareChecksumType {
    StaticSoftware
}
