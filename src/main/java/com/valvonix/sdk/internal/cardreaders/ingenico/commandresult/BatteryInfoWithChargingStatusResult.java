/*
 * Command result for BatteryInfoWithChargingStatus, exposing whether the reader reports that it is
 * charging.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfoWithChargingStatusResult extends CommandResult {
    public BatteryInfoWithChargingStatusResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        Intrinsics.checkNotNullParameter(result, "result");
    }

    /**
     * Tri-state: true or false from a Success whose IsDeviceCharging entry is a Boolean, and null
     * for a Failure or for a missing or non-Boolean entry.
     */
    public final Boolean getIsDeviceCharging() {
        Object isCharging = null;
        if (getResult() instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.IsDeviceCharging);
            if (value instanceof Boolean) {
                isCharging = value;
            }
            return (Boolean) isCharging;
        }
        return null;
    }
}
