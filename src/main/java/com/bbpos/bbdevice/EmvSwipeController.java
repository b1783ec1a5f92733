package com.bbpos.bbdevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.List;

/**
 * Nearly all state is static, so every instance shares one device session, listener and handler;
 * only defaultKey, classLoader and connectionState belong to an instance. Device events are logged
 * and then posted to the handler, so listener methods run on the handler's thread.
 */
final class EmvSwipeController {

    private static Context    context;
    private static Handler    handler;
    static boolean    externalMode;
    static double     amountValue;
    static boolean    autoConfigInProgress;
    static boolean    cancelled;
    static boolean    apduSent;
    static boolean    aborted;
    static byte[]     buffer;

    private static AudioCommandSender     commandQueue;
    private static AudioReceiver2 audioStarter;
    private static CommandQueue2 audioSetup;
    private static BatteryReceiver                headsetReceiver;
    private static boolean                     audioEnabled;

    private AudioCommandSender2        defaultKey;

    static DeviceTypes.EmvSwipeControllerListener callback;

    static CardReaderListener cardCheckRequest;

    static final Object lock = new Object();

    static byte[] modeBytes = {67, 66, 47, 78, 111, 80, 97};
    static final byte[] markerBytes = {-30, -104, -30, 49};

    private static int lastStatus = -1;

    static Hashtable<Integer, String[]> tagTable;

    static String[] tagNames;
    private static int[] tagIds;
    private static String[] aidList;

    private static Hashtable<Integer, String> messageTable;

    private static boolean cancelRequested;
    private static boolean amountPending;
    private static String amount          = "0";
    private static String cashbackAmount  = "0";
    private static String currencyCode    = "";
    private static int transactionType;

    private static DeviceTypes.TransactionState transactionState;

    private static byte[] pendingData;
    private static byte[] dataBuffer;
    private static byte[] responseBuffer;

    static List<byte[]> apduQueue;

    private static boolean closed;

    private static int chunkIndex;
    private static int packetCount;
    private static int commandIndex;

    private ClassLoader classLoader;
    private DeviceTypes.ConnectionType connectionState = DeviceTypes.ConnectionType.NONE;

    private void adjustVolume(AudioManager audioManager) {
        final int maximumVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the music stream to the maximum less a fixed reduction, e.g. a maximum of 15 with a
        // reduction of 2 gives 13. Flag 0 changes the level without showing the volume UI.
        final int volume = maximumVolume - AudioConfig2.volumeReduction;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        ignoreEvent("[adjustVolume] setStreamVolume : " + volume
                + " (2)");
        DebugLog.writeLog("[BBDeviceController] [Audio] setStreamVolume: "
                + volume + " (2)");

        // Some devices do not apply the level at once; when the read-back differs, a retry is
        // queued on the handler instead of blocking here.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volume) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    retrySetStreamVolume(audioManager, volume);
                }
            });
        }
    }

    private void setStreamVolumeRetry(AudioManager audioManager, int volume) {
        // Makes at most 10 set attempts with a 1 s pause between them, so it can block the calling
        // thread for about 9 s. The level is read back only after each pause. An interrupted sleep
        // is ignored and the loop goes on.
        int count = 0;
        while (true) {
            // FLAG_SHOW_UI shows the system volume panel on each attempt.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                    AudioManager.FLAG_SHOW_UI);
            ignoreEvent("[adjustVolume] setStreamVolume : " + volume + " (7)");
            DebugLog.writeLog("[BBDeviceController] [Audio] setStreamVolume: " + volume + " (7)");

            count++;
            // The count check comes before the sleep, so the tenth attempt returns at once without
            // a read-back.
            if (count >= 10) {
                break;
            }

            try {
                Thread.sleep(1000);
            }
            catch (Exception e1) {
            }

            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == volume) {
                break;
            }
        }
    }

    private void adjustVolumeForDevice() {
        final AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        // This model is first set to 0. The branches below still run afterwards and may set a new
        // level.
        if (Build.MODEL.equalsIgnoreCase("MI 1SC")) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            ignoreEvent("[adjustVolume] setStreamVolume : 0 (1)");
        }

        if (AudioConfig2.legacyVolumeMode == true) {
            // In legacy mode the level is set by a task that runs 300 ms later, not here.
            handler.postDelayed(new SendListTask(this, 1, audioManager), 300);
        }
        else {
            // This model is held at 0 instead of the reduced maximum. A retry is posted only if
            // the read-back is not 0.
            if (Build.MODEL.equalsIgnoreCase("vivo S11t")) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                ignoreEvent("[adjustVolume] setStreamVolume : 0 (4)");
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    handler.post(new PaymentMethod(this, 5, audioManager));
                }
            }
            else {
                final int maximumVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                final int volume = maximumVolume - AudioConfig2.volumeReduction;

                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                ignoreEvent("[adjustVolume] setStreamVolume : " + volume
                        + " (6)");
                DebugLog.writeLog("[BBDeviceController] [Audio] setStreamVolume: "
                        + volume + " (6)");

                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volume) {
                    handler.post(new VolumeRetryTask(this, audioManager, volume, 0));
                }
            }
        }
    }

    private void sendCapkLocation(String location) {
        // Returns without sending when requestInitialization reports the link is not ready.
        if (!requestInitialization()) {
            return;
        }

        // in external mode the request is forwarded instead of being sent to the device
        if (externalMode) {
            cardCheckRequest.onCardCheckCapk(location);
        }
        else {
            // Checks run in order: hex form, then table validation. The hex failure is reported
            // through callback.onReturnErrorCode, and the validation failure through onError.
            if (!EmvTlvUtil.isHex(location)) {
                callback.onReturnErrorCode(DeviceTypes.ErrorCode2.INPUT_INVALID, "");
                return;
            }

            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("location", location);
            if (!AmountLimits.isValidTable(table)) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Invalid CAPK location");
                return;
            }

            // Odd-length hex gets a leading zero so it makes whole bytes, e.g. "ABC" becomes
            // "0ABC", which is 2 bytes. The length passed on is in bytes, not characters.
            if (location.length() % 2 != 0) {
                location = "0" + location;
            }
            String hexString = "DF824A" + TlvUtil.toLength(location.length() / 2) + location;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(AudioConfig2.commandHeader);
            byte[] bytes = EmvTlvUtil.hexToBytes(hexString);
            // Writes only hexString.length()/2 bytes after the command header.
            outputStream.write(bytes, 0, hexString.length() / 2);

            // The setup queue is reset before every send. A false result from sendMessage is
            // reported as DEVICE_BUSY.
            audioSetup.reset();
            if (!sendMessage(new DevicePacket((byte) 100, outputStream.toByteArray()))) {
                onError(DeviceTypes.ErrorCode2.DEVICE_BUSY, "");
            }
        }
    }

    /**
     * Same framing as the CAPK location request, but the value is wrapped in DF24 and sent as
     * command 108. No table validation is done here.
     */
    private void sendTlvData(String tlv) {
        if (!requestInitialization()) {
            return;
        }

        if (externalMode) {
            cardCheckRequest.onCardCheckTlv(tlv);
        }
        else {
            if (!EmvTlvUtil.isHex(tlv)) {
                callback.onReturnErrorCode(DeviceTypes.ErrorCode2.INPUT_INVALID, "");
                return;
            }

            if (tlv.length() % 2 != 0) {
                tlv = "0" + tlv;
            }
            String hexString = "DF24" + TlvUtil.toLength(tlv.length() / 2) + tlv;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(AudioConfig2.commandHeader);
            byte[] bytes = EmvTlvUtil.hexToBytes(hexString);
            outputStream.write(bytes, 0, hexString.length() / 2);

            audioSetup.reset();
            if (!sendMessage(new DevicePacket((byte) 108, outputStream.toByteArray()))) {
                onError(DeviceTypes.ErrorCode2.DEVICE_BUSY, "");
            }
        }
    }

    /**
     * Calls the listener on the current thread, unlike the device callbacks that post to the
     * handler.
     */
    private static void notifyOnlineProcess(String data) {
        DebugLog.noOpLog("onRequestOnlineProcess: " + data);
        callback.onRequestOnlineProcess(data);
    }

    public static String getVersion() {
        return "2.13.1-beta3 Build : 1140 (BBDevice " + CardReaderListener.getDeviceVersion()
                + ")";
    }

    private void readTag(String tag) {
        // External mode forwards the raw tag without any of the checks below.
        if (!requestInitialization()) {
            return;
        }

        if (externalMode) {
            cardCheckRequest.onCardCheckReadTag(tag);
        }
        else {
            if (!EmvTlvUtil.isHex(tag)) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
                return;
            }

            // The tag must be non-empty hex with an even number of characters.
            if (tag.length() == 0 || tag.length() % 2 != 0) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }

            if (!EmvTlvUtil.isHex(tag)) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
                return;
            }

            // Exactly one tag is accepted. A string that splits into no tags is reported as a
            // setting error (TLV_INCORRECT) rather than through onError.
            List<String> tagList = AmountLimits.splitTags(tag);
            if (tagList.size() > 1) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Read multiple tags not supported.");
                return;
            }
            else if (tagList.size() == 0) {
                onSettingError(DeviceTypes.SettingResult.TLV_INCORRECT, "");
                return;
            }

            // The numeric value is used only for the DF8400..DF847F range test below, e.g.
            // "DF8410" parses to 0xDF8410 and falls inside it.
            int tagValue = 0;
            try {
                tagValue = Integer.parseInt(tag, 16);
            }
            catch (Exception e) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "");
            }
            // besides the listed tags, the range DF8400..DF847F may be read
            if (tag.equalsIgnoreCase("9F01") || tag.equalsIgnoreCase("9F1A")
                    || tag.equalsIgnoreCase("5F2A") || tag.equalsIgnoreCase("5F36")
                    || tag.equalsIgnoreCase("9F4E") || tag.equalsIgnoreCase("9F16")
                    || tag.equalsIgnoreCase("9F1C")

                    || tag.equalsIgnoreCase("DF8238") || tag.equalsIgnoreCase("DF8272")
                    || tag.equalsIgnoreCase("DF8273") || tag.equalsIgnoreCase("DF8274")
                    || tag.equalsIgnoreCase("DF8275") || tag.equalsIgnoreCase("DF8276")
                    || tag.equalsIgnoreCase("DF8277")

                    || tag.equalsIgnoreCase("9F33") || tag.equalsIgnoreCase("9F35")

                    || tag.equalsIgnoreCase("DF8367") || tag.equalsIgnoreCase("DF8370")
                    || tag.equalsIgnoreCase("DF837B")

                    || tag.equalsIgnoreCase("DFDF02") || tag.equalsIgnoreCase("DFDF05")
                    || tag.equalsIgnoreCase("DFDF45") || tag.equalsIgnoreCase("DFDF46")

                    || tag.equalsIgnoreCase("DF866B")
                    || tag.equalsIgnoreCase("9F40")
                    || (tagValue >= 0xDF8400 && tagValue <= 0xDF847F)) {

            }
            else {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Tag " + tag + " not allowed to read");
                return;
            }

            // The request carries the tag bytes alone, with no length field, after the command
            // header.
            byte[] bytes = EmvTlvUtil.hexToBytes(tag);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(AudioConfig2.commandHeader);
            outputStream.write(bytes, 0, bytes.length);

            audioSetup.reset();
            if (!sendMessage(new DevicePacket((byte) 72, outputStream.toByteArray()))) {
                onError(DeviceTypes.ErrorCode2.DEVICE_BUSY, "");
            }
        }
    }

    /**
     * A reset alert that follows a reset this class requested is consumed: the flag is cleared and
     * the listener is not told.
     */
    public void onDeviceReset(int countdown) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceResetAlert] timeBeforeReset : " + countdown);
        if (AudioConfig2.resetRequested == true) {
            AudioConfig2.setResetRequested(false);
        }
        else {
            handler.post(new Runnable() {
                public void run() {
                    notifyDeviceResetAlert(countdown);
                }
            });
        }
    }

    public void onEncryptPinResult(final boolean isSuccess, final Hashtable<String, String> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEncryptPinResult] isSuccess : " + isSuccess + ", data : "
                + data);
        // Each device event below follows the same pattern: log it, then post it to the handler so
        // the listener runs there.
        handler.post(new EncryptPinResultTask(isSuccess, data, 0));
    }

    public void onDevicePresence(final boolean isPresent) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceHere] isHere : " + isPresent);
        handler.post(new DevicePresenceTask(0, isPresent));
    }

    public void onIntegrityCheckResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnIntegrityCheckResult] isSuccess : " + isSuccess);
        handler.post(new MenuToggleLambda(0, isSuccess));
    }

    public void onPowerOffIccResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOffIccResult] isSuccess : " + isSuccess);
        handler.post(new MenuToggleLambda(1, isSuccess));
    }

    public void onPowerOffNfcResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOffNfcResult] isSuccess : " + isSuccess);
    }

    public void onUpdateCapkResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateCAPKResult] isSuccess : " + isSuccess);
        handler.post(new CapkUpdateTask(1, isSuccess));
    }

    public void onDeviceInfo(Hashtable<String, String> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnDeviceInfo] deviceInfoTable : " + table);
        // While a requested reset is pending, device info is not passed on. Instead the command
        // queue is cleared and the reset flag stays set.
        if (AudioConfig2.resetRequested == true) {
            commandQueue.clear();
            AudioConfig2.setResetRequested(true);
        }
        else {
            handler.post(new DataTableTask(table, 1));
        }
    }

    public void onEmvReportList(Hashtable<String, String> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvReportList] data : " + table);
        handler.post(new EmvReportListTask(table, 0));
    }

    public void onKsnResult(Hashtable<String, String> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnKsn] ksnTable : " + table);
        handler.post(new DataTableTask(table, 0));
    }

    public void onReadAidResult(Hashtable<String, Object> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReadAIDResult] data : " + table);
        handler.post(new DataTableTask(table, 3));
    }

    public void onAdviceProcess(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestAdviceProcess] resultTable : " + tlv);
        handler.post(new CapkLocationTask(tlv, 1));
    }

    public void onOnlineProcess(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestOnlineProcess] tlv : " + tlv);
        handler.post(new OnlineProcessTask(tlv, 2));
    }

    public void onReferProcess(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestReferProcess] pan : " + tlv);
        handler.post(new StringEventTask(tlv, 0));
    }

    public void onVerifyId(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestVerifyID] tlv : " + tlv);
        handler.post(new StringEventTask(tlv, 3));
    }

    public void onBatchData(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnBatchData] tlv : " + tlv);
        handler.post(new StringEventTask(tlv, 1));
    }

    public void onCapkLocation(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCAPKLocation] location : " + tlv);
        handler.post(new CapkLocationTask(tlv, 0));
    }

    public void onEmvReport(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvReport] tlv : " + tlv);
        handler.post(new EmvReportTask(tlv, 0));
    }

    public void onReversalData(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReversalData] tlv : " + tlv);
        handler.post(new EmvReportTask(tlv, 1));
    }

    public void onTransactionLog(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnTransactionLog] + tlv : " + tlv);
        handler.post(new OnlineProcessTask(tlv, 0));
    }

    public void onExchangeApduResult(final String apdu) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnViposExchangeApduResult] apdu : " + apdu);
        handler.post(new StringEventTask(apdu, 2));
    }

    public void readTlv(String tlv) {
        // Unlike the other requests, this one checks readiness inline. A missing link is always an
        // error, but the microphone and pending-reset checks apply only outside external mode.
        if (getConnectionState() == DeviceTypes.ConnectionType.NONE) {
            onError(DeviceTypes.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (!BatteryReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.resetRequested == true) {
                onError(DeviceTypes.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // The limit is in hex characters: 480 characters is 240 bytes.
        if (tlv.length() > 480) {
            onError(DeviceTypes.ErrorCode2.INPUT_OUT_OF_RANGE, "");
            return;
        }

        if (tlv.length() % 2 != 0) {
            onError(DeviceTypes.ErrorCode2.INPUT_INVALID_FORMAT, "");
            return;
        }

        if (!EmvTlvUtil.isHex(tlv)) {
            onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            return;
        }

        Hashtable<String, String> table = TlvUtil.parseTlv(tlv);
        // Exactly one TLV is allowed. Input that parses to none is reported as a setting result
        // (TLV_INCORRECT), not as an error.
        if (table.size() > 1) {
            onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Multiple TLV");
            return;
        }
        else if (table.size() == 0) {
            onReturnUpdateTerminalSettingResult(DeviceTypes.SettingResult.TLV_INCORRECT);
            return;
        }

        // This list differs from the one in readTag: 9F33, 9F35, DF866B and 9F40 can be read but
        // not written here.
        Object[] keys = HashtableUtils.keyArray(table);
        for (Object element : keys) {
            String key = (String) element;
            int value = 0;
            try {
                value = Integer.parseInt(key, 16);
            }
            catch (Exception e) {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "");
            }

            // listed tags get a length check, tags in DF8400..DF847F are accepted as they are
            if (key.equalsIgnoreCase("9F01") || key.equalsIgnoreCase("9F1A")
                    || key.equalsIgnoreCase("5F2A") || key.equalsIgnoreCase("5F36")
                    || key.equalsIgnoreCase("9F4E") || key.equalsIgnoreCase("9F16")
                    || key.equalsIgnoreCase("9F1C")

                    || key.equalsIgnoreCase("DF8238") || key.equalsIgnoreCase("DF8272")
                    || key.equalsIgnoreCase("DF8273") || key.equalsIgnoreCase("DF8274")
                    || key.equalsIgnoreCase("DF8275") || key.equalsIgnoreCase("DF8276")
                    || key.equalsIgnoreCase("DF8277")

                    || key.equalsIgnoreCase("DF8367") || key.equalsIgnoreCase("DF8370")
                    || key.equalsIgnoreCase("DF837B")

                    || key.equalsIgnoreCase("DFDF02") || key.equalsIgnoreCase("DFDF05")
                    || key.equalsIgnoreCase("DFDF45") || key.equalsIgnoreCase("DFDF46")

                    || (value >= 0xDF8400 && value <= 0xDF847F)) {

                // Lengths are in hex characters, i.e. twice the byte count in each message, e.g.
                // 12 characters for the 6 bytes of 9F01.
                String terminalSetting = table.get(key);
                if (key.equalsIgnoreCase("9F01")) {
                    if (terminalSetting.length() != 12) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of 9F01 is not equal to 6");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("9F1A")) {
                    if (terminalSetting.length() != 4) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of 9F1A is not equal to 2");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("5F2A")) {
                    if (terminalSetting.length() != 4) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of 5F2A is not equal to 2");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("5F36")) {
                    if (terminalSetting.length() != 2) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of 5F36 is not equal to 1");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("9F4E")) {

                }
                else if (key.equalsIgnoreCase("9F16")) {
                    if (terminalSetting.length() != 30) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of 9F16 is not equal to 15");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("9F1C")) {
                    if (terminalSetting.length() != 16) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of 9F1C is not equal to 8");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("DF8367")) {
                    if (terminalSetting.length() != 2) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of DF8367 is not equal to 1");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("DF8370")) {
                    // DF8370 takes either 1 or 4 bytes (2 or 8 characters).
                    if (terminalSetting.length() != 2 && terminalSetting.length() != 8) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of DF8370 is not equal to 1 or 4");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("DF837B")) {
                    if (terminalSetting.length() != 2) {
                        onError(DeviceTypes.ErrorCode2.INPUT_INVALID,
                                "The length of DF837B is not equal to 1");
                        return;
                    }
                }
            }
            else {
                // A tag outside the list is reported as a setting result
                // (TAG_NOT_ALLOWED_TO_ACCESS), not through onError.
                onReturnUpdateTerminalSettingResult(DeviceTypes.SettingResult.TAG_NOT_ALLOWED_TO_ACCESS);
                return;
            }
        }
        // After validation the update is handed to a new thread, so the caller returns before it
        // is sent.
        new Thread(new ThreadTask(this, tlv, 1)).start();
    }

    private void sendCapkKey(Hashtable table) {
        if (!requestInitialization()) {
            return;
        }
        // External mode forwards the whole table unchecked.
        if (externalMode) {
            cardCheckRequest.onCardCheckAid(table);
        }
        else {
            String rid = (String) table.get("rid");
            String index = (String) table.get("index");

            // Both rid and index must be present. If either is missing the request is rejected
            // with INPUT_INVALID.
            if (rid != null && index != null) {
                if (!AmountLimits.isValidTable(table)) {
                    onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "Invalid input");
                    return;
                }

                if (index.length() % 2 != 0) {
                    index = "0" + index;
                }
                // The payload is index then rid, each padded to whole bytes, e.g. index "5"
                // becomes "05". Together they are sent as command 102.
                String tlv = "9F22" + TlvUtil.toLength(index.length() / 2) + index;

                if (rid.length() % 2 != 0) {
                    rid = "0" + rid;
                }
                String hexString = tlv + "DF824B" + TlvUtil.toLength(rid.length() / 2) + rid;

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(AudioConfig2.commandHeader);
                byte[] bytes = EmvTlvUtil.hexToBytes(hexString);
                outputStream.write(bytes, 0, hexString.length() / 2);

                audioSetup.reset();
                if (!sendMessage(new DevicePacket((byte) 102, outputStream.toByteArray()))) {
                    onError(DeviceTypes.ErrorCode2.DEVICE_BUSY, "");
                }
            }
            else {
                onError(DeviceTypes.ErrorCode2.INPUT_INVALID, "");
            }
        }
    }

}
