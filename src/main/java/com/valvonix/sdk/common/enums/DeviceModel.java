/*
 * Enumerates device models, each tied to its manufacturer, with Gson names for reading JSON and a
 * text lookup that never fails. Gson matches the listed value and alternate names exactly, while
 * deviceModelFromString compares input with toString ignoring case, so "a920" is found by the
 * lookup but is not one of Gson's names. Input that matches nothing becomes UNKNOWN instead of
 * raising an error.
 */
package com.valvonix.sdk.common.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public enum DeviceModel {
    @SerializedName("UNKNOWN")
    UNKNOWN(DeviceManufacturer.UNKNOWN),
    @SerializedName("A920")
    A920(DeviceManufacturer.PAX),
    /**
     * When reading, Gson accepts the value name and each alternate spelling; it always writes
     * A920_PRO.
     */
    @SerializedName(alternate = {"A920PRO", "a920_pro"}, value = "A920_PRO")
    A920_PRO(DeviceManufacturer.PAX),
    @SerializedName("A80")
    A80(DeviceManufacturer.PAX),
    @SerializedName(alternate = {"aries6", "ARIES6"}, value = "Aries6")
    ARIES6(DeviceManufacturer.PAX),
    @SerializedName(alternate = {"aries8", "ARIES8"}, value = "Aries8")
    ARIES8(DeviceManufacturer.PAX);
    
    public static final Companion Companion;
    /**
     * UNKNOWN is the only model whose maker is UNKNOWN; every other model maps to the second
     * manufacturer constant.
     */
    private final DeviceManufacturer deviceManufacturer;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private DeviceModel(DeviceManufacturer deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public final DeviceManufacturer getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    /**
     * This text is what deviceModelFromString matches against, and it differs from the Gson names
     * for UNKNOWN ("Unknown") and for the two Aries models, which differ only in case.
     */
    @Override
    public String toString() {
        switch (this) {
            case UNKNOWN:
                return "Unknown";
            case A920:
                return "A920";
            case A920_PRO:
                return "A920_PRO";
            case A80:
                return "A80";
            case ARIES6:
                return "ARIES6";
            case ARIES8:
                return "ARIES8";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the first model in declaration order whose toString equals the input, ignoring
         * case, or UNKNOWN if none does; for example, "aries8" yields ARIES8.
         */
        public final DeviceModel deviceModelFromString(String input) {
            // Only this exact, case-sensitive spelling is rewritten, so "a920pro" is left as is,
            // matches no model, and returns UNKNOWN.
            if (Intrinsics.areEqual((Object) input, (Object) "A920PRO")) {
                input = "A920_PRO";
            }
            DeviceModel[] values = DeviceModel.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    DeviceModel deviceModel = values[index];
                    if (StringsKt.equals(deviceModel.toString(), input, true)) {
                        return deviceModel;
                    }
                    index++;
                } else {
                    return DeviceModel.UNKNOWN;
                }
            }
        }
    }
}
