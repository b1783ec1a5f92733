package com.bbpos.bbdevice;

import android.os.Handler;
import com.bbpos.bbdevice.CardReaderListener.TransactionTypeCode;
import com.bbpos.bbdevice.DeviceController.CardEntryMode;
import com.bbpos.bbdevice.DeviceController.ConnectionType;
import com.bbpos.bbdevice.DeviceController.EmvStartMode;
import com.bbpos.bbdevice.DeviceController.EmvSwipeControllerListener;
import com.bbpos.bbdevice.DeviceController.ErrorCode;
import com.bbpos.bbdevice.DeviceController.TransactionType;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Most state here is static, so every instance shares it. Each public start method checks its
 * input on the calling thread and then hands the device work to a new thread.
 */
final class EmvSwipeController {

    static boolean externalMode;
    final static Object lock = new Object();
    static byte[] defaultKey;

    // Call back
    static CardReaderListener cardCheckRequest;
    static EmvSwipeControllerListener callback;
    private static BatteryReceiver serviceResponseReceiver;
    private ClassLoader classLoader;
    private static Handler handler;

    private ConnectionType connectionState = ConnectionType.NONE;

    static boolean cancelled;

    private static String amount = "0", cashbackAmount = "0", currencyCode = "";
    static double amountValue;
    private static TransactionType transactionType;

    private static byte[] receiveBuffer;
    private static byte[] dataBuffer;
    private static int chunkIndex;

    private CommandState cardSession;

    private static int sequenceNumber;

    static List<byte[]> apduQueue;
    static boolean apduSent;

    static Hashtable<Integer, String[]> tagTable;
    static String[] tagNames;
    private static int[] tagIds;

    /**
     * Shared guard used by every start method. There must be a connection. Outside external mode
     * the receiver must report a microphone and the audio path must not be busy. Each failure
     * reports its error and starts no thread.
     */
    public void startCheckCard() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CheckCardTask(this, 4)).start();
    }

    public void startReadCard() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ControllerStepTask(this, 2)).start();
    }

    /**
     * Sends the request only when no key is held yet, then blocks the caller until another thread
     * calls notify on lock. Returns whether defaultKey was set by then. If the key is already
     * present, it returns true at once without talking to the device.
     */
    public boolean requestInitialization() {
        if (defaultKey == null) {
            DevicePacket packet = new DevicePacket((byte) 80, new byte[] { AudioConfig.payloadPrefix,
                    (byte) 0x00, (byte) 0xFA });
            boolean sent = sendMessage(packet);
            if (sent == false) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return false;
            }
            // Wait until the response has been handled
            synchronized (lock) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
        return defaultKey != null;
    }

    public void startGetPin() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new PinEntryTask(this, 1)).start();
    }

    public void logMessage(String msg) {
    }

    public void cancelTransaction() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        // In external mode cancellation goes straight to the external reader, skipping the
        // microphone and busy checks.
        if (externalMode) {
            cardCheckRequest.cancelTransaction();
            return;
        }
        ensureNotDeleted();
        if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
            onNoDeviceDetected();
            return;
        } else if (AudioConfig.busy) {
            onError(ErrorCode.DEVICE_BUSY, "");
            return;
        }
        new Thread(new CancelTransactionTask(this, 0))
                .start();
    }

    /**
     * Only an external reader can report availability. Otherwise this always returns false.
     */
    public boolean isAvailable() {
        if (externalMode) {
            return cardCheckRequest.isAvailable();
        }
        return false;
    }

    /**
     * Sends one slice of dataBuffer, chunk number chunkIndex, 240 bytes at most. chunkIndex is not
     * advanced here. Example: a 500-byte buffer at chunkIndex 2 sends bytes 480 to 499, which is
     * 20 bytes. At chunkIndex 3 the computed length is negative and nothing is sent.
     */
    public void sendNextChunk(final Hashtable<String, Object> tags) {
        // Send the current 240-byte chunk of the data buffer, if any is left
        int offset = 240 * chunkIndex;
        int msgLength = dataBuffer.length;
        int length = offset + 240 <= msgLength ? 240 : msgLength - offset;
        if (length <= 0) {
            return;
        }

        final byte[] buffer = new byte[length];
        System.arraycopy(dataBuffer, offset, buffer, 0, length);

        final int chunkLength = length;
        // The copy is sent on its own thread, so this method returns before the block is sent.
        new Thread(() -> sendEncryptedBlock(tags, buffer, chunkLength)).start();
    }

    /**
     * In external mode the call is delegated. The TransactionType in the caller's table is first
     * replaced in place by its TransactionTypeCode, so the caller sees the changed table
     * afterwards.
     */
    public boolean processTransaction(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return false;
        }
        if (externalMode) {
            if (tags.containsKey("transactionType")) {
                TransactionType transactionType;
                try {
                    transactionType = (TransactionType) tags.get("transactionType");
                } catch (Exception e) {
                    onError(ErrorCode.INPUT_INVALID, "Invalid transactionType");
                    return false;
                }
                TransactionTypeCode transactionTypeCode = AmountLimits.toTransactionTypeCode(transactionType);
                if (transactionTypeCode == null) {
                    onError(ErrorCode.INPUT_INVALID,
                            "Invalid transactionType");
                    return false;
                } else {
                    tags.put("transactionType", transactionTypeCode);
                }
            }
            return cardCheckRequest.processTransaction(tags);
        }
        ensureNotDeleted();
        String amount;
        String cashbackAmount;
        String currencyCode;
        TransactionType transactionType;
        // A value of the wrong type becomes "", but a missing key stays null. setAmounts receives
        // whichever one results.
        try {
            amount = (String) tags.get("amount");
        } catch (Exception e) {
            amount = "";
        }
        try {
            cashbackAmount = (String) tags.get("cashbackAmount");
        } catch (Exception e) {
            cashbackAmount = "";
        }
        try {
            currencyCode = (String) tags.get("currencyCode");
        } catch (Exception e) {
            currencyCode = "";
        }
        try {
            transactionType = (TransactionType) tags.get("transactionType");
        } catch (Exception e) {
            transactionType = null;
        }
        return setAmounts(amount, cashbackAmount, currencyCode, transactionType);
    }

    public void startTransaction2(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        EmvStartMode emvOption;
        CardEntryMode cardEntryMode = null;
        Object enableDisplayText;
        byte[] terminalTimeByte;
        // All tag values are read before any validation. A missing tag becomes null here, which
        // the code below treats as "not given".
        String terminalTime = AmountLimits.toTerminalTime(tags.get("terminalTime"));

        String checkCardTimeout, setAmountTimeout, selectApplicationTimeout, finalConfirmTimeout, onlineProcessTimeout, pinEntryTimeout, orderID, randomNumber;
        checkCardTimeout = AmountLimits.toStringValue(tags.get("checkCardTimeout"));
        setAmountTimeout = AmountLimits.toStringValue(tags.get("setAmountTimeout"));
        selectApplicationTimeout = AmountLimits.toStringValue(tags
                .get("selectApplicationTimeout"));
        finalConfirmTimeout = AmountLimits.toStringValue(tags.get("finalConfirmTimeout"));
        onlineProcessTimeout = AmountLimits.toStringValue(tags.get("onlineProcessTimeout"));
        pinEntryTimeout = AmountLimits.toStringValue(tags.get("pinEntryTimeout"));

        orderID = AmountLimits.toStringValue(tags.get("orderID"));
        randomNumber = AmountLimits.toStringValue(tags.get("randomNumber"));

        try {
            if (tags.containsKey("amount")
                    && tags.containsKey("cashbackAmount")
                    && tags.containsKey("currencyCode")
                    && tags.containsKey("transactionType")) {

                // These assign the static fields, not locals, so the values outlive this call. The
                // catch at the end of this block is the only path here that clears them. If any of
                // the four keys is missing, the whole block is skipped and earlier values stay.
                amount = AmountLimits.toAmountString(tags.get("amount"));
                cashbackAmount = AmountLimits.toAmountString(tags.get("cashbackAmount"));
                currencyCode = AmountLimits.toStringValue(tags.get("currencyCode"));
                transactionType = AmountLimits.toTransactionType(tags.get("transactionType"));

                Object currencyExponent = tags.get("currencyExponent");
                if (amount == null || amount.equals("")) {
                    amount = "0";
                }
                if (cashbackAmount == null || cashbackAmount.equals("")) {
                    cashbackAmount = "0";
                }
                // A comma decimal separator is accepted by turning it into a dot first, so "12,50"
                // becomes "12.50" before the regex check.
                amount = amount.replaceAll(",", ".");
                cashbackAmount = cashbackAmount.replaceAll(",", ".");
                // Left-pads to four characters, e.g. "123" becomes "0123", so the hex decode below
                // yields exactly 2 bytes. A null code throws here and is reported as INPUT_INVALID
                // by the outer catch.
                while (currencyCode.length() < 4) {
                    currencyCode = "0" + currencyCode;
                }

                try {
                    // Also rejects codes longer than four characters and non-hex characters.
                    // Either becomes an exception caught just below.
                    if (EmvTlvUtil.hexToBytes(currencyCode).length != 2) {
                        onError(ErrorCode.INPUT_INVALID, "");
                        return;
                    }
                } catch (Exception e) {
                    onError(ErrorCode.INPUT_INVALID, "");
                    return;
                }

                if (transactionType == null) {
                    onError(ErrorCode.INPUT_INVALID, "");
                    return;
                }
                // In non-external mode the exponent comes only from the table, and any
                // currencyExponent tag is ignored. In external mode an explicit String or Integer
                // exponent wins and must be 0 to 3. Without one, the table is used.
                int currExp = 2;
                if (externalMode == false) {
                    if (AmountLimits.currencyExponents.containsKey(currencyCode)) {
                        currExp = AmountLimits.currencyExponents
                                .get(currencyCode);
                    } else {
                        onError(ErrorCode.INPUT_INVALID,
                                "Invalid currencyCode");
                        return;
                    }
                } else {
                    if (currencyExponent != null) {
                        try {
                            if (currencyExponent instanceof String) {
                                currExp = Integer.parseInt((String) currencyExponent);
                            } else if (currencyExponent instanceof Integer) {
                                currExp = (Integer) currencyExponent;
                            } else {
                                onError(ErrorCode.INPUT_INVALID,
                                        "Invalid currencyExponent");
                                return;
                            }
                            // Limits the exponent to the 0 to 3 range. This keeps the integer part
                            // of the regex below at 9 to 12 digits.
                            if (currExp < 0 || currExp > 3) {
                                onError(ErrorCode.INPUT_INVALID,
                                        "currencyExponent is out of range");
                                return;
                            }
                        } catch (Exception e) {
                            onError(ErrorCode.INPUT_INVALID,
                                    "Invalid currencyExponent");
                            return;
                        }
                    } else if (AmountLimits.currencyExponents
                            .containsKey(currencyCode)) {
                        currExp = AmountLimits.currencyExponents
                                .get(currencyCode);
                    } else {
                        onError(ErrorCode.INPUT_INVALID,
                                "Invalid currencyCode");
                        return;
                    }
                }

                // The amount may have at most 12 digits in total. With currExp 2 this is
                // \d{1,10}(\.\d{1,2})?, which allows "1234567890.12". With currExp 3 the integer
                // part shrinks to 9 digits. With currExp 0 no decimal point is allowed.
                String regularExpression;
                if (currExp > 0)
                    regularExpression = "\\d{1," + (12 - currExp) + "}(\\.\\d{1,"
                            + currExp + "})?";
                else
                    regularExpression = "\\d{1," + 12 + "}";

                if (Pattern.matches(regularExpression, amount) == false) {
                    onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                    return;
                }
                // Cannot throw, because the regex above has already matched.
                double parsedAmount = Double.parseDouble(amount);

                if (Pattern.matches(regularExpression, cashbackAmount) == false) {
                    onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                    return;
                }
                double cashbackAmountValue = Double
                        .parseDouble(cashbackAmount);

                // For these types the amount must be above zero and cashback must be zero.
                // CASHBACK needs both above zero. Other types get no amount check.
                if (transactionType == TransactionType.GOODS
                        || transactionType == TransactionType.SERVICES
                        || transactionType == TransactionType.TRANSFER
                        || transactionType == TransactionType.PAYMENT
                        || transactionType == TransactionType.REFUND
                        || transactionType == TransactionType.CASH) {
                    if (parsedAmount <= 0) {
                        onError(ErrorCode.INPUT_INVALID, "");
                        return;
                    }
                    if (cashbackAmountValue > 0) {
                        onError(ErrorCode.CASHBACK_NOT_SUPPORTED, "");
                        return;
                    }
                } else if (transactionType == TransactionType.CASHBACK
                        && (parsedAmount <= 0 || cashbackAmountValue <= 0)) {
                    onError(ErrorCode.INPUT_INVALID, "");
                    return;
                }
            }
        } catch (Exception e) {
            amount = "";
            cashbackAmount = "";
            currencyCode = "";
            transactionType = null;
            onError(ErrorCode.INPUT_INVALID, "");
            return;
        }

        // A missing value, an empty string or "START" all give START. Only
        // "START_WITH_FORCE_ONLINE" selects forced online.
        if (tags.get("emvOption") == null) {
            emvOption = EmvStartMode.START;
        } else {
            if (tags.get("emvOption") instanceof EmvStartMode) {
                emvOption = (EmvStartMode) tags.get("emvOption");
            } else if (tags.get("emvOption") instanceof String) {
                if (tags.get("emvOption").equals("")
                        || tags.get("emvOption").equals("START")) {
                    emvOption = EmvStartMode.START;
                } else if (tags.get("emvOption").equals(
                        "START_WITH_FORCE_ONLINE")) {
                    emvOption = EmvStartMode.START_WITH_FORCE_ONLINE;
                } else {
                    onError(ErrorCode.INPUT_INVALID, "");
                    return;
                }
            } else {
                onError(ErrorCode.INPUT_INVALID, "");
                return;
            }
        }
        // A missing checkCardMode defaults to INSERT, but an empty string gives a null mode.
        // String values must match the enum names exactly, including case.
        if (tags.get("checkCardMode") == null) {
            cardEntryMode = CardEntryMode.INSERT;
        } else {
            if (tags.get("checkCardMode") instanceof CardEntryMode) {
                cardEntryMode = (CardEntryMode) tags.get("checkCardMode");
            } else if (tags.get("checkCardMode") instanceof String) {
                if (tags.get("checkCardMode").equals("SWIPE")) {
                    cardEntryMode = CardEntryMode.SWIPE;
                } else if (tags.get("checkCardMode").equals("INSERT")) {
                    cardEntryMode = CardEntryMode.INSERT;
                } else if (tags.get("checkCardMode").equals("TAP")) {
                    cardEntryMode = CardEntryMode.TAP;
                } else if (tags.get("checkCardMode").equals("SWIPE_OR_INSERT")) {
                    cardEntryMode = CardEntryMode.SWIPE_OR_INSERT;
                } else if (tags.get("checkCardMode").equals("SWIPE_OR_TAP")) {
                    cardEntryMode = CardEntryMode.SWIPE_OR_TAP;
                } else if (tags.get("checkCardMode").equals("INSERT_OR_TAP")) {
                    cardEntryMode = CardEntryMode.INSERT_OR_TAP;
                } else if (tags.get("checkCardMode").equals(
                        "SWIPE_OR_INSERT_OR_TAP")) {
                    cardEntryMode = CardEntryMode.SWIPE_OR_INSERT_OR_TAP;
                } else if (tags.get("checkCardMode").equals("MANUAL_PAN_ENTRY")) {
                    cardEntryMode = CardEntryMode.MANUAL_PAN_ENTRY;
                } else if (tags.get("checkCardMode").equals("QR_CODE")) {
                    cardEntryMode = CardEntryMode.QR_CODE;
                } else if (tags.get("checkCardMode").equals("")) {
                    cardEntryMode = null;
                } else {
                    onError(ErrorCode.INPUT_INVALID, "");
                    return;
                }
            } else {
                onError(ErrorCode.INPUT_INVALID, "");
                return;
            }
        }

        enableDisplayText = tags.get("enableDisplayText");
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        // If terminalTime is given, it must be exactly 12 characters, which later become 6 bytes.
        if (terminalTime != null && terminalTime.length() != 12) {
            onError(ErrorCode.INPUT_INVALID_FORMAT, "");
            return;
        }
        // The defaults are applied only when at least one timeout tag is present. Otherwise the
        // first five stay -1, and the pin-entry value is never assigned.
        int checkCardTimeoutSeconds = -1, setAmountTimeoutSeconds = -1, selectApplicationTimeoutSeconds = -1, finalConfirmTimeoutSeconds = -1, onlineProcessTimeoutSeconds = -1, pinEntryTimeoutSeconds;
        if (checkCardTimeout != null || setAmountTimeout != null
                || selectApplicationTimeout != null
                || onlineProcessTimeout != null || finalConfirmTimeout != null
                || pinEntryTimeout != null) {
            try {
                // An empty string also means "use the default". Defaults in seconds: check card
                // 60, set amount 30, select application 10, final confirm 10, online process 15,
                // PIN entry 60.
                checkCardTimeoutSeconds = 1 * 60;
                if (checkCardTimeout != null && !checkCardTimeout.equalsIgnoreCase("")) {
                    checkCardTimeoutSeconds = Integer.parseInt(checkCardTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                setAmountTimeoutSeconds = 30;
                if (setAmountTimeout != null && !setAmountTimeout.equalsIgnoreCase("")) {
                    setAmountTimeoutSeconds = Integer.parseInt(setAmountTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                selectApplicationTimeoutSeconds = 10;
                if (selectApplicationTimeout != null && !selectApplicationTimeout.equalsIgnoreCase("")) {
                    selectApplicationTimeoutSeconds = Integer.parseInt(selectApplicationTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                finalConfirmTimeoutSeconds = 10;
                if (finalConfirmTimeout != null && !finalConfirmTimeout.equalsIgnoreCase("")) {
                    finalConfirmTimeoutSeconds = Integer.parseInt(finalConfirmTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                onlineProcessTimeoutSeconds = 15;
                if (onlineProcessTimeout != null && !onlineProcessTimeout.equalsIgnoreCase("")) {
                    onlineProcessTimeoutSeconds = Integer.parseInt(onlineProcessTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                pinEntryTimeoutSeconds = 1 * 60;
                if (pinEntryTimeout != null && !pinEntryTimeout.equalsIgnoreCase("")) {
                    pinEntryTimeoutSeconds = Integer.parseInt(pinEntryTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }

            // Each timeout must fit in an unsigned 16-bit value, 0 to 65535 seconds. A negative
            // parsed value is rejected here, not by the parse.
            if (checkCardTimeoutSeconds < 0
                    || checkCardTimeoutSeconds > 0xFFFF
                    || setAmountTimeoutSeconds < 0
                    || setAmountTimeoutSeconds > 0xFFFF
                    || selectApplicationTimeoutSeconds < 0
                    || selectApplicationTimeoutSeconds > 0xFFFF
                    || finalConfirmTimeoutSeconds < 0
                    || finalConfirmTimeoutSeconds > 0xFFFF
                    || onlineProcessTimeoutSeconds < 0
                    || onlineProcessTimeoutSeconds > 0xFFFF
                    || pinEntryTimeoutSeconds < 0
                    || pinEntryTimeoutSeconds > 0xFFFF) {
                onError(ErrorCode.INPUT_OUT_OF_RANGE, "");
                return;
            }
        }

        if (terminalTime != null) {
            try {
                // Each two-character pair is parsed as a decimal number, not hex, and stored as
                // one byte. For example, "12" becomes 0x0C. A non-digit pair throws and is
                // reported as INPUT_INVALID_FORMAT.
                terminalTimeByte = new byte[terminalTime.length() / 2];
                for (int i = 0; i < terminalTime.length() - 1; i = i + 2) {
                    int a = i / 2;
                    terminalTimeByte[a] = (byte) (Integer.parseInt(
                            terminalTime.substring(i, i + 2)) & 0xFF);
                }
            } catch (Exception e) {
                onError(ErrorCode.INPUT_INVALID_FORMAT, "");
                return;
            }
        } else {
            terminalTimeByte = null;
        }
        // Copies into final locals so the task receives the values as they were after validation.
        final EmvStartMode emvOptionLocal = emvOption;
        final CardEntryMode cardEntryModeLocal = cardEntryMode;
        final String terminalTimeLocal = terminalTime;
        final String checkCardTimeoutLocal = checkCardTimeout;
        final String setAmountTimeoutLocal = setAmountTimeout;
        final String selectApplicationTimeoutLocal = selectApplicationTimeout;
        final String finalConfirmTimeoutLocal = finalConfirmTimeout;
        final String onlineProcessTimeoutLocal = onlineProcessTimeout;
        final String pinEntryTimeoutLocal = pinEntryTimeout;
        final String orderIDLocal = orderID;
        final String randomNumberLocal = randomNumber;
        final Object enableDisplayTextLocal = enableDisplayText;
        final Hashtable<String, Object> tagsLocal = tags;
        final byte[] terminalTimeByteLocal = terminalTimeByte;
        final int checkCardTimeoutSecondsLocal = checkCardTimeoutSeconds;
        final int setAmountTimeoutSecondsLocal = setAmountTimeoutSeconds;
        final int selectApplicationTimeoutSecondsLocal = selectApplicationTimeoutSeconds;
        final int finalConfirmTimeoutSecondsLocal = finalConfirmTimeoutSeconds;
        final int onlineProcessTimeoutSecondsLocal = onlineProcessTimeoutSeconds;
        new Thread(new StartTransactionTask(this, emvOptionLocal,
                cardEntryModeLocal, terminalTimeLocal, checkCardTimeoutLocal,
                setAmountTimeoutLocal, selectApplicationTimeoutLocal,
                finalConfirmTimeoutLocal, onlineProcessTimeoutLocal,
                pinEntryTimeoutLocal, orderIDLocal, randomNumberLocal,
                enableDisplayTextLocal, tagsLocal, terminalTimeByteLocal,
                setAmountTimeoutSecondsLocal, checkCardTimeoutSecondsLocal,
                selectApplicationTimeoutSecondsLocal,
                finalConfirmTimeoutSecondsLocal, onlineProcessTimeoutSecondsLocal))
                .start();
    }

    public void startSendCommand(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        final Hashtable<String, Object> tagsLocal = tags;
        new Thread(new SendCommandTask(this, tagsLocal, 5)).start();
    }

    public void startDisplayMessage(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        final Hashtable<String, Object> tagsLocal = tags;
        new Thread(new SendListTask(this, 5, tagsLocal)).start();
    }

    public void startSetTerminalInfo(Hashtable<String, String> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (BatteryReceiver.hasMicrophone(serviceResponseReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig.busy) {
                onError(ErrorCode.DEVICE_BUSY, "");
                return;
            }
        }
        final Hashtable<String, String> tagsLocal = tags;
        new Thread(new SetTerminalInfoTask(this, tagsLocal, 0)).start();
    }

}
