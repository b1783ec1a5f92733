package com.valvonix.sdk.common;

import android.os.Build;

import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A model object representing device details.
 *
 * serialNumber: The serial number of the device, or null.
 * osVersion: The device operating system version
 * appVersionCode: The SDK version code
 * appVersionName: The SDK version name
 */
public abstract class DeviceInfo {
    /**
     * The value to which unknown or `null` properties are set when represented as a `HashMap`.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final Companion Companion = new Companion(null);
    private final String osPlatform;
    private final String osVersion;
    private final String appVersionCode;
    private final String appVersionName;
    private final String serialNumber;

    /**
     * Private, so subclasses must go through one of the marker-taking constructors.
     */
    private DeviceInfo(String osPlatform, String osVersion, String appVersionCode, String appVersionName,
            String serialNumber) {
        this.osPlatform = osPlatform;
        this.osVersion = osVersion;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
        this.serialNumber = serialNumber;
    }

    // Bits 1, 2, 4 and 8 of defaults select the default platform, OS version, version code and version name
    public DeviceInfo(String osPlatform, String osVersion, String appVersionCode, String appVersionName,
            String serialNumber, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults 15 replaces all four values and defaults 0 keeps every argument.
        // Bits above 8 have no effect.
        this((defaults & 1) != 0 ? "Android" : osPlatform,
                (defaults & 2) != 0 ? String.valueOf(Build.VERSION.SDK_INT) : osVersion,
                (defaults & 4) != 0 ? "1990000375" : appVersionCode,
                (defaults & 8) != 0 ? "7.3.1" : appVersionName, serialNumber, null);
    }

    /**
     * The marker only tells the overloads apart; it is never stored.
     */
    public DeviceInfo(String osPlatform, String osVersion, String appVersionCode, String appVersionName,
            String serialNumber, DefaultConstructorMarker marker) {
        this(osPlatform, osVersion, appVersionCode, appVersionName, serialNumber);
    }

    public final String getAppVersionCode() {
        return appVersionCode;
    }

    public final String getAppVersionName() {
        return appVersionName;
    }

    public final String getOsPlatform() {
        return osPlatform;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public abstract boolean isSurchargeEnabled();

    /**
     * Convenience method to get `DeviceInfo` as a map of keys and values.
     *
     * @return A map of `DeviceInfo`'s properties
     */
    public abstract Map<String, String> toMap();

    /**
     * A `Gson` representation of the object.
     */
    @Override
    public String toString() {
        // Gson serializes the runtime class, so subclass fields such as deviceModel appear, keyed
        // by field name. The static Companion is excluded.
        return new Gson().toJson(this);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
