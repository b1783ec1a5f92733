/*
 * Contract for driving a Bluetooth card reader: connect with provisioning callbacks, run an EMV
 * transaction, read the battery, apply a firmware update, and disconnect. Each suspending method
 * takes a Continuation and returns its typed result through it, following the Kotlin coroutine
 * convention. The EMV transaction is split into separate calls, to start, select the final
 * application, complete or stop, each with its own result type.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.interfaces;

import android.bluetooth.BluetoothDevice;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.CardAID;
import com.valvonix.sdk.core.enums.CardInputMethod;
import com.valvonix.sdk.core.interfaces.FirmwareUpdate;
import com.valvonix.sdk.internal.cardreaders.ingenico.FirmwareUpdateDelegate;
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVCompleteTransactionResult;
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVStartTransactionResult;
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVTransactionResult;
import com.valvonix.sdk.internal.cardreaders.ingenico.commandresult.EMVTransactionStopResult;
import com.valvonix.sdk.internal.cardreaders.ingenico.models.IngenicoBatteryInfo;
import com.valvonix.sdk.internal.cardreaders.ingenico.models.IngenicoReaderInfo;
import com.valvonix.sdk.internal.cardreaders.ingenico.models.ProvisioningError;
import com.valnetia.roamreaderunifiedapi.constants.ProgressMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface IngenicoDeviceManager {

    /**
     * Resolves to the IngenicoReaderInfo of the reader. Provisioning failure is declared as
     * ProvisioningError, and callbackHandler receives the provisioning callbacks.
     */
    Object connect(BluetoothDevice bluetoothDevice, ProvisioningHandler callbackHandler, Continuation<? super IngenicoReaderInfo> $completion) throws ProvisioningError;

    Object disconnect(Continuation<? super Boolean> $completion);

    void setDebugLogging(boolean enable);

    /**
     * callbackHandler is a two-argument Kotlin function that takes a ProgressMessage and a String
     * and returns Unit.
     */
    Object startTransaction(Amount amount, List<? extends CardInputMethod> acceptedPaymentMethods, Function2<? super ProgressMessage, ? super String, Unit> callbackHandler, Continuation<? super EMVStartTransactionResult> $completion);

    /**
     * Takes the CardAID chosen for the card and resolves to an EMVTransactionResult.
     */
    Object selectFinalApplication(CardAID cardAID, Continuation<? super EMVTransactionResult> $completion);

    Object stopTransaction(Continuation<? super EMVTransactionStopResult> $completion);

    Object completeTransaction(String str, Continuation<? super EMVCompleteTransactionResult> $completion);

    Object getBatteryInfo(Continuation<? super IngenicoBatteryInfo> $completion);

    /**
     * Takes the FirmwareUpdate to apply and a FirmwareUpdateDelegate, and declares GeneralError
     * for failures.
     */
    Object start(FirmwareUpdate fileToUpdate, FirmwareUpdateDelegate firmwareUpdateDelegate, Continuation<? super Unit> $completion) throws GeneralError;
}
