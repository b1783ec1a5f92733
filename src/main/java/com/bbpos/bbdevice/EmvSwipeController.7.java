package com.bbpos.bbdevice;
import android.content.Context;
import android.os.Handler;

import com.bbpos.bbdevice.EmvSwipeApi.ConnectionType;
import com.bbpos.bbdevice.EmvSwipeApi.EmvSwipeControllerListener;
import com.bbpos.bbdevice.EmvSwipeApi.ErrorCode2;
import com.bbpos.bbdevice.EmvSwipeApi.TransactionType2;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

final class EmvSwipeController {

    private ConnectionType connectionState = ConnectionType.NONE;

    static CardReaderListener cardCheckRequest;

    static EmvSwipeControllerListener callback;

    private static BatteryReceiver headsetReceiver;

    private static AudioReceiver2 audioStarter;

    private static CommandQueue2 audioSetup;

    private static AudioCommandSender commandQueue;

    private ClassLoader classLoader;

    private ControllerExtension extension;

    private static Handler handler;

    static byte[] defaultKey;

    static double amountValue;

    private static String amount = "0";

    private static String cashbackAmount = "0";

    private static String currencyCode = "";

    private static TransactionType2 transactionType;

    private static int sequenceNumber;

    static boolean aborted;
    private static boolean cancelRequested;

    private static boolean amountPending;

    static boolean autoConfigInProgress;

    private static boolean audioEnabled;
    private static boolean closed;

    static boolean externalMode;

    static final Object lock = new Object();

    private static Context context;

    static byte[] deviceName = new byte[]{ 'C','B','/','N','o','P','a'};

    private static int lastStatus = -1;

    public void startAudio() {
        ConnectionType connectionType = getConnectionState();
        if (connectionType == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        // Only an AUDIO connection may start audio; any other non-NONE type is rejected.
        if (connectionType != ConnectionType.AUDIO) {
            ErrorCode2 errorCode = ErrorCode2.INVALID_FUNCTION_IN_CURRENT_MODE;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (EmvSwipeController.externalMode) {
            cardCheckRequest.startAudio();

        } else {
            ensureNotDeleted();

            // In audio mode this only acts when a configuration is in progress: pending commands
            // are dropped and the config released. Otherwise the call does nothing.
            if (AudioConfig2.busy) {
                commandQueue.clearPending();
                AudioConfig2.release();
                return;
            }
        }
    }

    /**
     * Requests share one guard order: no connection first, then in audio mode the deleted check,
     * microphone presence and busy state. The work then runs on a new thread, so the caller is not
     * blocked and results arrive through callbacks.
     */
    public void selectSlot(int slot) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // Valid slots are 0 to 3. The range is checked after the device checks, so a busy or
        // missing device is reported before a bad slot.
        if (slot < 0 || slot >= 4) {
            ErrorCode2 errorCode = ErrorCode2.INPUT_OUT_OF_RANGE;
            String message = "";
            onError(errorCode, message);
            return;
        }

        new Thread(new ControllerIndexTask(slot, 0, this)).start();
    }

    public void setConfiguration(Hashtable<String, String> config) {
        // Cleared first so the wait loop below ends only once startSession has stored a new
        // listener, not on one left from an earlier session.
        cardCheckRequest = null;
        final EmvSwipeController controller = this;
        DeviceEventListener deviceEventListener = new DeviceEventListener(this);
        // This method blocks its caller until the posted startSession runs, so it must not run on
        // the handler's own thread, or the posted task can never run and the loop below never
        // ends.
        handler.post(() -> controller.startSession(deviceEventListener, config));

        // Wait until the session has been set up on the handler thread.
        while (cardCheckRequest == null || !deviceEventListener.devicePlugged) {
            // There is no timeout. If the session never comes up or no device is reported plugged,
            // the caller spins here for good. Interrupts are printed and the loop carries on.
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        try {
            // Fixed half-second pause after the session reports ready and the device plugged,
            // before control returns to the caller.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void requestDeviceInfo2() {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerStepTask(this, 1)).start();
    }

    public void selectIndex(int index) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // The upper bound is lastStatus. An out-of-range index reports the error and then calls
        // requestCardData, which runs its own connection, device and busy checks before sending.
        if (index < 0 || index >= lastStatus) {
            ErrorCode2 errorCode = ErrorCode2.INPUT_OUT_OF_RANGE;
            onError(errorCode, "");
            requestCardData();
            return;
        }
        final EmvSwipeController controller = this;
        new Thread(() -> controller.sendStatusCommand(index)).start();
    }

    public void onRequestOnlineProcess(byte[] tlv) {
        StringBuilder stringBuilder = new StringBuilder("[EmvSwipe] [onRequestOnlineProcessByteArray] tlv : ");
        stringBuilder.append(EmvTlvUtil.bytesToHex(tlv));
        DebugLog.writeEmvSwipeLog(stringBuilder.toString());
        // The bytes are copied before posting, so changes the caller makes to its buffer after
        // this returns do not reach the callback run later on the handler thread. A null array
        // fails at its length.
        byte[] tlvCopy = new byte[tlv.length];
        for (int i = 0; i < tlvCopy.length; i++) {
            tlvCopy[i] = tlv[i];
        }
        handler.post(new ByteArrayCallbackTask(tlvCopy, 1));
    }

    public void requestBatchData() {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerCommandTask(this, 7)).start();
    }

    public void onReturnBatchData(byte[] reversalData) {
        StringBuilder logMessage = new StringBuilder("[EmvSwipe] [onReturnBatchDataByteArray] tlv : ");
        logMessage.append(EmvTlvUtil.bytesToHex(reversalData));
        DebugLog.writeEmvSwipeLog(logMessage.toString());

        // Copied for the same reason as in onRequestOnlineProcess: the handler task runs later.
        byte[] safeDataCopy = new byte[reversalData.length];
        for (int i = 0; i < safeDataCopy.length; i++) {
            safeDataCopy[i] = reversalData[i];
        }

        handler.post(new ByteArrayNotifyTask(9, safeDataCopy));
    }

    public void requestReversalData() {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerStepTask(this, 0)).start();
    }

    public void onAutoConfigCompleted(boolean isSuccess, String num) {
        String logMessage = "[EmvSwipe] [onAutoConfigCompleted] isDefaultSettings : " + isSuccess + ", autoConfigSettings : " + num;
        DebugLog.writeEmvSwipeLog(logMessage);
        handler.post(new ResultCallbackTask(2, num, isSuccess));
    }

    public void onReturnReversalData(byte[] reversalData) {
        String logMessage = "[EmvSwipe] [onReturnReversalDataByteArray] tlv : " + EmvTlvUtil.bytesToHex(reversalData);
        DebugLog.writeEmvSwipeLog(logMessage);
        byte[] safeCopy = new byte[reversalData.length];
        for (int i = 0; i < safeCopy.length; i++) {
            safeCopy[i] = reversalData[i];
        }
        handler.post(new ByteArrayCallbackTask(safeCopy, 0));
    }

    public void requestCardData() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ControllerCommandTask(this, 5)).start();
    }

    public void onReturnApduResultWithPkcs7Padding(boolean success, String hexEncodedApduResult) {
        String str = "[EmvSwipe] [onReturnApduResultWithPkcs7Padding] isSuccess : " + success + ", apdu : " + hexEncodedApduResult;
        DebugLog.writeEmvSwipeLog(str);
        handler.post(new ResultCallbackTask(0, hexEncodedApduResult, success));
    }

    /**
     * The response is stored before notify, so the thread waiting on lock reads the new defaultKey
     * once it wakes. notify wakes only one waiter.
     */
    public void onResponseReceived(byte[] response) {
        defaultKey = response;
        applyDebugSetting(false);
        // The write to defaultKey happens outside the monitor, so a waiter should read it only
        // after it has been woken.
        synchronized (lock) {
            lock.notify();
        }
    }

    public void resetTransaction() {
        if (getConnectionState() != ConnectionType.NONE) {
            if (externalMode) {
                cardCheckRequest.resetTransaction();
                return;
            }
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                if (AudioConfig2.busy) {
                    onError(ErrorCode2.DEVICE_BUSY, "");
                    return;
                }
            } else {
                onNoDeviceDetected();
                return;
            }
            // The local amount state is cleared only in audio mode, and only after the device
            // checks pass. External mode delegates and leaves these fields as they are.
            amountPending = false;
            amount = "0";
            cashbackAmount = "0";
            currencyCode = "";
            transactionType = null;
            // If the packet cannot be queued, this is reported as DEVICE_BUSY even though the
            // transaction fields above are already cleared.
            if (!sendMessage(new DevicePacket((byte) 4, new byte[]{-12}))) {
                onError(ErrorCode2.DEVICE_BUSY, "");
            }
        } else {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
        }
    }

    public void onReturnEmvCardBalance(boolean success, String data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvCardBalance] isSuccess : " + success + ", tlv : " + data);
        handler.post(new ResultCallbackTask(3, data, success));
    }

    public void requestEmvCardData() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ControllerCommandTask(this, 2)).start();
    }

    public void onReturnEmvCardDataResult(boolean success, String resultData) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvCardDataResult] isSuccess : " + success + ", tlv : " + resultData);
        // While a cancel is requested, the result goes to a different task than the normal
        // card-data callback.
        if (!cancelRequested) {
            handler.post(new ResultCallbackTask(1, resultData, success));
        } else {
            handler.post(new CardDataResultTask(resultData, success));
        }
    }

    public void deleteBBDeviceController() {
        logIgnoredEvent("[deleteBBDeviceController]");
        // When no listener is set, only the log lines run, so calling this twice is harmless.
        if (cardCheckRequest != null) {
            logIgnoredEvent("[deleteBBDeviceController] Checkpoint 1");
            // The mode-specific call is made before close. Any other mode goes straight to close.
            if (cardCheckRequest.getConnectionType() == CardReaderListener.CommunicationMode.AUDIO) {
                logIgnoredEvent("[deleteBBDeviceController] Checkpoint 2");
                cardCheckRequest.connectAudio();
                logIgnoredEvent("[deleteBBDeviceController] Checkpoint 3");
            } else if (cardCheckRequest.getConnectionType() == CardReaderListener.CommunicationMode.USB) {
                logIgnoredEvent("[deleteBBDeviceController] Checkpoint 4");
                cardCheckRequest.connectUsb();
                logIgnoredEvent("[deleteBBDeviceController] Checkpoint 5");
            }
            logIgnoredEvent("[deleteBBDeviceController] deleteBBDeviceController");
            cardCheckRequest.close();
            cardCheckRequest = null;
        }
        logIgnoredEvent("[deleteBBDeviceController] End");
    }

    // Obtains the BBDeviceOTAController instance via reflection and invokes its internal OTA function.
    public void invokeOtaInternalFunction(boolean flag, String internalData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> otaControllerClass = classLoader.loadClass("com.bbpos.bbdevice.ota.BBDeviceOTAController");

        // Picks the first declared method named getInstance, ignoring case. If none exists, the
        // method returns without doing anything.
        for (Method method : otaControllerClass.getDeclaredMethods()) {
            if (method.getName().equalsIgnoreCase("getInstance")) {
                method.setAccessible(true);
                // The two trailing nulls become two null arguments, so the matched getInstance
                // must take two reference parameters.
                Object otaControllerInstance = method.invoke(null, null, null);

                Method otaInternalMethod = otaControllerClass.getDeclaredMethod(
                        "internalFunction1",
                        boolean.class,
                        String.class
                );

                otaInternalMethod.invoke(otaControllerInstance, flag, internalData);
                return;
            }
        }
    }

    public void deleteController() {
        if (externalMode) {
            // Any failure here, including a listener already set to null, becomes
            // IllegalStateException. The field stays set and externalMode stays true.
            try {
                EmvSwipeController.cardCheckRequest.close();
                EmvSwipeController.cardCheckRequest = null;
            } catch (Exception e) {
                throw new IllegalStateException("EmvSwipeController has been deleted already");
            }
            externalMode = false;
        } else {
            ensureNotDeleted();
        }
        // Reached in both modes: stops the command queue and recording, and unregisters the
        // headset receiver.
        commandQueue.stop();
        audioStarter.stopRecording();
        unregisterHeadsetReceiver();
        // The audio config is released only when no auto-configuration is running, so deleting
        // during auto-config leaves it held.
        if (AudioConfig2.busy && !autoConfigInProgress) {
            AudioConfig2.release();
        }
    }

    public void setAudioPower(boolean enable) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerFlagTask(this, enable)).start();
    }

    public void requestTransaction(boolean option12, String option3) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ReaderTask(this, option12, option3)).start();
    }

    public void setPinEntry(boolean enable) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerSwitchTask(this, enable)).start();
    }

    public boolean isAudioEnabled() {
        ensureNotDeleted();
        return audioEnabled;
    }

    public void setAudioEnabled(boolean enable) {
        ensureNotDeleted();
        // Volume is adjusted only on a change from off to on, and only with a headset plugged and
        // its microphone connected. The flag is stored either way.
        if (EmvSwipeController.audioEnabled != enable) {
            if (enable) {
                if (BatteryReceiver.isHeadsetPlugged(headsetReceiver)
                        && BatteryReceiver.isMicrophoneConnected(headsetReceiver)) {
                    adjustVolumeForDevice();
                }
            }
        }
        EmvSwipeController.audioEnabled = enable;
    }

    // Pads amount and cashback to 12 digits, then appends the currency code and the transaction type code.
    public byte[] buildAmountData() {
        byte[] outputBytes;
        // Each field is read once into a local, so the whole build uses one consistent set of
        // values even if resetTransaction clears the fields meanwhile.
        String amountCopy = amount;
        String cashbackAmountCopy = cashbackAmount;
        String currencyCodeCopy = currencyCode;
        TransactionType2 txType = transactionType;
        // Number of fraction digits for the currency. It is 2 unless AmountLimits.limits has an
        // entry for the currency code.
        int currencyDecimalLimit = 2;
        if (AmountLimits.limits.containsKey(currencyCodeCopy)) {
            currencyDecimalLimit = AmountLimits.limits.get(currencyCodeCopy);
        }
        String amountIntegerPart = amountCopy;
        String amountDecimalPart = "";
        int indexOfDecimal = amountCopy.indexOf(".");
        if (indexOfDecimal != -1) {
            amountIntegerPart = amountCopy.substring(0, indexOfDecimal);
            amountDecimalPart = amountCopy.substring(indexOfDecimal + 1);
        }
        while (true) {
            // The integer part is left-padded so integer plus fraction makes 12 digits. With limit
            // 2, "12.5" gives "0000000012" + "50" = "000000001250", which hexToBytes turns into 6
            // bytes ending 0x12 0x50. "100" gives "000000010000".
            int n = 12 - currencyDecimalLimit;
            if (amountIntegerPart.length() >= n) {
                break;
            }
            amountIntegerPart = "0" + amountIntegerPart;
        }
        // The fraction is only right-padded, never cut. An integer part already longer than 12
        // minus the limit is not cut either, so such input yields more than 12 digits.
        while (amountDecimalPart.length() < currencyDecimalLimit) {
            amountDecimalPart = amountDecimalPart + "0";
        }
        byte[] amountBytes = EmvTlvUtil.hexToBytes(amountIntegerPart + amountDecimalPart);
        String cashbackIntegerPart = cashbackAmountCopy;
        String cashbackDecimalPart = "";
        int indexOfCashbackDecimal = cashbackAmountCopy.indexOf(".");
        if (indexOfCashbackDecimal != -1) {
            cashbackIntegerPart = cashbackAmountCopy.substring(0, indexOfCashbackDecimal);
            cashbackDecimalPart = cashbackAmountCopy.substring(indexOfCashbackDecimal + 1);
        }
        while (true) {
            int n2 = 12 - currencyDecimalLimit;
            if (cashbackIntegerPart.length() >= n2) {
                break;
            }
            cashbackIntegerPart = "0" + cashbackIntegerPart;
        }
        while (cashbackDecimalPart.length() < currencyDecimalLimit) {
            cashbackDecimalPart = cashbackDecimalPart + "0";
        }
        byte[] cashbackBytes = EmvTlvUtil.hexToBytes(cashbackIntegerPart + cashbackDecimalPart);
        byte[] currencyBytes = EmvTlvUtil.hexToBytes(currencyCodeCopy);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // Every branch writes amount, cashback, currency, then one type byte. When transactionType
        // is null, as after resetTransaction, or a type not listed here, nothing is written and an
        // empty array is returned.
        if (txType == TransactionType2.GOODS) {
            outputStream.write(amountBytes, 0, amountBytes.length);
            outputStream.write(cashbackBytes, 0, cashbackBytes.length);
            outputStream.write(currencyBytes, 0, currencyBytes.length);
            outputStream.write(4);
        } else if (txType == TransactionType2.SERVICES) {
            outputStream.write(amountBytes, 0, amountBytes.length);
            outputStream.write(cashbackBytes, 0, cashbackBytes.length);
            outputStream.write(currencyBytes, 0, currencyBytes.length);
            outputStream.write(8);
        } else if (txType == TransactionType2.CASHBACK) {
            outputStream.write(amountBytes, 0, amountBytes.length);
            outputStream.write(cashbackBytes, 0, cashbackBytes.length);
            outputStream.write(currencyBytes, 0, currencyBytes.length);
            outputStream.write(2);
        } else {
            if (txType == TransactionType2.INQUIRY) {
                // Inquiry sends two 6-byte all-zero amounts whatever amount and cashback hold.
                outputStream.write(new byte[]{0, 0, 0, 0, 0, 0}, 0, 6);
                outputStream.write(new byte[]{0, 0, 0, 0, 0, 0}, 0, 6);
                outputStream.write(currencyBytes, 0, currencyBytes.length);
                outputStream.write(6);
            } else if (txType == TransactionType2.TRANSFER) {
                outputStream.write(amountBytes, 0, amountBytes.length);
                outputStream.write(cashbackBytes, 0, cashbackBytes.length);
                outputStream.write(currencyBytes, 0, currencyBytes.length);
                outputStream.write(16);
            } else if (txType == TransactionType2.PAYMENT) {
                outputStream.write(amountBytes, 0, amountBytes.length);
                outputStream.write(cashbackBytes, 0, cashbackBytes.length);
                outputStream.write(currencyBytes, 0, currencyBytes.length);
                outputStream.write(18);
            } else {
                if (txType == TransactionType2.REFUND) {
                    outputStream.write(amountBytes, 0, amountBytes.length);
                    outputStream.write(cashbackBytes, 0, cashbackBytes.length);
                    outputStream.write(currencyBytes, 0, currencyBytes.length);
                    outputStream.write(20);
                } else if (txType == TransactionType2.CASH) {
                    outputStream.write(amountBytes, 0, amountBytes.length);
                    outputStream.write(cashbackBytes, 0, cashbackBytes.length);
                    outputStream.write(currencyBytes, 0, currencyBytes.length);
                    outputStream.write(23);
                }
            }
        }

        outputBytes = outputStream.toByteArray();
        return outputBytes;
    }

    public void requestPinStatus() {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerCommandTask(this, 3)).start();
    }

    public ConnectionType getConnectionState() {
        return connectionState;
    }

    public void requestCardStatus() {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerStepTask(this, 4)).start();
    }

    public void startTransactionWithParams(Hashtable<String, Object> transactionParams) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ControllerTableTask(this, transactionParams, 1)).start();
    }

    /**
     * Checks only for a microphone: no connection-state, deleted or busy check. It returns false
     * when no device is detected.
     */
    public boolean startCommunication() {
        if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
            onNoDeviceDetected();
            return false;
        }

        new Thread(new CommunicationTask(this, 2)).start();
        return true;
    }

    public void requestDeviceStatus() {
        // Unlike the other requests, this does not check the connection state first.
        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new DeviceStatusTask(this, 0)).start();
    }

    public void onRequestTransactionProgress(Hashtable<String, Object> progressInfo) {
        handler.post(new ObjectTableCallbackTask(progressInfo, 0));
    }

    public void onRequestAmountConfirm(Hashtable<String, String> transactionDetails) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestAmountConfirm]");
        handler.post(new TableCallbackTask(transactionDetails, 2));
    }

    public void requestSessionEnd() {
        ConnectionType connectionType = getConnectionState();
        if (connectionType == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();

            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommunicationTask(this, 1)).start();

    }

}
