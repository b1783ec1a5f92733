package com.valvonix.sdk.common;

import android.os.Build;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Model object representing information specific to a device.
 * deviceModel: The device model
 */
public final class ByodDeviceInfo extends DeviceInfo {
    private final String deviceModel;

    public ByodDeviceInfo(String deviceModel, String serialNumber) {
        // Passing 15 sets all four default bits, so platform, OS version, version code and version
        // name all take the DeviceInfo defaults. Only the serial number passes through.
        super(null, null, null, null, serialNumber, 15, null);
        this.deviceModel = deviceModel;
    }

    // Bit 1 of defaults selects the default device model
    public ByodDeviceInfo(String deviceModel, String serialNumber, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? Build.MODEL : deviceModel, serialNumber);
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    @Override
    public boolean isSurchargeEnabled() {
        // Always false for this device type.
        return false;
    }

    /**
     * Convenience method to get DeviceInfo as a map of keys and values.
     *
     * @return A map of DeviceInfo's properties
     */
    @Override
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns a null model into the text "null". A null serial number becomes
        // UNKNOWN instead.
        map.put("deviceModel", String.valueOf(deviceModel));
        map.put("osPlatform", getOsPlatform());
        map.put("osVersion", getOsVersion());
        map.put("appVersionCode", getAppVersionCode());
        map.put("appVersionName", getAppVersionName());
        String serialNumber = getSerialNumber();
        map.put("serialNumber", serialNumber == null ? DeviceInfo.UNKNOWN : serialNumber);
        return map;
    }
}
