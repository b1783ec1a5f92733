/*
 * Extends the start-transaction result with the encrypted track from the reply and builds magnetic
 * stripe data for swiped cards only. The encrypted track is captured once in the constructor,
 * while the other fields are read from the same parameter map on each getMsrData call.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

import kotlin.text.StringsKt;

public final class SwipeTransactionResult extends EMVStartTransactionResult {
    private final String encryptedTrack;

    public SwipeTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        String track = null;
        if (result instanceof Success) {
            Object value = ((Map) ((Success) result).getValue()).get(Parameter.EncryptedTrack);
            // A Failure or a non-String entry leaves the track null.
            track = (String) (value instanceof String ? value : null);
        }
        this.encryptedTrack = track;
    }

    // Redacted card number with "*" replaced by "X"
    private final String getMaskedPan(Map<Parameter, ? extends Object> map) {
        Object value = map.get(Parameter.RedactedCardNumber);
        String redactedPan = (String) (value instanceof String ? value : null);
        if (redactedPan != null) {
            // The replacement is plain text and case-sensitive; for example, "12**34" becomes
            // "12XX34".
            return StringsKt.replace(redactedPan, "*", "X", false);
        }
        return null;
    }

    public final MsrData getMsrData() {
        // Returns null unless the result is a Success and the parent mapped the card type to
        // SWIPE, so dipped or tapped cards give no stripe data.
        if ((getResult() instanceof Success) && getCardInputMethod() == CardInputMethod.SWIPE) {
            String maskedPan = getMaskedPan((Map) ((Success) getResult()).getValue());
            Object expDateValue = ((Map) ((Success) getResult()).getValue()).get(Parameter.CardExpDate);
            String expDate = (String) (expDateValue instanceof String ? expDateValue : null);
            Object cardHolderNameValue = ((Map) ((Success) getResult()).getValue()).get(Parameter.CardHolderName);
            String cardHolderName = (String) (cardHolderNameValue instanceof String ? cardHolderNameValue : null);
            String track = this.encryptedTrack;
            String ksn = getKsn();
            Object serviceCodeValue = ((Map) ((Success) getResult()).getValue()).get(Parameter.ServiceCode);
            // Each missing or non-String entry becomes a null argument, and the KSN comes from the
            // value the parent stored.
            return new MsrData(maskedPan, expDate, cardHolderName, track, ksn, (String) (serviceCodeValue instanceof String ? serviceCodeValue : null));
        }
        return null;
    }
}
