/*
 * Receives Bluetooth events, one method for each: a device found, paired or unpaired, and the
 * start and end of discovery.
 */
package com.valvonix.sdk.internal.interfaces;

import android.bluetooth.BluetoothDevice;

public interface BluetoothReceiverCallbacks {
    void onDeviceFound(BluetoothDevice bluetoothDevice);

    void onDevicePaired(BluetoothDevice bluetoothDevice);

    void onDeviceUnpaired(BluetoothDevice bluetoothDevice);

    void onDiscoveryFinished();

    void onDiscoveryStarted();
}
