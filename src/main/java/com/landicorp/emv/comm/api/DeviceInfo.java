package com.landicorp.emv.comm.api;

/**
 * A device paired with the phone, as listed by a link.
 */
public class DeviceInfo {
}
