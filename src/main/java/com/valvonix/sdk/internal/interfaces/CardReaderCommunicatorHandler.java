/*
 * Receives callbacks from a card reader communicator. These are single reader events, each
 * carrying the reader, an event type and a map of extra values. They also include session state
 * changes with an error argument, and the current list of available readers.
 */
package com.valvonix.sdk.internal.interfaces;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.ReaderUtilitiesState;
import com.valvonix.sdk.internal.enums.InternalCardReaderEvent;

import java.util.List;
import java.util.Map;

public interface CardReaderCommunicatorHandler {
    void cardReaderEvent(CardReaderInfo cardReaderInfo, InternalCardReaderEvent internalCardReaderEvent, Map<String, ? extends Object> map);

    void onSessionStateUpdate(ReaderUtilitiesState readerUtilitiesState, GeneralError generalError);

    void updateCardReadersAvailable(List<? extends CardReaderInfo> list);
}
