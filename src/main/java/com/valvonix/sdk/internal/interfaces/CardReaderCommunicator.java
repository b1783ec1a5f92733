/*
 * Declares the operations that drive a card reader: opening and closing sessions, choosing and
 * connecting to a reader, running and finishing a transaction, and maintenance such as firmware
 * updates, battery refresh and auto configuration. Every method returns void except
 * getCardReaderStore. Outcomes therefore come back through the handler passed to openSession and
 * not through return values.
 */
package com.valvonix.sdk.internal.interfaces;

import android.content.Context;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.Message;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.enums.Reachability;
import com.valvonix.sdk.core.enums.TransactionResult;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.sdk.core.interfaces.CardReaderStore;
import com.valvonix.sdk.internal.base.BaseCardReaderInfo;
import com.valvonix.sdk.internal.enums.CardReaderCommunicatorSessionType;

public interface CardReaderCommunicator {
    void begin(Amount amount, MerchantAccount merchantAccount, boolean flag, TransactionType transactionType);

    void cancelTransaction();

    void closeSession(Context context, CardReaderCommunicatorSessionType cardReaderCommunicatorSessionType);

    void connectToPreferredReader(Context context);

    void finishProcessing(TransactionResult transactionResult, String message);

    void finishTransaction(CardInputMethod cardInputMethod);

    CardReaderStore getCardReaderStore();

    void onMerchantAccountRefresh();

    /**
     * Takes the handler that will receive reader events, session state updates and reader lists.
     * The same session type enum is passed again to closeSession.
     */
    void openSession(Context context, CardReaderCommunicatorHandler cardReaderCommunicatorHandler, CardReaderCommunicatorSessionType cardReaderCommunicatorSessionType);

    void refreshCardReaderBatteryStatus(Context context);

    void requestDisplayMessage(Message message);

    void runAutoConfig(Context context, BaseCardReaderInfo baseCardReaderInfo, CardReaderModel cardReaderModel);

    void selectCardAid(CardAID cardAID);

    /**
     * Selecting a reader needs both its info and its model, as runAutoConfig does, plus the
     * merchant account.
     */
    void selectCardReader(Context context, BaseCardReaderInfo baseCardReaderInfo, CardReaderModel cardReaderModel, MerchantAccount merchantAccount);

    void setIsScanningBluetoothCardReaders(Context context, boolean isScanning);

    void updateFirmware(Context context, MerchantAccount merchantAccount);

    void updateReachability(Reachability reachability);
}
