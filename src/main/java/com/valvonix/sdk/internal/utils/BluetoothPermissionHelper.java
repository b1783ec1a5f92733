/*
 * Checks whether the Bluetooth permissions needed on the running Android version are granted and
 * reports the first one that is not. hasNecessaryBluetoothPermissions is just the null test on
 * that lookup.
 */
package com.valvonix.sdk.internal.utils;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.os.Build;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothPermissionHelper {
    public static final BluetoothPermissionHelper INSTANCE = new BluetoothPermissionHelper();

    private BluetoothPermissionHelper() {
    }

    public final String getDeniedBluetoothPermissionIfAny(Context context) {
        Object obj;
        Intrinsics.checkNotNullParameter(context, "context");
        // Android 12 (API 31, S) and later need only BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Older
        // versions need BLUETOOTH and BLUETOOTH_ADMIN plus both location permissions, because
        // device discovery there required location access.
        Iterator it = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}) : CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // -1 is PackageManager.PERMISSION_DENIED. The loop stops at the first denied name
                // in list order, so an older device missing both BLUETOOTH_ADMIN and fine location
                // reports BLUETOOTH_ADMIN.
                if (context.checkCallingOrSelfPermission((String) obj) == -1) {
                    break;
                }
            } else {
                // Every permission in the list is granted, and null signals that nothing was
                // denied.
                obj = null;
                break;
            }
        }
        return (String) obj;
    }

    public final boolean hasNecessaryBluetoothPermissions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (getDeniedBluetoothPermissionIfAny(context) == null) {
            return true;
        }
        return false;
    }
}
