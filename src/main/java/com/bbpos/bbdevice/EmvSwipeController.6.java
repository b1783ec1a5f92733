package com.bbpos.bbdevice;

import android.os.Handler;
import com.bbpos.bbdevice.CardReaderListener.TransactionTypeCode;
import com.bbpos.bbdevice.EmvSwipeController2.AudioErrorType;
import com.bbpos.bbdevice.EmvSwipeController2.BatteryLevel;
import com.bbpos.bbdevice.EmvSwipeController2.CardDetectionStatus;
import com.bbpos.bbdevice.EmvSwipeController2.CardEntryMode;
import com.bbpos.bbdevice.EmvSwipeController2.ConnectionType;
import com.bbpos.bbdevice.EmvSwipeController2.DisplayMessage;
import com.bbpos.bbdevice.EmvSwipeController2.EmvOption;
import com.bbpos.bbdevice.EmvSwipeController2.ErrorCode2;
import com.bbpos.bbdevice.EmvSwipeController2.ResultStatus;
import com.bbpos.bbdevice.EmvSwipeController2.SessionError;
import com.bbpos.bbdevice.EmvSwipeController2.SettingResult;
import com.bbpos.bbdevice.EmvSwipeController2.SwipeStatus;
import com.bbpos.bbdevice.EmvSwipeController2.TransactionResult2;
import com.bbpos.bbdevice.EmvSwipeController2.TransactionType2;
import com.bbpos.bbdevice.EmvSwipeController2.VasResult;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

// Forwards device events to the handler thread and validates requests before they are sent to the reader.
final class EmvSwipeController {
    /**
     * Monitor notified in onError when a comm error aborts pending commands.
     */
    static final Object lock = new Object();
    private static Handler handler;

    private static AudioStarter audioStarter;
    private static AudioCommandSender commandQueue;
    private static AudioReceiver headsetReceiver;

    static List<byte[]> apduQueue;

    static boolean externalMode;
    static CardReaderListener cardCheckRequest;
    static EmvOption emvOption;

    /**
     * -1 until an application list has been received.
     */
    private static int lastStatus = -1;
    static boolean cancelled;
    private static boolean amountPending;
    static boolean autoConfigInProgress;
    private static String amount = "0";
    private static String cashbackAmount = "0";
    private static String currencyCode = "";
    private static TransactionType2 transactionType;

    private static byte[] dataBuffer;
    private static int chunkIndex;
    private static byte[] buffer;
    static double amountValue;
    static byte[] defaultKey;

    private static boolean closed;
    private ClassLoader classLoader;
    private ConnectionType connectionState = ConnectionType.NONE;

    private CommandState2 cardSession;

    public boolean setAmounts(String amount, String cashbackAmount, String currencyCode, TransactionType2 transactionType) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return false;
        }

        // In external mode the values go to the listener unchecked. Only the transaction type must
        // map to a code; an unmapped type fails with INPUT_INVALID.
        if (externalMode) {
            Hashtable<String, Object> params = new Hashtable<String, Object>();
            params.put("amount", amount);
            params.put("cashbackAmount", cashbackAmount);
            params.put("currencyCode", currencyCode);
            TransactionTypeCode code = AmountLimits.toTransactionTypeCode(transactionType);
            if (code != null) {
                params.put("transactionType", code);
                return cardCheckRequest.startTransactionRequest(params);
            }
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return false;
        }

        this.ensureNotDeleted();
        String safeAmount = "0";
        String safeCashback = "0";
        // Null or empty amounts are treated as "0".
        if (amount == null || amount.equals("")) amount = safeAmount;
        if (cashbackAmount == null || cashbackAmount.equals("")) cashbackAmount = safeCashback;
        // A comma decimal separator is accepted, so "12,50" becomes "12.50".
        String normalizedAmount = amount.replaceAll(",", ".");
        String normalizedCashback = cashbackAmount.replaceAll(",", ".");

        // The currency code is left-padded with zeros to four characters, so "123" becomes "0123".
        // It must then convert to exactly two bytes. Longer or non-hex input is rejected,
        // including any exception the conversion throws.
        while (currencyCode.length() < 4) {
            currencyCode = "0" + currencyCode;
        }
        try {
            if (EmvTlvUtil.hexToBytes(currencyCode).length != 2) {
                this.onError(ErrorCode2.INPUT_INVALID, "");
                return false;
            }
            if (transactionType == null) {
                this.onError(ErrorCode2.INPUT_INVALID, "");
                return false;
            }
        } catch (Exception e) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return false;
        }
        // The padded code must have an entry in the decimal-places table. Its value sets how many
        // fraction digits are allowed.
        Hashtable<String, Integer> decimalLimits = AmountLimits.decimalPlaces;
        if (!decimalLimits.containsKey(currencyCode)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return false;
        }
        int decimals = decimalLimits.get(currencyCode);
        String pattern;
        // The fraction has 1 to decimals digits and the whole amount at most 12 digits. For
        // example, 2 decimals gives "\d{1,10}(\.\d{1,2})?", which accepts "1234567890.99" but
        // rejects "5.", ".5", "-1" and "1.234".
        if (decimals > 0) {
            pattern = "\\d{1," + (12 - decimals) + "}(\\.\\d{1," + decimals + "})?";
        } else {
            pattern = "\\d{1,12}";
        }
        boolean amountMatches = Pattern.matches(pattern, normalizedAmount);
        boolean cashbackMatches = Pattern.matches(pattern, normalizedCashback);
        if (!amountMatches || !cashbackMatches) {
            this.onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
            return false;
        }
        // Parsing cannot fail here because both strings already matched the digits-only pattern.
        double amountDecimal = Double.parseDouble(normalizedAmount);
        double cashbackDecimal = Double.parseDouble(normalizedCashback);
        // Purchase-like types need a positive amount and no cashback. CASHBACK needs both amounts
        // positive. Other types accept zero, and negatives are already excluded by the pattern.
        if (transactionType == TransactionType2.GOODS
                || transactionType == TransactionType2.SERVICES
                || transactionType == TransactionType2.TRANSFER
                || transactionType == TransactionType2.PAYMENT
                || transactionType == TransactionType2.REFUND
                || transactionType == TransactionType2.CASH) {
            if (amountDecimal <= 0.0) {
                this.onError(ErrorCode2.INPUT_INVALID, "");
                return false;
            }
            if (cashbackDecimal > 0.0) {
                this.onError(ErrorCode2.CASHBACK_NOT_SUPPORTED, "");
                return false;
            }
        } else if (transactionType == TransactionType2.CASHBACK
                && (amountDecimal <= 0.0 || cashbackDecimal <= 0.0)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return false;
        }
        // Any zero amount is stored as "0", so "0.00" becomes "0".
        if (amountDecimal == 0.0) {
            EmvSwipeController.amount = safeAmount;
        } else {
            EmvSwipeController.amount = normalizedAmount;
        }
        if (cashbackDecimal == 0.0) {
            EmvSwipeController.cashbackAmount = safeCashback;
        } else {
            EmvSwipeController.cashbackAmount = normalizedCashback;
        }
        // The static fields are written only after every check has passed, so a rejected call
        // leaves the previous values in place.
        EmvSwipeController.currencyCode = currencyCode;
        EmvSwipeController.transactionType = transactionType;
        // If amount entry was waiting on these values, it resumes now.
        if (amountPending) {
            this.startAmountEntry();
        }
        return true;
    }

    public boolean sendData(byte[] data) {
        // Only the receiver is checked here. Connection state and the busy flag are not checked.
        if (!AudioReceiver.isAvailable(headsetReceiver)) {
            this.onNoDeviceDetected();
            return false;
        }
        Thread thread = new Thread(new SendListTask(this, 0, data));
        thread.start();
        return true;
    }
    /**
     * The packet is enqueued directly, with no connection or busy checks.
     */
    public void sendByte2(byte value) {
        ComputedBytePairCipher packet = new ComputedBytePairCipher(value, (byte) -14);
        commandQueue.enqueue(packet);
    }
    public void onAutoConfigProgress(final double percentage) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onAutoConfigProgressUpdate] percentage : " + percentage);
        // Progress is kept in amountValue only when not in external mode.
        if (!externalMode) {
            amountValue = percentage;
        }
        Runnable task = new ProgressTask(0, percentage);
        handler.post(task);
    }
    public void onRequestManualPanEntry(BBDeviceController.ManualPanEntryType manualPanEntryType) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestManualPanEntry]");
        Runnable task = new ManualPanEntryTask(5, manualPanEntryType);
        handler.post(task);
    }
    public void onPowerDisconnected(BBDeviceController.PowerSource powerSource) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerDisconnected]");
        // While AudioConfig2 is busy, this event is consumed to clear the busy flag. It is not
        // passed on to the handler.
        if (AudioConfig2.busy) {
            AudioConfig2.setBusy(false);
            return;
        }
        Runnable action = new PowerDisconnectTask(powerSource, 0);
        handler.post(action);
    }
    public void onPowerConnected(BBDeviceController.PowerSource powerSource, BBDeviceController.BatteryStatus batteryStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerConnected]");
        if (AudioConfig2.busy) {
            AudioConfig2.setBusy(false);
            return;
        }
        Runnable task = new TransactionRequest(powerSource, 4, batteryStatus);
        handler.post(task);
    }
    public void onAutoConfigError(AudioErrorType audioErrorType) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onAutoConfigError] autoConfigError : " + audioErrorType);
        // During auto-config with a listener present, an audio error is reported as session
        // initialized instead. The flag is cleared either way. With no listener, the error is
        // posted as usual.
        if (autoConfigInProgress) {
            autoConfigInProgress = false;
            if (cardCheckRequest != null) {
                cardCheckRequest.onSessionInitialized();
                return;
            }
        }
        Runnable task = new AutoConfigErrorTask(6, audioErrorType);
        handler.post(task);
    }
    public void onBatteryLow(BatteryLevel batteryLevel) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onBatteryLow] batteryStatus : " + batteryLevel);
        Runnable task = new EventTask(8, batteryLevel);
        handler.post(task);
    }
    public void onWaitingForCard(CardEntryMode cardEntryMode) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onWaitingForCard] checkCardMode : " + cardEntryMode);
        Runnable task = new EventTask(5, cardEntryMode);
        handler.post(task);
    }
    public void onReturnCheckCardResult(SwipeStatus swipeStatus, Hashtable<String, String> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCheckCardResult] cardStatus : " + swipeStatus + ", decodeData : " + hashtable);
        Runnable task = new ResultTask(swipeStatus, hashtable, 4);
        handler.post(task);
    }
    public void onRequestDisplayText(DisplayMessage result, String text) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestDisplayText] displayText : " + result);
        // Amount and PIN prompts are dropped here and never reach the handler.
        if (result == DisplayMessage.ENTER_AMOUNT || result == DisplayMessage.ENTER_PIN) {
            return;
        }
        Runnable task = new TransactionRequest(result, 7, text);
        handler.post(task);
    }
    public void onError(ErrorCode2 errorCode2, String errorMessage) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onError] errorState : " + errorCode2 + ", errorMessage : " + errorMessage);
        // A comm error drops queued commands and wakes one thread waiting on lock, so a sender
        // blocked on a reply does not wait forever.
        if (errorCode2 == ErrorCode2.COMM_ERROR) {
            commandQueue.clearPending();
            synchronized (lock) {
                lock.notify();
            }
        }
        // Validation errors such as INPUT_INVALID also reach this branch while OTA is available.
        // Anything thrown by the OTA call is swallowed so the error below is still posted.
        if (EmvSwipeController2.otaAvailable && (errorCode2 == ErrorCode2.COMM_ERROR
                || errorCode2 == ErrorCode2.DEVICE_BUSY
                || errorCode2 == ErrorCode2.INPUT_INVALID
                || errorCode2 == ErrorCode2.UNKNOWN)) {
            try {
                this.invokeOtaInternalFunction(true, "");
            } catch (Throwable e) {}
        }
        if (errorCode2 == ErrorCode2.CMD_NOT_AVAILABLE && EmvSwipeController2.otaAvailable) {
            try {
                this.invokeOtaInternalFunction(true, "Device cannot support OTA");
            } catch (Throwable e) {}
        }
        Runnable task = new TransactionRequest(errorCode2, 6, errorMessage);
        handler.post(task);
    }
    public void onReturnNfcDetectCardResult(CardDetectionStatus cardDetectionStatus, Hashtable<String, Object> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnNfcDetectCardResult] nfcDetectCardResult : " + cardDetectionStatus + ", data : " + hashtable);
        Runnable task = new ResultTask(cardDetectionStatus, hashtable, 6);
        handler.post(task);
    }
    public void onSessionError(SessionError sessionError, String message) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onSessionError] sessionError : " + sessionError + ", errorMessage : " + message);
        Runnable task = new PaymentMethod(sessionError, 4, message);
        handler.post(task);
    }
    public void onReturnStartEmvResult(ResultStatus resultStatus, String ksn) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnStartEmvResult] result : " + resultStatus + ", ksn : " + ksn);
        Runnable task = new ResultTask(resultStatus, ksn, 1);
        handler.post(task);
    }
    public void onReturnUpdateTerminalSettingResult(SettingResult terminalSettingStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateTerminalSettingResult] terminalSettingStatus : " + terminalSettingStatus);
        Runnable task = new SettingTask(3, terminalSettingStatus);
        handler.post(task);
    }
    public void onReturnReadTerminalSettingResult(SettingResult terminalSettingStatus, String data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReadTerminalSettingResult] terminalSettingStatus : " + terminalSettingStatus + ", value : " + data);
        Runnable task = new ResultTask(terminalSettingStatus, data, 3);
        handler.post(task);
    }
    public void onReturnTransactionResult(TransactionResult2 transactionResult, String data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnTransactionResult] transResult : " + transactionResult + ", authorisationResponseCode : " + data);
        Runnable task = new PaymentMethod(transactionResult, 6, data);
        handler.post(task);
    }
    public void onReturnTransactionResult(TransactionResult2 transactionResult, Hashtable<String, String> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnTransactionResult] transResult : " + transactionResult + ", data : " + hashtable);
        Runnable task = new ResultTask(transactionResult, hashtable, 2);
        handler.post(task);
    }
    public void onReturnVasResult(VasResult vasResult, Hashtable<String, Object> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnVasResult] result : " + vasResult + ", data : " + hashtable);
        Runnable task = new TransactionRequest(vasResult, 5, hashtable);
        handler.post(task);
    }
    public void sendCommand(String command) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        // External mode skips the deleted, availability and busy checks but runs the same task.
        if (externalMode) {
            Thread thread0 = new Thread(new StringRequestTask(this, command, 1));
            thread0.start();
            return;
        }
        this.ensureNotDeleted();
        if (!AudioReceiver.isAvailable(headsetReceiver)) {
            this.onNoDeviceDetected();
            return;
        }
        if (AudioConfig2.busy) {
            this.onError(ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        Thread thread1 = new Thread(new StringRequestTask(this, command, 1));
        thread1.start();
    }
    public void sendRequest(final String hex, int responseLength) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // The response length must be 1 to 65535. It is checked after the device checks, so device
        // errors are reported first.
        if (responseLength <= 0 || responseLength >= 65536) {
            this.onError(ErrorCode2.INPUT_OUT_OF_RANGE, "");
            return;
        }
        Thread thread = new Thread(new ApduTask(this, hex, responseLength, 0));
        thread.start();
    }
    public void sendHexData(Hashtable<String, Object> params) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // "data" must be present and be a String. A value of another type is caught here as
        // INPUT_INVALID.
        if (!params.containsKey("data")) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        String data;
        try {
            data = (String) params.get("data");
        } catch (Exception e) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        // The whole hex payload is decoded into the shared static buffer, and the chunk index
        // restarts at 0 so sending begins with the first chunk.
        if (EmvTlvUtil.isHex(data)) {
            dataBuffer = EmvTlvUtil.hexToBytes(data);
            chunkIndex = 0;
            this.sendNextChunk(params);
            return;
        }
        this.onError(ErrorCode2.INPUT_INVALID, "Invalid HEX string");
    }
    public void onReturnCapkList(List<Capk> capkList) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCAPKList] capkList : " + capkList);
        Runnable task = new EventTask(7, capkList);
        handler.post(task);
    }
    public void onDeviceReset(boolean isSuccess, BBDeviceController.DeviceResetReason deviceResetReason) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceReset] isSuccess : " + isSuccess + ", reason : " + deviceResetReason);
        if (AudioConfig2.busy) {
            AudioConfig2.setBusy(false);
            return;
        }
        Runnable action = new DeviceResetTask(isSuccess, deviceResetReason);
        handler.post(action);
    }
    public void onReturnApduResult(final boolean isSuccess, final String apdu, final int apduLength) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnApduResult] isSuccess : " + isSuccess + ", apdu : " + apdu + ", apduLength : " + apduLength);
        handler.post(() -> forwardBoolTextInt(isSuccess, apdu, apduLength));
    }
    public void onReturnPowerOnIccResult(final boolean isSuccess, final String ksn, final String atr, final int atrLen) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOnIccResult] isSuccess : " + isSuccess + ", ksn : " + ksn + ", atr : " + atr + ", atrLength : " + atrLen);
        handler.post(() -> forwardPowerOnIccResult(isSuccess, ksn, atr, atrLen));
    }
    public boolean sendMessage(DevicePacket data) {
        // Starting a new command clears the error count and the cancel and close flags, so an
        // earlier cancel does not stop it.
        audioStarter.consecutiveErrors = 0;
        cancelled = false;
        closed = false;
        return commandQueue.enqueue(data);
    }
    public void onReturnCapkDetail(Capk capk) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCAPKDetail] capk : " + capk);
        Runnable task = new SettingTask(4, capk);
        handler.post(task);
    }
    public void sendSecureCommand(String command) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        Thread thread = new Thread(new StringRequestTask(this, command, 2));
        thread.start();
    }
    public void encryptPinBlock(final Hashtable<String, Object> params) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        // PIN is required and PAN is optional.
        String pin = (String) params.get("pin");
        String pan = (String) params.get("pan");
        boolean hasPan = pan != null;
        boolean hasPin = pin != null;
        if (!hasPin) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        if (pan == null) pan = "";
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        final int panLength = pan.length();
        final int pinLen = pin.length();
        // PAN length is checked only when a PAN was supplied. With no PAN, the empty string skips
        // this check and is padded to all zeros.
        if (hasPan && (panLength < 13 || panLength > 19)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        // The PIN must be 4 to 12 characters. Its content is not checked for digits.
        if (hasPin && (pinLen < 4 || pinLen > 12)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        // Both values are right-padded with '0' to fixed widths: PAN to 20 characters and PIN to
        // 12. For example, PIN "1234" becomes "123400000000". The lengths captured before padding
        // travel with them so the real digits can be told apart from the padding.
        while (pan.length() < 20) {
            pan += "0";
        }
        while (pin.length() < 12) {
            pin += "0";
        }
        final String finalPan = pan;
        final String finalPin = pin;
        EmvSwipeController controller = this;
        Thread thread = new Thread(() -> controller.sendDualHexCommand(params, finalPan, finalPin, panLength, pinLen));
        thread.start();
    }
    public void onReturnPowerOnNfcResult(boolean isSuccess, String response, int responseLength) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOnNfcResult] isSuccess : " + isSuccess + ", response : " + response + ", responseLength : " + responseLength);
    }
    public void onReturnEmvLoadLog(String[] loadLogs) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvLoadLog] loadLogs : " + loadLogs);
        Runnable task = new LogTask(loadLogs, 0);
        handler.post(task);
    }
    public void requestDeviceInfo() {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode) {
            Thread thread0 = new Thread(new ControllerStepTask(this, 3));
            thread0.start();
            return;
        }
        this.ensureNotDeleted();
        if (!AudioReceiver.isAvailable(headsetReceiver)) {
            this.onNoDeviceDetected();
            return;
        }
        if (AudioConfig2.busy) {
            this.onError(ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        Thread thread1 = new Thread(new ControllerStepTask(this, 3));
        thread1.start();
    }
    public void loadCapk(Capk capk) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        Thread thread = new Thread(new SendListTask(this, 2, capk));
        thread.start();
    }
    public void sendRawCommand(String command) {
        // Unlike the other senders, this one does not check the connection state first.
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        Thread thread = new Thread(new StringRequestTask(this, command, 3));
        thread.start();
    }
    public void onRequestSelectApplication(ArrayList<String> appList) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestSelectApplication] appList : " + appList);
        // lastStatus records how many applications were offered for selection.
        lastStatus = appList.size();
        Runnable task = new EventTask(6, appList);
        handler.post(task);
    }
    public void startTransaction(Hashtable<String, String> params) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!AudioReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        Thread thread = new Thread(new TransactionRequest(this, 3, params));
        thread.start();
    }
    public void onReturnEmvTransactionLog(String[] transactionLogs) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvTransactionLog] transactionLogs : " + transactionLogs);
        Runnable task = new LogTask(transactionLogs, 1);
        handler.post(task);
    }
}
