/*
 * Singleton Function1 that DeviceChecks.createStateFlow uses to map a device's capability list to
 * a Boolean, which is true only when the list contains DEVICE_HAS_INTEGRATED_KEYPAD. A null list
 * throws from the parameter check.
 */
package app.device;

import com.valvonix.sdk.core.enums.DeviceCapability;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeypadCapabilityCheck extends Lambda implements Function1 {
    public static final KeypadCapabilityCheck instance = new KeypadCapabilityCheck();

    public KeypadCapabilityCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        List<DeviceCapability> deviceCapabilities = (List) object;
        Intrinsics.checkNotNullParameter(deviceCapabilities, "deviceCapabilities");
        return deviceCapabilities.contains(DeviceCapability.DEVICE_HAS_INTEGRATED_KEYPAD);
    }
}
