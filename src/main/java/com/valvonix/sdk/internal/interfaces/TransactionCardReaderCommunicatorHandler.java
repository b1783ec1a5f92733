/*
 * Extends the reader handler with callbacks for a transaction. These cover card data extracted
 * from a reader; requests for AID selection, confirmation, decline, finish or reversal; a notice
 * that EMV is unavailable, with details; and updates to the available card input methods. A
 * decline carries the card info and reader info together as a pair.
 */
package com.valvonix.sdk.internal.interfaces;

import kotlin.Pair;

import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.TransactionResult;

import java.util.List;
import java.util.Map;

public interface TransactionCardReaderCommunicatorHandler extends CardReaderCommunicatorHandler {
    void extractedCardInfo(CardInfo cardInfo, CardReaderInfo cardReaderInfo);

    void notifyEmvNotAvailable(Map<String, ? extends Object> map);

    void requestCardAidSelection(List<? extends CardAID> list);

    void requestConfirmation(String message);

    void requestDecline(String message, Pair<? extends CardInfo, ? extends CardReaderInfo> pair);

    void requestFinish(TransactionResult transactionResult, String message);

    void requestReversal(String message);

    void updateCardInputMethodsAvailable(List<? extends CardInputMethod> list);
}
