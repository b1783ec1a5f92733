package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * A card reader's communication protocol with the device it's attached to or paired with.
 */
public enum CardReaderType {
    /**
     * Unknown card reader protocol.
     */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN,
    /**
     * A card reader attached to a device via its audio jack.
     */
    @SerializedName(value = "AUDIO_JACK")
    AUDIO_JACK,
    /**
     * A card reader paired through Bluetooth.
     */
    @SerializedName(value = "BLUETOOTH")
    BLUETOOTH,
    /**
     * A card reader built into a device.
     */
    @SerializedName(value = "BUILT_IN")
    BUILT_IN;
}
