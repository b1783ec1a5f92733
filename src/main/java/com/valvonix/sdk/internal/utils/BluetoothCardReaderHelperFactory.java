/*
 * Hands out the shared Bluetooth card reader helper only when the app holds every Bluetooth
 * permission that BluetoothPermissionHelper checks for the running Android version.
 */
package com.valvonix.sdk.internal.utils;

import android.content.Context;

import com.valvonix.sdk.internal.interfaces.BluetoothCardReaderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothCardReaderHelperFactory {
    public static final BluetoothCardReaderHelperFactory INSTANCE = new BluetoothCardReaderHelperFactory();

    private BluetoothCardReaderHelperFactory() {
    }

    public final BluetoothCardReaderHelper getBluetoothCardReaderHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (BluetoothPermissionHelper.INSTANCE.hasNecessaryBluetoothPermissions(context)) {
            return BaseBluetoothCardReaderHelper.INSTANCE;
        }
        // Any denied permission yields null, so callers must check for a missing helper before
        // use.
        return null;
    }
}
