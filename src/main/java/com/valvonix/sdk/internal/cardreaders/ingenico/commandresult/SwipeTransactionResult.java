package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Adds swipe data to the start-transaction fields. The encrypted track is read once, at
 * construction, and is null on Failure or for a value that is not a String.
 */
public final class SwipeTransactionResult extends EMVStartTransactionResult {
    private final String encryptedTrack;

    public SwipeTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        String str = null;
        if (result instanceof Success) {
            Object obj = ((Map) ((Success) result).getValue()).get(Parameter.EncryptedTrack);
            str = (String) (obj instanceof String ? obj : null);
        }
        this.encryptedTrack = str;
    }

    // Redacted card number with "*" replaced by "X"
    private final String getMaskedPan(Map<Parameter, ? extends Object> map) {
        Object obj = map.get(Parameter.RedactedCardNumber);
        String str = (String) (obj instanceof String ? obj : null);
        if (str != null) {
            return StringsKt.replace(str, "*", "X", false);
        }
        return null;
    }

    public final MsrData getMsrData() {
        // Returns data only for a Success whose card type mapped to SWIPE. Dips and taps get null
        // even if the map holds track fields. Each MsrData field is null on its own when its key
        // is missing or not a String.
        if ((getResult() instanceof Success) && getCardInputMethod() == CardInputMethod.SWIPE) {
            String maskedPan = getMaskedPan((Map) ((Success) getResult()).getValue());
            Object obj = ((Map) ((Success) getResult()).getValue()).get(Parameter.CardExpDate);
            String str = (String) (obj instanceof String ? obj : null);
            Object obj2 = ((Map) ((Success) getResult()).getValue()).get(Parameter.CardHolderName);
            String str2 = (String) (obj2 instanceof String ? obj2 : null);
            String str3 = this.encryptedTrack;
            String ksn = getKsn();
            Object obj3 = ((Map) ((Success) getResult()).getValue()).get(Parameter.ServiceCode);
            return new MsrData(maskedPan, str, str2, str3, ksn, (String) (obj3 instanceof String ? obj3 : null));
        }
        return null;
    }
}
