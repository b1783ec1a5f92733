package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.IntRange;

public enum BatteryStatus {
    /**
     * Battery status is not known
     */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN,
    /**
     * Indicates the device is less than 21% charged
     */
    @SerializedName(value = "LOW")
    LOW,
    /**
     * Indicates the device is between 21% and 99% charged
     */
    @SerializedName(value = "NOMINAL")
    NOMINAL,
    /**
     * Indicates the device is plugged in
     */
    @SerializedName(value = "PLUGGED_IN")
    PLUGGED_IN,
    /**
     * Indicates the device is 100% charged
     */
    @SerializedName(value = "FULLY_CHARGED")
    FULLY_CHARGED;

    /**
     * Maps a battery percentage to a status: FULLY_CHARGED for 100,
     * NOMINAL for 21 to 99, UNKNOWN for `null` and LOW for any other value.
     */
    public static final class Companion {
        private Companion () {}

        /**
         * Public marker constructor, so the static Companion field can be built despite the
         * private no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        /**
         * Checks run in order, and IntRange is closed, so 100 is caught first. Worked values: 20
         * gives LOW, 21 gives NOMINAL, 99 gives NOMINAL, 101 gives LOW, and -5 gives LOW.
         * PLUGGED_IN is never returned here.
         */
        public static BatteryStatus getBatteryStatusFromPercentage(Integer percentage) {
            return percentage == null
            ? UNKNOWN
            : percentage.intValue() == 100
            ? FULLY_CHARGED
            : (new IntRange(21, 100)).contains(percentage.intValue()) ? NOMINAL : LOW;
        }
    }
    private static final int FULL_BATTERY_PERCENTAGE = 100;
    private static final int NOMINAL_BATTERY_PERCENTAGE = 21;
    public static final BatteryStatus.Companion Companion = new BatteryStatus.Companion((DefaultConstructorMarker) null);

}
