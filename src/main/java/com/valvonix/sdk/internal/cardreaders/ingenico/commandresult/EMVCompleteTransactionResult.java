/*
 * Typed result for the EMVCompleteTransaction command; it holds the wrapped Result from
 * CommandResult and adds no accessors of its own.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EMVCompleteTransactionResult extends CommandResult {
    public EMVCompleteTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
