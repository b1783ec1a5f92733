package com.valvonix.sdk.core;

import android.bluetooth.BluetoothDevice;

import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.CardReaderType;
import com.valvonix.sdk.core.interfaces.FirmwareUpdate;
import com.valvonix.sdk.core.internal.serialization.CardReaderInfoTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

/**
 * Serialized through CardReaderInfoTypeAdapter. Firmware state comes both as a needs-update flag
 * and as a FirmwareUpdate object. Metadata is a free-form map.
 */
@JsonAdapter(CardReaderInfoTypeAdapter.class)
public interface CardReaderInfo {

    String getFirmwareVersion();

    boolean getFirmwareNeedsUpdate();

    FirmwareUpdate getFirmwareUpdate();

    String getSerialNumber();

    BatteryStatus getBatteryStatus();

    String getName();

    CardReaderModel getCardReaderModel();

    String getHardwareVariant();

    BluetoothDevice getBluetoothDevice();

    Map<String, Object> getMetadata();

    CardReaderType getCardReaderType();
}
