/*
 * Typed result picked when an EMV start or final selection response has type
 * CONTACT_QUICK_CHIP_RESPONSE_DOL; it passes the shared Logger instance to EMVTransactionResult.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EMVQuickChipTransactionResult extends EMVTransactionResult {
    public EMVQuickChipTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, com.valvonix.sdk.common.Logger.INSTANCE);
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
