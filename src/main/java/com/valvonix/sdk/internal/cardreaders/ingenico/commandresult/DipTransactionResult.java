/*
 * Typed result chosen when an EMV start or final selection response has type CONTACT_AMOUNT_DOL or
 * CONTACT_RESPONSE_DOL; it adds nothing to EMVStartTransactionResult.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DipTransactionResult extends EMVStartTransactionResult {
    public DipTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        Intrinsics.checkNotNullParameter(result, "result");
    }
}
