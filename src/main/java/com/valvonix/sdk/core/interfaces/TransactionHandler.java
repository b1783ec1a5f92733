package com.valvonix.sdk.core.interfaces;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.Adjustment;
import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.CardInfo;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.Message;
import com.valvonix.sdk.core.Transaction;
import com.valvonix.sdk.core.TransactionRecord;
import com.valvonix.sdk.core.enums.CVM;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderEvent;
import com.valvonix.sdk.core.enums.KeyedEntryContainerEvent;
import com.valvonix.sdk.core.enums.PinEntryEvent;
import com.valvonix.sdk.core.enums.TransactionState;

import java.util.List;

/**
 * Callbacks that drive a payment transaction from the host side. Most methods pass the Transaction
 * they concern, so one handler can tell concurrent transactions apart. Request methods ask the
 * host for input: an adjustment, a card AID choice, a cardholder verification method, a message to
 * display, or whether to process a read card. Update methods report state, available input
 * methods, readers, keyed-entry and PIN events. Final outcomes arrive through onComplete,
 * onTransactionDeferred or onAdjustmentComplete.
 */
public interface TransactionHandler {
    void onAdjustmentComplete(Adjustment adjustment, boolean success, GeneralError generalError);

    /**
     * Pairs the transaction with its resulting record, so both are available together.
     */
    void onComplete(Transaction transaction, TransactionRecord transactionRecord);

    void onReceiveCardReaderEvent(Transaction transaction, CardReaderInfo cardReaderInfo, CardReaderEvent cardReaderEvent);

    void onReceiveKeyedEntryContainerEvent(Transaction transaction, KeyedEntryContainerEvent keyedEntryContainerEvent);

    void onReceivePinEntryEvent(Transaction transaction, PinEntryEvent pinEntryEvent);

    void onReceiveProvisioningProgress(int progress);

    /**
     * The two provisioning callbacks carry no Transaction, unlike most other methods here.
     */
    void onReceiveProvisioningResult(CardReaderInfo cardReaderInfo, boolean success, GeneralError generalError);

    void onRequestAdjustment(Transaction transaction);

    /**
     * Receives the candidate AIDs as a list. The wildcard type lets implementations be handed
     * lists of any CardAID subtype.
     */
    void onRequestCardAidSelection(Transaction transaction, List<? extends CardAID> cardAids);

    void onRequestCvm(Transaction transaction, CVM cvm);

    void onRequestDisplayMessage(Transaction transaction, Message message);

    void onRequestProcessOption(Transaction transaction, CardInfo cardInfo);

    /**
     * Receives raw deferred data as bytes instead of a TransactionRecord, so the host keeps the
     * deferred payload itself.
     */
    void onTransactionDeferred(Transaction transaction, byte[] deferredData);

    /**
     * A GeneralError is passed alongside the new state rather than through a separate error
     * callback.
     */
    void onTransactionStateUpdate(Transaction transaction, TransactionState transactionState, GeneralError generalError);

    void onUpdateCardInputMethods(Transaction transaction, CardInputMethod[] cardInputMethods);

    void onUpdateCardReaders(Transaction transaction, CardReaderInfo[] cardReaders);
}
