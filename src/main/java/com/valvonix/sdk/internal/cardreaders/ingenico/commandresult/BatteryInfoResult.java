/*
 * Command result for a BatteryInfo command, exposing the battery level from the reader's response
 * map.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfoResult extends CommandResult {
    public BatteryInfoResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        Intrinsics.checkNotNullParameter(result, "result");
    }

    /**
     * Returns null for a Failure, and also for a Success whose BatteryLevel entry is missing or
     * not an Integer; a map holding BatteryLevel 80 yields 80.
     */
    public final Integer getBatteryLevel() {
        Object batteryLevel = null;
        if (getResult() instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.BatteryLevel);
            if (value instanceof Integer) {
                batteryLevel = value;
            }
            return (Integer) batteryLevel;
        }
        return null;
    }
}
