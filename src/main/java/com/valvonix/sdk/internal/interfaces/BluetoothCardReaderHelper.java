/*
 * Declares the Bluetooth operations for card readers: setup and cleanup, starting and stopping a
 * device scan, pairing a device, and describing a device by name, model, hardware variant, bond
 * state and type. Scan results and pairing results come back through Kotlin function callbacks
 * rather than return values, and isScanning reports whether a scan is in progress.
 */
package com.valvonix.sdk.internal.interfaces;

import kotlin.Unit;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.valvonix.sdk.core.enums.CardReaderModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface BluetoothCardReaderHelper {
    void cleanup(Context context);

    String getCardReaderHardwareVariant(BluetoothDevice bluetoothDevice);

    CardReaderModel getCardReaderModel(BluetoothDevice bluetoothDevice);

    String getCardReaderName(BluetoothDevice bluetoothDevice);

    String getPrettyBondState(BluetoothDevice bluetoothDevice);

    String getPrettyType(BluetoothDevice bluetoothDevice);

    boolean isScanning();

    void pairDevice(Context context, BluetoothDevice bluetoothDevice, Function1<? super BluetoothDevice, Unit> callback);

    void setup();

    void startScanBluetoothDevices(Context context, Function1<? super List<BluetoothDevice>, Unit> callback);

    void stopScanBluetoothDevices(Context context);
}
