/*
 * Serializes reader details to JSON. It takes a snapshot of every property into a fresh anonymous
 * CardReaderInfo and then hands that snapshot to the serialization context under the interface
 * type. A missing context or a missing result becomes JsonNull, so serialize never returns a Java
 * null.
 */
package com.valvonix.sdk.internal.serialization;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.sdk.core.interfaces.FirmwareUpdate;
import com.valvonix.sdk.internal.base.BaseCardReaderInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Serializes a BaseCardReaderInfo by copying its properties into a separate CardReaderInfo object.
 * The context is handed that copy, never the input itself, as a CardReaderInfo, so that
 * CardReaderInfoTypeAdapter writes it (Gson would skip the anonymous class itself).
 */
public final class BaseCardReaderInfoTypeAdapter implements JsonSerializer<BaseCardReaderInfo> {
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(final BaseCardReaderInfo baseCardReaderInfo, Type type, JsonSerializationContext jsonSerializationContext) {
        // Every value is read once, when this instance is created. The JSON therefore reflects the
        // reader as it was at that moment, even if the reader changes later.
        Object obj = new CardReaderInfo() {
            private final String name;
            private final CardReaderType cardReaderType;
            private final CardReaderModel cardReaderModel;
            private final boolean firmwareNeedsUpdate;
            private final String serialNumber;
            private final String firmwareVersion;
            // firmwareUpdate is the only property that is not final, and the setter below can
            // replace it after the snapshot is taken.
            private FirmwareUpdate firmwareUpdate;
            private final String hardwareVariant;
            private final Map<String, Object> metadata;
            private final BatteryStatus batteryStatus;
            private final BluetoothDevice bluetoothDevice;

            {
                // A null input does not throw. Every object property becomes null, and the boolean
                // becomes false (see the firmwareNeedsUpdate line below), so the serialized
                // snapshot is empty rather than an error.
                this.name = baseCardReaderInfo != null ? baseCardReaderInfo.getName() : null;
                this.cardReaderType = baseCardReaderInfo != null ? baseCardReaderInfo.getCardReaderType() : null;
                this.cardReaderModel = baseCardReaderInfo != null ? baseCardReaderInfo.getCardReaderModel() : null;
                this.firmwareNeedsUpdate = baseCardReaderInfo != null ? baseCardReaderInfo.getFirmwareNeedsUpdate() : false;
                this.serialNumber = baseCardReaderInfo != null ? baseCardReaderInfo.getSerialNumber() : null;
                this.firmwareVersion = baseCardReaderInfo != null ? baseCardReaderInfo.getFirmwareVersion() : null;
                this.firmwareUpdate = baseCardReaderInfo != null ? baseCardReaderInfo.getFirmwareUpdate() : null;
                this.hardwareVariant = baseCardReaderInfo != null ? baseCardReaderInfo.getHardwareVariant() : null;
                // The metadata map is kept as the reference the getter returned, so its entries
                // are read at serialization time rather than copied here.
                this.metadata = baseCardReaderInfo != null ? baseCardReaderInfo.getMetadata() : null;
                this.batteryStatus = baseCardReaderInfo != null ? baseCardReaderInfo.getBatteryStatus() : null;
                // The Bluetooth device is captured too, and whether it appears in the JSON depends
                // on the serializer chosen for CardReaderInfo.
                this.bluetoothDevice = baseCardReaderInfo != null ? baseCardReaderInfo.getBluetoothDevice() : null;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public BatteryStatus getBatteryStatus() {
                return this.batteryStatus;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public BluetoothDevice getBluetoothDevice() {
                return this.bluetoothDevice;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public CardReaderModel getCardReaderModel() {
                return this.cardReaderModel;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public CardReaderType getCardReaderType() {
                return this.cardReaderType;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public boolean getFirmwareNeedsUpdate() {
                return this.firmwareNeedsUpdate;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public FirmwareUpdate getFirmwareUpdate() {
                return this.firmwareUpdate;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public String getFirmwareVersion() {
                return this.firmwareVersion;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public String getHardwareVariant() {
                return this.hardwareVariant;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public Map<String, Object> getMetadata() {
                return this.metadata;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public String getName() {
                return this.name;
            }

            @Override // com.valvonix.sdk.core.CardReaderInfo
            public String getSerialNumber() {
                return this.serialNumber;
            }

            // Replaces the captured firmware update. It is the only way to change the snapshot
            // after it is built.
            public void setFirmwareUpdate(FirmwareUpdate firmwareUpdate) {
                this.firmwareUpdate = firmwareUpdate;
            }
        };
        // Passing CardReaderInfo.class as the declared type makes the context choose a serializer
        // by the interface, not by the anonymous runtime class.
        JsonElement serialize = jsonSerializationContext != null ? jsonSerializationContext.serialize(obj, CardReaderInfo.class) : null;
        // A null context or a null result from the context is mapped to JsonNull.INSTANCE, so
        // callers always receive a JsonElement.
        return serialize == null ? JsonNull.INSTANCE : serialize;
    }
}
