package com.bbpos.bbdevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class EmvSwipeController {

    private static CommandQueue2 audioSetup;
    private CommandSender2 queue;
    private static CommandQueue commandQueue;

    private static Handler handler;
    private static Context context;

    static boolean cancelled;
    private static int packetCount;

    static byte[] defaultKey;
    private static byte[] aidList;

    private static String cashbackAmount = "0";
    private static String amount = "0";
    private static String currencyCode = "";

    private static EmvSwipeController2.TransactionType2 transactionType;

    static EmvSwipeController2.EmvSwipeControllerListener callback;

    private ClassLoader classLoader;

    private static int sequenceNumber;

    static final Object lock = new Object();

    private static BatteryReceiver headsetReceiver;
    static boolean aborted;
    private static boolean amountPending;

    static double amountValue;
    static byte[] deviceName = new byte[]{0x43, 0x42, 0x2f, 0x4e, 0x6f, 0x50, 0x61};

    static boolean externalMode;
    private static boolean closed;

    private static AudioSubmitter audioStarter;
    private static int chunkIndex;
    private static String[] dataChunks;

    static final byte[] encodedMarker = {(byte) 0xe2, (byte) 0x98, (byte) 0xe2, (byte) 0x31};
    private EmvSwipeController2.ConnectionType connectionState = EmvSwipeController2.ConnectionType.NONE;
    static boolean autoConfigInProgress;

    static CardReaderListener cardCheckRequest;

    static Hashtable<Integer, String[]> tagTable;

    static String[] tagNames;
    private static int commandIndex;
    private static boolean audioEnabled;

    /**
     * The amount data is built while amount, cashback, type and currency still hold their values.
     * They are cleared afterwards, whether or not the send succeeded.
     */
    private void abortTransaction() {
        if (!isSessionReady()) {
            return;
        }

        byte[] amountData = buildAmountData();
        DevicePacket packet = new DevicePacket((byte) 4, amountData);
        sendMessage(packet);

        amount = "0";
        cashbackAmount = "0";
        transactionType = null;
        currencyCode = "";
        amountPending = false;
    }

    /**
     * Sends tagNames[commandIndex] as one 0x76 packet. commandIndex must index into tagNames and
     * advances only when the entry is valid hex, so after an INPUT_INVALID the next call meets the
     * same entry.
     */
    private void sendHexCommand() {
        if (!isSessionReady()) {
            return;
        }

        // The reset happens before validation, so audioSetup is reset even when the call then
        // fails.
        audioSetup.reset();

        ByteArrayOutputStream packetStream = new ByteArrayOutputStream();
        if (!EmvTlvUtil.isHex(tagNames[commandIndex])) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] commandBytes = EmvTlvUtil.hexToBytes(tagNames[commandIndex]);
        commandIndex++;

        // Layout: packetHeader, 0x1b, 0xff, two zero bytes, a two-byte length, then the command
        // bytes.
        packetStream.write(AudioConfig2.packetHeader);
        packetStream.write(0x1b);
        packetStream.write(0xff);

        packetStream.write(0x00);
        packetStream.write(0x00);

        // big-endian payload length
        packetStream.write((commandBytes.length >> 8) & 0xff);
        // The length field covers 0 to 65535 bytes. For 300 bytes it is 0x01 0x2c.
        packetStream.write(commandBytes.length & 0xff);

        packetStream.write(commandBytes, 0, commandBytes.length);

        byte[] payload = packetStream.toByteArray();

        // A false return from sendMessage is reported as DEVICE_BUSY.
        if (!sendMessage(new DevicePacket((byte) 0x76, payload))) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
    }

    /**
     * Same layout as sendHexCommand but with 0x21 in place of 0x1b, taken from
     * dataChunks[chunkIndex]. chunkIndex is not advanced here. In externalMode the tag table goes
     * to cardCheckRequest instead and nothing is sent over audio.
     */
    private void sendHexData() {
        if (!isSessionReady()) {
            return;
        }

        if (EmvSwipeController.externalMode) {
            EmvSwipeController.cardCheckRequest.handleTable(EmvSwipeController.tagTable);
            return;
        }

        audioSetup.reset();

        if (!EmvTlvUtil.isHex(EmvSwipeController.dataChunks[EmvSwipeController.chunkIndex])) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            return;
        }

        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        byte[] rawData = EmvTlvUtil.hexToBytes(EmvSwipeController.dataChunks[EmvSwipeController.chunkIndex]);

        payload.write(AudioConfig2.packetHeader);
        payload.write(0x21);
        payload.write(0xff);

        payload.write(0x00);
        payload.write(0x00);

        payload.write((rawData.length >> 8) & 0xff);
        payload.write(rawData.length & 0xff);

        payload.write(rawData, 0, rawData.length);

        byte[] payloadBytes = payload.toByteArray();

        if (!sendMessage(new DevicePacket((byte) 0x76, payloadBytes))) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
    }

    private static void resetReader() {
        AudioConfig2.reset();
    }

    /**
     * A receiver left from an earlier call is unregistered first, so only one headset receiver
     * stays registered. The exception from unregistering is ignored.
     */
    private void registerHeadsetReceiver() {
        if (headsetReceiver != null) {
            try {
                context.unregisterReceiver(headsetReceiver);
            } catch (Exception ignored) {
            }
        }

        // The music stream volume is saved in sequenceNumber so unregisterHeadsetReceiver can
        // restore it.
        sequenceNumber = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] originalVolume : " + sequenceNumber);

        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver = new BatteryReceiver();
        context.registerReceiver(headsetReceiver, filter);
    }

    /**
     * Each static forwarder passes its arguments unchanged to one method. The forwarder names do
     * not describe their targets, so read the body.
     */
    public static void forwardSetEnabled(EmvSwipeController controller, boolean b) {
        controller.setBacklight(b);
    }

    public static void forwardStart(EmvSwipeController controller) {
        controller.startSwipeOrInsert();
    }

    public static void forwardStop(EmvSwipeController controller) {
        controller.startOnlineAuth();
    }

    /**
     * Restores the volume saved by registerHeadsetReceiver with flags 0, so no volume UI is shown.
     * Unregister failures are ignored, and headsetReceiver is cleared last.
     */
    private void unregisterHeadsetReceiver() {
        try {
            context.unregisterReceiver(headsetReceiver);
        } catch (Exception ignored) {
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, sequenceNumber, 0);
        ignoreEvent("[unregisterHeadsetPlugReceiver] setStreamVolume originalVolume : " + sequenceNumber);
        DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume originalVolume : " + sequenceNumber);
        headsetReceiver = null;
    }

    public static void forwardStoreTable(EmvSwipeController controller, Hashtable h) {
        controller.sendHashtableCommand(h);
    }

    public static void forwardSendList(EmvSwipeController controller, ArrayList l) {
        controller.sendList(l);
    }

    public static void forwardPowerSource(BBDeviceController.PowerSource source) {
        forwardPowerDisconnected(source);
    }

    public static void forwardSetDebug(boolean b) {
        notifyCapkUpdateResult(b);
    }

    public static void forwardLogWithFlag(String str, boolean b) {
        notifyDataResult(b, str);
    }

    public static void forwardSetTable(boolean b, Hashtable h) {
        forwardEncryptPinResult(b, h);
    }

    public static void forwardCheckStatus(EmvSwipeController controller) {
        controller.disablePinBypass();
    }

    public static void forwardHandleEvent(Capk capk) {
        forwardCapk(capk);
    }

    public static void forwardSendString(EmvSwipeController controller, String str) {
        controller.sendAmountCommand(str);
    }

    public static void forwardSetFlagOn(EmvSwipeController controller, boolean b) {
        controller.setDisplayEnabled(b);
    }

    public static void forwardLogMessage(String str) {
        notifyRecordString(str);
    }

    public static void forwardReturnResult(EmvSwipeController2.TransactionResult2 result, String str) {
        forwardDataText(result, str);
    }

    public static void forwardClose(EmvSwipeController controller) {
        controller.sendKeypadInput();
    }

    public static void forwardDisconnect() {
        notifyRequestStartEmv();
    }

    public static void forwardReset(EmvSwipeController controller) {
        controller.startCardPolling();
    }

    public static void forwardSendHexData(EmvSwipeController controller) {
        controller.sendHexData();
    }

    public static void forwardPrepare() {
        notifyPowerUp();
    }

    public static void forwardReturnStart(EmvSwipeController2.ResultStatus result, String str) {
        forwardNotice(result, str);
    }

    public static void forwardProcess(EmvSwipeController controller, String str) {
        controller.handleCommandString(str);
    }

    public static void forwardCheckCard(EmvSwipeController controller, Hashtable h) {
        controller.sendCapkKey(h);
    }

    public static void forwardSendTable(Hashtable h) {
        notifyOtherTable(h);
    }

    public static void forwardReturnData(EmvSwipeController2.VasResult result, Hashtable h) {
        forwardResultTable(result, h);
    }

    public static void forwardSendArray(ArrayList l) {
        notifySelectApplication(l);
    }

    public static void forwardSendBytes(byte[] bytes) {
        notifyBytesReceived(bytes);
    }

    public static void forwardSetOn(boolean b) {
        notifyCardDetected(b);
    }

    public static void forwardCancel(EmvSwipeController controller) {
        controller.startTransaction();
    }

    public static void forwardSendCommand(String str) {
        notifyOtherString(str);
    }

    public static void forwardPutTable(Hashtable h) {
        notifyUpdateAidResult(h);
    }

    public static void forwardSetAudio(EmvSwipeController controller, AudioManager m) {
        controller.adjustVolume(m);
    }

    public static void forwardReturnCheck(EmvSwipeController2.SwipeStatus status, Hashtable h) {
        forwardEventHashtable(status, h);
    }

    public static void forwardRelease() {
        notifyRequestClearDisplay();
    }

    public static void forwardUpdateTable(EmvSwipeController controller, Hashtable h) {
        controller.sendVasTerminalMode(h);
    }

    public static void forwardReturnError(EmvSwipeController2.SettingResult result, String str) {
        forwardEventText(result, str);
    }

    public static void forwardSetMode(boolean b) {
        notifyPowerOffIccResult(b);
    }

    public static void forwardSetVolume(EmvSwipeController controller, AudioManager m, int i) {
        controller.retryVolumeSet(m, i);
    }

    public static void forwardReturnInfo(EmvSwipeController2.SessionError error, String str) {
        forwardStatusText(error, str);
    }

    public static void forwardStartWait() {
        notifyStartWait();
    }

    public static void forwardProcessBytes(byte[] bytes) {
        notifyRawData(bytes);
    }

    public static void forwardStopAll() {
        notifyEnterStandby();
    }

    public static void forwardLogLine(String str) {
        notifyCapkLocation(str);
    }

    public static void forwardSetString(EmvSwipeController controller, String str) {
        controller.readTag(str);
    }

    public static void forwardLogFlag(String str, boolean b) {
        notifyEmvCardNumber(b, str);
    }

    public static void forwardReturnLow(EmvSwipeController2.BatteryLevel level) {
        forwardEventOne(level);
    }

    public static void forwardSetStrings(String[] strarr) {
        forwardStringArrayAlt(strarr);
    }

    public static void forwardWait() {
        notifyPowerButtonPressed();
    }

    public static void forwardSendPacket(EmvSwipeController controller, String str, byte[] bytes) {
        controller.sendRawData(str, bytes);
    }

    public static void forwardSendList2(List l) {
        forwardCapkList(l);
    }

    public static void forwardParse(EmvSwipeController controller, String str) {
        controller.sendDigitString(str);
    }

    public static void forwardStartEmv(EmvSwipeController controller, EmvSwipeController2.EmvOption option,
            EmvSwipeController2.CardEntryMode mode, String str1,
            String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, Object obj,
            Hashtable h, byte[] bytes, int num1, int num2, int num3, int num4, int num5) {
        controller.startEmvRequest(option, mode, str1, str2, str3, str4, str5, str6, str7, str8, str9, obj, h, bytes, num1, num2, num3, num4, num5);
    }

    public static void forwardSaveTable(Hashtable h) {
        notifyAsyncTable(h);
    }

    public static void forwardFind(String str) {
        notifyAsyncString(str);
    }

    public static void forwardReturnCardStatus(EmvSwipeController2.DisplayMessage msg, String str) {
        forwardEventString(msg, str);
    }

    public static void forwardClear() {
        notifyDeviceError();
    }

    public static void forwardInit() {
        notifyDeviceReady();
    }

    public static void forwardReturnTable(EmvSwipeController2.CardDetectionStatus status, Hashtable h) {
        forwardStatusTable(status, h);
    }

    public static void forwardBattery(BBDeviceController.PowerSource source, BBDeviceController.BatteryStatus status) {
        forwardPowerConnected(source, status);
    }

    public static void forwardSetWithTable(boolean b, Hashtable h) {
        forwardEncryptDataResult(b, h);
    }

    public static void forwardNotify(String str) {
        notifyEmvReport(str);
    }

    public static void forwardSwitchMode(EmvSwipeController controller) {
        controller.sendAbortCommand();
    }

    public static void forwardStoreAll(Hashtable h) {
        notifyTableResult(h);
    }

    public static void forwardEmit(String str) {
        notifyInfoString(str);
    }

    public static void forwardStopReader() {
        notifyCardInserted();
    }

    public static void forwardSetText(EmvSwipeController controller, String str) {
        controller.sendStringCommand(str);
    }

    public static void forwardSetIndex(EmvSwipeController controller, int i) {
        controller.sendCommandInt(i);
    }

    public static void forwardSetFlagTable(boolean b, Hashtable h) {
        notifyNfcExchangeResult(b, h);
    }

    public static void forwardFinish() {
        notifyRequestTerminalTime();
    }

    /**
     * A single byte is queued paired with 0x00.
     */
    public void sendByte(byte b) {
        commandQueue.enqueue(new ComputedBytePairCipher(b, (byte) 0x00));
    }

    /**
     * Nothing is sent once closed. Command 0x4e is dropped while the queue still reports a last
     * command, where -1 means none.
     */
    public void sendPacket(DevicePacket packet) {
        if (closed) {
            return;
        }

        if ((packet.getCommandCode() == (byte) 0x4e) && (commandQueue.getLastCommandCode() != -1)) {
            return;
        }

        // Pending entries are cleared when the new command differs from the one audioSetup holds,
        // or when the subcommand is 0x00. A repeat of the same command with a nonzero subcommand
        // keeps them.
        if ((audioSetup.getCommandCode() != packet.getCommandCode()) || (packet.getSubCommand() == (byte) 0x00)) {
            commandQueue.clearPending();
        }

        audioSetup.send(packet);
    }

    public void handleCheckCardResult(EmvSwipeController2.SwipeStatus swipeStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCheckCardResult] cardStatus : " + swipeStatus);
        onReturnCheckCardResult(swipeStatus, null);
    }

    public void setConnectionState(EmvSwipeController2.ConnectionType connectionType) {
        connectionState = connectionType;
    }

    /**
     * Display text requests are always answered with language "en".
     */
    public void handleLanguageRequest(EmvSwipeController2.DisplayMessage displayMessage) {
        onRequestDisplayText(displayMessage, "en");
    }

    public void handleFelicaResult(EmvSwipeController2.IccPowerStatus iccPowerStatus, String str) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnFelicaCardDataResult] nfcDataExchangeStatus : " + iccPowerStatus + ", result : " + str);
    }

    public void handleNfcDataResult(EmvSwipeController2.IccPowerStatus iccPowerStatus, String str, int i) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnNfcDataResult] nfcDataExchangeStatus : " + iccPowerStatus + ", data : " + str + ", dataLength : " + i);
    }

    public void handleStartEmvResult(EmvSwipeController2.ResultStatus resultStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnStartEmvResult] result : " + resultStatus);
        onReturnStartEmvResult(resultStatus, "");
    }

    /**
     * Every reply clears cancelled first, even after close, so cancelled is true only while the
     * latest reply carried status 0xf0.
     */
    public void handleResponse(ComputedBytePairCipher response) {
        cancelled = false;
        if (closed) {
            return;
        }

        int statusCode;
        // While AudioConfig2.busy is set, replies never reach the queue. Status 0xf4 triggers a
        // resend and every other status is dropped.
        if (AudioConfig2.busy) {
            statusCode = response.getStatus();
            if (statusCode == (byte) 0xf4) {
                commandQueue.resend();
            }
            return;
        }

        statusCode = response.getStatus();
        // Status 0xf0 only raises cancelled. The queue does not receive this reply.
        if (statusCode == (byte) 0xf0) {
            cancelled = true;
            return;
        }

        if (statusCode == (byte) 0xf2) {
            commandQueue.resend();
            return;
        }

        // Status 0xf1 is handled two ways. While defaultKey is still null, the reply goes to the
        // queue, defaultKey is set, and one thread waiting on lock is woken. Because defaultKey is
        // assigned before notify, the woken thread already finds it non-null.
        if (statusCode == (byte) 0xf1) {
            if (EmvSwipeController.defaultKey == null) {
                commandQueue.onStatusReceived(response);
                EmvSwipeController.defaultKey = EmvTlvUtil.hexToBytes("000000");
                synchronized (EmvSwipeController.lock) {
                    lock.notify();
                }
            } else {
                // Once defaultKey is set, an 0xf1 reply for any command other than the last one
                // sent is ignored. A matching one reports CMD_NOT_AVAILABLE before the queue
                // receives it.
                int lastCommand = this.commandQueue.getLastCommandCode();
                if (lastCommand != response.getCommandCode()) {
                    return;
                }
                onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
                commandQueue.onStatusReceived(response);
            }
            return;
        }

        if (statusCode == (byte) 0xf3) {
            onError(EmvSwipeController2.ErrorCode2.COMM_ERROR, "Device no response (error code - 7012)");
            commandQueue.onStatusReceived(response);
            return;
        }

        // Outside busy mode, 0xf4 is ignored. It is resent only in the busy branch above.
        if (statusCode == (byte) 0xf4) {
            return;
        }

        // Low battery is reported first, then the reply takes the same command-code dispatch as an
        // ordinary reply. Status 0xf6 reports critical battery and returns without that dispatch.
        if (statusCode == (byte) 0xf5) {
            onBatteryLow(EmvSwipeController2.BatteryLevel.LOW);
            commandQueue.onStatusReceived(response);
            // From here statusCode holds the reply's command code, not its status.
            statusCode = response.getCommandCode();
            if (statusCode == (byte) 0x7a) {
                onWaitingForCard(EmvSwipeController2.CardEntryMode.SWIPE_OR_INSERT);
                return;
            } else if (statusCode == (byte) 0x7e) {
                onReturnCancelCheckCardResult(true);
                return;
            } else if (statusCode != (byte) 0x68) {
                return;
            } else {
                sendNextChunk();
                return;
            }
        } else if (statusCode == (byte) 0xf6) {
            onBatteryLow(EmvSwipeController2.BatteryLevel.CRITICALLY_LOW);
            commandQueue.onStatusReceived(response);
            return;
        }

        // The queue sees the reply before any follow-up runs. 0x7a reports waiting for a card,
        // 0x7e a successful cancel of card checking, 0x68 sends the next chunk, and any other code
        // ends here.
        commandQueue.onStatusReceived(response);
        statusCode = response.getCommandCode();
        if (statusCode == (byte) 0x7a) {
            onWaitingForCard(EmvSwipeController2.CardEntryMode.SWIPE_OR_INSERT);
            return;
        }

        if (statusCode == (byte) 0x7e) {
            onReturnCancelCheckCardResult(true);
            return;
        }

        if (statusCode != (byte) 0x68) {
            return;
        }

        sendNextChunk();
    }

    /**
     * Checks run in this order: connection, then, only outside externalMode, deletion state,
     * microphone presence and the busy flag. The list is then sent on a new thread.
     */
    public void sendCommandList(ArrayList<String> commands) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!EmvSwipeController.externalMode) {
            ensureNotDeleted();
            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new SendListTask(this, 3, commands)).start();
    }

    /**
     * The mode is validated before the device checks, so a bad mode reports INPUT_INVALID even
     * with no reader attached.
     */
    public void startCheckCard(Hashtable<String, Object> map) {
        EmvSwipeController2.ConnectionType state = getConnectionState();
        if (state == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }

        CardReaderListener.CardPrompt checkCardMode = CardReaderListener.CardPrompt.SWIPE_OR_INSERT;
        // An absent key keeps SWIPE_OR_INSERT. A present value that maps to null, or is neither a
        // CardEntryMode nor a String, including null, is INPUT_INVALID.
        if (map.containsKey("checkCardMode")) {
            Object modeObj = map.get("checkCardMode");
            if (modeObj instanceof EmvSwipeController2.CardEntryMode) {
                checkCardMode = AmountLimits.toCardPrompt((EmvSwipeController2.CardEntryMode) modeObj);
                if (checkCardMode == null) {
                    onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                    return;
                }
            } else {
                if (!(modeObj instanceof String)) {
                    onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                    return;
                }

                String modeStr = (String) modeObj;
                if (modeStr.equals("SWIPE")) {
                    checkCardMode = CardReaderListener.CardPrompt.SWIPE;
                } else if (modeStr.equals("INSERT")) {
                    checkCardMode = CardReaderListener.CardPrompt.INSERT;
                } else if (modeStr.equals("TAP")) {
                    checkCardMode = CardReaderListener.CardPrompt.TAP;
                } else if (modeStr.equals("SWIPE_INSERT")) {
                    checkCardMode = CardReaderListener.CardPrompt.SWIPE_OR_INSERT;
                } else if (modeStr.equals("SWIPE_TAP")) {
                    checkCardMode = CardReaderListener.CardPrompt.SWIPE_OR_TAP;
                } else if (modeStr.equals("INSERT_TAP")) {
                    checkCardMode = CardReaderListener.CardPrompt.INSERT_OR_TAP;
                } else if (modeStr.equals("SWIPE_INSERT_TAP")) {
                    checkCardMode = CardReaderListener.CardPrompt.SWIPE_OR_INSERT_OR_TAP;
                } else if (modeStr.equals("MANUAL_PAN_ENTRY")) {
                    checkCardMode = CardReaderListener.CardPrompt.MANUAL_PAN_ENTRY;
                } else if (modeStr.equals("QR_CODE")) {
                    checkCardMode = CardReaderListener.CardPrompt.QR_CODE;
                } else {
                    onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                    return;
                }
            }
        }

        // Copy for the lambda below, which needs an effectively final variable.
        CardReaderListener.CardPrompt finalCheckCardMode = checkCardMode;

        if (!EmvSwipeController.externalMode) {
            ensureNotDeleted();
            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        String timeoutStr;
        String orderIDStr;
        String randomNumberStr;
        String encPinKey;
        String encDataKey;
        String encMacKey;
        String amountStr;
        // A value of the wrong type, such as a non-String key, throws inside this block and is
        // reported as INPUT_INVALID.
        try {
            timeoutStr = AmountLimits.toIntString(map.get("checkCardTimeout"));
            orderIDStr = AmountLimits.toIntString(map.get("orderID"));
            randomNumberStr = AmountLimits.toIntString(map.get("randomNumber"));
            encPinKey = (String) map.get("encPinKey");
            encDataKey = (String) map.get("encDataKey");
            encMacKey = (String) map.get("encMacKey");
            amountStr = AmountLimits.toAmountString(map.get("amount"));
        } catch (Exception e) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
            return;
        }

        // randomNumber is accepted only together with a timeout.
        if (randomNumberStr != null && timeoutStr == null) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
            return;
        }

        int timeout;
        try {
            // A missing timeout also fails here because Integer.parseInt(null) throws, so
            // checkCardTimeout is required in practice.
            timeout = Integer.parseInt(timeoutStr);
        } catch (Exception e) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "\"checkCardTimeout\" invalid");
            return;
        }

        // The timeout must fit in 16 bits, 0 to 65535.
        if (timeout < 0 || timeout > 65535) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_OUT_OF_RANGE, "\"checkCardTimeout\" out of range");
            return;
        }

        // The request runs on a new thread, so this method returns before it starts.
        new Thread(() -> EmvSwipeController.this.startCheckCardRequest(
                finalCheckCardMode, timeoutStr, orderIDStr, randomNumberStr, encPinKey, encDataKey,
                encMacKey, amountStr, map, timeout
        )).start();
    }
}
