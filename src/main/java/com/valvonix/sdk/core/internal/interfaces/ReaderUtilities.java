/*
 * Declares card-reader operations that each take an Android Context; a session is opened with a
 * ReaderUtilitiesHandler and closed by a separate call, and most of the operations return nothing.
 */
package com.valvonix.sdk.core.internal.interfaces;

import kotlin.Unit;

import android.content.Context;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.sdk.core.interfaces.ReaderUtilitiesHandler;

import kotlin.coroutines.Continuation;

public interface ReaderUtilities {
    void scanBluetoothCardReaders(Context context);

    void updateFirmware(
        Context context,
        MerchantAccount merchantAccount
    );

    void openSession(Context context, ReaderUtilitiesHandler handler);

    void closeSession(Context context);

    void refreshBatteryStatus(Context context);

    void runAutoConfig(
        Context context,
        CardReaderInfo cardReaderInfo,
        CardReaderModel cardReaderModel
    );

    boolean getKeepReaderConnectionAlive();

    void setKeepReaderConnectionAlive(boolean keepReaderConnectionAlive);

    /**
     * A suspend function seen from Java: it returns Unit when it finishes at once, or otherwise
     * the coroutine suspension marker, and then completes through the continuation.
     */
    Object selectCardReader(
        Context context,
        CardReaderInfo cardReaderInfo,
        CardReaderModel cardReaderModel,
        MerchantAccount merchantAccount,
        Continuation<? super Unit> continuation
    );
}
