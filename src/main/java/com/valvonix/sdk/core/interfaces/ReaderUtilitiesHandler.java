package com.valvonix.sdk.core.interfaces;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardReaderCompatibility;
import com.valvonix.sdk.core.enums.CardReaderEvent;
import com.valvonix.sdk.core.enums.ReaderUtilitiesState;

/**
 * Callbacks for a reader utilities session. They report card reader events, firmware update and
 * provisioning progress as ints, and each operation's final result as a success flag plus a
 * GeneralError. They also report session state changes, per-reader compatibility and the current
 * list of readers. Implementers receive plain values and return nothing, so every outcome arrives
 * through these calls.
 */
public interface ReaderUtilitiesHandler {
    void onReceiveCardReaderEvent(CardReaderInfo cardReaderInfo, CardReaderEvent cardReaderEvent);

    void onReceiveFirmwareUpdateProgress(int progress);

    void onReceiveFirmwareUpdateResult(CardReaderInfo cardReaderInfo, boolean success, GeneralError generalError);

    void onReceiveProvisioningProgress(int progress);

    void onReceiveProvisioningResult(CardReaderInfo cardReaderInfo, boolean success, GeneralError generalError);

    void onSessionStateUpdate(ReaderUtilitiesState readerUtilitiesState, GeneralError generalError);

    void onUpdateCardReaderCompatibility(CardReaderInfo cardReaderInfo, CardReaderCompatibility cardReaderCompatibility);

    /**
     * Receives the whole current reader array each time, not a change against the previous list.
     */
    void onUpdateCardReaders(CardReaderInfo[] cardReaders);
}
