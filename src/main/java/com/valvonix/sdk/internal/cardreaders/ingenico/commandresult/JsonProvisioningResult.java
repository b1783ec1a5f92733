/*
 * Wraps the reader's reply to a JSON provisioning command and reports success as a boolean.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

public final class JsonProvisioningResult extends CommandResult {
    public JsonProvisioningResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
    }

    /**
     * True for any Success result, whatever its map holds; a Failure gives false.
     */
    public final boolean isSuccess() {
        return getResult() instanceof Success;
    }
}
