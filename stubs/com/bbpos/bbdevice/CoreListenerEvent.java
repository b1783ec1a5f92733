// Stand-in for the vendor's Bluetooth LE link event (GATT connected, services found) of the reader
// core. No Bluetooth LE link is opened here: b and c take the event and do nothing.
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothGatt;

final class CoreListenerEvent {

    static void b(CoreListenerEvent event) {
    }

    static void c(CoreListenerEvent event, BluetoothGatt gatt) {
    }
}
