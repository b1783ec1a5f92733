/*
 * Wraps the reader's reply to a firmware version request and exposes the version string from its
 * parameter map.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

public final class FirmwareVersionResult extends CommandResult {
    public FirmwareVersionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
    }

    /**
     * Reads the map again on each call and returns null for a Failure, or when the FirmwareVersion
     * entry is missing or not a String.
     */
    public final String getVersion() {
        if (getResult() instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.FirmwareVersion);
            return value instanceof String ? (String) value : null;
        }
        return null;
    }
}
