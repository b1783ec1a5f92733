/*
 * Wraps the reader's reply to a stop-transaction command and adds nothing to CommandResult, so
 * callers read the raw Result through getResult.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

public final class EMVTransactionStopResult extends CommandResult {
    public EMVTransactionStopResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
    }
}
