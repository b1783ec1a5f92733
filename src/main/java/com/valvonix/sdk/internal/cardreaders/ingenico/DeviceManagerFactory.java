/*
 * Zero-argument Kotlin function that asks the reader library for a MOBY5500 DeviceManager;
 * DeviceManagerProvider hands its single instance to lazy, so it runs at most once.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico;

import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeviceManagerFactory extends Lambda<DeviceManager> implements Function0<DeviceManager> {
    public static final DeviceManagerFactory INSTANCE = new DeviceManagerFactory();

    public DeviceManagerFactory() {
        // Arity 0 tells the Kotlin lambda base class that this function takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DeviceManager invoke() {
        return RoamReaderUnifiedAPI.getDeviceManager(DeviceType.MOBY5500);
    }
}
