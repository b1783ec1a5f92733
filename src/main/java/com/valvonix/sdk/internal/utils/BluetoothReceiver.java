/*
 * Turns system Bluetooth broadcasts (discovery started and finished, device found, bond state
 * changed) into calls on a single callbacks object. Both the callbacks and the registered flag are
 * static and shared through the singleton. Whoever registers the receiver must set callbacks first
 * to get any events, and must keep isRegistered in step, because the flag changes only through
 * setRegistered. Every event is dropped silently while callbacks is null.
 */
package com.valvonix.sdk.internal.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvonix.sdk.internal.interfaces.BluetoothReceiverCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothReceiver extends BroadcastReceiver {
    /**
     * Shared by all users of the singleton, so replacing it redirects every later event.
     */
    private static BluetoothReceiverCallbacks callbacks;
    public static final BluetoothReceiver INSTANCE = new BluetoothReceiver();
    private static boolean isRegistered;

    private BluetoothReceiver() {
    }

    private final void onActionBondStateChanged(BluetoothDevice bluetoothDevice, Intent intent) {
        BluetoothReceiverCallbacks bluetoothReceiverCallbacks;
        if (bluetoothDevice != null) {
            // Missing extras default to Integer.MIN_VALUE, which matches no bond state, so an
            // intent without them triggers nothing.
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
            // 12 is BOND_BONDED and 11 is BOND_BONDING. Only a step from bonding to bonded counts
            // as paired, so a bonding attempt that falls back from 11 to 10 reports nothing.
            if (intExtra == 12 && intExtra2 == 11) {
                BluetoothReceiverCallbacks bluetoothReceiverCallbacks2 = callbacks;
                if (bluetoothReceiverCallbacks2 != null) {
                    bluetoothReceiverCallbacks2.onDevicePaired(bluetoothDevice);
                    return;
                }
                return;
            }
            // 10 is BOND_NONE. Unpaired is reported only when a fully bonded device loses its
            // bond, not when a pending bond is cancelled.
            if (intExtra == 10 && intExtra2 == 12 && (bluetoothReceiverCallbacks = callbacks) != null) {
                bluetoothReceiverCallbacks.onDeviceUnpaired(bluetoothDevice);
            }
        }
    }

    private final void onActionFound(BluetoothDevice bluetoothDevice) {
        BluetoothReceiverCallbacks bluetoothReceiverCallbacks;
        if (bluetoothDevice != null && (bluetoothReceiverCallbacks = callbacks) != null) {
            bluetoothReceiverCallbacks.onDeviceFound(bluetoothDevice);
        }
    }

    public final BluetoothReceiverCallbacks getCallbacks() {
        return callbacks;
    }

    public final boolean isRegistered() {
        return isRegistered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Read before the action switch. Discovery broadcasts carry no device and leave this null,
        // and only the device-specific handlers check it.
        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        String action = intent.getAction();
        if (action != null) {
            // A null action, or any action other than these four, is ignored.
            switch (action) {
                case "android.bluetooth.adapter.action.DISCOVERY_STARTED":
                    BluetoothReceiverCallbacks bluetoothReceiverCallbacks2 = callbacks;
                    if (bluetoothReceiverCallbacks2 != null) {
                        bluetoothReceiverCallbacks2.onDiscoveryStarted();
                        return;
                    }
                    return;
                case "android.bluetooth.adapter.action.DISCOVERY_FINISHED":
                    BluetoothReceiverCallbacks bluetoothReceiverCallbacks3 = callbacks;
                    if (bluetoothReceiverCallbacks3 != null) {
                        bluetoothReceiverCallbacks3.onDiscoveryFinished();
                        return;
                    }
                    return;
                case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                    onActionBondStateChanged(bluetoothDevice, intent);
                    return;
                case "android.bluetooth.device.action.FOUND":
                    onActionFound(bluetoothDevice);
                    return;
                default:
                    return;
            }
        }
    }

    public final void setCallbacks(BluetoothReceiverCallbacks bluetoothReceiverCallbacks) {
        callbacks = bluetoothReceiverCallbacks;
    }

    public final void setRegistered(boolean registered) {
        isRegistered = registered;
    }
}
