/*
 * Typed result picked when an EMV start or final selection response has type
 * CONTACTLESS_ONLINE_DOL; the shared Logger instance goes to EMVTransactionResult with the wrapped
 * Result.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EMVContactlessOnlineTransactionResult extends EMVTransactionResult {
    public EMVContactlessOnlineTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, com.valvonix.sdk.common.Logger.INSTANCE);
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
