package com.bbpos.bbdevice;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * All state is static and shared by every instance. Commands first pass requestInitialization,
 * then either go to cardCheckRequest when externalMode is set or become a DevicePacket. A false
 * from sendMessage is reported as DEVICE_BUSY, and a command with no path in the current mode
 * reports CMD_NOT_AVAILABLE. Every notify method calls callback directly, so callback must be set
 * before any event is delivered.
 */
final class EmvSwipeController {

    static Hashtable<Integer, String[]> tagTable;
	static EmvSwipeController2.EmvSwipeControllerListener callback;

    private static AudioReceiver2 audioStarter;
    static final byte[] encodedMarker = {(byte)0xe2, (byte)0x98, (byte)0xe2, (byte)0x31};
    private static Handler handler;
    /**
     * Null here means the controller was deleted, as ensureNotDeleted checks.
     */
    private static BatteryReceiver headsetReceiver;
    private static int packetCount;
    private static byte[] buffer;
    private static int lastStatus = -1;
    private static String[] tagNames;
    private static boolean cancelRequested;
    private static Hashtable<Integer, String> errorMessages;
    private static CommandQueue2 audioSetup;
    private static boolean amountPending;
    private CommandState2 cardSession;
    private EmvSwipeController2.ConnectionType connectionState = EmvSwipeController2.ConnectionType.NONE;
    private ClassLoader classLoader;
    private static int sequenceNumber;
    private static Context context;
    private static AudioCommandSender commandQueue;
    static List<byte[]> apduQueue;
    static boolean cancelled;
    static boolean apduSent;
    private static String cashbackAmount = "0";
    private static String amount = "0";
    private static String currencyCode = "";
    private static boolean audioEnabled;
    private static int[] tagIds;
    private static int chunkIndex;
    private static boolean closed;
    /**
     * Monitor that waitForEmvResponse waits on until it is notified.
     */
    static final Object lock = new Object();
    private static int commandIndex;
    static String[] aidList;
    static byte[] defaultKey;
    static CardReaderListener cardCheckRequest;
    static boolean aborted;
    static boolean auxiliaryMode;
    static double amountValue;
    static boolean externalMode;
    static byte[] deviceName = {67, 66, 47, 78, 111, 80, 97};
    
	private void sendStatusCommand(int index) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendStatusCommand(index);

            return;
        }
        // The byte sent is index + 1, so index 0 goes out as 0x01 and index 2 as 0x03.
        byte[] data = new byte[1];
        data[0] = (byte) (index + 0x01);
        DevicePacket packet = new DevicePacket((byte) 0x06, data);
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private static void notifySelectApplication(ArrayList finalList) {
        callback.onRequestSelectApplication(finalList);
        return;
    }

	private static void notifyCardDetected(boolean status) {
        // Listeners that are not an ExtendedListener receive nothing for this event.
        if ((callback instanceof ExtendedEmvSwipeController.ExtendedListener)) {
            ((ExtendedEmvSwipeController.ExtendedListener) callback).onStatus(status);
        }
        return;
    }

	private static void notifyDataResult(boolean success, String message) {
        callback.onReturnStatusMessage(success, message);
        return;
    }

	private static void notifyHashtableResult(boolean success, Hashtable data) {
        // Dropped for listeners that are not an ExtendedListener, as in notifyCardDetected.
        if ((callback instanceof ExtendedEmvSwipeController.ExtendedListener)) {
            ((ExtendedEmvSwipeController.ExtendedListener) callback).onResultWithData(success, data);
        }
        return;
    }

	private static void notifyRawData(byte[] data) {
        callback.onReturnRawBytes(data);
        return;
    }

	private static void notifyPowerOffIccResult(boolean success) {
        callback.onReturnPowerOffIccResult(success);
        return;
    }

	private static void notifyEmvCardDataResult(boolean success, String cardData) {
        callback.onReturnEmvCardDataResult(success, cardData);
        return;
    }

	private static void notifyEmvCardDataTable(boolean success, Hashtable data) {
        // Dropped for listeners that are not an ExtendedListener, as in notifyCardDetected.
        if ((callback instanceof ExtendedEmvSwipeController.ExtendedListener)) {
            ((ExtendedEmvSwipeController.ExtendedListener) callback).onStatusWithData(success, data);
        }
        return;
    }

	private static void notifyDataBytes(byte[] data) {
        callback.onReturnBytes(data);
        return;
    }

	private static void notifyCapkUpdateResult(boolean success) {
        callback.onReturnUpdateCAPKResult(success);
        return;
    }

	private static void notifyMaskedCardNumber(boolean success, String cardData) {
        String _tempWithRemovedMaskedPAN = null;
        String _tempWithFilledMaskedPAN1 = null;
        if (!success) {
            callback.onReturnEmvCardNumber(false, "");
        }
        else {
            // A false success flag and a table without "maskedPAN" both report false with an empty
            // string.
            Hashtable h = parseHashtableFromString(cardData);

            _tempWithFilledMaskedPAN1 = (String) h.get("maskedPAN");
            if (_tempWithFilledMaskedPAN1 == null) {
                callback.onReturnEmvCardNumber(false, "");
                return;
            }
            // Padding digits become "X", and trailing ones are cut off
            _tempWithRemovedMaskedPAN = _tempWithFilledMaskedPAN1.replaceAll("f", "X").replaceAll("F", "X");
            // Only trailing X are removed and inner ones stay, so "476173FFFFFF0119FF" becomes
            // "476173XXXXXX0119". A value made only of f or F digits ends as an empty string yet
            // is still reported as success.
            while (_tempWithRemovedMaskedPAN.endsWith("X")) {
                _tempWithRemovedMaskedPAN = _tempWithRemovedMaskedPAN.substring(0, _tempWithRemovedMaskedPAN.length()-1);
            }
            callback.onReturnEmvCardNumber(true, _tempWithRemovedMaskedPAN);
        }
        return;
    }

	private static void notifyNfcExchangeResult(boolean success, Hashtable data) {
        callback.onReturnNfcDataExchangeResult(success, data);
        return;
    }

	private static void notifyBytesReceived(byte[] data) {
        callback.onReturnByteData(data);
        return;
    }

	private void setDisplayEnabled(boolean enabled) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.setDisplayEnabled(enabled);

            return;
        }
        DevicePacket packet = null;
        boolean result = false;

        // The byte is inverted relative to the flag: enabled sends 0x00 and disabled sends 0x01.
        // setDisplayMode sends the identical packets.
        if (enabled) {
            packet = new DevicePacket((byte) 0x24, new byte[] {(byte) 0x00});
            result = sendMessage(packet);
        }
        else {
            packet = new DevicePacket((byte) 0x24, new byte[] {(byte) 0x01});
            result = sendMessage(packet);
        }
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
    }

	private static void notifyEmvCardNumber(boolean success, String cardNumber) {
        callback.onReturnEmvCardNumber(success, cardNumber);
        return;
    }

	private void sendTextToDevice(String text) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendTextToDevice(text);
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        return;
    }

	private void sendNdefReadRequest(Hashtable request) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            // Cloning keeps the caller's table holding the original ReadPageMode, and only the
            // copy gets the converted value. A request without "readNdefRecord" is passed on as an
            // unchanged copy.
            Hashtable<String, Object> newTable = (Hashtable)request.clone();

            if (request.containsKey("readNdefRecord")) {
                EmvSwipeController2.ReadPageMode _tempWithReadPageMode = null;
                Object _tempWithReadPageMode2 = null;

                _tempWithReadPageMode = (EmvSwipeController2.ReadPageMode) request.get("readNdefRecord");
                _tempWithReadPageMode2 = AmountLimits.convertReadPageMode(_tempWithReadPageMode);

                newTable.put("readNdefRecord", _tempWithReadPageMode2);
            }
            cardCheckRequest.sendNdefReadRequest(newTable);

            return;
        }
        onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        return;
    }

	private void setBacklight(boolean enabled) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        else {
            byte[] data;
            // As with the display command, off is 0x01 and on is 0x00.
            if (!enabled) {
                data = new byte[] {(byte) 0x01};
            }
            else {
                data = new byte[] {(byte) 0x00};
            }
            DevicePacket packet = new DevicePacket((byte) 0x0c, data);
            boolean result = sendMessage(packet);
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	private void setDisplayMode(boolean enabled, String text) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.setDisplayMode(enabled, text);

            return;
        }
        DevicePacket packet = null;
        boolean result = false;

        // text is passed on only in externalMode. The packet path sends just the on/off byte,
        // exactly as setDisplayEnabled does.
        if (enabled) {
            packet = new DevicePacket((byte) 0x24, new byte[] {(byte) 0x00});
            result = sendMessage(packet);
        }
        else {
            packet = new DevicePacket((byte) 0x24, new byte[] {(byte) 0x01});
            result = sendMessage(packet);
        }
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
    }

	private static void notifyStringResult2(String result) {
        callback.onReturnVendorResult(result);
        return;
    }

	private static void notifyAmountConfirm(Hashtable data) {
        callback.onRequestAmountConfirm(data);
        return;
    }

	private static void notifyDebugLog(Hashtable data) {
        callback.onReturnDebugLog(data);
        return;
    }

	private static void notifyInfoString(String info) {
        callback.onReturnResponse(info);
        return;
    }

	private static void notifyDeviceInfo(Hashtable deviceInfo) {
        callback.onReturnDeviceInfo(deviceInfo);
        return;
    }

	private static void notifyAsyncString(String value) {
        callback.onReturnString(value);
        return;
    }

	private static void notifyEmvReportList(Hashtable reportList) {
        callback.onReturnEmvReportList(reportList);
        return;
    }

	/**
	 * A null headsetReceiver is taken to mean the controller was deleted. State is reset before
	 * the exception is thrown.
	 */
	private void ensureNotDeleted() {
        if (headsetReceiver == null) {
            resetState();
            throw new IllegalStateException("EmvSwipeController has been deleted already");
        }
    }

	private static void notifyBatchData(String batchData) {
        callback.onReturnBatchData(batchData);
        return;
    }

	private static void notifyTableEvent(Hashtable data) {
        callback.onReturnDeviceSettings(data);
        return;
    }

	private static void notifyCapkLocation(String location) {
        callback.onReturnCAPKLocation(location);
        return;
    }

	private static void notifyReadAidResult(Hashtable data) {
        callback.onReturnReadAIDResult(data);
        return;
    }

	private static void notifyEmvReport(String report) {
        callback.onReturnEmvReport(report);
        return;
    }

	private static void notifyReportTable(Hashtable data) {
        callback.onReturnDataTable(data);
        return;
    }

	private static void notifyReversalData(String reversalData) {
        callback.onReturnReversalData(reversalData);
        return;
    }

	private static void notifyUpdateAidResult(Hashtable data) {
        callback.onReturnUpdateAIDResult(data);
        return;
    }

	private static void notifyRecordString(String value) {
        callback.onReturnPrompt(value);
        return;
    }

	private static void notifyUpdateTerminalSettings(Hashtable data) {
        callback.onReturnUpdateTerminalSettingsResult(data);
        return;
    }

	private static void notifyOtherString(String value) {
        callback.onReturnStringValue(value);
        return;
    }

	private static void notifyOtherTable(Hashtable data) {
        callback.onReturnTagValues(data);
        return;
    }

	private void applyDebugSetting(boolean enabled) {
        // Volume and lock are captured before applyVolumeSetting, so the decoder is rebuilt and
        // the audio track reset only when that call changed them. Each rebuild is skipped while
        // its receiver is null.
        int newVolume = 0;

        newVolume = AudioConfig2.volumeLevel;

        boolean holdTune = false;

        holdTune = AudioConfig2.volumeLocked;
        AudioConfig2.applyVolumeSetting(enabled);
        if ((audioStarter != null) && (newVolume != AudioConfig2.volumeLevel)) {
            audioStarter.initDecoder();
        }
        if ((commandQueue != null) && (holdTune != AudioConfig2.volumeLocked)) {
            commandQueue.resetAudioTrack();
        }
        return;
    }

	private void sendStringCommand(String command) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendStringCommand(command);
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        return;
    }

	private void sendVasTerminalMode(Hashtable request) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            // The converted code is written back into the caller's own table, unlike
            // sendNdefReadRequest, which converts into a clone. A value that is not a
            // CardApplicationType, or one with no matching code, reports INPUT_INVALID and sends
            // nothing. A request without the key is passed on unchanged.
            if (request.containsKey("vasTerminalMode")) {
                EmvSwipeController2.CardApplicationType _tempWithCardApplicationType = null;
                CardReaderListener.VasTerminalModeCode _tempWithVasTerminalModeCode = null;

                try  {
                    _tempWithCardApplicationType = (EmvSwipeController2.CardApplicationType) request.get("vasTerminalMode");
                } catch (Exception e) {
                    onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                    return;
                }
                _tempWithVasTerminalModeCode = AmountLimits.convertCardApplicationType(_tempWithCardApplicationType);
                if (_tempWithVasTerminalModeCode == null) {
                    onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                    return;
                }
                request.put("vasTerminalMode", _tempWithVasTerminalModeCode);
            }
            cardCheckRequest.sendVasTerminalMode(request);
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
    }

	private void sendHashtableCommand(Hashtable request) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendHashtableCommand(request);
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
    }

	private void sendHexCommand(String hex) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        else {
            boolean result = false;

            // cancelled is set and prepareCommand runs before the hex check, so both take effect
            // even when the input is then rejected.
            cancelled = true;
            audioSetup.prepareCommand();
            if (!EmvTlvUtil.isHex(hex)) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            }
            else {
                byte[] data = EmvTlvUtil.hexToBytes(hex);
                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();

                // The payload is two zero bytes followed by the decoded hex, so "9F02" goes out as
                // 00 00 9F 02.
                dataStream.write((byte) 0x00);
                dataStream.write((byte) 0x00);
                dataStream.write(data, 0, data.length);
                
                DevicePacket packet = new DevicePacket((byte) 0x78, dataStream.toByteArray());
                result = sendMessage(packet);
                if (!result) {
                    onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                }
            }
        }
        return;
    }

	private void sendTableCommand(Hashtable request) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendTableCommand(request);
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        return;
    }

	private void sendAmountCommand(String value) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendAmountCommand(value);
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        return;
    }

	private void sendHexPayload(String input) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendHexPayload(input);
        }
        else if (input != null) {
            if (!EmvTlvUtil.isHex(input)) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            }
            else {
                byte[] data = EmvTlvUtil.hexToBytes(input);
                DevicePacket packet = new DevicePacket((byte) 0x12, data);
                boolean result = sendMessage(packet);
                if (!result) {
                    onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                }
            }
        }
        else {
            // A null input is not rejected. It sends command 0x12 with no data, and in
            // externalMode null is passed on as it is.
            DevicePacket packet = new DevicePacket((byte) 0x12, null);
            boolean result = sendMessage(packet);
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	private void sendDigitString(String digits) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendDigitString(digits);
        }
        else {
            // Each decimal digit is sent as one byte
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int previousPos = 0;

            // The step i = previousPos + 1 is just i + 1, so each character is parsed on its own:
            // "1234" gives the payload 01 02 03 04. A character that is not a digit throws
            // NumberFormatException, a null string throws NullPointerException, and an empty
            // string sends an empty payload.
            for (int i = 0; i < digits.length(); i = (previousPos + 1)) {
                previousPos = i;
                buffer.write(Integer.parseInt(digits.substring(previousPos, i + 1)));
            }
            DevicePacket packet = new DevicePacket((byte) 0x0a, buffer.toByteArray());
            boolean result = sendMessage(packet);
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	private static void applyConfigString(String config) {
        AudioConfig2.applyConfig(config);
        return;
    }

	private void sendPrefixedHex(String hex) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendPrefixedHex(hex);
            return;
        }
        if (!EmvTlvUtil.isHex(hex)) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] data = EmvTlvUtil.hexToBytes(hex);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        // The payload starts with deviceAddress, so address A with "0102" gives A 01 02. Rejected
        // input returns before prepareCommand runs.
        buffer.write(AudioConfig2.deviceAddress);
        buffer.write(data, 0, data.length);
        audioSetup.prepareCommand();
        DevicePacket packet = new DevicePacket((byte) 0x46, buffer.toByteArray());
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void ignoreEvent(String packetType) {
        return;
    }

	private void sendAbortCommand() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendAbortCommand();

            return;
        }
        // Abort (0xff) and resume (0xfe) share command 0x0a with sendDigitString. Digit bytes run
        // from 0 to 9, so a one-byte digit payload never equals either value.
        DevicePacket packet = new DevicePacket((byte) 0x0a, new byte[] {(byte) 0xff});
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startTransaction() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startTransaction();
            return;
        }
        audioSetup.prepareCommand();
        DevicePacket packet = new DevicePacket((byte) 0x7e, new byte[] {AudioConfig2.deviceAddress});
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void sendResumeCommand() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendResumeCommand();

            return;
        }
        DevicePacket packet = new DevicePacket((byte) 0x0a, new byte[] {(byte) 0xfe});
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void requestCardReadStatus() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.requestCardReadStatus();
        }
        else {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        return;
    }

	private void sendResetCommand() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendResetCommand();

            return;
        }
        // new byte[1] is a single zero byte. sendStatusCommand uses the same command 0x06 with
        // index + 1, so only an index of -1 there produces this payload.
        boolean result = sendMessage(new DevicePacket((byte) 0x06, new byte[1]));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startSwipeOrInsert() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            // The external reader gets an explicit checkCardMode of SWIPE_OR_INSERT. The packet
            // path carries only deviceAddress.
            Hashtable<String, Object> checkMode = new Hashtable<String, Object>();

            checkMode.put("checkCardMode", CardReaderListener.CardPrompt.SWIPE_OR_INSERT);
            cardCheckRequest.startSwipeOrInsert(checkMode);
            return;
        }
        audioSetup.prepareCommand();
        boolean result = sendMessage(new DevicePacket((byte) 0x7a, new byte[] {AudioConfig2.deviceAddress}));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startOnlineAuth() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startOnlineAuth();
        }
        else {
            audioSetup.prepareCommand();
            boolean result = sendMessage(new DevicePacket((byte) 0x60, new byte[] {AudioConfig2.deviceAddress}));
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	private void startCardDetect() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startCardDetect();

            return;
        }
        audioSetup.prepareCommand();
        // This is the same 0x08 packet that startCardPolling sends when not aborted.
        boolean result = sendMessage(new DevicePacket((byte) 0x08, new byte[] {AudioConfig2.deviceAddress}));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startCardPolling() {
        if (!requestInitialization()) {
            return;
        }
        // No externalMode check here. While aborted nothing is sent: pending commands are cleared
        // and the volume reset only if a reset is pending, otherwise the call does nothing.
        if (aborted) {
            if (AudioConfig2.resetPending) {
                commandQueue.clearPending();
                AudioConfig2.resetVolume();
            }
        }
        else {
            audioSetup.prepareCommand();
            boolean result = sendMessage(new DevicePacket((byte) 0x08, new byte[] {AudioConfig2.deviceAddress}));
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	private void abortCardRead() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.abortCardRead();

            return;
        }
        onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        return;
    }

	private void disablePinBypass() {
        if (!requestInitialization()) {
            return;
        }
        // cancelRequested is set before the mode check, so it holds in both modes. Enabling and
        // disabling send the identical 0x2c packet, and only this flag tells them apart.
        cancelRequested = false;
        if (externalMode) {
            cardCheckRequest.disablePinBypass();
            return;
        }
        audioSetup.prepareCommand();
        boolean result = sendMessage(new DevicePacket((byte) 0x2c, new byte[] {AudioConfig2.deviceAddress}));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void enablePinBypass() {
        if (!requestInitialization()) {
            return;
        }
        // Set before the mode check, as in disablePinBypass. The packet sent is the same one.
        cancelRequested = true;
        if (externalMode) {
            cardCheckRequest.enablePinBypass();
            return;
        }
        audioSetup.prepareCommand();
        boolean result = sendMessage(new DevicePacket((byte) 0x2c, new byte[] {AudioConfig2.deviceAddress}));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startPinEntry() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startPinEntry();

            return;
        }
        audioSetup.prepareCommand();
        DevicePacket packet = new DevicePacket((byte) 0x6a, new byte[] {AudioConfig2.deviceAddress});
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startKeypadInput() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startKeypadInput();
        }
        else {
            audioSetup.prepareCommand();
            DevicePacket packet = new DevicePacket((byte) 0x2a, new byte[] {AudioConfig2.deviceAddress});
            boolean result = sendMessage(packet);
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	/**
	 * Unlike the other commands, this checks neither requestInitialization nor externalMode and
	 * always takes the packet path. It parks the calling thread, so whatever notifies lock must
	 * run on another thread.
	 */
	private void waitForEmvResponse() {
        audioSetup.prepareCommand();
        boolean sent = sendMessage(new DevicePacket((byte) 0x50, new byte[] {AudioConfig2.deviceAddress, (byte) 0x00, (byte)0xfa}));
        if (!sent) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        // Acknowledgement is required only after the packet was accepted. On a failed send the
        // method returns before this and never waits.
        commandQueue.enableAckRequired();

        // Blocks until the response handler notifies the lock
        synchronized (lock) {
            try {
                lock.wait();
            }
            catch (InterruptedException ex) {
            }
        }
        // A null defaultKey after the wait, including after an interrupt, reports the device as
        // absent.
        if (defaultKey == null) {
            onDevicePresence(false);
        }
        else {
            onDevicePresence(true);
        }
    }
	
	private static void notifyDeviceReady() {
        callback.onRequestPinEntry();
    }

	private static void notifyCardRemoved() {
        callback.onRequestManualEntry();
        return;
    }

	private static void notifyCardInserted() {
        callback.onOperationCancelled();
        return;
    }

	private static void notifyEnterStandby() {
        callback.onEnterStandbyMode();
        return;
    }

	private static void notifyDeviceError() {
        callback.onRequestSetup();
        return;
    }

	private static void notifyRecovered() {
        callback.onSessionCleared();
        return;
    }

	private static void notifyPowerButtonPressed() {
        callback.onPowerButtonPressed();
        return;
    }

	private static void notifyPowerDown() {
        callback.onPowerDown();
        return;
    }

	private static void notifyPowerUp() {
        callback.onRequestFinish();
        return;
    }

	private static void notifyRequestClearDisplay() {
        callback.onRequestClearDisplay();
        return;
    }

	private static void notifyRequestFinalConfirm() {
        callback.onRequestFinalConfirm();
        return;
    }

	private static void notifyCancelled() {
        callback.onRequestPinRetry();
        return;
    }

	private static void notifyRequestSelectAccountType() {
        callback.onRequestSelectAccountType();
        return;
    }

	private static void notifyRequestSetAmount() {
        callback.onRequestSetAmount();
        return;
    }

	private static void notifyRequestStartEmv() {
        callback.onRequestStartEmv();
        return;
    }

	private static void notifyRequestTerminalTime() {
        callback.onRequestTerminalTime();
        return;
    }

	private static void notifyCompleted() {
        callback.onRequestRemoveCard();
        return;
    }

	private static void notifySessionInitialized() {
        callback.onSessionInitialized();
        return;
    }

	private static void notifyUsbConnected() {
        callback.onUsbConnected();
        return;
    }

	private static void notifyUsbDisconnected() {
        callback.onUsbDisconnected();
        return;
    }

	private void startSwipeRead() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startSwipeRead();
            return;
        }
        audioSetup.prepareCommand();
        boolean result = sendMessage(new DevicePacket((byte) 0x28, new byte[] {AudioConfig2.deviceAddress}));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	private void startChipRead() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startChipRead();
        }
        else {
            audioSetup.prepareCommand();
            boolean result = sendMessage(new DevicePacket((byte) 0x26, new byte[] {AudioConfig2.deviceAddress}));
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }
}
