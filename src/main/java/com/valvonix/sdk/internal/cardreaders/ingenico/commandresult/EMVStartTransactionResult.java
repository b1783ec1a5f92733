/*
 * Turns a reader's start-transaction reply into the card input method, response type and key
 * serial number. All three are read once in the constructor and then returned through getters.
 * Subclasses call the public forwarding constructor and add their own fields from the same Success
 * map. A Failure result gives UNKNOWN for the input method and the response type, and a null KSN.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.CardType;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.constants.ResponseType;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EMVStartTransactionResult extends CommandResult {
    private final CardInputMethod cardInputMethod;
    private final String ksn;
    private final ResponseType responseType;

    private EMVStartTransactionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
        Object cardType = result instanceof Success ? ((Map) ((Success) result).getValue()).get(Parameter.CardType) : null;
        // A missing value, or one that is not a CardType, is passed as null, and
        // getCardInputMethod turns null into UNKNOWN.
        this.cardInputMethod = result instanceof Success ? getCardInputMethod(cardType instanceof CardType ? (CardType) cardType : null) : CardInputMethod.UNKNOWN;
        Object responseType = result instanceof Success ? ((Map) ((Success) result).getValue()).get(Parameter.ResponseType) : null;
        // Even on Success, a missing or wrongly typed entry falls back to UNKNOWN rather than
        // null.
        this.responseType = responseType instanceof ResponseType ? (ResponseType) responseType : ResponseType.UNKNOWN;
        Object ksn = result instanceof Success ? ((Map) ((Success) result).getValue()).get(Parameter.KSN) : null;
        this.ksn = ksn instanceof String ? (String) ksn : null;
    }

    /**
     * Forwards to the private constructor and ignores the marker argument, so subclasses pass null
     * for it.
     */
    public /* synthetic */ EMVStartTransactionResult(Result result, DefaultConstructorMarker defaultConstructorMarker) {
        this(result);
    }

    /**
     * Maps the reader's card type to the SDK enum; for example, ContactEMV becomes DIP, and any
     * card type not listed becomes UNKNOWN.
     */
    private final CardInputMethod getCardInputMethod(CardType cardType) {
        if (cardType == null) {
            return CardInputMethod.UNKNOWN;
        }
        switch (cardType) {
            case MagneticStripe:
                return CardInputMethod.SWIPE;
            case ContactEMV:
                return CardInputMethod.DIP;
            case ContactlessEMV:
                return CardInputMethod.TAP;
            default:
                return CardInputMethod.UNKNOWN;
        }
    }

    public final CardInputMethod getCardInputMethod() {
        return this.cardInputMethod;
    }

    public final String getKsn() {
        return this.ksn;
    }

    public final ResponseType getResponseType() {
        return this.responseType;
    }
}
