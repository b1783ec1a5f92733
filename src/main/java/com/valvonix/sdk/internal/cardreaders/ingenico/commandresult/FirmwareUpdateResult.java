/*
 * Wraps the reader's reply to a firmware update command and reports whether that command
 * succeeded.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

public final class FirmwareUpdateResult extends CommandResult {
    public FirmwareUpdateResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
    }

    /**
     * Any Success counts, whatever parameters its map holds, and a Failure gives false.
     */
    public final boolean isSuccess() {
        return getResult() instanceof Success;
    }
}
