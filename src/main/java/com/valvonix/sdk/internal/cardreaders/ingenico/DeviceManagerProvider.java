/*
 * Process-wide holder for one MOBY5500 DeviceManager, created on the first getDeviceManager call
 * and reused afterwards.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.valnetia.roamreaderunifiedapi.DeviceManager;

public final class DeviceManagerProvider {
    public static final DeviceManagerProvider INSTANCE = new DeviceManagerProvider();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still run the factory only
     * once.
     */
    private static final Lazy deviceManagerHolder = LazyKt.lazy(DeviceManagerFactory.INSTANCE);

    private DeviceManagerProvider() {
    }

    public final DeviceManager getDeviceManager() {
        return (DeviceManager) deviceManagerHolder.getValue();
    }
}
