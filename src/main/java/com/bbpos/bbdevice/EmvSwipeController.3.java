package com.bbpos.bbdevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class EmvSwipeController {
    private static Context context;
    private static Handler handler;
    private static AudioSession audioSession;
    private static DeviceConnection deviceConnection;
    private static CommandTimer commandTimer;
    static ControllerTypes.Listener listener;
    static DelegateController delegateController;
    private static boolean ready;
    static byte[] firmwareVersion;
    static boolean delegateMode;
    static boolean audioDelegateMode;
    static boolean switchingMode;
    private static int counter;
    private static boolean amountSet;
    private static String amount = "0";
    private static String cashbackAmount = "0";
    private static String currencyCode = "";
    private static ControllerTypes.TransactionType transactionType;
    /**
     * Holds emvData when the selected firmware layout does not carry it in the start packet.
     */
    private static byte[] pendingEmvData;
    private static byte[] encryptionData;
    /**
     * The one-based packet counter for both chunked transfers. It is incremented before each
     * packet is written.
     */
    private static int packetIndex;
    private static byte[] uploadData;
    static boolean apduReceived;
    static byte[] markerBytes = {67, 66, 47, 78, 111, 80, 97};
    private ControllerTypes.ConnectionMode connectionMode = ControllerTypes.ConnectionMode.NONE;
    private DelegateListener delegateListener;
    private ClassLoader classLoader;

    /**
     * Each path clears the staged amount fields (transactionType, amount, cashbackAmount,
     * currencyCode) once it has packed them. They are cleared before the send, so after a
     * DEVICE_BUSY error the amount must be set again. On all native paths the five words are
     * written only when firstWord is zero or more. A negative firstWord leaves out all five,
     * whatever the other four hold.
     */
    private void startEmv(ControllerTypes.EmvOption emvOption, ControllerTypes.CheckCardMode checkCardMode, String terminalTime, String checkCardTimeout, String setAmountTimeout,
            String selectApplicationTimeout, String finalConfirmTimeout, String onlineProcessTimeout, String pinEntryTimeout, String orderId, String randomNumber, Object enableDisplayText, Hashtable options,
            byte[] emvData, int firstWord, int secondWord, int thirdWord, int fourthWord, int fifthWord) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            Hashtable request = new Hashtable<>();
            DelegateController.EmvOption delegateEmvOption = EnumConverter.toEmvOption(emvOption);
            if (delegateEmvOption != null) {
                request.put("emvOption", delegateEmvOption);
            }
            DelegateController.CheckCardMode delegateCheckCardMode = EnumConverter.toCheckCardMode(checkCardMode);
            if (delegateCheckCardMode != null) {
                request.put("checkCardMode", delegateCheckCardMode);
            }
            if (terminalTime != null) {
                request.put("terminalTime", terminalTime);
            }
            if (checkCardTimeout != null) {
                request.put("checkCardTimeout", checkCardTimeout);
            }
            if (setAmountTimeout != null) {
                request.put("setAmountTimeout", setAmountTimeout);
            }
            if (selectApplicationTimeout != null) {
                request.put("selectApplicationTimeout", selectApplicationTimeout);
            }
            if (finalConfirmTimeout != null) {
                request.put("finalConfirmTimeout", finalConfirmTimeout);
            }
            if (onlineProcessTimeout != null) {
                request.put("onlineProcessTimeout", onlineProcessTimeout);
            }
            if (pinEntryTimeout != null) {
                request.put("pinEntryTimeout", pinEntryTimeout);
            }
            if (orderId != null) {
                request.put("orderID", orderId);
            }
            if (randomNumber != null) {
                request.put("randomNumber", randomNumber);
            }
            if (enableDisplayText != null) {
                request.put("enableDisplayText", enableDisplayText);
            }
            // A staged transaction type that has no delegate equivalent stops the call before
            // anything is sent. The staged amount fields are then left as they were.
            ControllerTypes.TransactionType type = EmvSwipeController.transactionType;
            if (type != null) {
                DelegateController.TransactionType delegateTransactionType = EnumConverter.toTransactionType(type);
                if (delegateTransactionType == null) {
                    reportError(ControllerTypes.Error.INPUT_INVALID, "");
                    return;
                }
                request.put("transactionType", delegateTransactionType);
                request.put("currencyCode", currencyCode);
                request.put("amount", amount);
                request.put("cashbackAmount", cashbackAmount);
                amount = "0";
                cashbackAmount = "0";
                EmvSwipeController.transactionType = null;
                currencyCode = "";
            }
            // options must not be null here, since containsKey on a null table throws
            // NullPointerException. Only keys that are present are copied, so absent options stay
            // absent in the request.
            if (options.containsKey("encOnlineMessageTags")) {
                request.put("encOnlineMessageTags", options.get("encOnlineMessageTags"));
            }
            if (options.containsKey("encBatchDataTags")) {
                request.put("encBatchDataTags", options.get("encBatchDataTags"));
            }
            if (options.containsKey("encReversalDataTags")) {
                request.put("encReversalDataTags", options.get("encReversalDataTags"));
            }
            if (options.containsKey("encPinKey")) {
                request.put("encPinKey", options.get("encPinKey"));
            }
            if (options.containsKey("encDataKey")) {
                request.put("encDataKey", options.get("encDataKey"));
            }
            if (options.containsKey("encMacKey")) {
                request.put("encMacKey", options.get("encMacKey"));
            }
            if (options.containsKey("data")) {
                request.put("data", options.get("data"));
            }
            if (options.containsKey("agnosInitTransactionParameter")) {
                request.put("agnosInitTransactionParameter", options.get("agnosInitTransactionParameter"));
            }
            if (options.containsKey("disableQuickChip")) {
                request.put("disableQuickChip", options.get("disableQuickChip"));
            }
            if (options.containsKey("currencyExponent")) {
                request.put("currencyExponent", options.get("currencyExponent"));
            }
            if (options.containsKey("qrCodeData")) {
                request.put("qrCodeData", options.get("qrCodeData"));
            }
            delegateController.startEmv(request);
            return;
        }
        commandTimer.reset();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        // The byte after the header is 0 for START and 1 for every other option.
        if (emvOption == ControllerTypes.EmvOption.START) {
            stream.write(0);
        } else {
            ControllerTypes.EmvOption forceOnlineOption = ControllerTypes.EmvOption.START_WITH_FORCE_ONLINE;
            stream.write(1);
        }
        CommandPacket command;
        boolean sent;
        // The command layout depends on the firmware version of the device
        if (compareVersion(firmwareVersion, HexUtils.hexToBytes("070963")) < 0) {
            EmvSwipeController.pendingEmvData = emvData;
            command = new CommandPacket((byte) -122, stream.toByteArray());
            sent = sendCommand(command);
        } else if (compareVersion(firmwareVersion, HexUtils.hexToBytes("070963")) < 0 || compareVersion(firmwareVersion, HexUtils.hexToBytes("070B61")) >= 0) {
            CommandPacket extendedCommand;
            // From 070B61 up to 070B63 there are two layouts. With no emvData, the short packet is
            // sent. Otherwise the packet is emvData, the amount section and the optional words.
            // This layout has no order id or random number.
            if (compareVersion(firmwareVersion, HexUtils.hexToBytes("070B61")) >= 0 && compareVersion(firmwareVersion, HexUtils.hexToBytes("070B63")) < 0) {
                if (emvData == null) {
                    EmvSwipeController.pendingEmvData = emvData;
                    command = new CommandPacket((byte) -122, stream.toByteArray());
                    sent = sendCommand(command);
                } else {
                    stream.write(emvData, 0, emvData.length);
                    // Amount section: a flag byte of 1 followed by buildAmountData(), or a single
                    // 0 when no transaction type is staged.
                    if (EmvSwipeController.transactionType != null) {
                        stream.write(1);
                        byte[] amountData = buildAmountData();
                        stream.write(amountData, 0, amountData.length);
                        amount = "0";
                        cashbackAmount = "0";
                        EmvSwipeController.transactionType = null;
                        currencyCode = "";
                        amountSet = false;
                    } else {
                        stream.write(0);
                    }
                    if (firstWord >= 0) {
                        // Each word takes two bytes, high byte first, and keeps only its low 16
                        // bits. For example, 0x1234 is written as 12 34.
                        stream.write(firstWord >> 8 & 0xff);
                        stream.write(firstWord & 0xff);
                        stream.write(secondWord >> 8 & 0xff);
                        stream.write(secondWord & 0xff);
                        stream.write(thirdWord >> 8 & 0xff);
                        stream.write(thirdWord & 0xff);
                        stream.write(fourthWord >> 8 & 0xff);
                        stream.write(fourthWord & 0xff);
                        stream.write(fifthWord >> 8 & 0xff);
                        stream.write(fifthWord & 0xff);
                    }
                    extendedCommand = new CommandPacket((byte) -121, stream.toByteArray());
                    sent = sendCommand(extendedCommand);
                }
            } else {
                if (compareVersion(firmwareVersion, HexUtils.hexToBytes("070B63")) < 0) {
                    reportError(ControllerTypes.Error.UNKNOWN, "");
                    return;
                }
                // From 070B63, a packet without emvData still carries the optional words, order id
                // and random number, under command -122.
                if (emvData == null) {
                    EmvSwipeController.pendingEmvData = emvData;
                    if (firstWord >= 0) {
                        stream.write(firstWord >> 8 & 0xff);
                        stream.write(firstWord & 0xff);
                        stream.write(secondWord >> 8 & 0xff);
                        stream.write(secondWord & 0xff);
                        stream.write(thirdWord >> 8 & 0xff);
                        stream.write(thirdWord & 0xff);
                        stream.write(fourthWord >> 8 & 0xff);
                        stream.write(fourthWord & 0xff);
                        stream.write(fifthWord >> 8 & 0xff);
                        stream.write(fifthWord & 0xff);
                    }
                    // Each value is sent as a one-byte length and then its bytes, or a single 0
                    // when absent. The length byte keeps only the low 8 bits, so each value must
                    // decode to at most 255 bytes. For example, "A1B2C3" is written as 03 A1 B2
                    // C3.
                    if (orderId != null) {
                        if (!HexUtils.isValidHex(orderId)) {
                            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] orderIdBytes = HexUtils.hexToBytes(orderId);
                        stream.write(orderIdBytes.length);
                        stream.write(orderIdBytes, 0, orderIdBytes.length);
                    } else {
                        stream.write(0);
                    }
                    if (randomNumber != null) {
                        if (!HexUtils.isValidHex(randomNumber)) {
                            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] randomNumberBytes = HexUtils.hexToBytes(randomNumber);
                        stream.write(randomNumberBytes.length);
                        stream.write(randomNumberBytes, 0, randomNumberBytes.length);
                    } else {
                        stream.write(0);
                    }
                    extendedCommand = new CommandPacket((byte) -122, stream.toByteArray());
                } else {
                    stream.write(emvData, 0, emvData.length);
                    if (EmvSwipeController.transactionType != null) {
                        stream.write(1);
                        byte[] amountData = buildAmountData();
                        stream.write(amountData, 0, amountData.length);
                        amount = "0";
                        cashbackAmount = "0";
                        EmvSwipeController.transactionType = null;
                        currencyCode = "";
                        amountSet = false;
                    } else {
                        stream.write(0);
                    }
                    // This zero byte after the amount section appears only in the 070B63 layout.
                    // Fields after it therefore sit one byte later than in the 070B61 layout.
                    stream.write(0);
                    if (firstWord >= 0) {
                        stream.write(firstWord >> 8 & 0xff);
                        stream.write(firstWord & 0xff);
                        stream.write(secondWord >> 8 & 0xff);
                        stream.write(secondWord & 0xff);
                        stream.write(thirdWord >> 8 & 0xff);
                        stream.write(thirdWord & 0xff);
                        stream.write(fourthWord >> 8 & 0xff);
                        stream.write(fourthWord & 0xff);
                        stream.write(fifthWord >> 8 & 0xff);
                        stream.write(fifthWord & 0xff);
                    }
                    if (orderId != null) {
                        if (!HexUtils.isValidHex(orderId)) {
                            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] orderIdBytes = HexUtils.hexToBytes(orderId);
                        stream.write(orderIdBytes.length);
                        stream.write(orderIdBytes, 0, orderIdBytes.length);
                    } else {
                        stream.write(0);
                    }
                    if (randomNumber != null) {
                        if (!HexUtils.isValidHex(randomNumber)) {
                            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] randomNumberBytes = HexUtils.hexToBytes(randomNumber);
                        stream.write(randomNumberBytes.length);
                        stream.write(randomNumberBytes, 0, randomNumberBytes.length);
                    } else {
                        stream.write(0);
                    }
                    extendedCommand = new CommandPacket((byte) -121, stream.toByteArray());
                }
                sent = sendCommand(extendedCommand);
            }
        } else {
            // Firmware from 070963 up to 070B61 sends either the short packet or emvData plus the
            // amount section. It sends no words, order id or random number.
            if (emvData == null) {
                command = new CommandPacket((byte) -122, stream.toByteArray());
            } else {
                stream.write(emvData, 0, emvData.length);
                if (EmvSwipeController.transactionType != null) {
                    stream.write(1);
                    byte[] amountData = buildAmountData();
                    stream.write(amountData, 0, amountData.length);
                    amount = "0";
                    cashbackAmount = "0";
                    EmvSwipeController.transactionType = null;
                    currencyCode = "";
                    amountSet = false;
                } else {
                    stream.write(0);
                }
                command = new CommandPacket((byte) -121, stream.toByteArray());
            }
            sent = sendCommand(command);
        }
        // Every native layout that reaches this point reports DEVICE_BUSY when the send is
        // refused.
        if (!sent) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * The notify helpers call listener without a null check, so listener must be set before any
     * result is reported.
     */
    private static void notifyError(ControllerTypes.Error error, String message) {
        listener.onError(error, message);
    }

    private static void notifyCheckCardResult(ControllerTypes.CheckCardResult result, Hashtable data) {
        listener.onReturnCheckCardResult(result, data);
    }

    private static void notifyDisplayText(ControllerTypes.DisplayText displayText, String message) {
        listener.onRequestDisplayText(displayText, message);
    }

    private static void notifyPinEntryResult(ControllerTypes.PinEntryResult result, String message) {
        listener.onReturnPinEntryResult(result, message);
    }

    private static void notifyTransactionResult(ControllerTypes.TransactionResult result) {
        listener.onReturnTransactionResult(result);
    }

    private static void notifyTransactionResult(ControllerTypes.TransactionResult result, String message) {
        listener.onReturnTransactionResult(result, message);
    }

    private static void notifyReadResult(ControllerTypes.ReadResult result, String message) {
        listener.onReturnReadResult(result, message);
    }

    private static void notifyReadResult(ControllerTypes.ReadResult result, Hashtable data) {
        listener.onReturnReadResult(result, data);
    }

    private static void notifyExchangeResult(ControllerTypes.ExchangeResult result, Hashtable data) {
        listener.onReturnExchangeResult(result, data);
    }

    /**
     * audioDelegateMode is recorded before release(), so it reflects the audio mode in use before
     * the switch. switchingMode is true only while release() runs. delegateMode is set afterwards,
     * so release() still sees the previous mode.
     */
    private void startDelegate(ConnectionConfig config, Hashtable settings) {
        if (DeviceState.audioMode) {
            audioDelegateMode = true;
        }
        switchingMode = true;
        release();
        switchingMode = false;
        delegateMode = true;
        (delegateController = new DelegateController(context, config, delegateListener)).setActive(true);
        delegateController.start(settings);
        // The device name is forwarded only when one is set. An empty name leaves the delegate's
        // own name unchanged.
        if (!DeviceState.deviceName.equals("")) {
            delegateController.setDeviceName(DeviceState.deviceName);
        }
    }

    /**
     * The length goes first as two bytes, high byte first. For example, 300 is written as 01 2C.
     * apduReceived and the timer are reset before the hex check, so they change even when invalid
     * hex stops the call.
     */
    private void sendApdu(String apdu, int apduLength) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            Hashtable<String, Object> request = new Hashtable<>();
            request.put("apdu", apdu);
            request.put("apduLength", apduLength);
            delegateController.sendApdu(request);
            return;
        }
        apduReceived = false;
        commandTimer.reset();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write((byte) (apduLength >> 8 & 0xff));
        stream.write((byte) (apduLength & 0xff));
        if (!HexUtils.isValidHex(apdu)) {
            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] apduBytes = HexUtils.hexToBytes(apdu);
        stream.write(apduBytes, 0, apduBytes.length);
        if (!sendCommand(new CommandPacket((byte) 120, stream.toByteArray()))) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * In delegate mode only the string is forwarded. Natively only payload is sent, with no header
     * byte in front of it.
     */
    private void sendCommandData(String data, byte[] payload) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            delegateController.sendCommandData(data);
            return;
        }
        if (!sendCommand(new CommandPacket((byte) -128, payload))) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * Both keys are checked before the timer is touched, so invalid hex sends nothing. Layout:
     * header, firstPrefix, first key, secondPrefix, second key. Each prefix is a single byte.
     */
    private void injectKeys(Hashtable params, String firstKey, String secondKey, int firstPrefix, int secondPrefix) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            delegateController.injectKeys(params);
            return;
        }
        if (!HexUtils.isValidHex(firstKey)) {
            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        if (!HexUtils.isValidHex(secondKey)) {
            reportError(ControllerTypes.Error.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] firstKeyBytes = HexUtils.hexToBytes(firstKey);
        byte[] secondKeyBytes = HexUtils.hexToBytes(secondKey);
        commandTimer.reset();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        stream.write(firstPrefix);
        stream.write(firstKeyBytes, 0, firstKeyBytes.length);
        stream.write(secondPrefix);
        stream.write(secondKeyBytes, 0, secondKeyBytes.length);
        if (!sendCommand(new CommandPacket((byte) 64, stream.toByteArray()))) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * The delegate path replaces enum values in the caller's table with delegate enums, so params
     * is changed in place. A value of the wrong type, or any other exception, is reported as
     * INPUT_INVALID. With null params, the whole encryptionData is sent as "data".
     */
    private void encryptDataChunk(Hashtable params, byte[] chunk, int length) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            if (params != null) {
                try {
                    if (params.containsKey("encryptionMethod")) {
                        params.put("encryptionMethod",
                                EnumConverter.toEncryptionMethod((ControllerTypes.EncryptionMethod) params.get("encryptionMethod")));
                    }
                    if (params.containsKey("encryptionKeySource")) {
                        params.put("encryptionKeySource",
                                EnumConverter.toEncryptionKeySource((ControllerTypes.EncryptionKeySource) params.get("encryptionKeySource")));
                    }
                    if (params.containsKey("encryptionPaddingMethod")) {
                        params.put("encryptionPaddingMethod",
                                EnumConverter.toEncryptionPaddingMethod((ControllerTypes.EncryptionPaddingMethod) params.get("encryptionPaddingMethod")));
                    }
                    if (params.containsKey("keyUsage")) {
                        params.put("keyUsage", EnumConverter.toKeyUsage((ControllerTypes.KeyUsage) params.get("keyUsage")));
                    }
                    delegateController.encryptData(params);
                } catch (Exception e) {
                    e.printStackTrace();
                    reportError(ControllerTypes.Error.INPUT_INVALID, "");
                }
            } else {
                Hashtable<String, Object> request = new Hashtable<>();
                request.put("data", encryptionData);
                delegateController.encryptData(request);
            }
            return;
        }
        // Data is sent in packets of up to 240 bytes: total packet count, then the packet index
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        // The packet count is the ceiling of the total over 240. For example, 500 bytes gives 3
        // packets: 240, 240 and 20. The count is one byte, so it fits only for totals up to 61200
        // bytes, which is 255 packets.
        stream.write((int) Math.ceil(encryptionData.length / 240.0));
        // Pre-increment means the first packet sent has index 1 when packetIndex starts at 0.
        // packetIndex is shared with uploadDataChunk, so it must be reset before each new
        // sequence.
        stream.write(++packetIndex);
        stream.write(chunk, 0, length);
        commandTimer.reset();
        if (!sendCommand(new CommandPacket((byte) 66, stream.toByteArray()))) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    private static void notifyCapkList(List list) {
        listener.onReturnCAPKList(list);
    }

    private static void notifyDeviceHere(boolean isHere) {
        listener.onDeviceHere(isHere);
    }

    private static void notifyDeviceReset(boolean isSuccess, BBDeviceController.DeviceResetReason reason) {
        listener.onDeviceReset(isSuccess, reason);
    }

    private static void notifyCommandResult(boolean isSuccess, String message) {
        listener.onReturnCommandResult(isSuccess, message);
    }

    private static void notifyApduResult(boolean isSuccess, String apdu, int apduLength) {
        listener.onReturnApduResult(isSuccess, apdu, apduLength);
    }

    private static void notifyPowerOnIccResult(boolean isSuccess, String ksn, String atr, int atrLength) {
        listener.onReturnPowerOnIccResult(isSuccess, ksn, atr, atrLength);
    }

    private static void notifyEncryptDataResult(boolean isSuccess, Hashtable data) {
        listener.onReturnEncryptDataResult(isSuccess, data);
    }

    /**
     * Same packet scheme as encryptDataChunk, counted over uploadData. It has no delegate
     * equivalent and reports CMD_NOT_AVAILABLE in that mode.
     */
    private void uploadDataChunk(byte[] chunk, int length) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            reportError(ControllerTypes.Error.CMD_NOT_AVAILABLE, "");
            return;
        }
        // Data is sent in packets of up to 240 bytes: total packet count, then the packet index
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        stream.write((int) Math.ceil(uploadData.length / 240.0));
        stream.write(++packetIndex);
        stream.write(chunk, 0, length);
        commandTimer.reset();
        if (!sendCommand(new CommandPacket((byte) 104, stream.toByteArray()))) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    private static void notifyOptions(String[] options) {
        listener.onReturnOptions(options);
    }

    public static boolean isReady() {
        return ready;
    }

    public static DeviceConnection getDeviceConnection() {
        return deviceConnection;
    }

    /**
     * Only supported through the delegate. The native connection reports CMD_NOT_AVAILABLE.
     */
    private void sendNumber(int value) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            delegateController.sendNumber(value);
        } else {
            reportError(ControllerTypes.Error.CMD_NOT_AVAILABLE, "");
        }
    }

    private void muteVolume(AudioManager manager) {
        // Stream 3 is the music stream
        manager.setStreamVolume(3, 0, 1);
        debugLog("[adjustVolume] setStreamVolume : 0 (5)");
    }

    /**
     * Only supported through the delegate. The native connection reports CMD_NOT_AVAILABLE.
     */
    private void sendList(ArrayList list) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (delegateMode) {
            delegateController.sendList(list);
        } else {
            reportError(ControllerTypes.Error.CMD_NOT_AVAILABLE, "");
        }
    }

    private static void notifyCancelCheckCardResult(boolean isSuccess) {
        listener.onReturnCancelCheckCardResult(isSuccess);
    }

    private static void notifyDataResult(boolean isSuccess, String data) {
        listener.onReturnDataResult(isSuccess, data);
    }

    private static void notifyEncryptPinResult(boolean isSuccess, Hashtable data) {
        listener.onReturnEncryptPinResult(isSuccess, data);
    }

    /**
     * In audio delegate mode nothing is sent and no error is reported. The call only stops a
     * still-active audio session and resets the audio mode.
     */
    private void sendData(byte[] data) {
        if (!isDeviceAvailable()) {
            return;
        }
        if (audioDelegateMode) {
            if (DeviceState.audioMode) {
                audioSession.stop();
                DeviceState.resetAudioMode();
            }
            return;
        }
        commandTimer.reset();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        stream.write(data, 0, data.length);
        if (!sendCommand(new CommandPacket((byte) 74, stream.toByteArray()))) {
            reportError(ControllerTypes.Error.DEVICE_BUSY, "");
        }
    }

    private static void notifyItems(String[] items) {
        listener.onReturnItems(items);
    }
}
