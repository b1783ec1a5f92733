/*
 * Receives one completion callback from a state manager action. It carries the Context, a success
 * flag, the state and event involved, a map of extra values and the merchant account.
 */
package com.valvonix.sdk.internal.interfaces;

import android.content.Context;

import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorState;
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorStateEvent;

import java.util.Map;

public interface CardReaderCommunicatorStateManagerActionHandler {
    void onCompleted(Context context, boolean success, CardReaderCommunicatorState cardReaderCommunicatorState, Map<String, ? extends Object> map, CardReaderCommunicatorStateEvent cardReaderCommunicatorStateEvent, MerchantAccount merchantAccount);
}
