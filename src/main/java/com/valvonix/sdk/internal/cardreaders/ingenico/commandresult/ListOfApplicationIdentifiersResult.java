/*
 * Extends the start-transaction result with the application identifiers the reader offers, so the
 * card input method and KSN from the parent stay available alongside the list.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;

import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.data.ApplicationIdentifier;

import java.util.List;
import java.util.Map;

public final class ListOfApplicationIdentifiersResult extends EMVStartTransactionResult {
    private final List<ApplicationIdentifier> applicationIdentifiersList;

    public ListOfApplicationIdentifiersResult(Result<Map<Parameter, Object>> result) {
        // By this point the parent constructor has already read the card type, response type and
        // KSN from the same map.
        super(result, null);
        List<ApplicationIdentifier> list = null;
        if (result instanceof Success) {
            Object value = ((Map) ((Success) result).getValue()).get(Parameter.ListOfApplicationIdentifiers);
            // The list is kept as given, without checking its element types; a Failure or a
            // non-List entry leaves it null.
            list = value instanceof List ? (List) value : null;
        }
        this.applicationIdentifiersList = list;
    }

    public final List<ApplicationIdentifier> getApplicationIdentifiersList() {
        return this.applicationIdentifiersList;
    }
}
