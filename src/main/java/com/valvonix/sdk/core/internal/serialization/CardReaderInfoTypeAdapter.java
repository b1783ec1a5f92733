/*
 * Converts card reader info to and from a flat Gson JSON object, with the Bluetooth device reduced
 * to its address string. Serialization reads each CardReaderInfo getter, writes enums by their
 * constant names, and passes metadata and the latest firmware update to the Gson context.
 * Deserialization looks up each key, lets the context convert its value, rebuilds the device
 * through the instance's Bluetooth adapter, and returns a BaseCardReaderInfo. The adapter field is
 * the only state and is fixed at construction, so one instance can serve any number of calls.
 */
package com.valvonix.sdk.core.internal.serialization;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.Keep;

import com.valvonix.sdk.common.base.BaseGsonSerializerKt;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.base.BaseFirmwareUpdate;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.sdk.core.interfaces.FirmwareUpdate;
import com.valvonix.sdk.core.internal.base.BaseCardReaderInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class CardReaderInfoTypeAdapter implements JsonSerializer<CardReaderInfo>, JsonDeserializer<CardReaderInfo> {
    /**
     * Used only when reading JSON, to turn a stored address back into a BluetoothDevice; when
     * null, every deserialized info has a null device even if an address was stored.
     */
    private final BluetoothAdapter bluetoothAdapter;

    public CardReaderInfoTypeAdapter() {
        // Passes mask 1, so (1 & 1) != 0 selects BluetoothAdapter.getDefaultAdapter(); on hardware
        // without Bluetooth that returns null, which leaves devices unset on read.
        this(null, 1, null);
    }

    public CardReaderInfoTypeAdapter(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * A null element, a missing key or a null context leaves that field null, except
     * firmwareNeedsUpdate, which falls back to false. A value of the wrong shape is not skipped,
     * because getAsString and the context may throw on it instead of yielding null.
     */
    @Override // com.google.gson.JsonDeserializer
    public CardReaderInfo deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject;
        if (element != null) {
            jsonObject = BaseGsonSerializerKt.getJsonObject(element);
        } else {
            jsonObject = null;
        }
        // Older payloads used the "m"-prefixed field names, so both spellings are accepted
        JsonElement nameElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "name", "mName") : null;
        JsonElement cardReaderTypeElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardReaderType", "mCardReaderType") : null;
        // Three spellings are tried for the model; serialize writes it only under readerType, so a
        // round trip relies on that last key staying in this list.
        JsonElement cardReaderModelElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "cardReaderModel", "mCardReaderModel", "readerType")
                : null;
        JsonElement metadataElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "metadata", "mMetadata") : null;
        JsonElement batteryStatusElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "batteryStatus", "mBatteryStatus") : null;
        JsonElement addressElement;
        String bluetoothDeviceAddress;
        if (jsonObject != null && (addressElement = BaseGsonSerializerKt.getJsonElement(jsonObject,
                "bluetoothDeviceAddress", "mBluetoothDeviceAddress")) != null) {
            bluetoothDeviceAddress = addressElement.getAsString();
        } else {
            bluetoothDeviceAddress = null;
        }
        JsonElement firmwareVersionElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "firmwareVersion") : null;
        JsonElement firmwareNeedsUpdateElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "firmwareNeedsUpdate") : null;
        JsonElement latestFirmwareElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "latestFirmware") : null;
        JsonElement hardwareVariantElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "hardwareVariant") : null;
        JsonElement serialNumberElement = jsonObject != null
                ? BaseGsonSerializerKt.getJsonElement(jsonObject, "serialNumber") : null;
        String name = context != null ? (String) context.deserialize(nameElement, String.class) : null;
        CardReaderType cardReaderType = context != null
                ? (CardReaderType) context.deserialize(cardReaderTypeElement, CardReaderType.class) : null;
        CardReaderModel cardReaderModel = context != null
                ? (CardReaderModel) context.deserialize(cardReaderModelElement, CardReaderModel.class) : null;
        // MetadataTypeToken supplies the generic Map<String, ? extends String> type, which a plain
        // Map.class would lose, so the context converts the entries as strings.
        Map<String, String> metadata = context != null
                ? (Map<String, String>) context.deserialize(metadataElement, new MetadataTypeToken().getType()) : null;
        BatteryStatus batteryStatus = context != null
                ? (BatteryStatus) context.deserialize(batteryStatusElement, BatteryStatus.class) : null;
        BluetoothDevice bluetoothDevice;
        // A device needs both a stored address and an adapter. Android's getRemoteDevice throws
        // IllegalArgumentException for a string that is not a valid hardware address, so a
        // malformed stored address fails the whole call.
        if (bluetoothDeviceAddress != null) {
            BluetoothAdapter adapter = this.bluetoothAdapter;
            bluetoothDevice = adapter != null ? adapter.getRemoteDevice(bluetoothDeviceAddress) : null;
        } else {
            bluetoothDevice = null;
        }
        String firmwareVersion = context != null
                ? (String) context.deserialize(firmwareVersionElement, String.class) : null;
        Boolean needsUpdate;
        boolean firmwareNeedsUpdate;
        // Asking for boolean.class still yields a boxed Boolean, and a null element comes back as
        // null; that null and a missing context both become false.
        if (context != null
                && (needsUpdate = (Boolean) context.deserialize(firmwareNeedsUpdateElement, boolean.class)) != null) {
            firmwareNeedsUpdate = needsUpdate;
        } else {
            firmwareNeedsUpdate = false;
        }
        // The concrete BaseFirmwareUpdate is requested because Gson cannot instantiate the
        // FirmwareUpdate interface by itself; the cast to the interface then always holds.
        FirmwareUpdate firmwareUpdate = context != null
                ? (FirmwareUpdate) context.deserialize(latestFirmwareElement, BaseFirmwareUpdate.class) : null;
        String hardwareVariant = context != null
                ? (String) context.deserialize(hardwareVariantElement, String.class) : null;
        String serialNumber = context != null
                ? (String) context.deserialize(serialNumberElement, String.class) : null;
        // Arguments are positional and must follow the constructor's parameter order; two swapped
        // String arguments would still compile.
        return new BaseCardReaderInfo(name, cardReaderType, cardReaderModel, metadata, batteryStatus, bluetoothDevice,
                firmwareVersion, firmwareNeedsUpdate, firmwareUpdate, hardwareVariant, serialNumber);
    }

    /**
     * Every key is written on each call, with JsonNull for a missing value, so a null info gives
     * an object whose keys all hold JsonNull.
     */
    @Override // com.google.gson.JsonSerializer
    public JsonElement serialize(CardReaderInfo info, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", info != null ? info.getName() : null);
        CardReaderType cardReaderType;
        String cardReaderTypeName;
        if (info != null && (cardReaderType = info.getCardReaderType()) != null) {
            cardReaderTypeName = cardReaderType.name();
        } else {
            cardReaderTypeName = null;
        }
        jsonObject.addProperty("cardReaderType", cardReaderTypeName);
        CardReaderModel cardReaderModel;
        String cardReaderModelName;
        if (info != null && (cardReaderModel = info.getCardReaderModel()) != null) {
            cardReaderModelName = cardReaderModel.name();
        } else {
            cardReaderModelName = null;
        }
        jsonObject.addProperty("readerType", cardReaderModelName);
        jsonObject.add("metadata",
                context != null ? context.serialize(info != null ? info.getMetadata() : null) : null);
        BatteryStatus batteryStatus;
        String batteryStatusName;
        if (info != null && (batteryStatus = info.getBatteryStatus()) != null) {
            batteryStatusName = batteryStatus.name();
        } else {
            batteryStatusName = null;
        }
        jsonObject.addProperty("batteryStatus", batteryStatusName);
        BluetoothDevice bluetoothDevice;
        String address;
        // Only the address is written, and the device is rebuilt on read only if the reading
        // instance has an adapter.
        if (info != null && (bluetoothDevice = info.getBluetoothDevice()) != null) {
            address = bluetoothDevice.getAddress();
        } else {
            address = null;
        }
        jsonObject.addProperty("bluetoothDeviceAddress", address);
        jsonObject.addProperty("firmwareVersion", info != null ? info.getFirmwareVersion() : null);
        // Boxed so that a null info writes JsonNull rather than false; deserialize reads either
        // back as false.
        jsonObject.addProperty("firmwareNeedsUpdate",
                info != null ? Boolean.valueOf(info.getFirmwareNeedsUpdate()) : null);
        jsonObject.add("latestFirmware",
                context != null ? context.serialize(info != null ? info.getFirmwareUpdate() : null) : null);
        jsonObject.addProperty("hardwareVariant", info != null ? info.getHardwareVariant() : null);
        jsonObject.addProperty("serialNumber", info != null ? info.getSerialNumber() : null);
        return jsonObject;
    }

    /**
     * When bit 1 of mask is set, the passed adapter is ignored and the system default is used. The
     * last argument is not read.
     */
    public CardReaderInfoTypeAdapter(BluetoothAdapter bluetoothAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? BluetoothAdapter.getDefaultAdapter() : bluetoothAdapter);
    }
}
