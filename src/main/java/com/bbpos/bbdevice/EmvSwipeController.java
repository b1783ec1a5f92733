package com.bbpos.bbdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import com.bbpos.bbdevice.CardReaderListener.TransactionTypeCode;
import com.bbpos.bbdevice.EmvSwipeController2.AudioErrorType;
import com.bbpos.bbdevice.EmvSwipeController2.BatteryLevel;
import com.bbpos.bbdevice.EmvSwipeController2.CardDetectionStatus;
import com.bbpos.bbdevice.EmvSwipeController2.CardEntryMode;
import com.bbpos.bbdevice.EmvSwipeController2.ConnectionType;
import com.bbpos.bbdevice.EmvSwipeController2.DisplayMessage;
import com.bbpos.bbdevice.EmvSwipeController2.EmvStartMode;
import com.bbpos.bbdevice.EmvSwipeController2.EmvSwipeControllerListener;
import com.bbpos.bbdevice.EmvSwipeController2.ErrorCode2;
import com.bbpos.bbdevice.EmvSwipeController2.ResultStatus;
import com.bbpos.bbdevice.EmvSwipeController2.SessionError;
import com.bbpos.bbdevice.EmvSwipeController2.SettingResult;
import com.bbpos.bbdevice.EmvSwipeController2.SwipeStatus;
import com.bbpos.bbdevice.EmvSwipeController2.TransactionResult2;
import com.bbpos.bbdevice.EmvSwipeController2.TransactionType2;
import com.bbpos.bbdevice.EmvSwipeController2.VasResult;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Nearly all state is static, so every instance shares one device session, listener and handler;
 * only connectionState, connectionMode, cardSession, classLoader and delegateListener belong to an
 * instance. Device events are logged and then posted to the handler, so listener methods run on
 * the handler's thread.
 */
final class EmvSwipeController {

    /**
     * Application context taken from the latest constructor call and used for system services and
     * for registering the headset receiver. Because it is static, each new instance replaces it
     * for every instance.
     */
    private static Context    context;
    /**
     * Created by the constructor with new Handler(), so it is bound to the Looper of the
     * constructing thread, which must have one or construction fails. Every device event is posted
     * here, and the posted volume retry loops also run on this thread, delaying later events while
     * they sleep.
     */
    private static Handler    handler;
    /**
     * True once startSession has put an external reader in cardCheckRequest. While it is set, most
     * senders pass requests to that reader instead of building audio packets, and the headset and
     * busy checks are skipped. It is cleared when the headset is unplugged or deleteController
     * runs.
     */
    static boolean    externalMode;
    /**
     * Last auto-configuration progress percentage, recorded only outside external mode; stopAudio
     * sets it back to 0.
     */
    static double     amountValue;
    /**
     * While true, onAutoConfigError hands the failure to the external reader instead of the
     * listener, and deleteController and stopAudioSession leave a busy audio layer unreleased.
     */
    static boolean    autoConfigInProgress;
    /**
     * Set by a 0xf0 reply status and by sendHexCommand(String) before it sends; cleared again by
     * sendMessage and at the top of handleResponse, so it only stays true until the next send or
     * reply.
     */
    static boolean    cancelled;
    static boolean    apduSent;
    /**
     * When set, startCardPolling clears pending work instead of polling, and stopAudioSession
     * skips the OTA notice and keeps the connection state as it is.
     */
    static boolean    aborted;
    /**
     * Whole CAPK payload built by loadCapkData; sendNextChunk() cuts it into pieces of at most 240
     * bytes, selected by chunkIndex.
     */
    static byte[]     buffer;

    /**
     * Outgoing packet sender. sendMessage enqueues into it, handleResponse reports reply statuses
     * back to it, and clearPending drops unsent work on communication errors, unplug, reset and
     * stop.
     */
    private static AudioCommandSender     commandQueue;
    /**
     * Audio receiver. sendMessage zeroes its consecutiveErrors count before every send, and the
     * headset receiver stops and restarts its recording on some device models.
     */
    private static AudioReceiver2 audioStarter;
    /**
     * Per-command state: senders call reset or prepareCommand on it before building a packet, and
     * sendPacket compares its current command code with each new packet to decide whether pending
     * work is cleared.
     */
    private static CommandQueue2 audioSetup;
    /**
     * Read by isAudioEnabled and written by setAudioEnabled; switching it on while a microphone
     * headset is present also sets the music volume.
     */
    private static boolean                     audioEnabled;

    /**
     * External reader core, non-null only in external mode. startSession sets it; it is cleared
     * when setConfiguration starts, when the headset is unplugged in external mode, and by
     * deleteController and deleteBBDeviceController.
     */
    static CardReaderListener cardCheckRequest;

    /**
     * Monitor for the initialization handshake. requestInitialization and waitForEmvResponse wait
     * on it; handleResponse on the first 0xf1 status, onResponseReceived and onError with
     * COMM_ERROR notify it. notify wakes a single waiting thread, so with two threads waiting only
     * one of them returns per wake.
     */
    static final Object lock = new Object();

    static byte[] modeBytes = {67, 66, 47, 78, 111, 80, 97};
    static final byte[] markerBytes = {-30, -104, -30, 49};

    /**
     * Size of the application list from the last onRequestSelectApplication; selectIndex accepts 0
     * up to one less than this. It starts at -1, so before any list arrives every index is out of
     * range.
     */
    private static int lastStatus = -1;

    /**
     * Passed whole to the external reader by sendHexData() in external mode; the constructor
     * resets it to null.
     */
    static Hashtable<Integer, String[]> tagTable;

    /**
     * Hex command strings that sendHexCommand() sends one per call, taking the one at
     * commandIndex.
     */
    static String[] tagNames;
    /**
     * Keys under which batch responses are stored in apduResults, indexed by packetCount.
     */
    private static int[] tagIds;
    /**
     * Its length is the number of responses handleTagResponse expects before it ends the current
     * batch.
     */
    private static String[] aidList;

    private static Hashtable<Integer, String> messageTable;

    /**
     * Set by enablePinBypass and cleared by disablePinBypass; onReturnEmvCardDataResult reads it
     * to choose which task delivers the card data result.
     */
    private static boolean cancelRequested;
    /**
     * Set when the device asked for an amount before any was staged; a later successful setAmounts
     * then starts amount entry at once. resetTransaction and abortTransaction clear it.
     */
    private static boolean amountPending;
    /**
     * Staged transaction amount as a decimal string using '.' as separator; buildAmountData
     * encodes it, and the senders put it back to "0" or "" once it has been packed.
     */
    private static String amount          = "0";
    private static String cashbackAmount  = "0";
    private static String currencyCode    = "";

    private static byte[] pendingData;
    /**
     * Data to be encrypted, set by sendHexData(Hashtable); sendNextChunk(Hashtable) cuts 240-byte
     * pieces from it.
     */
    private static byte[] dataBuffer;
    private static byte[] responseBuffer;

    static List<byte[]> apduQueue;

    /**
     * Set by requestStop. While true, sendPacket drops packets and handleResponse ignores replies;
     * the next sendMessage clears it.
     */
    private static boolean closed;

    /**
     * Index of the 240-byte chunk the chunk senders read next; sendHexData(Hashtable) sets it to
     * 0, and sendHexData() also uses it to pick a string in dataChunks.
     */
    private static int chunkIndex;
    /**
     * Number of batch responses stored so far by handleTagResponse; handleResponse(String) uses
     * packetCount - 1 as the slot of the last sent command.
     */
    private static int packetCount;
    /**
     * Position in tagNames of the next command sendHexCommand() sends; it advances by one after
     * each read.
     */
    private static int commandIndex;

    /**
     * Loader used by invokeOtaInternalFunction to find the OTA controller class by name at run
     * time, so that class only needs to be present when an OTA error is reported.
     */
    private ClassLoader classLoader;

    /**
     * Sets the music stream to its maximum minus AudioConfig2.volumeReduction, without UI flags.
     * For example, a maximum of 15 and a reduction of 2 give 13. If reading the stream back shows
     * another value, setStreamVolumeRetry is posted to the handler to keep trying with the UI
     * flag.
     */
    private void adjustVolume(AudioManager audioManager) {
        final int maximumVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int volume = maximumVolume - AudioConfig2.volumeReduction;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // ignoreEvent discards its argument, so only the DebugLog line below leaves a trace of the
        // new volume.
        ignoreEvent("[adjustVolume] setStreamVolume : " + volume
                + " (2)");
        DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: "
                + volume + " (2)");

        // Reading the volume back detects a set that did not take effect; only then is the retry
        // posted, so the normal path costs one set.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volume) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    setStreamVolumeRetry(audioManager, volume);
                }
            });
        }
    }

    /**
     * Sets the volume with FLAG_SHOW_UI up to 10 times, sleeping 1 s between attempts and stopping
     * early once the stream reports the target. When posted to the handler, it holds that thread
     * for up to about 9 s, during which no other posted event is delivered.
     */
    private void setStreamVolumeRetry(AudioManager audioManager, int volume) {
        int count = 0;
        while (true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume,
                    AudioManager.FLAG_SHOW_UI);
            ignoreEvent("[adjustVolume] setStreamVolume : " + volume + " (7)");
            DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: " + volume + " (7)");

            // The count is checked before sleeping, so the tenth set ends the loop at once: at
            // most 10 sets and 9 sleeps.
            count++;
            if (count >= 10) {
                break;
            }

            // An interrupted sleep is ignored and the loop goes straight on to check the volume.
            try {
                Thread.sleep(1000);
            }
            catch (Exception e1) {
            }

            // The check follows the sleep, giving the audio system a second to apply the set
            // before it is read back.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == volume) {
                break;
            }
        }
    }

    /**
     * Chooses how to set the music volume when a microphone headset is in use. In legacy volume
     * mode the work goes to a SendListTask posted 300 ms later; otherwise one device model is
     * muted to 0 and every other model gets maximum minus the reduction, each with a posted retry
     * if the stream does not report the value.
     */
    private void adjustVolumeForDevice() {
        final AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        // One device model, matched by Build.MODEL ignoring case, is muted first whatever branch
        // follows.
        if (Build.MODEL.equalsIgnoreCase("MI 1SC")) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            ignoreEvent("[adjustVolume] setStreamVolume : 0 (1)");
        }

        if (AudioConfig2.legacyVolumeMode == true) {
            // SendListTask receives this controller, mode 1 and the AudioManager, and runs on the
            // handler thread after the 300 ms delay.
            handler.postDelayed(new SendListTask(this, 1, audioManager), 300);
        }
        else {
            // A second device model gets volume 0 in the non-legacy branch instead of the computed
            // level.
            if (Build.MODEL.equalsIgnoreCase("vivo S11t")) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                ignoreEvent("[adjustVolume] setStreamVolume : 0 (4)");
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    // MixedObjectDispatcher with mode 5 retries the mute when the read-back is not
                    // 0.
                    handler.post(new MixedObjectDispatcher(this, 5, audioManager));
                }
            }
            else {
                // Same computation as adjustVolume, logged with a different tag: maximum minus
                // AudioConfig2.volumeReduction.
                final int maximumVolume = audioManager
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                final int volume = maximumVolume - AudioConfig2.volumeReduction;

                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                ignoreEvent("[adjustVolume] setStreamVolume : " + volume
                        + " (6)");
                DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: "
                        + volume + " (6)");

                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != volume) {
                    // VolumeRetryTask gets the target volume and runs on the handler when the
                    // read-back differs.
                    handler.post(new VolumeRetryTask(this, audioManager, volume, 0));
                }
            }
        }
    }

    /**
     * Asks the device for a CAPK by its location. After the handshake, external mode forwards the
     * raw string; otherwise the value must be hex and pass AmountLimits.isValidTable under the key
     * "location", and it is wrapped as a DF824A TLV behind the command header and sent as packet
     * 100.
     */
    private void sendCapkLocation(String location) {
        // requestInitialization blocks until the handshake ends; a false result means an error was
        // already reported, so nothing more is done.
        if (!requestInitialization()) {
            return;
        }

        // in external mode the request is forwarded instead of being sent to the device
        if (externalMode) {
            cardCheckRequest.onCardCheckCapk(location);
        }
        else {
            if (!EmvTlvUtil.isHex(location)) {
                // Non-hex input goes to the listener's error callback directly on this worker
                // thread, not through onError, so it is neither logged nor posted to the handler
                // and no OTA notice is sent.
                callback.onReturnErrorCode(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                return;
            }

            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("location", location);
            if (!AmountLimits.isValidTable(table)) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid CAPK location");
                return;
            }

            // An odd number of hex digits gets a leading 0 so it fills whole bytes: "ABC" becomes
            // "0ABC", two bytes, and the TLV length then describes 2 bytes.
            if (location.length() % 2 != 0) {
                location = "0" + location;
            }
            // The TLV is the tag, then the length EmvTlvUtil.encodeTlvLength gives for the byte
            // count, then the value.
            String hexString = "DF824A" + EmvTlvUtil.encodeTlvLength(location.length() / 2) + location;

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(AudioConfig2.commandHeader);
            byte[] bytes = EmvTlvUtil.hexToBytes(hexString);
            // The hex string has two characters per byte, so length / 2 writes every byte of the
            // TLV.
            outputStream.write(bytes, 0, hexString.length() / 2);

            // Resetting audioSetup before queuing starts this command with fresh per-command
            // state.
            audioSetup.reset();
            // sendMessage returns false when the queue refuses the packet, which is reported as
            // DEVICE_BUSY.
            if (!sendMessage(new DevicePacket((byte) 100, outputStream.toByteArray()))) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
    }

    /**
     * Same flow as sendCapkLocation, wrapping the caller's hex under tag DF24 and sending packet
     * 108. There is no isValidTable check, and external mode forwards the string untouched.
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
                callback.onReturnErrorCode(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
                return;
            }

            if (tlv.length() % 2 != 0) {
                tlv = "0" + tlv;
            }
            // Example: "1234" stays as is, is two bytes long, and is sent as DF24, the encoded
            // length for 2, then 1234.
            String hexString = "DF24" + EmvTlvUtil.encodeTlvLength(tlv.length() / 2) + tlv;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(AudioConfig2.commandHeader);
            byte[] bytes = EmvTlvUtil.hexToBytes(hexString);
            outputStream.write(bytes, 0, hexString.length() / 2);

            audioSetup.reset();
            if (!sendMessage(new DevicePacket((byte) 108, outputStream.toByteArray()))) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
    }

    /**
     * Passes the data to the listener's online-process callback on whatever thread calls it; B1
     * and notifyStringEvent lead here.
     */
    private static void notifyOnlineProcess(String data) {
        DebugLog.noOpLog("onRequestOnlineProcess: " + data);
        callback.onRequestOnlineProcess(data);
    }

    /**
     * Joins the fixed library version text with the device version that
     * CardReaderListener.getDeviceVersion reports.
     */
    public static String getVersion() {
        return "2.13.1-beta3 Build : 1140 (BBDevice " + CardReaderListener.getDeviceVersion()
                + ")";
    }

    /**
     * Reads one terminal setting tag from the device. The tag must be non-empty, hex, of even
     * length, split into exactly one tag by AmountLimits.splitTags and on the allowed list; it is
     * then sent as its raw bytes behind the command header in packet 72.
     */
    private void readTag(String tag) {
        if (!requestInitialization()) {
            return;
        }

        if (externalMode) {
            cardCheckRequest.onCardCheckReadTag(tag);
        }
        else {
            if (!EmvTlvUtil.isHex(tag)) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
                return;
            }

            // Hex digits come in pairs, so a three-character tag cannot be a whole number of bytes
            // and is rejected, as is an empty string.
            if (tag.length() == 0 || tag.length() % 2 != 0) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }

            if (!EmvTlvUtil.isHex(tag)) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
                return;
            }

            // A string holding two tags, such as 9F1A followed by 5F2A, splits into two entries
            // and is refused, since one read carries one tag.
            List<String> tagList = AmountLimits.splitTags(tag);
            if (tagList.size() > 1) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Read multiple tags not supported.");
                return;
            }
            else if (tagList.size() == 0) {
                // An empty split result is reported as TLV_INCORRECT through the setting-status
                // callback, not through onError.
                forwardReturnError(EmvSwipeController2.SettingResult.TLV_INCORRECT, "");
                return;
            }

            // The numeric value is needed only for the DF8400..DF847F range test. Integer.parseInt
            // with radix 16 fails only when the value does not fit an int, for instance eight hex
            // digits from 80000000 up; tagValue then stays 0, which lies outside the range.
            int tagValue = 0;
            try {
                tagValue = Integer.parseInt(tag, 16);
            }
            catch (Exception e) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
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
                // Any tag outside the list and range is refused before anything is queued, naming
                // the tag in the message.
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Tag " + tag + " not allowed to read");
                return;
            }

            // The tag is the whole payload: "9F1A" becomes bytes 0x9F 0x1A after the header.
            byte[] bytes = EmvTlvUtil.hexToBytes(tag);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            outputStream.write(AudioConfig2.commandHeader);
            outputStream.write(bytes, 0, bytes.length);

            audioSetup.reset();
            if (!sendMessage(new DevicePacket((byte) 72, outputStream.toByteArray()))) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
    }

    /**
     * When AudioConfig2.resetRequested is set, the flag is cleared and the alert is swallowed;
     * otherwise forwardDeviceResetAlert runs on the handler with the countdown.
     */
    public void onDeviceReset(int countdown) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceResetAlert] timeBeforeReset : " + countdown);
        if (AudioConfig2.resetRequested == true) {
            AudioConfig2.setResetRequested(false);
        }
        else {
            handler.post(new Runnable() {
                public void run() {
                    forwardDeviceResetAlert(countdown);
                }
            });
        }
    }

    /**
     * This and the callbacks that follow share one pattern: log the event, then post a small
     * dispatcher task to the handler. The task's integer selects which listener forwarder it
     * calls, so listener code always runs on the handler's thread rather than on the thread that
     * received the reply.
     */
    public void onEncryptPinResult(final boolean isSuccess, final Hashtable<String, String> data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEncryptPinResult] isSuccess : " + isSuccess + ", data : "
                + data);
        handler.post(new BooleanHashtableDispatcher(isSuccess, data, 0));
    }

    public void onDevicePresence(final boolean isPresent) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceHere] isHere : " + isPresent);
        // FlagDispatchTask mode 0 carries the presence flag; onUpdateCapkResult uses the same
        // class with mode 1.
        handler.post(new FlagDispatchTask(0, isPresent));
    }

    public void onIntegrityCheckResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnIntegrityCheckResult] isSuccess : " + isSuccess);
        handler.post(new FlagIndexTask(0, isSuccess));
    }

    public void onPowerOffIccResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOffIccResult] isSuccess : " + isSuccess);
        handler.post(new FlagIndexTask(1, isSuccess));
    }

    /**
     * Only logged; nothing is posted to the listener.
     */
    public void onPowerOffNfcResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOffNfcResult] isSuccess : " + isSuccess);
    }

    public void onUpdateCapkResult(final boolean isSuccess) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateCAPKResult] isSuccess : " + isSuccess);
        handler.post(new FlagDispatchTask(1, isSuccess));
    }

    /**
     * While a reset is requested, pending commands are dropped and the flag is set again, so the
     * info is not reported and the reset stays requested.
     */
    public void onDeviceInfo(Hashtable<String, String> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnDeviceInfo] deviceInfoTable : " + table);
        if (AudioConfig2.resetRequested == true) {
            commandQueue.clearPending();
            AudioConfig2.setResetRequested(true);
        }
        else {
            // TableControllerTask is shared by several results; index 1 is device info, 0 the KSN,
            // 2 AID update and 3 AID read.
            handler.post(new TableControllerTask(table, 1));
        }
    }

    public void onEmvReportList(Hashtable<String, String> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvReportList] data : " + table);
        handler.post(new EmvReportListTask(table, 0));
    }

    public void onKsnResult(Hashtable<String, String> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnKsn] ksnTable : " + table);
        handler.post(new TableControllerTask(table, 0));
    }

    public void onReadAidResult(Hashtable<String, Object> table) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReadAIDResult] data : " + table);
        handler.post(new TableControllerTask(table, 3));
    }

    public void onAdviceProcess(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestAdviceProcess] resultTable : " + tlv);
        handler.post(new TextControllerTask(tlv, 1));
    }

    public void onOnlineProcess(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestOnlineProcess] tlv : " + tlv);
        // StringDispatcher index 2 carries the online-process TLV; index 0 of the same class
        // carries the transaction log.
        handler.post(new StringDispatcher(tlv, 2));
    }

    public void onReferProcess(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestReferProcess] pan : " + tlv);
        // TextDispatchTask indices: 0 refer process, 1 batch data, 2 APDU exchange result, 3 ID
        // verification.
        handler.post(new TextDispatchTask(tlv, 0));
    }

    public void onVerifyId(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestVerifyID] tlv : " + tlv);
        handler.post(new TextDispatchTask(tlv, 3));
    }

    public void onBatchData(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnBatchData] tlv : " + tlv);
        handler.post(new TextDispatchTask(tlv, 1));
    }

    public void onCapkLocation(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCAPKLocation] location : " + tlv);
        handler.post(new TextControllerTask(tlv, 0));
    }

    public void onEmvReport(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvReport] tlv : " + tlv);
        handler.post(new StringDispatcherB(tlv, 0));
    }

    public void onReversalData(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReversalData] tlv : " + tlv);
        handler.post(new StringDispatcherB(tlv, 1));
    }

    public void onTransactionLog(final String tlv) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnTransactionLog] + tlv : " + tlv);
        handler.post(new StringDispatcher(tlv, 0));
    }

    public void onExchangeApduResult(final String apdu) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnViposExchangeApduResult] apdu : " + apdu);
        handler.post(new TextDispatchTask(apdu, 2));
    }

    /**
     * Validates one terminal-setting TLV and writes it on a worker thread. An empty parse reports
     * TLV_INCORRECT and a tag off the list reports TAG_NOT_ALLOWED_TO_ACCESS, both through
     * onReturnUpdateTerminalSettingResult instead of onError.
     */
    public void readTlv(String tlv) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            // Throws IllegalStateException if the controller was deleted, so the caller sees a
            // deleted controller at once.
            ensureNotDeleted();
            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.resetRequested == true) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // The limit is in hex characters: 480 characters are 240 bytes.
        if (tlv.length() > 480) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_OUT_OF_RANGE, "");
            return;
        }

        if (tlv.length() % 2 != 0) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID_FORMAT, "");
            return;
        }

        if (!EmvTlvUtil.isHex(tlv)) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            return;
        }

        // TlvUtil.parseTlv maps each tag to its value hex; more than one entry means the input
        // carried several TLVs, which one call does not write.
        Hashtable<String, String> table = TlvUtil.parseTlv(tlv);
        if (table.size() > 1) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Multiple TLV");
            return;
        }
        else if (table.size() == 0) {
            onReturnUpdateTerminalSettingResult(EmvSwipeController2.SettingResult.TLV_INCORRECT);
            return;
        }

        // Keys are walked in sorted order; after the size check at most one is present.
        Object[] keys = HashtableUtils.sortedKeys(table);
        for (Object element : keys) {
            String key = (String) element;
            int value = 0;
            try {
                // Same parse as in readTag: a value that overflows an int reports INPUT_INVALID
                // and keeps 0, outside the DF8400..DF847F range.
                value = Integer.parseInt(key, 16);
            }
            catch (Exception e) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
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

                // The lengths below count hex characters, twice the byte counts named in the
                // messages: 9F01 must be 12 characters (6 bytes), 9F16 30 (15 bytes), 9F1C 16 (8
                // bytes).
                String terminalSetting = table.get(key);
                if (key.equalsIgnoreCase("9F01")) {
                    if (terminalSetting.length() != 12) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of 9F01 is not equal to 6");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("9F1A")) {
                    if (terminalSetting.length() != 4) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of 9F1A is not equal to 2");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("5F2A")) {
                    if (terminalSetting.length() != 4) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of 5F2A is not equal to 2");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("5F36")) {
                    if (terminalSetting.length() != 2) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of 5F36 is not equal to 1");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("9F4E")) {

                }
                else if (key.equalsIgnoreCase("9F16")) {
                    if (terminalSetting.length() != 30) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of 9F16 is not equal to 15");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("9F1C")) {
                    if (terminalSetting.length() != 16) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of 9F1C is not equal to 8");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("DF8367")) {
                    if (terminalSetting.length() != 2) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of DF8367 is not equal to 1");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("DF8370")) {
                    // DF8370 takes either 1 byte (2 characters) or 4 bytes (8 characters).
                    if (terminalSetting.length() != 2 && terminalSetting.length() != 8) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of DF8370 is not equal to 1 or 4");
                        return;
                    }
                }
                else if (key.equalsIgnoreCase("DF837B")) {
                    if (terminalSetting.length() != 2) {
                        onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID,
                                "The length of DF837B is not equal to 1");
                        return;
                    }
                }
            }
            else {
                // Tags outside the list and range end validation here without reaching the write.
                onReturnUpdateTerminalSettingResult(EmvSwipeController2.SettingResult.TAG_NOT_ALLOWED_TO_ACCESS);
                return;
            }
        }
        // CommandTextTask with mode 1 receives the original TLV string, not the parsed table, and
        // runs on its own thread.
        new Thread(new CommandTextTask(this, tlv, 1)).start();
    }

    /**
     * Requests one CAPK by index (9F22) and RID (DF824B), in that order, as packet 102; both keys
     * are required and the table is checked by AmountLimits.isValidTable. External mode hands the
     * raw table to the reader instead. Example: index "9" is padded to "09", one byte.
     */
    private void sendCapkKey(Hashtable table) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.onCardCheckAid(table);
        }
        else {
            String rid = (String) table.get("rid");
            String index = (String) table.get("index");

            // A missing rid or index is reported as INPUT_INVALID without contacting the device
            // beyond the handshake.
            if (rid != null && index != null) {
                if (!AmountLimits.isValidTable(table)) {
                    onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid input");
                    return;
                }

                if (index.length() % 2 != 0) {
                    index = "0" + index;
                }
                String tlv = "9F22" + EmvTlvUtil.encodeTlvLength(index.length() / 2) + index;

                if (rid.length() % 2 != 0) {
                    rid = "0" + rid;
                }
                String hexString = tlv + "DF824B" + EmvTlvUtil.encodeTlvLength(rid.length() / 2) + rid;

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(AudioConfig2.commandHeader);
                byte[] bytes = EmvTlvUtil.hexToBytes(hexString);
                outputStream.write(bytes, 0, hexString.length() / 2);

                audioSetup.reset();
                if (!sendMessage(new DevicePacket((byte) 102, outputStream.toByteArray()))) {
                    onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                }
            }
            else {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
            }
        }
    }

	/**
	 * Command-loop object passed to the constructor, kept per instance.
	 */
	private CommandState2 cardSession;

	public void onReturnInjectMasterKeyResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnInjectMasterKeyResult] isSuccess : "+isSuccess+", data : "+data);
		// The final copies let the posted task capture the values; FlagTableOpTask mode 0 delivers
		// the result.
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new FlagTableOpTask(_isSuccess, _data, 0));
	}

	public void onReturnCancelCheckCardResult(boolean isSuccess) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCancelCheckCardResult] isSuccess : "+isSuccess);
		final boolean _isSuccess = isSuccess;
		handler.post(new FlagOpTask(0, _isSuccess));
	}
	
	public void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnNfcDataExchangeResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new FlagTableDispatchTask(_isSuccess, _data, 0));
	}
	
	public void onReturnEmvCardNumber(boolean isSuccess, String cardNumber) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvCardNumber]");
		final boolean _isSuccess = isSuccess;
		final String _cardNumber = cardNumber;
		handler.post(new TextFlagTask(0, _cardNumber, _isSuccess));
	}
	
	public void onReturnReadTerminalSettingResult(Hashtable<String, Object> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReadTerminalSettingResult] data : "+data);
		final Hashtable<String, Object> _data = data;
		handler.post(new HashtableDispatcher(_data, 1));
	}

	public void onReturnUpdateAIDResult(Hashtable<String, EmvSwipeController2.SettingResult> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateAIDResult] data : "+data);
		final Hashtable<String , EmvSwipeController2.SettingResult> _data = data;
		handler.post(new TableControllerTask(_data, 2));
	}

	public void onReturnUpdateTerminalSettingsResult(Hashtable<String, EmvSwipeController2.SettingResult> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateTerminalSettingsResult] data : "+data);
		final Hashtable<String, EmvSwipeController2.SettingResult> _data = data;
		handler.post(new TableDispatchTask(_data, 0));
	}

	public void onReturnViposBatchExchangeApduResult(Hashtable<Integer, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnViposBatchExchangeApduResult] data : "+data);
		final Hashtable<Integer, String> _data = data;
		handler.post(new TableDispatchTask(_data, 1));
	}

	// Retries up to 10 times until the music stream reports the requested volume.
	private void setStreamVolumeWithRetry(AudioManager audioManager, int volume) {
		int attempts = 0;
		do {
			audioManager.setStreamVolume(3, volume, 1);
			ignoreEvent("[adjustVolume] setStreamVolume : " + volume + " (3)");
			DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: " + volume + " (3)");
			// The attempt count is checked before the sleep, so the tenth set returns without
			// waiting.
			if (++attempts >= 10) {
				return;
			}
			try {
				Thread.sleep(1000L);
			} catch (Exception e) {
			}
		} while (audioManager.getStreamVolume(3) != volume);
	}

	// Builds the CAPK TLV data, left-padding odd-length hex values with "0".
	private void loadCapkData(Capk capk) {
		// External mode converts the Capk with CapkUtil.toRequest and returns before validation.
		// Otherwise the seven fields are appended in a fixed order: location DF824A, rid DF824B,
		// index 9F22, exponent DF824D, modulus DF8250, checksum DF824E, size DF824F.
		if (requestInitialization() == false) {
			return;
		}

		if (externalMode) {
			cardCheckRequest.onLoadCapkRequest(CapkUtil.toRequest(capk));
			return;
		}

		// CapkUtil.isValid runs before any field is read, so the length and padding steps below
		// only see a Capk it accepted.
		if (CapkUtil.isValid(capk) == false) {
			onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid input. CAPK format error");
			return;
		}

		String valueDF824A = capk.location;
		if (valueDF824A.length() % 2 != 0) {
			valueDF824A = "0".concat(valueDF824A);
		}
		String tlv = "DF824A" + EmvTlvUtil.encodeTlvLength(valueDF824A.length() / 2) + valueDF824A;

		String valueDF824B = capk.rid;
		if (valueDF824B.length() % 2 != 0) {
			valueDF824B = "0".concat(valueDF824B);
		}
		tlv = tlv + "DF824B" + EmvTlvUtil.encodeTlvLength(valueDF824B.length() / 2) + valueDF824B;

		String value9F22 = capk.index;
		if (value9F22.length() % 2 != 0) {
			value9F22 = "0".concat(value9F22);
		}
		tlv = tlv + "9F22" + EmvTlvUtil.encodeTlvLength(value9F22.length() / 2) + value9F22;

		String valueDF824D = capk.exponent;
		if (valueDF824D.length() % 2 != 0) {
			valueDF824D = "0".concat(valueDF824D);
		}
		tlv = tlv + "DF824D" + EmvTlvUtil.encodeTlvLength(valueDF824D.length() / 2) + valueDF824D;

		String valueDF8250 = capk.modulus;
		if (valueDF8250.length() % 2 != 0) {
			valueDF8250 = "0".concat(valueDF8250);
		}
		tlv = tlv + "DF8250" + EmvTlvUtil.encodeTlvLength(valueDF8250.length() / 2) + valueDF8250;

		String valueDF824E = capk.checksum;
		if (valueDF824E.length() % 2 != 0) {
			valueDF824E = "0".concat(valueDF824E);
		}
		tlv = tlv + "DF824E" + EmvTlvUtil.encodeTlvLength(valueDF824E.length() / 2) + valueDF824E;

		String valueDF824F = capk.size;
		if (valueDF824F.length() % 2 != 0) {
			valueDF824F = "0".concat(valueDF824F);
		}
		tlv = tlv + "DF824F" + EmvTlvUtil.encodeTlvLength(valueDF824F.length() / 2) + valueDF824F;

		// The hex check runs on the joined TLV string, so a non-hex character in any field is
		// caught here; the tag names themselves are hex.
		if (EmvTlvUtil.isHex(tlv) == false) {
			onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
			return;
		}

		// The payload can exceed one packet, so it is kept in the static buffer and sent in pieces
		// of up to 240 bytes by sendNextChunk; handleResponse calls sendNextChunk again when a
		// reply answers command code 0x68.
		buffer = EmvTlvUtil.hexToBytes(tlv);
		chunkOffset = 0;
		sendNextChunk();
	}

	public void onReturnKeyExchangeResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnKeyExchangeResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new FlagTableDispatchTask(_isSuccess, _data, 1));
	}

	public void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEncryptDataResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new FlagTableDispatchTask(_isSuccess, _data, 2));
	}
	/**
	 * Per-instance link state, NONE until setConfiguration's caller or another class sets it
	 * through setConnectionState; almost every public request reports COMM_LINK_UNINITIALIZED
	 * while it is NONE, and resetState puts it back.
	 */
	private EmvSwipeController2.ConnectionType connectionState = EmvSwipeController2.ConnectionType.NONE;
	/**
	 * Listener from the latest constructor call; the forwarders below call it without a null
	 * check.
	 */
	static EmvSwipeController2.EmvSwipeControllerListener callback;
	/**
	 * Staged transaction type; non-null tells startEmv that amount data should be packed and tells
	 * onRequestSetAmount that amounts are ready.
	 */
	private static EmvSwipeController2.TransactionType2 transactionType;
	/**
	 * Null until the handshake completes; requestInitialization treats non-null as initialized.
	 * The constructor and a headset unplug clear it, so the next command repeats the handshake.
	 */
	static byte[] defaultKey;
	static byte[] deviceName = { 67, 66, 47, 78, 111, 80, 97 };
	private static int chunkOffset;
	private static Hashtable<Integer, String> errorMessages;

	/**
	 * Music-stream volume captured when the headset receiver is registered and restored when it is
	 * unregistered.
	 */
	private static int sequenceNumber;

	/**
	 * Each construction rebinds the shared static state: context, listener, handler and the three
	 * audio helpers are replaced, staged amounts and batch state are reset, and AudioConfig2 is
	 * pointed at this instance. The headset receiver is registered last, after every helper it may
	 * use exists.
	 */
	public EmvSwipeController(Context context, EmvSwipeController2.EmvSwipeControllerListener listener, CommandState2 commandLoop) {
		this.cardSession = commandLoop;
		this.classLoader = EmvSwipeController.class.getClassLoader();
		// The application context is stored rather than the passed one, so the static field does
		// not keep a shorter-lived context alive.
		EmvSwipeController.context = context.getApplicationContext();
		EmvSwipeController.callback = listener;

		// This runs before the helpers below are created; on the first construction they are null
		// and applyDebugSetting's null checks skip the decoder and track resets.
		applyDebugSetting(false);
		DebugLog.noOp();

		SessionRegistry.instance = this;

		// new Handler() needs a Looper on the constructing thread; listener callbacks later run on
		// that thread.
		handler = new Handler();
		commandQueue = new AudioCommandSender(this, context);
		audioStarter = new AudioReceiver2(this);
		audioSetup = new CommandQueue2(this);

		// Clearing defaultKey forces a fresh handshake before the first command of this instance.
		defaultKey = null;
		externalMode = false;
		autoConfigInProgress = false;
		amountValue = 0.0d;

		closed = false;
		audioEnabled = false;
		lastStatus = -1;
		amountPending = false;
		// The staged amounts start empty here; senders reset them to "0" after use.
		amount = "";
		cashbackAmount = "";
		currencyCode = "";
		transactionType = null;
		pendingData = null;
		dataBuffer = null;
		chunkOffset = 0;
		apduQueue = null;
		apduSent = false;
		cancelled = false;
		tagTable = null;
		tagNames = null;
		tagIds = null;
		aidList = null;
		packetCount = 0;
		commandIndex = 0;
		errorMessages = null;
		cancelRequested = false;

		// AudioConfig2 keeps its own references to the controller and helpers, so they must be
		// published before the receiver can fire.
		AudioConfig2.controller = this;
		AudioConfig2.commandQueue = commandQueue;
		AudioConfig2.audioStarter = audioStarter;
		AudioConfig2.context = context;

		// Registering re-captures the original volume and may deliver the current headset state
		// straight away.
		registerHeadsetReceiver();
	}

	/**
	 * Static bridges: each passes its arguments unchanged to one private method of the given
	 * instance or to one listener forwarder, giving other classes access to private members. What
	 * each does is set by the call it makes, which the comments below state where it differs from
	 * the wording of the bridge.
	 */
	public static void appendLog(EmvSwipeController instance, String message) {
		instance.sendPrefixedHex(message);
	}

	public static void printDebugMessage(String message) {
		forwardDebugMessage(message);
	}

	public static void processStringArray(String[] values) {
		forwardStringArray(values);
	}

	public static void verifyTransferState(EmvSwipeController instance) {
		// Sends the reset command, packet 0x06 with one zero byte.
		instance.sendResetCommand();
	}

	/**
	 * Only tells the listener the session is initialized.
	 */
	public static void clearPendingData() {
		notifySessionInitialized();
	}

	public static void notifyStringEvent(String data) {
		notifyOnlineProcess(data);
	}

	public static void finishTransfer(EmvSwipeController instance) {
		// Reaches requestCardReadStatus, which only the external reader supports.
		instance.requestCardReadStatus();
	}

	public static void releaseResources(EmvSwipeController instance) {
		// Sends the card-detect command (0x08) through startCardDetect; startDelegate calls this
		// while switchingMode is set.
		instance.startCardDetect();
	}

	public static void dispatchHashtableResult(Hashtable table) {
		notifyUpdateTerminalSettings(table);
	}

	public static void sendPacket(EmvSwipeController instance, byte[] data, int length) {
		instance.uploadDataChunk(data, length);
	}

	public static void dispatchTableEvent(Hashtable table) {
		notifyTableEvent(table);
	}

	public static void notifyManualPanEntry(BBDeviceController.ManualPanEntryType temp) {
		forwardManualPanEntry(temp);
	}

	public static void notifyErrorEvent(EmvSwipeController2.ErrorCode2 code, String description) {
		forwardError(code, description);
	}

	public static void checkReadyState(EmvSwipeController instance) {
		// Reaches abortCardRead, which only the external reader supports.
		instance.abortCardRead();
	}

	public static void sendBooleanString(String option, boolean verifyReversal) {
		notifyEmvCardDataResult(verifyReversal, option);
	}

	public static void setAudioManagerVolume(EmvSwipeController instance, AudioManager audioManager) {
		instance.adjustVolume(audioManager);
	}

	/**
	 * Asks the listener for final confirmation.
	 */
	public static void stopPolling() {
		notifyRequestFinalConfirm();
	}

	public static void loadCapkEntry(EmvSwipeController instance, Capk entry) {
		instance.loadCapkData(entry);
	}

	public static void cleanupSession() {
		notifyUsbDisconnected();
	}

	public static void startSession() {
		resetReader();
	}

	public static void dispatchBoolHashtable(boolean isSuccess, Hashtable data) {
		notifyHashtableResult(isSuccess, data);
	}

	public static void handleStringCommand(EmvSwipeController instance, String input) {
		instance.sendTlvData(input);
	}

	public static void processHashtableCommand(EmvSwipeController instance, Hashtable data) {
		instance.sendNdefReadRequest(data);
	}

	public static void processBooleanCommand(EmvSwipeController instance, boolean enabled, String mode) {
		instance.setDisplayMode(enabled, mode);
	}

	public static void updateHashtableState(EmvSwipeController instance, Hashtable envelope) {
		instance.sendTableCommand(envelope);
	}

	public static void notifyBooleanHashtable(boolean confirmed, Hashtable result) {
		notifyEmvCardDataTable(confirmed, result);
	}

	public static void sendRawBytes(byte[] data) {
		notifyDataBytes(data);
	}

	public static void notifyConfigChanged(EmvSwipeController2.AudioErrorType category) {
		forwardConfigUpdate(category);
	}

	public static void stopKeepAlive(EmvSwipeController instance) {
		// Starts a chip read with packet 0x26.
		instance.startChipRead();
	}

	public static void notifyTerminalUpdate(EmvSwipeController2.SettingResult state) {
		forwardSimpleEvent(state);
	}

	public static void startListening(EmvSwipeController instance) {
		// Sends the resume byte 0xfe in packet 0x0a.
		instance.sendResumeCommand();
	}

	public static void handleHashtableRequest(Hashtable table) {
		notifyReadAidResult(table);
	}

	public static void sendStringFlag(String message, boolean success) {
		notifyMaskedCardNumber(success, message);
	}

	/**
	 * Asks the listener to select an account type.
	 */
	public static void pauseDevice() {
		notifyRequestSelectAccountType();
	}

	public static void sendStringMessage(String message) {
		notifyStringResult2(message);
	}

	public static void stopTimer(EmvSwipeController instance) {
		// Starts a swipe read with packet 0x28.
		instance.startSwipeRead();
	}

	public static void resumeDevice() {
		// Asks the listener for the amount.
		notifyRequestSetAmount();
	}

	public static void requestDisconnect(EmvSwipeController instance) {
		// Runs the handshake in waitForEmvResponse, blocking the calling thread until the device
		// answers or a COMM_ERROR wakes it.
		instance.waitForEmvResponse();
	}

	public static void resetTimer() {
		// Tells the listener USB is connected.
		notifyUsbConnected();
	}

	public static void setStringState(EmvSwipeController instance, String state) {
		instance.sendCapkLocation(state);
	}

	public static void notifyAmount(double amount) {
		// Passes the value to the listener's voltage callback.
		notifyAmountListener(amount);
	}

	public static void cancelPendingRequest(EmvSwipeController instance) {
		// Starts PIN entry with packet 0x6a.
		instance.startPinEntry();
	}

	public static void processQueue(EmvSwipeController instance) {
		// Sends the next string from tagNames through sendHexCommand().
		instance.sendHexCommand();
	}

	public static void triggerStatusEvent() {
		// Tells the listener the session was cleared.
		notifyStatusEvent();
	}

	public static void notifyHashtableError(Hashtable error) {
		notifyDebugLog(error);
	}

	public static void clearState() {
		// Asks the listener to have the card removed.
		notifyCompleted();
	}

	public static void notifyBooleanEvent(boolean value) {
		forwardDeviceHere(value);
	}

	public static void sendBytesToDevice(EmvSwipeController instance, byte[] value) {
		instance.sendData(value);
	}

	public static void notifyStringResult(String data) {
		notifyBatchData(data);
	}

	public static void sendStringWithLength(EmvSwipeController instance, String arg0, int length) {
		instance.sendApdu(arg0, length);
	}

	public static void startReading() {
		// Tells the listener the device powered down.
		notifyPowerDown();
	}

	public static void parseHashtableResponse(Hashtable data) {
		notifyEmvReportList(data);
	}

	public static void waitForResponse() {
		// Asks the listener to retry the PIN.
		notifyCancelled();
	}

	public static void notifyStatusChanged(EmvSwipeController2.CardEntryMode mode) {
		forwardStatusEvent(mode);
	}

	public static void applyStringSetting(EmvSwipeController instance, String input) {
		instance.applyConfigString(input);
	}

	public static void notifyFlaggedString(String message, boolean result) {
		forwardBoolText(result, message);
	}

	public static void stopReading(EmvSwipeController instance) {
		// Sends the staged amount as packet 4 and clears the staging.
		instance.abortTransaction();
	}

	public static void setDeviceEnabled(boolean enabled) {
		forwardCancelCheckCard(enabled);
	}

	public static void processFlaggedString(String message, boolean result) {
		forwardAuthText(result, message);
	}

	public static void setLastError(String error) {
		notifyLastError(error);
	}

	public static void disconnectDevice(EmvSwipeController instance) {
		// Stops the audio session through stopAudioSession.
		instance.stopAudioSession();
	}

	public static void dispatchTableResult(Hashtable table) {
		notifyTableResult(table);
	}

	public static void notifyTransactionResult(EmvSwipeController2.TransactionResult2 txResult, Hashtable table) {
		forwardDataTable(txResult, table);
	}

	public static void sendText(EmvSwipeController instance, String message) {
		instance.sendTextToDevice(message);
	}

	/**
	 * Compares firmware versions byte by byte as unsigned values over the length of left; a null
	 * left counts as lower. Example: {0x07,0x0B,0x62} against 070B61 first differs at the third
	 * byte, 0x62 > 0x61, so the result is 1. right must be at least as long as left.
	 */
	private static int compareBytes(byte[] left, byte[] right) {
		if (left == null)
			return -1;
		for (int i = 0; i < left.length; i++) {
			// The & 255 mask turns a byte such as 0x9F, negative in Java, into 159 so it orders
			// above 0x7F.
			int a = left[i] & 255;
			int b = right[i] & 255;
			if (a > b)
				return 1;
			if (a < b)
				return -1;
		}
		return 0;
	}

	public static Hashtable<String, String> parseHashtableFromString(String data) {
		// Thin wrapper over TlvUtil.parseTlv, used by notifyMaskedCardNumber to find maskedPAN.
		return TlvUtil.parseTlv(data);
	}

	private static void notifyAmountListener(double voltage) {
		callback.onReturnVoltage(voltage);
	}

	private static void forwardDeviceResetAlert(int err) {
		callback.onDeviceResetAlert(err);
	}

	private static void forwardManualPanEntry(BBDeviceController.ManualPanEntryType type) {
		callback.onRequestManualPanEntry(type);
	}

	private static void forwardPowerDisconnected(BBDeviceController.PowerSource source) {
		callback.onPowerDisconnected(source);
	}

	private static void forwardPowerConnected(BBDeviceController.PowerSource source, BBDeviceController.BatteryStatus status) {
		callback.onPowerConnected(source, status);
	}

	/**
	 * Starts check card: in external mode the request is handed to the listener,
	 * otherwise the command is sent to the device.
	 */
	private void sendCheckCardRequest(CardReaderListener.CardPrompt checkCardMode, String checkCardTimeout, String orderId, String randomNumber, String encPinKey,
                                      String encDataKey, String encMacKey, String amount, Hashtable amountDetails, int timeoutSecond) {
		// The handshake runs in both modes, so even an external request waits for it first.
		if (requestInitialization() == false) {
			return;
		}

		// The external reader receives only the non-null arguments, under fixed keys, plus
		// qrCodeData when the caller's table has it; amountDetails must not be null, since
		// containsKey is called on it.
		if (externalMode) {
			Hashtable<String,Object> data = new Hashtable<String, Object>();
			if (checkCardMode != null) {
				data.put("checkCardMode", checkCardMode);
			}

			if (checkCardTimeout != null) {
				data.put("checkCardTimeout", checkCardTimeout);
			}

			if (orderId != null) {
				data.put("orderID", orderId);
			}

			if (randomNumber != null) {
				data.put("randomNumber", randomNumber);
			}

			if (encPinKey != null) {
				data.put("encPinKey", encPinKey);
			}

			if (encDataKey != null) {
				data.put("encDataKey", encDataKey);
			}

			if (encMacKey != null) {
				data.put("encMacKey", encMacKey);
			}
			
			if (amount != null) {
				data.put("amount", amount);
			}
			
			if (amountDetails.containsKey("qrCodeData")) {
				data.put("qrCodeData", amountDetails.get("qrCodeData"));
			}

			cardCheckRequest.onCheckCardRequest(data);
		} else {
			// Payload: command header, timeout as two big-endian bytes, then order ID and random
			// number, each as a length byte followed by its bytes, or a single 0 when absent.
			// Example: timeout 300 is written 0x01 0x2C.
			audioSetup.reset();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			baos.write(AudioConfig2.commandHeader);
			baos.write((byte) (timeoutSecond >> 8));
			baos.write((byte) timeoutSecond);

			// order ID
			if (orderId != null) {
				if (EmvTlvUtil.isHex(orderId) == false) {
					onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
					return;
				}

				byte[] orderIdByte = EmvTlvUtil.hexToBytes(orderId);
				// The length byte counts bytes, not hex characters: "A1B2" is written 0x02 0xA1
				// 0xB2.
				baos.write(orderIdByte.length);
				baos.write(orderIdByte, 0, orderIdByte.length);
			} else {
				baos.write(0);
			}

			// random number
			if (randomNumber != null) {
				byte[] randomNumberByte = EmvTlvUtil.hexToBytes(randomNumber);
				baos.write(randomNumberByte.length);
                baos.write(randomNumberByte, 0, randomNumberByte.length);
			} else {
				baos.write(0);
			}
			
			// 0x7a is also the command code that handleResponse matches to report onWaitingForCard
			// once the device answers.
			if (!sendMessage(new DevicePacket((byte) 0x7a, baos.toByteArray()))) {
				onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
			}
		}
	}

	private static void forwardCapk(Capk capk) {
		callback.onReturnCapk(capk);
	}

	public static void closeSession(EmvSwipeController instance) {
		instance.adjustVolumeForDevice();
	}

	public static void setStatusMessage(EmvSwipeController instance, String status) {
    		instance.ignoreEvent(status);
    	}

	public static void setSwipeMode(EmvSwipeController instance, boolean enabled) {
    		instance.applyDebugSetting(enabled);
    	}

	private static void forwardConfigUpdate(EmvSwipeController2.AudioErrorType category) {
		callback.onAudioError(category);
	}

	private static void forwardEventOne(EmvSwipeController2.BatteryLevel level) {
		callback.onBatteryLevel(level);
	}

	private static void forwardStatusEvent(EmvSwipeController2.CardEntryMode mode) {
		callback.onRequestCardEntry(mode);
	}

	private static void forwardEventHashtable(EmvSwipeController2.SwipeStatus state, Hashtable details) {
		callback.onReturnSwipeStatus(state, details);
	}

	private static void forwardEventString(EmvSwipeController2.DisplayMessage messageType, String message) {
		callback.onRequestDisplayMessage(messageType, message);
	}

    /**
     * Delegate and device state used by the BBDeviceController-style methods below; these report
     * through the static listener, a different listener from callback.
     */
    private static AudioSession audioSession;
    private static DeviceConnection deviceConnection;
    private static CommandTimer commandTimer;
    static BBDeviceController.BBDeviceControllerListener listener;
    static DelegateController delegateController;
    private static boolean ready;
    /**
     * Firmware version bytes compared against fixed versions in startEmv to pick the packet
     * layout.
     */
    static byte[] firmwareVersion;
    /**
     * When set, the delegate-path methods hand requests to delegateController instead of building
     * packets.
     */
    static boolean delegateMode;
    static boolean audioDelegateMode;
    static boolean switchingMode;
    private static int counter;
    private static boolean amountSet;
    private static byte[] pendingEmvData;
    private static byte[] encryptionData;
    private static int packetIndex;
    private static byte[] uploadData;
    static boolean apduReceived;
    private BBDeviceController.ConnectionMode connectionMode = BBDeviceController.ConnectionMode.NONE;
    private DelegateListener delegateListener;

    /**
     * Starts an EMV transaction. In delegate mode the non-null arguments and selected option keys
     * go to delegateController in a table, consuming any staged amount; otherwise the packet
     * layout depends on the firmware version, as traced in the branches below. A refused packet is
     * reported as DEVICE_BUSY at the end.
     */
    private void startEmv(BBDeviceController.EmvOption emvOption, BBDeviceController.CheckCardMode checkCardMode, String terminalTime, String checkCardTimeout, String setAmountTimeout,
            String selectApplicationTimeout, String finalConfirmTimeout, String onlineProcessTimeout, String pinEntryTimeout, String orderId, String randomNumber, Object enableDisplayText, Hashtable options,
            byte[] emvData, int firstWord, int secondWord, int thirdWord, int fourthWord, int fifthWord) {
        // isReady returns the static ready flag; when it is false the call returns silently
        // without reporting anything.
        if (!isReady()) {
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
            // The staged amount is copied into the request and then reset to "0", "0", "" and
            // null, so the next transaction starts without an amount.
            EmvSwipeController2.TransactionType2 type = EmvSwipeController.transactionType;
            if (type != null) {
                DelegateController.TransactionType delegateTransactionType = EnumConverter.toTransactionType(type);
                // A staged type with no delegate mapping aborts with INPUT_INVALID before anything
                // is sent, and the staged fields are left as they were.
                if (delegateTransactionType == null) {
                    notifyError(BBDeviceController.Error.INPUT_INVALID, "");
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
            // Only these option keys are copied; other keys in options are not passed to the
            // delegate.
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
        // commandTimer is reset before each device command.
        commandTimer.reset();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        // The byte after the header is 0 for START and 1 for any other option, which is force
        // online.
        if (emvOption == BBDeviceController.EmvOption.START) {
            stream.write(0);
        } else {
            BBDeviceController.EmvOption forceOnlineOption = BBDeviceController.EmvOption.START_WITH_FORCE_ONLINE;
            stream.write(1);
        }
        DevicePacket command;
        boolean sent;
        // The command layout depends on the firmware version of the device
        if (compareBytes(firmwareVersion, EmvTlvUtil.hexToBytes("070963")) < 0) {
            // Firmware below 070963: the short packet -122 carries only the header and option
            // byte, and emvData is kept in pendingEmvData.
            EmvSwipeController.pendingEmvData = emvData;
            command = new DevicePacket((byte) -122, stream.toByteArray());
            sent = sendMessage(command);
        } else if (compareBytes(firmwareVersion, EmvTlvUtil.hexToBytes("070963")) < 0 || compareBytes(firmwareVersion, EmvTlvUtil.hexToBytes("070B61")) >= 0) {
            DevicePacket extendedCommand;
            // From 070B61 up to below 070B63: without EMV data the short packet is sent; with it,
            // packet -121 carries the data, an amount flag with the packed amount, and the five
            // words when firstWord is non-negative.
            if (compareBytes(firmwareVersion, EmvTlvUtil.hexToBytes("070B61")) >= 0 && compareBytes(firmwareVersion, EmvTlvUtil.hexToBytes("070B63")) < 0) {
                if (emvData == null) {
                    EmvSwipeController.pendingEmvData = emvData;
                    command = new DevicePacket((byte) -122, stream.toByteArray());
                    sent = sendMessage(command);
                } else {
                    stream.write(emvData, 0, emvData.length);
                    // Flag byte 1 followed by buildAmountData output when an amount is staged,
                    // else flag 0; the staged fields are cleared once packed so they are sent only
                    // once.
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
                    // Each word is written as two big-endian bytes: 300 becomes 0x01 0x2C. A
                    // negative firstWord leaves all five words out.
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
                    extendedCommand = new DevicePacket((byte) -121, stream.toByteArray());
                    sent = sendMessage(extendedCommand);
                }
            } else {
                if (compareBytes(firmwareVersion, EmvTlvUtil.hexToBytes("070B63")) < 0) {
                    notifyError(BBDeviceController.Error.UNKNOWN, "");
                    return;
                }
                // From 070B63 on, order ID and random number follow as length-prefixed bytes.
                // Without EMV data the short code -122 still carries the words and these fields;
                // with EMV data code -121 adds the data, the amount flag and one extra 0 byte
                // before the words.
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
                    if (orderId != null) {
                        // A non-hex order ID or random number returns with INPUT_INVALID before
                        // anything is queued, so the staged amount is only cleared on the EMV-data
                        // path.
                        if (!EmvTlvUtil.isHex(orderId)) {
                            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] orderIdBytes = EmvTlvUtil.hexToBytes(orderId);
                        stream.write(orderIdBytes.length);
                        stream.write(orderIdBytes, 0, orderIdBytes.length);
                    } else {
                        stream.write(0);
                    }
                    if (randomNumber != null) {
                        if (!EmvTlvUtil.isHex(randomNumber)) {
                            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] randomNumberBytes = EmvTlvUtil.hexToBytes(randomNumber);
                        stream.write(randomNumberBytes.length);
                        stream.write(randomNumberBytes, 0, randomNumberBytes.length);
                    } else {
                        stream.write(0);
                    }
                    extendedCommand = new DevicePacket((byte) -122, stream.toByteArray());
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
                    // This extra zero byte appears only in the layout for 070B63 and later with
                    // EMV data.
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
                        if (!EmvTlvUtil.isHex(orderId)) {
                            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] orderIdBytes = EmvTlvUtil.hexToBytes(orderId);
                        stream.write(orderIdBytes.length);
                        stream.write(orderIdBytes, 0, orderIdBytes.length);
                    } else {
                        stream.write(0);
                    }
                    if (randomNumber != null) {
                        if (!EmvTlvUtil.isHex(randomNumber)) {
                            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
                            return;
                        }
                        byte[] randomNumberBytes = EmvTlvUtil.hexToBytes(randomNumber);
                        stream.write(randomNumberBytes.length);
                        stream.write(randomNumberBytes, 0, randomNumberBytes.length);
                    } else {
                        stream.write(0);
                    }
                    extendedCommand = new DevicePacket((byte) -121, stream.toByteArray());
                }
                sent = sendMessage(extendedCommand);
            }
        } else {
            // Firmware from 070963 up to below 070B61: the data and amount are sent, but no words,
            // order ID or random number.
            if (emvData == null) {
                command = new DevicePacket((byte) -122, stream.toByteArray());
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
                command = new DevicePacket((byte) -121, stream.toByteArray());
            }
            sent = sendMessage(command);
        }
        if (!sent) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * The notify... helpers from here call the static listener field, not callback.
     */
    private static void notifyError(BBDeviceController.Error error, String message) {
        listener.onError(error, message);
    }

    private static void notifyCheckCardResult(BBDeviceController.CheckCardResult result, Hashtable data) {
        listener.onReturnCheckCardResult(result, data);
    }

    private static void notifyDisplayText(BBDeviceController.DisplayText displayText, String message) {
        listener.onRequestDisplayText(displayText, message);
    }

    private static void notifyPinEntryResult(BBDeviceController.PinEntryResult result, String message) {
        listener.onReturnPinEntryResult(result, message);
    }

    private static void notifyTransactionResult(BBDeviceController.TransactionResult result) {
        listener.onReturnTransactionResult(result);
    }

    private static void notifyTransactionResult(BBDeviceController.TransactionResult result, String message) {
        listener.onReturnTransactionResult(result, message);
    }

    private static void notifyReadResult(BBDeviceController.ReadResult result, String message) {
        listener.onReturnReadResult(result, message);
    }

    private static void notifyReadResult(BBDeviceController.ReadResult result, Hashtable data) {
        listener.onReturnReadResult(result, data);
    }

    private static void notifyExchangeResult(BBDeviceController.ExchangeResult result, Hashtable data) {
        listener.onReturnExchangeResult(result, data);
    }

    /**
     * Hands the session to a DelegateController. The audio-delegate flag is set when DeviceState
     * is in audio mode, switchingMode is true only around releaseResources, which sends the
     * card-detect command, and delegateMode is set after that call. The device name goes to the
     * new controller when non-empty.
     */
    private void startDelegate(ConnectionConfig config, Hashtable settings) {
        if (DeviceState.audioMode) {
            audioDelegateMode = true;
        }
        switchingMode = true;
        releaseResources(this);
        switchingMode = false;
        delegateMode = true;
        (delegateController = new DelegateController(context, config, delegateListener)).setActive(true);
        delegateController.start(settings);
        if (!DeviceState.deviceName.equals("")) {
            delegateController.setDeviceName(DeviceState.deviceName);
        }
    }

    /**
     * Payload: expected response length as two big-endian bytes, then the APDU bytes, sent as
     * packet 120. Example: length 258 gives 0x01 0x02. apduReceived is cleared before the hex
     * check, so it is reset even when the input is refused.
     */
    private void sendApdu(String apdu, int apduLength) {
        if (!isReady()) {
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
        if (!EmvTlvUtil.isHex(apdu)) {
            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] apduBytes = EmvTlvUtil.hexToBytes(apdu);
        stream.write(apduBytes, 0, apduBytes.length);
        if (!sendMessage(new DevicePacket((byte) 120, stream.toByteArray()))) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * The caller's payload goes out unchanged as packet -128 (0x80); the data string is used only
     * by the delegate.
     */
    private void sendCommandData(String data, byte[] payload) {
        if (!isReady()) {
            return;
        }
        if (delegateMode) {
            delegateController.sendCommandData(data);
            return;
        }
        if (!sendMessage(new DevicePacket((byte) -128, payload))) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * Payload: header, first prefix byte, first key bytes, second prefix byte, second key bytes,
     * sent as packet 64. encryptPinBlock passes the padded PAN and PIN with their original lengths
     * as the prefixes, for example 16 and 4.
     */
    private void injectKeys(Hashtable params, String firstKey, String secondKey, int firstPrefix, int secondPrefix) {
        if (!isReady()) {
            return;
        }
        if (delegateMode) {
            delegateController.injectKeys(params);
            return;
        }
        if (!EmvTlvUtil.isHex(firstKey)) {
            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        if (!EmvTlvUtil.isHex(secondKey)) {
            notifyError(BBDeviceController.Error.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] firstKeyBytes = EmvTlvUtil.hexToBytes(firstKey);
        byte[] secondKeyBytes = EmvTlvUtil.hexToBytes(secondKey);
        commandTimer.reset();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        stream.write(firstPrefix);
        stream.write(firstKeyBytes, 0, firstKeyBytes.length);
        stream.write(secondPrefix);
        stream.write(secondKeyBytes, 0, secondKeyBytes.length);
        if (!sendMessage(new DevicePacket((byte) 64, stream.toByteArray()))) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
        }
    }

    /**
     * Delegate mode converts enum values in params into delegate enums in place before encrypting;
     * with null params it sends encryptionData instead. Device mode sends one chunk per call with
     * the packet count and index in front.
     */
    private void encryptDataChunk(Hashtable params, byte[] chunk, int length) {
        if (!isReady()) {
            return;
        }
        if (delegateMode) {
            if (params != null) {
                try {
                    if (params.containsKey("encryptionMethod")) {
                        params.put("encryptionMethod",
                                EnumConverter.toEncryptionMethod((BBDeviceController.EncryptionMethod) params.get("encryptionMethod")));
                    }
                    if (params.containsKey("encryptionKeySource")) {
                        params.put("encryptionKeySource",
                                EnumConverter.toEncryptionKeySource((BBDeviceController.EncryptionKeySource) params.get("encryptionKeySource")));
                    }
                    if (params.containsKey("encryptionPaddingMethod")) {
                        params.put("encryptionPaddingMethod",
                                EnumConverter.toEncryptionPaddingMethod((BBDeviceController.EncryptionPaddingMethod) params.get("encryptionPaddingMethod")));
                    }
                    if (params.containsKey("keyUsage")) {
                        params.put("keyUsage", EnumConverter.toKeyUsage((BBDeviceController.EncryptionKeyUsage) params.get("keyUsage")));
                    }
                    delegateController.encryptData(params);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyError(BBDeviceController.Error.INPUT_INVALID, "");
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
        // Example: 500 bytes give ceil(500 / 240.0) = 3 packets. packetIndex is pre-incremented,
        // so the first chunk after it is 0 is numbered 1.
        stream.write((int) Math.ceil(encryptionData.length / 240.0));
        stream.write(++packetIndex);
        stream.write(chunk, 0, length);
        commandTimer.reset();
        if (!sendMessage(new DevicePacket((byte) 66, stream.toByteArray()))) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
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
     * Same framing as encryptDataChunk, using uploadData for the count and packet 104; delegate
     * mode reports CMD_NOT_AVAILABLE.
     */
    private void uploadDataChunk(byte[] chunk, int length) {
        if (!isReady()) {
            return;
        }
        if (delegateMode) {
            notifyError(BBDeviceController.Error.CMD_NOT_AVAILABLE, "");
            return;
        }
        // Data is sent in packets of up to 240 bytes: total packet count, then the packet index
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(DeviceState.headerByte);
        // 240 bytes give a count of 1, 241 give 2; the count and index each take one byte.
        stream.write((int) Math.ceil(uploadData.length / 240.0));
        stream.write(++packetIndex);
        stream.write(chunk, 0, length);
        commandTimer.reset();
        if (!sendMessage(new DevicePacket((byte) 104, stream.toByteArray()))) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
        }
    }

    private static void notifyOptions(String[] options) {
        listener.onReturnOptions(options);
    }

    /**
     * The delegate-path methods return silently while this is false.
     */
    public static boolean isReady() {
        return ready;
    }

    public static DeviceConnection getDeviceConnection() {
        return deviceConnection;
    }

    /**
     * Only the delegate controller supports this; the device path reports CMD_NOT_AVAILABLE.
     * sendList below behaves the same.
     */
    private void sendNumber(int value) {
        if (!isReady()) {
            return;
        }
        if (delegateMode) {
            delegateController.sendNumber(value);
        } else {
            notifyError(BBDeviceController.Error.CMD_NOT_AVAILABLE, "");
        }
    }

    private void muteVolume(AudioManager manager) {
        // Stream 3 is the music stream
        manager.setStreamVolume(3, 0, 1);
        ignoreEvent("[adjustVolume] setStreamVolume : 0 (5)");
    }

    private void sendList(ArrayList list) {
        if (!isReady()) {
            return;
        }
        if (delegateMode) {
            delegateController.sendList(list);
        } else {
            notifyError(BBDeviceController.Error.CMD_NOT_AVAILABLE, "");
        }
    }

    private static void notifyCancelCheckCardResult(boolean isSuccess) {
        listener.onReturnCancelCheckCardResult(isSuccess);
    }

    private static void notifyEncryptPinResult(boolean isSuccess, Hashtable data) {
        listener.onReturnEncryptPinResult(isSuccess, data);
    }

    /**
     * In audio-delegate mode nothing is sent: an active audio session is stopped and DeviceState's
     * audio mode reset. Otherwise the header plus data go out as packet 74.
     */
    private void sendData(byte[] data) {
        if (!isReady()) {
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
        if (!sendMessage(new DevicePacket((byte) 74, stream.toByteArray()))) {
            notifyError(BBDeviceController.Error.DEVICE_BUSY, "");
        }
    }

    private static void notifyItems(String[] items) {
        listener.onReturnItems(items);
    }

    static final byte[] encodedMarker = {(byte)0xe2, (byte)0x98, (byte)0xe2, (byte)0x31};
    static boolean auxiliaryMode;
    
	/**
	 * Sends the chosen application index as one byte, index + 1, in packet 0x06; index 0 becomes
	 * 1, so it never equals the single 0 byte sendResetCommand uses with the same code.
	 */
	private void sendStatusCommand(int index) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendStatusCommand(index);

            return;
        }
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

	/**
	 * Delivered only when the listener implements the extended listener interface tested here;
	 * other listeners get nothing. notifyHashtableResult and notifyEmvCardDataTable use the same
	 * test.
	 */
	private static void notifyCardDetected(boolean status) {
        if ((callback instanceof PayfunEmvSwipeController.PayfunEmvSwipeControllerListener)) {
            ((PayfunEmvSwipeController.PayfunEmvSwipeControllerListener) callback).onStatus(status);
        }
        return;
    }

	private static void notifyDataResult(boolean success, String message) {
        callback.onReturnStatusMessage(success, message);
        return;
    }

	private static void notifyHashtableResult(boolean success, Hashtable data) {
        if ((callback instanceof PayfunEmvSwipeController.PayfunEmvSwipeControllerListener)) {
            ((PayfunEmvSwipeController.PayfunEmvSwipeControllerListener) callback).onResultWithData(success, data);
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
        if ((callback instanceof PayfunEmvSwipeController.PayfunEmvSwipeControllerListener)) {
            ((PayfunEmvSwipeController.PayfunEmvSwipeControllerListener) callback).onStatusWithData(success, data);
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

	/**
	 * Extracts maskedPAN from the TLV text and strips padding. Example: "1234FFFFFF5678FF" becomes
	 * "1234XXXXXX5678XX" and then, with trailing X removed, "1234XXXXXX5678". A failed read or a
	 * missing maskedPAN is reported as false with an empty string.
	 */
	private static void notifyMaskedCardNumber(boolean success, String cardData) {
        String _tempWithRemovedMaskedPAN = null;
        String _tempWithFilledMaskedPAN1 = null;
        if (!success) {
            callback.onReturnEmvCardNumber(false, "");
        }
        else {
            Hashtable h = parseHashtableFromString(cardData);

            _tempWithFilledMaskedPAN1 = (String) h.get("maskedPAN");
            if (_tempWithFilledMaskedPAN1 == null) {
                callback.onReturnEmvCardNumber(false, "");
                return;
            }
            // Padding digits become "X", and trailing ones are cut off
            _tempWithRemovedMaskedPAN = _tempWithFilledMaskedPAN1.replaceAll("f", "X").replaceAll("F", "X");
            // Only trailing X are cut, so masked digits inside the number stay visible as X.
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

	/**
	 * Packet 0x24 with 0x00 when enabled and 0x01 when disabled; setDisplayMode builds the same
	 * packets and ignores its text outside external mode.
	 */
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

	/**
	 * Only the external reader supports text; the audio device reports CMD_NOT_AVAILABLE.
	 * sendStringCommand, sendHashtableCommand, sendTableCommand and sendAmountCommand follow the
	 * same rule.
	 */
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
            // The caller's table is cloned, so converting readNdefRecord from the listener-side
            // ReadPageMode to the reader's value leaves the caller's table unchanged.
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
        // Reading NDEF records has no audio-device command.
        onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        return;
    }

	/**
	 * Only the audio device supports this; it sends 0x0c with 0x00 when enabled and 0x01 when
	 * disabled.
	 */
	private void setBacklight(boolean enabled) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        else {
            byte[] data;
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
	 * headsetReceiver is nulled by unregisterHeadsetReceiver during deletion; after that,
	 * audio-path calls mark the link NONE and throw IllegalStateException on the calling thread.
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

	/**
	 * Snapshots AudioConfig2's volume level and lock, applies the setting, and then reinitializes
	 * the decoder only if the level changed and resets the audio track only if the lock changed,
	 * so an unchanged setting costs nothing.
	 */
	private void applyDebugSetting(boolean enabled) {
        int newVolume = 0;

        newVolume = AudioConfig2.volumeLevel;

        boolean holdTune = false;

        holdTune = AudioConfig2.volumeLocked;
        AudioConfig2.applyVolumeSetting(enabled);
        // The null checks matter on first construction, where this runs before the helpers exist.
        if ((audioStarter != null) && (newVolume != AudioConfig2.volumeLevel)) {
            audioStarter.initDecoder();
        }
        if ((commandQueue != null) && (holdTune != AudioConfig2.volumeLocked)) {
            commandQueue.resetAudioTrack();
        }
        return;
    }

	void sendStringCommand(String command) {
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

	/**
	 * External only. vasTerminalMode, if present, must be a CardApplicationType with a reader
	 * mapping; the caller's table is updated in place with the converted value before it is passed
	 * on.
	 */
	private void sendVasTerminalMode(Hashtable request) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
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

	/**
	 * Sends raw hex as packet 0x78 with two zero bytes in front, the place where sendApdu puts the
	 * expected response length. cancelled is set before sending and sendMessage clears it again
	 * when the packet is queued.
	 */
	private void sendHexCommand(String hex) {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
        }
        else {
            boolean result = false;

            cancelled = true;
            audioSetup.prepareCommand();
            if (!EmvTlvUtil.isHex(hex)) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            }
            else {
                byte[] data = EmvTlvUtil.hexToBytes(hex);
                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();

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

	/**
	 * Sends the hex bytes in packet 0x12, or a packet with a null payload when input is null.
	 */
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
            DevicePacket packet = new DevicePacket((byte) 0x12, null);
            boolean result = sendMessage(packet);
            if (!result) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            }
        }
        return;
    }

	/**
	 * Example: "907" gives bytes 9, 0, 7 in packet 0x0a. A non-digit character makes
	 * Integer.parseInt throw NumberFormatException, which nothing here catches.
	 */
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

            // Each pass takes the single character at i and advances by one.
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

	/**
	 * Packet 0x46: the AudioConfig2.deviceAddress byte, then the hex bytes. It calls
	 * prepareCommand on audioSetup, like the address-only commands below, where the TLV senders
	 * call reset.
	 */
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

	/**
	 * Does nothing: the volume and lifecycle messages passed to it are discarded, so only the
	 * DebugLog calls beside them leave a trace.
	 */
	private void ignoreEvent(String packetType) {
        return;
    }

	/**
	 * Packet 0x0a with 0xff; sendResumeCommand uses 0xfe with the same code and sendDigitString
	 * uses it for digit bytes 0 to 9, so the three cannot be confused.
	 */
	private void sendAbortCommand() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendAbortCommand();

            return;
        }
        DevicePacket packet = new DevicePacket((byte) 0x0a, new byte[] {(byte) 0xff});
        boolean result = sendMessage(packet);
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	/**
	 * Packet 0x7e with the device address; a reply for command code 0x7e is reported by
	 * handleResponse as a successful cancel-check-card.
	 */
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

	/**
	 * Only the external reader supports this; the audio device reports CMD_NOT_AVAILABLE.
	 */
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

	/**
	 * Packet 0x06 with one zero byte, the same code sendStatusCommand uses with index + 1.
	 */
	private void sendResetCommand() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.sendResetCommand();

            return;
        }
        boolean result = sendMessage(new DevicePacket((byte) 0x06, new byte[1]));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	/**
	 * Packet 0x7a with only the device address, the code sendCheckCardRequest uses with a full
	 * payload. External mode sends a table with SWIPE_OR_INSERT.
	 */
	private void startSwipeOrInsert() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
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

	/**
	 * Packet 0x60 with the device address.
	 */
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

	/**
	 * Packet 0x08 with the device address.
	 */
	private void startCardDetect() {
        if (!requestInitialization()) {
            return;
        }
        if (externalMode) {
            cardCheckRequest.startCardDetect();

            return;
        }
        audioSetup.prepareCommand();
        boolean result = sendMessage(new DevicePacket((byte) 0x08, new byte[] {AudioConfig2.deviceAddress}));
        if (!result) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
        return;
    }

	/**
	 * Same 0x08 packet as startCardDetect, but with no external branch. When aborted is set,
	 * nothing is sent; pending work is cleared and the volume reset only if a reset is pending.
	 */
	private void startCardPolling() {
        if (!requestInitialization()) {
            return;
        }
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

	/**
	 * Sends the same packet 0x2c as enablePinBypass; the two differ only in cancelRequested, which
	 * later decides how the card data result is delivered.
	 */
	private void disablePinBypass() {
        if (!requestInitialization()) {
            return;
        }
        // The flag is set before the external check, so it applies in both modes.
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

	/**
	 * Packet 0x6a with the device address.
	 */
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

	/**
	 * Packet 0x2a with the device address.
	 */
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
	 * Runs the handshake even when defaultKey is already set, unlike requestInitialization, then
	 * reports presence: true if defaultKey is set after waking, false if the wake came from a
	 * COMM_ERROR. Packet 0x50 is the same as requestInitialization's packet 80.
	 */
	private void waitForEmvResponse() {
        audioSetup.prepareCommand();
        // Blocks until the response handler notifies the lock. The lock is held from the send on,
        // so a reply that comes back at once cannot notify before the wait starts.
        synchronized (lock) {
            boolean sent = sendMessage(new DevicePacket((byte) 0x50, new byte[] {AudioConfig2.deviceAddress, (byte) 0x00, (byte)0xfa}));
            if (!sent) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
            commandQueue.enableAckRequired();

            try {
                // If the thread is interrupted it stops waiting and reports presence from whatever
                // defaultKey holds.
                lock.wait();
            }
            catch (InterruptedException ex) {
            }
        }
        if (defaultKey == null) {
            onDevicePresence(false);
        }
        else {
            onDevicePresence(true);
        }
    }
	
	/**
	 * Asks the listener for PIN entry.
	 */
	private static void notifyDeviceReady() {
        callback.onRequestPinEntry();
    }

	/**
	 * Asks the listener for manual entry.
	 */
	private static void notifyCardRemoved() {
        callback.onRequestManualEntry();
        return;
    }

	/**
	 * Tells the listener the operation was cancelled.
	 */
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

	/**
	 * Asks the listener to finish.
	 */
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

	/**
	 * Asks the listener to retry the PIN.
	 */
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

	/**
	 * Packet 0x28 with the device address.
	 */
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

	/**
	 * Packet 0x26 with the device address.
	 */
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

    /**
     * Hex strings sent by sendHexData(), one per chunkIndex.
     */
    private static String[] dataChunks;

    /**
     * Sends the staged amount as packet 4, then clears the staging whether or not the packet was
     * queued. With no staged type, buildAmountData writes no field and the payload is empty.
     */
    private void abortTransaction() {
        if (!requestInitialization()) {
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
     * Frame: packet header, 0x1b, 0xff, two zero bytes, payload length as two big-endian bytes,
     * then the command, sent as packet 0x76. Example: a 300-byte command has length bytes 0x01
     * 0x2C.
     */
    private void sendHexCommand() {
        if (!requestInitialization()) {
            return;
        }

        audioSetup.reset();

        ByteArrayOutputStream packetStream = new ByteArrayOutputStream();
        if (!EmvTlvUtil.isHex(tagNames[commandIndex])) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
            return;
        }
        byte[] commandBytes = EmvTlvUtil.hexToBytes(tagNames[commandIndex]);
        // commandIndex advances only after the hex check, so a rejected string is retried on the
        // next call.
        commandIndex++;

        packetStream.write(AudioConfig2.packetHeader);
        packetStream.write(0x1b);
        packetStream.write(0xff);

        packetStream.write(0x00);
        packetStream.write(0x00);

        // big-endian payload length
        packetStream.write((commandBytes.length >> 8) & 0xff);
        packetStream.write(commandBytes.length & 0xff);

        packetStream.write(commandBytes, 0, commandBytes.length);

        byte[] payload = packetStream.toByteArray();

        if (!sendMessage(new DevicePacket((byte) 0x76, payload))) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
    }

    /**
     * Same frame as sendHexCommand() with 0x21 in place of 0x1b, taking the string at chunkIndex
     * from dataChunks; external mode passes tagTable to the reader instead.
     */
    private void sendHexData() {
        if (!requestInitialization()) {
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
     * Replaces any earlier receiver, records the current music volume, and registers a fresh
     * receiver for headset plug intents.
     */
    private void registerHeadsetReceiver() {
        if (headsetReceiver != null) {
            try {
                context.unregisterReceiver(headsetReceiver);
            } catch (Exception ignored) {
            }
        }

        // Captured before any adjustment, so unregisterHeadsetReceiver can put the user's volume
        // back.
        sequenceNumber = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] originalVolume : " + sequenceNumber);

        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver = new HeadsetPlugReceiver(this);
        // Headset plug broadcasts are sticky, so registering typically delivers the current plug
        // state to onReceive at once.
        context.registerReceiver(headsetReceiver, filter);
    }

    /**
     * The bridges in this group work like those above; notes mark the ones whose target differs
     * from their wording.
     */
    public static void forwardSetEnabled(EmvSwipeController controller, boolean b) {
        controller.setBacklight(b);
    }

    public static void forwardStart(EmvSwipeController controller) {
        controller.startSwipeOrInsert();
    }

    public static void forwardStop(EmvSwipeController controller) {
        // Sends packet 0x60 through startOnlineAuth.
        controller.startOnlineAuth();
    }

    /**
     * Restores the captured volume and nulls headsetReceiver, which makes ensureNotDeleted throw
     * afterwards. An unregister failure, such as for a receiver never registered, is ignored.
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
        // Runs disablePinBypass.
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
        controller.startKeypadInput();
    }

    public static void forwardDisconnect() {
        // Asks the listener to start EMV.
        notifyRequestStartEmv();
    }

    public static void forwardReset(EmvSwipeController controller) {
        controller.startCardPolling();
    }

    public static void forwardSendHexData(EmvSwipeController controller) {
        controller.sendHexData();
    }

    public static void forwardPrepare() {
        // Asks the listener to finish.
        notifyPowerUp();
    }

    public static void forwardReturnStart(EmvSwipeController2.ResultStatus result, String str) {
        forwardNotice(result, str);
    }

    public static void forwardProcess(EmvSwipeController controller, String str) {
        controller.sendStringCommand(str);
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
        controller.setStreamVolumeWithRetry(m, i);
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
        controller.sendCommandData(str, bytes);
    }

    public static void forwardSendList2(List l) {
        forwardCapkList(l);
    }

    public static void forwardParse(EmvSwipeController controller, String str) {
        controller.sendDigitString(str);
    }

    /**
     * Maps START to EmvOption.START and any other start mode, including null, to
     * START_WITH_FORCE_ONLINE; the card entry mode goes through DataConverter.toCheckCardMode.
     */
    public static void forwardStartEmv(EmvSwipeController controller, EmvSwipeController2.EmvStartMode option,
            EmvSwipeController2.CardEntryMode mode, String str1,
            String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, Object obj,
            Hashtable h, byte[] bytes, int num1, int num2, int num3, int num4, int num5) {
        controller.startEmv(option == EmvSwipeController2.EmvStartMode.START ? BBDeviceController.EmvOption.START
                : BBDeviceController.EmvOption.START_WITH_FORCE_ONLINE, DataConverter.toCheckCardMode(mode), str1, str2, str3, str4, str5, str6, str7, str8, str9, obj, h, bytes, num1, num2, num3, num4, num5);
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
        // Asks the listener for setup.
        notifyDeviceError();
    }

    public static void forwardInit() {
        // Asks the listener for PIN entry.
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
        // Only the delegate controller handles sendNumber.
        controller.sendNumber(i);
    }

    public static void forwardSetFlagTable(boolean b, Hashtable h) {
        notifyNfcExchangeResult(b, h);
    }

    public static void forwardFinish() {
        notifyRequestTerminalTime();
    }

    /**
     * Queues a two-byte ComputedBytePairCipher with the given value and 0x00; sendByte2 uses 0xf2
     * (-14) as the second byte.
     */
    public void sendByte(byte b) {
        commandQueue.enqueue(new ComputedBytePairCipher(b, (byte) 0x00));
    }

    /**
     * Hands a packet to audioSetup unless the controller is stopped or a rule below drops it.
     */
    public void sendPacket(DevicePacket packet) {
        if (closed) {
            return;
        }

        // While a command is outstanding, shown by a last command code other than -1, a 0x4e
        // packet is dropped.
        if ((packet.getCommandCode() == (byte) 0x4e) && (commandQueue.getLastCommandCode() != -1)) {
            return;
        }

        // A packet with a different command code from the current one, or with subcommand 0, first
        // clears the queue's pending work.
        if ((audioSetup.getCommandCode() != packet.getCommandCode()) || (packet.getSubCommand() == (byte) 0x00)) {
            commandQueue.clearPending();
        }

        audioSetup.send(packet);
    }

    public void handleCheckCardResult(EmvSwipeController2.SwipeStatus swipeStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCheckCardResult] cardStatus : " + swipeStatus);
        // The event is logged here and again in onReturnCheckCardResult.
        onReturnCheckCardResult(swipeStatus, null);
    }

    public void setConnectionState(EmvSwipeController2.ConnectionType connectionType) {
        connectionState = connectionType;
    }

    public void handleLanguageRequest(EmvSwipeController2.DisplayMessage displayMessage) {
        // Always passes "en" as the text.
        onRequestDisplayText(displayMessage, "en");
    }

    public void handleFelicaResult(EmvSwipeController2.IccPowerStatus iccPowerStatus, String str) {
        // Only logged; nothing reaches the listener. handleNfcDataResult below is the same.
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
     * Interprets the device's status reply for the outstanding command. Status bytes 0xf0 to 0xf6
     * are flow control, errors and battery warnings; any other status counts as a normal reply and
     * is acted on by the command code it answers.
     */
    public void handleResponse(ComputedBytePairCipher response) {
        // cancelled is cleared on every reply, before the closed check.
        cancelled = false;
        if (closed) {
            return;
        }

        int statusCode;
        // While AudioConfig2.busy, replies are only watched for 0xf4, which triggers
        // commandQueue.resend; everything else is dropped without being recorded.
        if (AudioConfig2.busy) {
            statusCode = response.getStatus();
            if (statusCode == (byte) 0xf4) {
                commandQueue.resend();
            }
            return;
        }

        statusCode = response.getStatus();
        // 0xf0 marks cancelled and returns without calling onStatusReceived.
        if (statusCode == (byte) 0xf0) {
            cancelled = true;
            return;
        }

        // 0xf2 triggers commandQueue.resend without recording the status.
        if (statusCode == (byte) 0xf2) {
            commandQueue.resend();
            return;
        }

        // 0xf1 with no defaultKey is the handshake answer: the status is recorded, defaultKey
        // becomes non-null and the thread waiting in requestInitialization or waitForEmvResponse
        // is woken. Once initialized, 0xf1 for the last command reports CMD_NOT_AVAILABLE; for any
        // other command it is ignored.
        if (statusCode == (byte) 0xf1) {
            if (EmvSwipeController.defaultKey == null) {
                commandQueue.onStatusReceived(response);
                EmvSwipeController.defaultKey = EmvTlvUtil.hexToBytes("000000");
                // notify must be called while holding the monitor, as Java requires.
                synchronized (EmvSwipeController.lock) {
                    lock.notify();
                }
            } else {
                int lastCommand = this.commandQueue.getLastCommandCode();
                if (lastCommand != response.getCommandCode()) {
                    return;
                }
                onError(EmvSwipeController2.ErrorCode2.CMD_NOT_AVAILABLE, "");
                commandQueue.onStatusReceived(response);
            }
            return;
        }

        // 0xf3 is reported as COMM_ERROR; onError then also clears pending work and wakes any
        // handshake waiter.
        if (statusCode == (byte) 0xf3) {
            onError(EmvSwipeController2.ErrorCode2.COMM_ERROR, "Device no response (error code - 7012)");
            commandQueue.onStatusReceived(response);
            return;
        }

        // Outside busy mode 0xf4 is ignored.
        if (statusCode == (byte) 0xf4) {
            return;
        }

        // 0xf5 reports LOW battery but still finishes the command like a normal reply; 0xf6
        // reports CRITICALLY_LOW and ends after recording the status.
        if (statusCode == (byte) 0xf5) {
            onBatteryLow(EmvSwipeController2.BatteryLevel.LOW);
            commandQueue.onStatusReceived(response);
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

        // Normal replies record the status, then act on the command code they answer: 0x7a starts
        // the waiting-for-card callback, 0x7e confirms cancel-check-card and 0x68 sends the next
        // piece of the CAPK buffer.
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
     * Checks as usual and then runs SendListTask mode 3 with the list on a new thread.
     */
    public void sendCommandList(ArrayList<String> commands) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!EmvSwipeController.externalMode) {
            ensureNotDeleted();
            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new SendListTask(this, 3, commands)).start();
    }

    public void startCheckCard(Hashtable<String, Object> map) {
        EmvSwipeController2.ConnectionType state = getConnectionState();
        if (state == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }

        // Default when no mode is given: SWIPE_OR_INSERT. The mode may be a CardEntryMode,
        // converted by AmountLimits.toCardPrompt, or one of the strings below; these spell
        // combined modes as "SWIPE_INSERT" and so on, where startTransaction2 expects
        // "SWIPE_OR_INSERT".
        CardReaderListener.CardPrompt checkCardMode = CardReaderListener.CardPrompt.SWIPE_OR_INSERT;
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

        CardReaderListener.CardPrompt finalCheckCardMode = checkCardMode;

        if (!EmvSwipeController.externalMode) {
            ensureNotDeleted();
            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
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
        // Conversion failures, such as a value of the wrong type under encPinKey, are reported as
        // INPUT_INVALID.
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

        if (randomNumberStr != null && timeoutStr == null) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "");
            return;
        }

        int timeout;
        try {
            // The timeout is required here: a null timeoutStr makes Integer.parseInt throw and is
            // reported as invalid.
            timeout = Integer.parseInt(timeoutStr);
        } catch (Exception e) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "\"checkCardTimeout\" invalid");
            return;
        }

        // The value is written as two bytes by sendCheckCardRequest, so 65535 is the largest that
        // fits.
        if (timeout < 0 || timeout > 65535) {
            onError(EmvSwipeController2.ErrorCode2.INPUT_OUT_OF_RANGE, "\"checkCardTimeout\" out of range");
            return;
        }

        // The request runs on a new thread because sendCheckCardRequest first calls
        // requestInitialization, which can block waiting for the handshake.
        new Thread(() -> EmvSwipeController.this.sendCheckCardRequest(
                finalCheckCardMode, timeoutStr, orderIDStr, randomNumberStr, encPinKey, encDataKey,
                encMacKey, amountStr, map, timeout
        )).start();
    }


    /**
     * Validates and stages the amount, cashback, currency and type for the next EMV command and
     * returns whether they were accepted. Nothing is sent here unless the device already asked for
     * an amount.
     */
    public boolean setAmounts(String amount, String cashbackAmount, String currencyCode, TransactionType2 transactionType) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return false;
        }

        // External mode skips every local check and passes the raw strings and the mapped
        // transaction type to the reader; the return value is the reader's.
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
        // Null or empty amounts are treated as "0". A null currency code is treated as "", which
        // the checks below reject as INPUT_INVALID.
        if (amount == null || amount.equals("")) amount = safeAmount;
        if (cashbackAmount == null || cashbackAmount.equals("")) cashbackAmount = safeCashback;
        if (currencyCode == null) currencyCode = "";
        // A comma separator is accepted: "12,50" becomes "12.50".
        String normalizedAmount = amount.replaceAll(",", ".");
        String normalizedCashback = cashbackAmount.replaceAll(",", ".");

        // Short codes are zero-padded to four digits: "978" becomes "0978". It must then decode to
        // exactly two bytes, so five or more digits, or a code hexToBytes cannot convert, fail.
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
        // AmountLimits.decimalPlaces gives the allowed decimal places per padded currency code; a
        // code not in the table is rejected.
        Hashtable<String, Integer> decimalLimits = AmountLimits.decimalPlaces;
        if (!decimalLimits.containsKey(currencyCode)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return false;
        }
        int decimals = decimalLimits.get(currencyCode);
        String pattern;
        if (decimals > 0) {
            // With 2 decimals the pattern is \d{1,10}(\.\d{1,2})?, at most 12 digits in total:
            // "12.5" and "1234" pass, "12.345" and "12." fail. Zero decimals allow up to 12 digits
            // and no point.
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
        double amountDecimal = Double.parseDouble(normalizedAmount);
        double cashbackDecimal = Double.parseDouble(normalizedCashback);
        // Purchase-like types need a positive amount and no cashback; CASHBACK needs both
        // positive; any other type, such as INQUIRY, accepts zero amounts.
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
        // A zero amount is stored as "0" instead of the caller's form such as "0.00".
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
        EmvSwipeController.currencyCode = currencyCode;
        EmvSwipeController.transactionType = transactionType;
        // If the device already asked for an amount, the staged values are sent at once.
        if (amountPending) {
            this.startAmountEntry();
        }
        return true;
    }
    public void sendByte2(byte value) {
        ComputedBytePairCipher packet = new ComputedBytePairCipher(value, (byte) -14);
        commandQueue.enqueue(packet);
    }
    /**
     * Records progress only outside external mode, then posts it to the listener in both modes.
     */
    public void onAutoConfigProgress(final double percentage) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onAutoConfigProgressUpdate] percentage : " + percentage);
        if (!externalMode) {
            amountValue = percentage;
        }
        Runnable task = new DoubleDispatcher(0, percentage);
        handler.post(task);
    }
    public void onRequestManualPanEntry(BBDeviceController.ManualPanEntryType manualPanEntryType) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestManualPanEntry]");
        Runnable task = new SingleObjectDispatcher(5, manualPanEntryType);
        handler.post(task);
    }
    /**
     * While AudioConfig2.busy, the event clears the busy flag and is not reported;
     * onPowerConnected and onDeviceReset(boolean, ...) do the same.
     */
    public void onPowerDisconnected(BBDeviceController.PowerSource powerSource) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerDisconnected]");
        if (AudioConfig2.busy) {
            AudioConfig2.setBusy(false);
            return;
        }
        Runnable action = new PowerSourceDispatcher(powerSource, 0);
        handler.post(action);
    }
    public void onPowerConnected(BBDeviceController.PowerSource powerSource, BBDeviceController.BatteryStatus batteryStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerConnected]");
        if (AudioConfig2.busy) {
            AudioConfig2.setBusy(false);
            return;
        }
        Runnable task = new MixedObjectDispatcherB(powerSource, 4, batteryStatus);
        handler.post(task);
    }
    /**
     * During auto-configuration with an external reader, the error ends the auto-configuration and
     * goes to the reader's onSessionInitialized instead of the listener.
     */
    public void onAutoConfigError(AudioErrorType audioErrorType) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onAutoConfigError] autoConfigError : " + audioErrorType);
        if (autoConfigInProgress) {
            autoConfigInProgress = false;
            if (cardCheckRequest != null) {
                cardCheckRequest.onSessionInitialized();
                return;
            }
        }
        Runnable task = new ObjectDispatchTask(6, audioErrorType);
        handler.post(task);
    }
    public void onBatteryLow(BatteryLevel batteryLevel) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onBatteryLow] batteryStatus : " + batteryLevel);
        Runnable task = new ObjectSwitchTask(8, batteryLevel);
        handler.post(task);
    }
    public void onWaitingForCard(CardEntryMode cardEntryMode) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onWaitingForCard] checkCardMode : " + cardEntryMode);
        Runnable task = new ObjectSwitchTask(5, cardEntryMode);
        handler.post(task);
    }
    public void onReturnCheckCardResult(SwipeStatus swipeStatus, Hashtable<String, String> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCheckCardResult] cardStatus : " + swipeStatus + ", decodeData : " + hashtable);
        Runnable task = new SerializableDispatcher(swipeStatus, hashtable, 4);
        handler.post(task);
    }
    /**
     * Prompts to enter an amount or a PIN are not passed on.
     */
    public void onRequestDisplayText(DisplayMessage result, String text) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestDisplayText] displayText : " + result);
        if (result == DisplayMessage.ENTER_AMOUNT || result == DisplayMessage.ENTER_PIN) {
            return;
        }
        Runnable task = new MixedObjectDispatcherB(result, 7, text);
        handler.post(task);
    }
    /**
     * Logs, performs side effects for some codes, then posts the error to the listener on the
     * handler.
     */
    public void onError(ErrorCode2 errorCode2, String errorMessage) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onError] errorState : " + errorCode2 + ", errorMessage : " + errorMessage);
        // A communication error drops pending commands and wakes a thread blocked in the
        // handshake; with defaultKey still null, requestInitialization then returns false.
        if (errorCode2 == ErrorCode2.COMM_ERROR) {
            commandQueue.clearPending();
            synchronized (lock) {
                lock.notify();
            }
        }
        // When an OTA controller is available, these errors are also passed to it by reflection;
        // any failure there is swallowed so the listener still hears the error.
        if (EmvSwipeController2.isOtaControllerAvailable && (errorCode2 == ErrorCode2.COMM_ERROR
                || errorCode2 == ErrorCode2.DEVICE_BUSY
                || errorCode2 == ErrorCode2.INPUT_INVALID
                || errorCode2 == ErrorCode2.UNKNOWN)) {
            try {
                this.invokeOtaInternalFunction(true, "");
            } catch (Throwable e) {}
        }
        // CMD_NOT_AVAILABLE reaches the OTA controller with a message of its own.
        if (errorCode2 == ErrorCode2.CMD_NOT_AVAILABLE && EmvSwipeController2.isOtaControllerAvailable) {
            try {
                this.invokeOtaInternalFunction(true, "Device cannot support OTA");
            } catch (Throwable e) {}
        }
        Runnable task = new MixedObjectDispatcherB(errorCode2, 6, errorMessage);
        handler.post(task);
    }
    public void onReturnNfcDetectCardResult(CardDetectionStatus cardDetectionStatus, Hashtable<String, Object> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnNfcDetectCardResult] nfcDetectCardResult : " + cardDetectionStatus + ", data : " + hashtable);
        Runnable task = new SerializableDispatcher(cardDetectionStatus, hashtable, 6);
        handler.post(task);
    }
    public void onSessionError(SessionError sessionError, String message) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onSessionError] sessionError : " + sessionError + ", errorMessage : " + message);
        Runnable task = new MixedObjectDispatcher(sessionError, 4, message);
        handler.post(task);
    }
    public void onReturnStartEmvResult(ResultStatus resultStatus, String ksn) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnStartEmvResult] result : " + resultStatus + ", ksn : " + ksn);
        Runnable task = new SerializableDispatcher(resultStatus, ksn, 1);
        handler.post(task);
    }
    public void onReturnUpdateTerminalSettingResult(SettingResult terminalSettingStatus) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateTerminalSettingResult] terminalSettingStatus : " + terminalSettingStatus);
        Runnable task = new SingleObjectDispatcherB(3, terminalSettingStatus);
        handler.post(task);
    }
    public void onReturnReadTerminalSettingResult(SettingResult terminalSettingStatus, String data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReadTerminalSettingResult] terminalSettingStatus : " + terminalSettingStatus + ", value : " + data);
        Runnable task = new SerializableDispatcher(terminalSettingStatus, data, 3);
        handler.post(task);
    }
    public void onReturnTransactionResult(TransactionResult2 transactionResult, String data) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnTransactionResult] transResult : " + transactionResult + ", authorisationResponseCode : " + data);
        Runnable task = new MixedObjectDispatcher(transactionResult, 6, data);
        handler.post(task);
    }
    public void onReturnTransactionResult(TransactionResult2 transactionResult, Hashtable<String, String> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnTransactionResult] transResult : " + transactionResult + ", data : " + hashtable);
        Runnable task = new SerializableDispatcher(transactionResult, hashtable, 2);
        handler.post(task);
    }
    public void onReturnVasResult(VasResult vasResult, Hashtable<String, Object> hashtable) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnVasResult] result : " + vasResult + ", data : " + hashtable);
        Runnable task = new MixedObjectDispatcherB(vasResult, 5, hashtable);
        handler.post(task);
    }
    /**
     * External mode skips the deletion, headset and busy checks; both paths run CommandTextOpTask
     * mode 1 on a new thread.
     */
    public void sendCommand(String command) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode) {
            Thread thread0 = new Thread(new CommandTextOpTask(this, command, 1));
            thread0.start();
            return;
        }
        this.ensureNotDeleted();
        // isAvailable returns the same microphone flag as hasMicrophoneOf.
        if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
            this.onNoDeviceDetected();
            return;
        }
        if (AudioConfig2.busy) {
            this.onError(ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        Thread thread1 = new Thread(new CommandTextOpTask(this, command, 1));
        thread1.start();
    }
    /**
     * The expected response length must be 1 to 65535, since sendApdu writes it in two bytes.
     */
    public void sendRequest(final String hex, int responseLength) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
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
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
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
        // Sending starts at chunk 0, and the params table goes with every chunk to
        // encryptDataChunk.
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
        Runnable task = new ObjectSwitchTask(7, capkList);
        handler.post(task);
    }
    public void onDeviceReset(boolean isSuccess, BBDeviceController.DeviceResetReason deviceResetReason) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceReset] isSuccess : " + isSuccess + ", reason : " + deviceResetReason);
        if (AudioConfig2.busy) {
            AudioConfig2.setBusy(false);
            return;
        }
        Runnable action = new ResetReasonTask(isSuccess, deviceResetReason);
        handler.post(action);
    }
    public void onReturnApduResult(final boolean isSuccess, final String apdu, final int apduLength) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnApduResult] isSuccess : " + isSuccess + ", apdu : " + apdu + ", apduLength : " + apduLength);
        // The final parameters are captured by the lambda and forwarded on the handler thread.
        handler.post(() -> forwardBoolTextInt(isSuccess, apdu, apduLength));
    }
    public void onReturnPowerOnIccResult(final boolean isSuccess, final String ksn, final String atr, final int atrLen) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOnIccResult] isSuccess : " + isSuccess + ", ksn : " + ksn + ", atr : " + atr + ", atrLength : " + atrLen);
        handler.post(() -> forwardPowerOnIccResult(isSuccess, ksn, atr, atrLen));
    }
    /**
     * Queues a packet for the device and reports whether the queue accepted it. Each send resets
     * the receiver's error count and clears the cancelled and closed flags, so a stop set by
     * requestStop lasts only until the next send.
     */
    public boolean sendMessage(DevicePacket data) {
        audioStarter.consecutiveErrors = 0;
        cancelled = false;
        closed = false;
        return commandQueue.enqueue(data);
    }
    public void onReturnCapkDetail(Capk capk) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCAPKDetail] capk : " + capk);
        Runnable task = new SingleObjectDispatcherB(4, capk);
        handler.post(task);
    }
    /**
     * Same checks as sendRequest; CommandTextOpTask runs with mode 2.
     */
    public void sendSecureCommand(String command) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        Thread thread = new Thread(new CommandTextOpTask(this, command, 2));
        thread.start();
    }
    public void encryptPinBlock(final Hashtable<String, Object> params) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        // pin must be a String; pan is optional, and a missing pan becomes "" with length 0, which
        // skips the PAN range check.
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
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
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
        // When present, the PAN must be 13 to 19 characters and the PIN 4 to 12.
        if (hasPan && (panLength < 13 || panLength > 19)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        if (hasPin && (pinLen < 4 || pinLen > 12)) {
            this.onError(ErrorCode2.INPUT_INVALID, "");
            return;
        }
        // Both are right-padded with "0": a 16-character PAN gains four zeros to reach 20 (10
        // bytes), and PIN "1234" becomes "123400000000" (6 bytes). The original lengths travel
        // separately as prefix bytes, so the true lengths are kept.
        while (pan.length() < 20) {
            pan += "0";
        }
        while (pin.length() < 12) {
            pin += "0";
        }
        final String finalPan = pan;
        final String finalPin = pin;
        EmvSwipeController controller = this;
        Thread thread = new Thread(() -> controller.injectKeys(params, finalPan, finalPin, panLength, pinLen));
        thread.start();
    }
    /**
     * Only logged; nothing reaches the listener.
     */
    public void onReturnPowerOnNfcResult(boolean isSuccess, String response, int responseLength) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnPowerOnNfcResult] isSuccess : " + isSuccess + ", response : " + response + ", responseLength : " + responseLength);
    }
    public void onReturnEmvLoadLog(String[] loadLogs) {
        // The array itself is concatenated, so the log shows its identity, not its contents.
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvLoadLog] loadLogs : " + loadLogs);
        Runnable task = new StringArrayTask(loadLogs, 0);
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
        if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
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
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // SendListTask mode 2 receives the Capk; loadCapkData later splits it into chunks.
        Thread thread = new Thread(new SendListTask(this, 2, capk));
        thread.start();
    }
    /**
     * No link-state check here; only the device checks run outside external mode.
     */
    public void sendRawCommand(String command) {
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        Thread thread = new Thread(new CommandTextOpTask(this, command, 3));
        thread.start();
    }
    public void onRequestSelectApplication(ArrayList<String> appList) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestSelectApplication] appList : " + appList);
        // The list size is stored before posting, so selectIndex can bound the answer even before
        // the listener has seen the list.
        lastStatus = appList.size();
        Runnable task = new ObjectSwitchTask(6, appList);
        handler.post(task);
    }
    public void startTransaction(Hashtable<String, String> params) {
        if (this.getConnectionState() == ConnectionType.NONE) {
            this.onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            this.ensureNotDeleted();
            if (!HeadsetPlugReceiver.isAvailable(headsetReceiver)) {
                this.onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                this.onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // MixedObjectDispatcherB with mode 3 carries this controller and the table on a new
        // thread.
        Thread thread = new Thread(new MixedObjectDispatcherB(this, 3, params));
        thread.start();
    }
    public void onReturnEmvTransactionLog(String[] transactionLogs) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvTransactionLog] transactionLogs : " + transactionLogs);
        Runnable task = new StringArrayTask(transactionLogs, 1);
        handler.post(task);
    }



    /**
     * Valid only on an AUDIO link. Outside external mode it acts only when AudioConfig2.busy:
     * pending work is cleared and AudioConfig2 released; otherwise nothing happens.
     */
    public void startAudio() {
        ConnectionType connectionType = getConnectionState();
        if (connectionType == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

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

            if (AudioConfig2.busy) {
                commandQueue.clearPending();
                AudioConfig2.release();
                return;
            }
        }
    }

    public void selectSlot(int slot) {
        if (getConnectionState() == ConnectionType.NONE) {
            ErrorCode2 errorCode = ErrorCode2.COMM_LINK_UNINITIALIZED;
            String message = "";
            onError(errorCode, message);
            return;
        }

        if (!externalMode) {
            ensureNotDeleted();

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // Slots 0 to 3 are accepted.
        if (slot < 0 || slot >= 4) {
            ErrorCode2 errorCode = ErrorCode2.INPUT_OUT_OF_RANGE;
            String message = "";
            onError(errorCode, message);
            return;
        }

        new Thread(new IntObjectDispatcher(slot, 0, this)).start();
    }

    /**
     * Sets up the external reader core for the connection mode in config ("USB", "SERIAL" or, by
     * default, audio) and reports the device as plugged once its link is up.
     */
    private void startSession(DeviceEventListener listener, Hashtable<String, String> config) {
        // A null config or missing key leaves the default audio connection.
        String mode = config == null ? null : config.get("connectionMode");
        CardReaderListener.ConnectionType type = CardReaderListener.ConnectionType.AUDIO;
        if ("USB".equalsIgnoreCase(mode)) {
            type = CardReaderListener.ConnectionType.USB;
        } else if ("SERIAL".equalsIgnoreCase(mode)) {
            type = CardReaderListener.ConnectionType.SERIAL;
        }
        CardReaderListener core = new CardReaderListener(context, listener, type);
        // Only USB calls connectUsb; audio and serial both take connectAudio.
        if (type == CardReaderListener.ConnectionType.USB) {
            core.connectUsb();
        } else {
            core.connectAudio();
        }
        // cardCheckRequest is assigned after externalMode, and devicePluggedEvent is last;
        // setConfiguration's wait loop polls both cardCheckRequest and the listener's plugged
        // flag.
        externalMode = true;
        cardCheckRequest = core;
        listener.devicePluggedEvent();
    }

    /**
     * Sets up the external reader on the handler and blocks the caller until it is ready. It must
     * not be called on the handler's own thread: the posted startSession could never run while
     * this loop spins.
     */
    public void setConfiguration(Hashtable<String, String> config) {
        cardCheckRequest = null;
        final EmvSwipeController controller = this;
        DeviceEventListener deviceEventListener = new DeviceEventListener(this);
        handler.post(() -> controller.startSession(deviceEventListener, config));

        // Wait until the session has been set up on the handler thread.
        while (cardCheckRequest == null || !deviceEventListener.devicePlugged) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // After both conditions hold it waits another 500 ms before returning.
        try {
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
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
            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // With 3 applications, indices 0 to 2 are accepted and 3 is rejected, after which
        // requestCardData is started.
        if (index < 0 || index >= lastStatus) {
            ErrorCode2 errorCode = ErrorCode2.INPUT_OUT_OF_RANGE;
            onError(errorCode, "");
            requestCardData();
            return;
        }
        final EmvSwipeController controller = this;
        // sendStatusCommand runs on a new thread because it may block in the handshake.
        new Thread(() -> controller.sendStatusCommand(index)).start();
    }

    public void onRequestOnlineProcess(byte[] tlv) {
        StringBuilder stringBuilder = new StringBuilder("[EmvSwipe] [onRequestOnlineProcessByteArray] tlv : ");
        stringBuilder.append(EmvTlvUtil.bytesToHex(tlv));
        DebugLog.writeEmvSwipeLog(stringBuilder.toString());
        // The array is copied before posting, so later changes by the caller cannot alter what the
        // listener sees; onReturnBatchData and onReturnReversalData copy likewise.
        byte[] tlvCopy = new byte[tlv.length];
        for (int i = 0; i < tlvCopy.length; i++) {
            tlvCopy[i] = tlv[i];
        }
        handler.post(new BytesDispatcher(tlvCopy, 1));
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new CommandOpTask(this, 7)).start();
    }

    public void onReturnBatchData(byte[] reversalData) {
        StringBuilder logMessage = new StringBuilder("[EmvSwipe] [onReturnBatchDataByteArray] tlv : ");
        logMessage.append(EmvTlvUtil.bytesToHex(reversalData));
        DebugLog.writeEmvSwipeLog(logMessage.toString());

        byte[] safeDataCopy = new byte[reversalData.length];
        for (int i = 0; i < safeDataCopy.length; i++) {
            safeDataCopy[i] = reversalData[i];
        }

        handler.post(new ObjectSwitchTask(9, safeDataCopy));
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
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
        handler.post(new BytesDispatcher(safeCopy, 0));
    }

    public void requestCardData() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommandOpTask(this, 5)).start();
    }

    public void onReturnApduResultWithPkcs7Padding(boolean success, String hexEncodedApduResult) {
        String str = "[EmvSwipe] [onReturnApduResultWithPkcs7Padding] isSuccess : " + success + ", apdu : " + hexEncodedApduResult;
        DebugLog.writeEmvSwipeLog(str);
        handler.post(new ResultCallbackTask(0, hexEncodedApduResult, success));
    }

    /**
     * Stores the device's reply as defaultKey, reapplies the audio setting with false and wakes
     * the handshake waiter.
     */
    public void onResponseReceived(byte[] response) {
        defaultKey = response;
        applyDebugSetting(false);
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * Clears the staged amount and the pending flag, then sends packet 4 with the single byte 0xf4
     * (-12); abortTransaction uses packet 4 with an amount payload instead.
     */
    public void resetTransaction() {
        if (getConnectionState() != ConnectionType.NONE) {
            if (externalMode) {
                cardCheckRequest.resetTransaction();
                return;
            }
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                if (AudioConfig2.busy) {
                    onError(ErrorCode2.DEVICE_BUSY, "");
                    return;
                }
            } else {
                onNoDeviceDetected();
                return;
            }
            amountPending = false;
            amount = "0";
            cashbackAmount = "0";
            currencyCode = "";
            transactionType = null;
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
            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommandOpTask(this, 2)).start();
    }

    /**
     * Which task delivers the result depends on cancelRequested, set by enablePinBypass and
     * cleared by disablePinBypass.
     */
    public void onReturnEmvCardDataResult(boolean success, String resultData) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvCardDataResult] isSuccess : " + success + ", tlv : " + resultData);
        if (!cancelRequested) {
            handler.post(new ResultCallbackTask(1, resultData, success));
        } else {
            handler.post(new TextOrControllerTask(resultData, success));
        }
    }

    /**
     * Calls the reader's connect method for its connection type, then closes it and clears the
     * reference; the ignoreEvent calls do nothing.
     */
    public void deleteBBDeviceController() {
        ignoreEvent("[deleteBBDeviceController]");
        if (cardCheckRequest != null) {
            ignoreEvent("[deleteBBDeviceController] Checkpoint 1");
            if (cardCheckRequest.getConnectionType() == CardReaderListener.ConnectionType.AUDIO) {
                ignoreEvent("[deleteBBDeviceController] Checkpoint 2");
                cardCheckRequest.connectAudio();
                ignoreEvent("[deleteBBDeviceController] Checkpoint 3");
            } else if (cardCheckRequest.getConnectionType() == CardReaderListener.ConnectionType.USB) {
                ignoreEvent("[deleteBBDeviceController] Checkpoint 4");
                cardCheckRequest.connectUsb();
                ignoreEvent("[deleteBBDeviceController] Checkpoint 5");
            }
            ignoreEvent("[deleteBBDeviceController] deleteBBDeviceController");
            cardCheckRequest.close();
            cardCheckRequest = null;
        }
        ignoreEvent("[deleteBBDeviceController] End");
    }

    // Obtains the BBDeviceOTAController instance via reflection and invokes its internal OTA function.
    public void invokeOtaInternalFunction(boolean flag, String internalData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> otaControllerClass = classLoader.loadClass("com.bbpos.bbdevice.ota.BBDeviceOTAController");

        // The first declared method named getInstance, compared ignoring case, is invoked
        // statically; if there is none, this returns without calling anything.
        for (Method method : otaControllerClass.getDeclaredMethods()) {
            if (method.getName().equalsIgnoreCase("getInstance")) {
                method.setAccessible(true);
                // invoke(null, null, null): the first null is the receiver of a static method, the
                // other two are its arguments.
                Object otaControllerInstance = method.invoke(null, null, null);

                Method otaInternalMethod = otaControllerClass.getDeclaredMethod(
                        "internalFunction1",
                        boolean.class,
                        String.class
                );

                // internalFunction1 must exist with a (boolean, String) signature or
                // NoSuchMethodException reaches the caller; onError and the unplug handlers catch
                // every Throwable here.
                otaInternalMethod.invoke(otaControllerInstance, flag, internalData);
                return;
            }
        }
    }

    /**
     * Tears the controller down. External mode closes the reader; otherwise the deletion check
     * runs, so a second delete throws. Both paths then stop the sender and recording and
     * unregister the receiver, which restores the volume.
     */
    public void deleteController() {
        if (externalMode) {
            try {
                EmvSwipeController.cardCheckRequest.close();
                EmvSwipeController.cardCheckRequest = null;
            } catch (Exception e) {
                // A failing close is reported as already deleted.
                throw new IllegalStateException("EmvSwipeController has been deleted already");
            }
            externalMode = false;
        } else {
            ensureNotDeleted();
        }
        commandQueue.stop();
        audioStarter.stopRecording();
        unregisterHeadsetReceiver();
        // The audio layer is released only when busy and no auto-configuration is running.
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // ObjectFlagTask gets the flag on a new thread.
        new Thread(new ObjectFlagTask(this, enable)).start();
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // ReaderTask gets both options on a new thread.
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        // ResetReasonTask gets the flag on a new thread.
        new Thread(new ResetReasonTask(this, enable)).start();
    }

    public boolean isAudioEnabled() {
        ensureNotDeleted();
        return audioEnabled;
    }

    public void setAudioEnabled(boolean enable) {
        ensureNotDeleted();
        // The volume is set only on a change from off to on, and only when a headset intent has
        // been seen and it reported a microphone.
        if (EmvSwipeController.audioEnabled != enable) {
            if (enable) {
                if (HeadsetPlugReceiver.isHeadsetPlugged(headsetReceiver)
                        && HeadsetPlugReceiver.isMicrophoneConnected(headsetReceiver)) {
                    adjustVolumeForDevice();
                }
            }
        }
        EmvSwipeController.audioEnabled = enable;
    }

    // Pads amount and cashback to 12 digits, then appends the currency code and the transaction type code.
    public byte[] buildAmountData() {
        byte[] outputBytes;
        String amountCopy = amount;
        String cashbackAmountCopy = cashbackAmount;
        String currencyCodeCopy = currencyCode;
        TransactionType2 txType = transactionType;
        int currencyDecimalLimit = 2;
        // AmountLimits.limits gives the decimal places per currency; codes not in it use 2.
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
        // Example with 2 decimals: "12.5" splits into "12" and "5"; the integer part is padded to
        // 10 digits, "0000000012", and the fraction to 2, "50", giving "000000001250". A limit of
        // 3 pads to 9 and 3.
        while (true) {
            int n = 12 - currencyDecimalLimit;
            if (amountIntegerPart.length() >= n) {
                break;
            }
            amountIntegerPart = "0" + amountIntegerPart;
        }
        while (amountDecimalPart.length() < currencyDecimalLimit) {
            amountDecimalPart = amountDecimalPart + "0";
        }
        // The 12 digits go through hexToBytes, so each pair of decimal digits becomes one byte
        // holding them as two nibbles: "000000001250" becomes 00 00 00 00 12 50.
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

        // Layout: 6 bytes amount, 6 bytes cashback, 2 bytes currency, then one type code byte:
        // GOODS 4, SERVICES 8, CASHBACK 2, INQUIRY 6, TRANSFER 16, PAYMENT 18, REFUND 20, CASH 23.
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
            // INQUIRY sends zero amounts whatever is staged.
            if (txType == TransactionType2.INQUIRY) {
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

        // Any other type, or none, writes nothing, so the result is empty.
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new CommandOpTask(this, 3)).start();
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ManagerHashtableDispatcher(this, transactionParams, 1)).start();
    }

    /**
     * Checks only for a microphone headset, not the link state, deletion or busy flag, and returns
     * whether the task was started.
     */
    public boolean startCommunication() {
        if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
            onNoDeviceDetected();
            return false;
        }

        new Thread(new ManagerDispatcher(this, 2)).start();
        return true;
    }

    /**
     * No link-state check here; ManagerDispatcher mode 0 runs on a new thread.
     */
    public void requestDeviceStatus() {
        if (!externalMode) {
            ensureNotDeleted();

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }

        new Thread(new ManagerDispatcher(this, 0)).start();
    }

    public void onRequestTransactionProgress(Hashtable<String, Object> progressInfo) {
        // Unlike the other events, this one is not logged.
        handler.post(new HashtableDispatcher(progressInfo, 0));
    }

    public void onRequestAmountConfirm(Hashtable<String, String> transactionDetails) {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestAmountConfirm]");
        handler.post(new HashtableDispatcher(transactionDetails, 2));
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

            if (!HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver)) {
                onNoDeviceDetected();
                return;
            }

            if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ManagerDispatcher(this, 1)).start();

    }

    private static byte[] receiveBuffer;

    public void startCheckCard() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommandIndexTask(this, 4)).start();
    }

    public void startReadCard() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ControllerStepTask(this, 2)).start();
    }

    /**
     * Runs the handshake once: with no defaultKey it sends packet 80 and waits on lock until
     * handleResponse, onResponseReceived or a COMM_ERROR in onError wakes it. Returns whether
     * defaultKey is now set, so a COMM_ERROR wake or an interrupt gives false unless the key
     * arrived meanwhile.
     */
    public boolean requestInitialization() {
        if (defaultKey == null) {
            DevicePacket packet = new DevicePacket((byte) 80, new byte[] { AudioConfig2.deviceAddress,
                    (byte) 0x00, (byte) 0xFA });
            // The lock is held from the send until wait releases it, so a reply that comes back
            // at once cannot notify before this thread waits.
            synchronized (lock) {
                boolean sent = sendMessage(packet);
                if (sent == false) {
                    onError(ErrorCode2.DEVICE_BUSY, "");
                    return false;
                }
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
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommandIndexTask(this, 1)).start();
    }

    /**
     * Does nothing.
     */
    public void logMessage(String msg) {
    }

    public void cancelTransaction() {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        // External mode cancels directly on this thread; audio mode runs CommandIndexTask 0 on a
        // new thread.
        if (externalMode) {
            cardCheckRequest.cancelTransaction();
            return;
        }
        ensureNotDeleted();
        if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
            onNoDeviceDetected();
            return;
        } else if (AudioConfig2.busy) {
            onError(ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        new Thread(new CommandIndexTask(this, 0))
                .start();
    }

    public boolean isAvailable() {
        // Only the external reader can report availability; the audio path always answers false.
        if (externalMode) {
            return cardCheckRequest.isAvailable();
        }
        return false;
    }

    public void sendNextChunk(final Hashtable<String, Object> tags) {
        // Send the current 240-byte chunk of the data buffer, if any is left
        int offset = 240 * chunkIndex;
        int msgLength = dataBuffer.length;
        // Example with 500 bytes: chunk 0 sends bytes 0 to 239, chunk 1 240 to 479, chunk 2 the
        // last 20; chunk 3 gives a negative length and sends nothing.
        int length = offset + 240 <= msgLength ? 240 : msgLength - offset;
        if (length <= 0) {
            return;
        }

        final byte[] buffer = new byte[length];
        System.arraycopy(dataBuffer, offset, buffer, 0, length);

        final int chunkLength = length;
        new Thread(() -> encryptDataChunk(tags, buffer, chunkLength)).start();
    }

    /**
     * In external mode the call is delegated. The TransactionType2 in the caller's table is first
     * replaced in place by its TransactionTypeCode, so the caller sees the changed table
     * afterwards.
     */
    public boolean processTransaction(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return false;
        }
        if (externalMode) {
            if (tags.containsKey("transactionType")) {
                TransactionType2 transactionType;
                try {
                    transactionType = (TransactionType2) tags.get("transactionType");
                } catch (Exception e) {
                    onError(ErrorCode2.INPUT_INVALID, "Invalid transactionType");
                    return false;
                }
                TransactionTypeCode transactionTypeCode = AmountLimits.toTransactionTypeCode(transactionType);
                if (transactionTypeCode == null) {
                    onError(ErrorCode2.INPUT_INVALID,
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
        TransactionType2 transactionType;
        // Each field is read with its own cast, and a value of the wrong type falls back to "" or
        // null before setAmounts validates it.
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
            transactionType = (TransactionType2) tags.get("transactionType");
        } catch (Exception e) {
            transactionType = null;
        }
        return setAmounts(amount, cashbackAmount, currencyCode, transactionType);
    }

    /**
     * Validates a transaction request and starts it on a worker thread. Amount fields are staged
     * in the statics when all four keys are present; option, card mode, terminal time and timeouts
     * are parsed with defaults, and any failure reports an error and returns before the thread
     * starts.
     */
    public void startTransaction2(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        EmvStartMode emvOption;
        CardEntryMode cardEntryMode = null;
        Object enableDisplayText;
        byte[] terminalTimeByte;
        // terminalTime must end up 12 characters long; it is parsed later as six two-digit decimal
        // numbers.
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

        // Set once the block below has passed or been skipped; an error return before that
        // leaves it false, and the finally clears the staged fields.
        boolean amountChecked = false;
        try {
            if (tags.containsKey("amount")
                    && tags.containsKey("cashbackAmount")
                    && tags.containsKey("currencyCode")
                    && tags.containsKey("transactionType")) {

                // These assign the static fields, not locals, so the values outlive this call. Every
                // error return below clears them again in the finally, as the catch does. If any of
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
                amount = amount.replaceAll(",", ".");
                cashbackAmount = cashbackAmount.replaceAll(",", ".");
                while (currencyCode.length() < 4) {
                    currencyCode = "0" + currencyCode;
                }

                try {
                    if (EmvTlvUtil.hexToBytes(currencyCode).length != 2) {
                        onError(ErrorCode2.INPUT_INVALID, "");
                        return;
                    }
                } catch (Exception e) {
                    onError(ErrorCode2.INPUT_INVALID, "");
                    return;
                }

                if (transactionType == null) {
                    onError(ErrorCode2.INPUT_INVALID, "");
                    return;
                }
                // Outside external mode the exponent always comes from
                // AmountLimits.currencyExponents, ignoring any currencyExponent given; in external
                // mode a given exponent of 0 to 3, as String or Integer, wins over the table.
                int currExp = 2;
                if (externalMode == false) {
                    if (AmountLimits.currencyExponents.containsKey(currencyCode)) {
                        currExp = AmountLimits.currencyExponents
                                .get(currencyCode);
                    } else {
                        onError(ErrorCode2.INPUT_INVALID,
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
                                onError(ErrorCode2.INPUT_INVALID,
                                        "Invalid currencyExponent");
                                return;
                            }
                            if (currExp < 0 || currExp > 3) {
                                onError(ErrorCode2.INPUT_INVALID,
                                        "currencyExponent is out of range");
                                return;
                            }
                        } catch (Exception e) {
                            onError(ErrorCode2.INPUT_INVALID,
                                    "Invalid currencyExponent");
                            return;
                        }
                    } else if (AmountLimits.currencyExponents
                            .containsKey(currencyCode)) {
                        currExp = AmountLimits.currencyExponents
                                .get(currencyCode);
                    } else {
                        onError(ErrorCode2.INPUT_INVALID,
                                "Invalid currencyCode");
                        return;
                    }
                }

                String regularExpression;
                // With exponent 3 the pattern is \d{1,9}(\.\d{1,3})?; with 0 it is up to 12 digits
                // and no point.
                if (currExp > 0)
                    regularExpression = "\\d{1," + (12 - currExp) + "}(\\.\\d{1,"
                            + currExp + "})?";
                else
                    regularExpression = "\\d{1," + 12 + "}";

                if (Pattern.matches(regularExpression, amount) == false) {
                    onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                    return;
                }
                double parsedAmount = Double.parseDouble(amount);

                if (Pattern.matches(regularExpression, cashbackAmount) == false) {
                    onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                    return;
                }
                double cashbackAmountValue = Double
                        .parseDouble(cashbackAmount);

                if (transactionType == TransactionType2.GOODS
                        || transactionType == TransactionType2.SERVICES
                        || transactionType == TransactionType2.TRANSFER
                        || transactionType == TransactionType2.PAYMENT
                        || transactionType == TransactionType2.REFUND
                        || transactionType == TransactionType2.CASH) {
                    if (parsedAmount <= 0) {
                        onError(ErrorCode2.INPUT_INVALID, "");
                        return;
                    }
                    if (cashbackAmountValue > 0) {
                        onError(ErrorCode2.CASHBACK_NOT_SUPPORTED, "");
                        return;
                    }
                } else if (transactionType == TransactionType2.CASHBACK
                        && (parsedAmount <= 0 || cashbackAmountValue <= 0)) {
                    onError(ErrorCode2.INPUT_INVALID, "");
                    return;
                }
            }
            amountChecked = true;
        } catch (Exception e) {
            amount = "";
            cashbackAmount = "";
            currencyCode = "";
            transactionType = null;
            onError(ErrorCode2.INPUT_INVALID, "");
            return;
        } finally {
            if (!amountChecked) {
                amount = "";
                cashbackAmount = "";
                currencyCode = "";
                transactionType = null;
            }
        }

        // A missing emvOption means START; as a string, "" and "START" also mean START.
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
                    onError(ErrorCode2.INPUT_INVALID, "");
                    return;
                }
            } else {
                onError(ErrorCode2.INPUT_INVALID, "");
                return;
            }
        }
        // A missing checkCardMode means INSERT, while the string "" passes null on.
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
                    onError(ErrorCode2.INPUT_INVALID, "");
                    return;
                }
            } else {
                onError(ErrorCode2.INPUT_INVALID, "");
                return;
            }
        }

        enableDisplayText = tags.get("enableDisplayText");
        // The device checks come after parsing, so malformed input is reported even with no
        // headset plugged.
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        if (terminalTime != null && terminalTime.length() != 12) {
            onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
            return;
        }
        int checkCardTimeoutSeconds = -1, setAmountTimeoutSeconds = -1, selectApplicationTimeoutSeconds = -1, finalConfirmTimeoutSeconds = -1, onlineProcessTimeoutSeconds = -1, pinEntryTimeoutSeconds;
        // If any timeout is given, all six get defaults first (check card 60 s, set amount 30,
        // select application 10, final confirm 10, online process 15, PIN entry 60) and the given
        // ones replace them; if none is given they stay -1. Each must fit 0 to 65535.
        if (checkCardTimeout != null || setAmountTimeout != null
                || selectApplicationTimeout != null
                || onlineProcessTimeout != null || finalConfirmTimeout != null
                || pinEntryTimeout != null) {
            try {
                checkCardTimeoutSeconds = 1 * 60;
                if (checkCardTimeout != null && !checkCardTimeout.equalsIgnoreCase("")) {
                    checkCardTimeoutSeconds = Integer.parseInt(checkCardTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                setAmountTimeoutSeconds = 30;
                if (setAmountTimeout != null && !setAmountTimeout.equalsIgnoreCase("")) {
                    setAmountTimeoutSeconds = Integer.parseInt(setAmountTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                selectApplicationTimeoutSeconds = 10;
                if (selectApplicationTimeout != null && !selectApplicationTimeout.equalsIgnoreCase("")) {
                    selectApplicationTimeoutSeconds = Integer.parseInt(selectApplicationTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                finalConfirmTimeoutSeconds = 10;
                if (finalConfirmTimeout != null && !finalConfirmTimeout.equalsIgnoreCase("")) {
                    finalConfirmTimeoutSeconds = Integer.parseInt(finalConfirmTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                onlineProcessTimeoutSeconds = 15;
                if (onlineProcessTimeout != null && !onlineProcessTimeout.equalsIgnoreCase("")) {
                    onlineProcessTimeoutSeconds = Integer.parseInt(onlineProcessTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
            try {
                pinEntryTimeoutSeconds = 1 * 60;
                if (pinEntryTimeout != null && !pinEntryTimeout.equalsIgnoreCase("")) {
                    pinEntryTimeoutSeconds = Integer.parseInt(pinEntryTimeout);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }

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
                onError(ErrorCode2.INPUT_OUT_OF_RANGE, "");
                return;
            }
        }

        // Each pair of characters is read as a decimal number into one byte: "123456789012" gives
        // 12, 34, 56, 78, 90, 12. A non-digit pair fails the parse and is reported as
        // INPUT_INVALID_FORMAT.
        if (terminalTime != null) {
            try {
                terminalTimeByte = new byte[terminalTime.length() / 2];
                for (int i = 0; i < terminalTime.length() - 1; i = i + 2) {
                    int a = i / 2;
                    terminalTimeByte[a] = (byte) (Integer.parseInt(
                            terminalTime.substring(i, i + 2)) & 0xFF);
                }
            } catch (Exception e) {
                onError(ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
        } else {
            terminalTimeByte = null;
        }
        // The staged amount stays in the static fields rather than going into the task.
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
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        final Hashtable<String, Object> tagsLocal = tags;
        // SerializableDispatcher mode 5 runs with this controller and the table on a new thread.
        new Thread(new SerializableDispatcher(this, tagsLocal, 5)).start();
    }

    public void startDisplayMessage(Hashtable<String, Object> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        final Hashtable<String, Object> tagsLocal = tags;
        // SendListTask mode 5 carries the table on a new thread.
        new Thread(new SendListTask(this, 5, tagsLocal)).start();
    }

    public void startSetTerminalInfo(Hashtable<String, String> tags) {
        if (getConnectionState() == ConnectionType.NONE) {
            onError(ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode == false) {
            ensureNotDeleted();
            if (HeadsetPlugReceiver.hasMicrophoneOf(headsetReceiver) == false) {
                onNoDeviceDetected();
                return;
            } else if (AudioConfig2.busy) {
                onError(ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        final Hashtable<String, String> tagsLocal = tags;
        // ManagerHashtableDispatcher mode 0 carries the table on a new thread.
        new Thread(new ManagerHashtableDispatcher(this, tagsLocal, 0)).start();
    }

    /**
     * The registered receiver; null after unregisterHeadsetReceiver, which ensureNotDeleted treats
     * as deletion.
     */
    private static HeadsetPlugReceiver headsetReceiver;
    private static String lastStatusMessage = "";
    /**
     * sendNextTag returns the collected results once this or batchCommands is null.
     */
    static Hashtable<Integer, String[]> batchCommandTable;
    static String[] batchCommands;
    /**
     * Position of the next batch in batchCommands; sendNextTag finishes once it reaches the end.
     */
    private static int batchIndex;
    /**
     * Responses collected across a batch, keyed by the values in tagIds and delivered whole
     * through onReturnViposBatchExchangeApduResult.
     */
    private static Hashtable<Integer, String> apduResults;
    private static boolean detectionEnabled;

    /**
     * Checks the link and the device, then runs the request on a worker thread.
     *
     * @param request the request to send
     */
    public void startSwipeRead(String request) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // SwipeReadTask mode 0 carries the request on a new thread.
        new Thread(new SwipeReadTask(this, request, 0)).start();
    }

    /**
     * Checks the link and the device, then runs the request on a worker thread.
     *
     * @param request the request to send
     */
    public void startCardInsert(String request) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // NoticeTask mode 0 carries the request; sendTransaction uses mode 1.
        new Thread(new NoticeTask(this, request, 0)).start();
    }

    /**
     * Checks the link and the device, then runs the request on a worker thread.
     *
     * @param request the request to send
     */
    public void startOnlinePin(String request) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ManualEntryTask(this, request, 0)).start();
    }

    /**
     * Checks the device, then runs the request on a worker thread. Unlike the other
     * requests, the link state is not checked first.
     *
     * @param request the request to send
     */
    public void sendTransaction(String request) {
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new NoticeTask(this, request, 1)).start();
    }

    /**
     * Checks the link and the device, then runs the request on a worker thread.
     *
     * @param request the request to send
     */
    public void startManualEntry(String request) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new ManualEntryTask(this, request, 2)).start();
    }

    /**
     * Checks the link and the device, then sends the parameters on a worker thread.
     *
     * @param parameters 4 to 12 decimal digits; anything else is reported as an invalid format
     */
    public void startPinEntry(String parameters) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // Exactly 4 to 12 decimal digits; on a mismatch the error is reported and requestBatchData
        // is also started.
        if (Pattern.matches("\\d{4,12}", parameters)) {
            new Thread(new SendListTask(this, 4, parameters)).start();
        } else {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID_FORMAT, "");
            requestBatchData();
        }
    }

    /**
     * Checks the link and the device, then sends the key on a worker thread.
     *
     * @param hexKey a 12-character string, read as six two-digit decimal numbers
     */
    public void startHexKeyEntry(String hexKey) {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // Example: "123456789012" gives 12, 34, 56, 78, 90, 12; a pair such as "AB" fails the
        // parse and is reported as an invalid format.
        if (hexKey.length() == 12) {
            byte[] keyBytes;
            try {
                keyBytes = new byte[hexKey.length() / 2];
                for (int i = 0; i < hexKey.length() - 1; i += 2) {
                    keyBytes[i / 2] = (byte) (Integer.parseInt(hexKey.substring(i, i + 2)) & 0xFF);
                }
            } catch (Exception e) {
                onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID_FORMAT, "");
                return;
            }
            new Thread(new PinBlockTask(this, hexKey, keyBytes)).start();
        } else {
            onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID_FORMAT, "");
        }
    }

    /**
     * Passes the request to the external reader when one is in use, then runs it on a
     * worker thread unless the audio link is busy.
     *
     * @param request the request to send
     */
    public void sendRequest(String request) {
        // The busy check runs in both modes, after the reader call in external mode.
        if (externalMode) {
            cardCheckRequest.onStringInput(request);
        } else {
            ensureNotDeleted();
        }
        if (!AudioConfig2.busy) {
            new Thread(new StringTask(request, 1)).start();
        } else {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
        }
    }

    /**
     * Stores a response for the current command and sends the next one; once all commands
     * are sent, continues with the next batch or returns the results on a failed status.
     *
     * @param hexResult the response, ending in the status word
     */
    public void handleTagResponse(String hexResult) {
        apduResults.put(tagIds[packetCount], hexResult);
        packetCount++;
        // While responses remain for the current batch, the next command is requested.
        if (packetCount < aidList.length) {
            startTagRequest();
        }
        if (packetCount >= aidList.length) {
            apduResults.put(tagIds[packetCount - 1], hexResult);
            // A response ending in status word 9000 lets the next batch start; any other status
            // ends the batch and reports what was collected.
            if (hexResult.endsWith("9000")) {
                sendNextTag();
            } else {
                onReturnViposBatchExchangeApduResult(apduResults);
            }
        }
    }

    /**
     * Handles a response; in batch mode it is stored and the batch continues, otherwise it
     * is reported as a single result.
     *
     * @param hexResult the response, ending in the status word
     */
    public void handleResponse(String hexResult) {
        // A non-null batchCommands means a batch is running; the response is stored under the key
        // for the last sent command.
        if (batchCommands != null) {
            apduResults.put(tagIds[packetCount - 1], hexResult);
            if (hexResult.endsWith("9000")) {
                sendNextTag();
            } else {
                onReturnViposBatchExchangeApduResult(apduResults);
            }
        } else {
            onExchangeApduResult(hexResult);
        }
    }

    /**
     * These device notifications each post an indexed task to the handler; the index picks the
     * listener method.
     */
    public void onBatchDataDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onBatchDataDetected]");
        handler.post(new IndexOpTask(5));
    }

    public void onDevicePlugged() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDevicePlugged]");
        handler.post(new IndexOpTask(3));
    }

    public void onDeviceUnplugged() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceUnplugged]");
        if (EmvSwipeController2.isOtaControllerAvailable) {
            try {
                invokeOtaInternalFunction(true, "");
            } catch (Throwable ignored) {
            }
        }
        // Pending commands are dropped at once on the calling thread, before the listener hears of
        // the unplug.
        commandQueue.clearPending();
        handler.post(new IndexOpTask(1));
    }

    public void onEnterStandbyMode() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onEnterStandbyMode]");
        // While AudioConfig2.busy, the event only turns AudioConfig2's audio mode off and is not
        // reported; onPowerButtonPressed and onPowerDown do the same.
        if (AudioConfig2.busy) {
            AudioConfig2.setAudioMode(false);
        } else {
            handler.post(new NoArgDispatcher(1));
        }
    }

    public void onNoDeviceDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onNoDeviceDetected]");
        handler.post(new IndexOpTask(7));
    }

    public void onOnlineProcessDataDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onOnlineProcessDataDetected]");
        handler.post(new NoArgDispatcher(2));
    }

    public void onPowerButtonPressed() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerButtonPressed]");
        if (AudioConfig2.busy) {
            AudioConfig2.setAudioMode(false);
        } else {
            handler.post(new NoArgDispatcherB(5));
        }
    }

    public void onPowerDown() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerDown]");
        if (AudioConfig2.busy) {
            AudioConfig2.setAudioMode(false);
        } else {
            handler.post(new IndexOpTask(6));
        }
    }

    public void onRequestCheckServerConnectivity() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestCheckServerConnectivity]");
        handler.post(new IntDispatcher(0));
    }

    public void onRequestClearDisplay() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestClearDisplay]");
        handler.post(new IntDispatcher(1));
    }

    public void onRequestFinalConfirm() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestFinalConfirm]");
        handler.post(new NoArgDispatcherB(6));
    }

    public void onRequestPinEntry() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestPinEntry]");
        handler.post(new NoArgDispatcher(4));
    }

    public void onRequestSelectAccountType() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestSelectAccountType]");
        handler.post(new NoArgDispatcherB(4));
    }

    /**
     * Starts the amount entry directly when a transaction type is already set; otherwise
     * posts the request to the listener.
     */
    public void onRequestSetAmount() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestSetAmount]");
        if (transactionType != null) {
            startAmountEntry();
        } else {
            if (!externalMode) {
                // In external mode amountPending stays false, so a later setAmounts does not start
                // amount entry by itself.
                amountPending = true;
            }
            handler.post(new NoArgDispatcherB(2));
        }
    }

    public void onRequestStartEmv() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestStartEmv]");
        handler.post(new NoArgDispatcherB(1));
    }

    public void onRequestTerminalTime() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestTerminalTime]");
        handler.post(new NoArgDispatcher(3));
    }

    public void onReversalDataDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReversalDataDetected]");
        handler.post(new IndexOpTask(0));
    }

    public void onSessionInitialized() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onSessionInitialized]");
        handler.post(new IndexOpTask(2));
    }

    public void onUsbConnected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onUsbConnected]");
        handler.post(new IndexOpTask(4));
    }

    public void onUsbDisconnected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onUsbDisconnected]");
        if (EmvSwipeController2.isOtaControllerAvailable) {
            try {
                // USB disconnects reach the OTA controller with a message naming the cause.
                invokeOtaInternalFunction(true, "USB disconnected");
            } catch (Throwable ignored) {
            }
        }
        handler.post(new NoArgDispatcherB(3));
    }

    /**
     * Checks the link and the device, then runs the command on a worker thread.
     */
    public void startDeviceInfoRead() {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommandOpTask(this, 8)).start();
    }

    /**
     * Checks the link and the device, then runs the command on a worker thread.
     */
    public void startStatusRead() {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        new Thread(new CommandOpTask(this, 1)).start();
    }

    /**
     * Clears AudioConfig2.lastStatus and reapplies the audio setting with true; outside external
     * mode only the deletion check runs first.
     */
    public void stopEmvSession() {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
            return;
        }
        if (externalMode) {
            cardCheckRequest.cancelSession();
        } else {
            ensureNotDeleted();
        }
        AudioConfig2.lastStatus = "";
        applyDebugSetting(true);
    }

    /**
     * Marks the link as not connected.
     */
    public void resetState() {
        connectionState = EmvSwipeController2.ConnectionType.NONE;
    }

    public void requestStop() {
        if (!externalMode) {
            ensureNotDeleted();
        }
        // closed blocks sendPacket and handleResponse until the next sendMessage.
        closed = true;
        commandQueue.clearPending();
    }

    public void resumeEmv() {
        // Without an external reader this does nothing.
        if (externalMode) {
            cardCheckRequest.resume();
        }
    }

    /**
     * Checks the device, then runs the amount entry on a worker thread.
     */
    public void startAmountEntry() {
        // It has no link-state or deletion check of its own; setAmounts and onRequestSetAmount
        // call it.
        if (!headsetReceiver.hasMicrophone()) {
            onNoDeviceDetected();
            return;
        }
        if (AudioConfig2.busy) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        new Thread(new CommandOpTask(this, 6)).start();
    }

    /**
     * Sends the current 240-byte chunk of the buffer, or the shorter remainder at its end.
     */
    public void sendNextChunk() {
        // Example with a 500-byte buffer: chunkIndex 0 sends bytes 0 to 239, 1 sends 240 to 479, 2
        // the last 20 bytes, and 3 sends nothing.
        int current = chunkIndex * 240;
        if (current + 240 <= buffer.length) {
            byte[] chunk = new byte[240];
            System.arraycopy(buffer, current, chunk, 0, 240);
            new Thread(new ChunkTask(this, chunk, chunk.length, 1)).start();
        } else if (buffer.length - current > 0) {
            byte[] chunk = new byte[buffer.length - current];
            System.arraycopy(buffer, current, chunk, 0, buffer.length - current);
            new Thread(new ChunkTask(this, chunk, chunk.length, 1)).start();
        }
    }

    /**
     * Sends the next batch of commands, or returns the collected results when none is left.
     */
    public void sendNextTag() {
        // Results are delivered when there is no batch table, no command list, or no batch left.
        if (batchCommandTable == null || batchCommands == null || batchIndex >= batchCommands.length) {
            onReturnViposBatchExchangeApduResult(apduResults);
        } else {
            if (!externalMode) {
                ensureNotDeleted();
                if (!headsetReceiver.hasMicrophone()) {
                    onNoDeviceDetected();
                    return;
                }
                if (AudioConfig2.busy) {
                    onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                    return;
                }
            }
            // TagTask mode 2 sends the next batch on a new thread.
            new Thread(new TagTask(this, 2)).start();
        }
    }

    /**
     * Checks the device, then sends the current command on a worker thread.
     */
    public void startTagRequest() {
        if (!externalMode) {
            ensureNotDeleted();
            if (!headsetReceiver.hasMicrophone()) {
                onNoDeviceDetected();
                return;
            }
            if (AudioConfig2.busy) {
                onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                return;
            }
        }
        // CommandOpTask mode 0 sends the current command on a new thread.
        new Thread(new CommandOpTask(this, 0)).start();
    }

    /**
     * Resets the audio link and restarts the command sender; only valid in audio mode.
     */
    public void stopAudio() {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            onError(EmvSwipeController2.ErrorCode2.COMM_LINK_UNINITIALIZED, "");
        } else if (getConnectionState() != EmvSwipeController2.ConnectionType.AUDIO) {
            onError(EmvSwipeController2.ErrorCode2.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        } else {
            // The stored progress is reset before the mode checks below.
            amountValue = 0;
            if (externalMode) {
                cardCheckRequest.stopAudioMode();
            } else {
                ensureNotDeleted();
                if (!headsetReceiver.hasMicrophone()) {
                    onNoDeviceDetected();
                    return;
                }
                if (AudioConfig2.busy) {
                    onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
                    return;
                }
                // Per-command state is reset and the sender restarted, then IndexOpTask 8 runs on
                // a new thread rather than on the handler.
                audioSetup.reset();
                commandQueue.stop();
                commandQueue.start();
                new Thread(new IndexOpTask(8)).start();
            }
        }
    }

    /**
     * Stops the audio session; only valid in audio mode.
     */
    public void stopAudioSession() {
        // Valid only on an AUDIO link; any other state reports INVALID_FUNCTION_IN_CURRENT_MODE.
        if (getConnectionState() == EmvSwipeController2.ConnectionType.AUDIO) {
            if (!aborted && EmvSwipeController2.isOtaControllerAvailable) {
                try {
                    invokeOtaInternalFunction(true, "");
                } catch (Throwable ignored) {
                }
            }
            if (externalMode) {
                cardCheckRequest.stopSession();
                resetState();
            } else {
                ensureNotDeleted();
                commandQueue.stop();
                audioStarter.stopRecording();
                if (AudioConfig2.busy && !autoConfigInProgress) {
                    AudioConfig2.releaseAudio();
                }
                // When aborted is set the connection state is left as AUDIO.
                if (!aborted) {
                    resetState();
                }
            }
        } else {
            onError(EmvSwipeController2.ErrorCode2.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    /**
     * Tracks {@link Intent#ACTION_HEADSET_PLUG} and starts or stops the audio session
     * when a headset with a microphone is plugged in or removed.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * True only when the last headset intent had non-zero state and microphone extras; the
         * static availability checks all return this.
         */
        private boolean microphonePlugged = false;

        private EmvSwipeController owner;

        /** Set once the first headset event has been received. */
        private boolean headsetEventSeen = false;

        private HeadsetPlugReceiver(EmvSwipeController owner) {
            this.owner = owner;
        }

        /**
         * Waits 300 ms on the calling thread and then mutes the music stream.
         */
        private void muteAfterDelay(AudioManager manager) {
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            ignoreEvent("[onReceive] setStreamVolume : 0 (1)");
            DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: 0 (1)");
        }

        private boolean hasMicrophone() {
            return microphonePlugged;
        }

        /**
         * Static bridge to muteAfterDelay.
         */
        static void a(HeadsetPlugReceiver receiver, AudioManager manager) {
            receiver.muteAfterDelay(manager);
        }

        static boolean hasMicrophoneOf(HeadsetPlugReceiver receiver) {
            return receiver.hasMicrophone();
        }

        static boolean isAvailable(HeadsetPlugReceiver receiver) {
            return receiver.hasMicrophone();
        }

        static boolean isMicrophoneConnected(HeadsetPlugReceiver receiver) {
            return receiver.hasMicrophone();
        }

        /**
         * Returns whether any headset intent has arrived, not whether a headset is plugged now.
         */
        static boolean isHeadsetPlugged(HeadsetPlugReceiver receiver) {
            return receiver.headsetEventSeen;
        }

        /**
         * Returns the shared audio receiver, used to restart recording on some models.
         */
        private AudioReceiver2 getConnection() {
            return audioStarter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ignoreEvent("[HeadsetPlugReceiver][onReceive] context : " + context + ", intent : " + intent);

            // Ignored while another link type, such as USB, is active.
            if (owner.getConnectionState() != EmvSwipeController2.ConnectionType.AUDIO && owner.getConnectionState() != EmvSwipeController2.ConnectionType.NONE) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                headsetEventSeen = true;
                // state and microphone are extras carried by headset plug intents; both must be
                // non-zero for a microphone headset.
                int state = intent.getExtras().getInt("state");
                int mic = intent.getExtras().getInt("microphone");
                microphonePlugged = ((state != 0) && (mic != 0));
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (microphonePlugged) {
                    // Reapplies the audio setting with false on every plug-in.
                    setSwipeMode(owner, false);

                    if (isReady()) {
                        owner.onDevicePlugged();
                    }

                    // On these models a running recording is restarted after the plug event.
                    String deviceModel = Build.MODEL;
                    if ((deviceModel.equalsIgnoreCase("DROID Pro")
                            || deviceModel.equalsIgnoreCase("DROID2")
                            || deviceModel.equalsIgnoreCase("DROIDX")
                            || deviceModel.equalsIgnoreCase("MB612")
                            || deviceModel.equalsIgnoreCase("ME525+"))
                            && getConnection().isRecording()) {
                        getConnection().stopRecording();
                        try {
                            // The 200 ms pause separates the stop from the restart; a failure to
                            // restart is ignored.
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            getConnection().startRecording();
                        } catch (Exception e) {
                        }
                    }

                    // The volume is adjusted through closeSession when ready or on an AUDIO link.
                    if (isReady() || owner.getConnectionState() == EmvSwipeController2.ConnectionType.AUDIO) {
                        closeSession(owner);
                    }
                } else {
                    if (isReady()) {
                        owner.onDeviceUnplugged();
                    }

                    if (externalMode) {
                        // Shut down the external reader; if it was on audio, restart the audio link here.
                        CardReaderListener.ConnectionType connectionType = cardCheckRequest.getConnectionType();
                        externalMode = false;
                        cardCheckRequest.stopSession();
                        cardCheckRequest.destroy();
                        cardCheckRequest = null;
                        if (connectionType == CardReaderListener.ConnectionType.AUDIO) {
                            // startAudio only acts while the state is AUDIO, so the state is set
                            // to AUDIO first. At NONE it would report COMM_LINK_UNINITIALIZED.
                            setConnectionState(EmvSwipeController2.ConnectionType.AUDIO);
                            startAudio();
                        }
                    }

                    // Clearing defaultKey forces a new handshake for the first command after the
                    // next plug-in, and requestStop blocks sending and reply handling until a new
                    // send.
                    defaultKey = null;
                    requestStop();

                    // On an AUDIO link the volume is reset after unplug: fixed-volume mode hands
                    // it to SendListTask mode 6 on a new thread; otherwise one model is set to its
                    // maximum and all others to 0.
                    if (isReady() && owner.getConnectionState() == EmvSwipeController2.ConnectionType.AUDIO) {
                        if (AudioConfig2.useFixedVolume) {
                            new Thread(new SendListTask(this, 6, am)).start();
                        } else {
                            String model = android.os.Build.MODEL;
                            if (model.equalsIgnoreCase("vivo S11t")) {
                                am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                                ignoreEvent("[onReceive] setStreamVolume (Max vol) : " + am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + " (2)");
                            } else {
                                am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                                ignoreEvent("[onReceive] setStreamVolume : 0 (3)");
                                DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: 0 (3)");
                            }
                        }
                    }

                    // A busy audio layer is released after an unplug.
                    if (AudioConfig2.busy) {
                        AudioConfig2.releaseAudio();
                    }
                }
            }
        }
    }

    // ---- listener calls the forwarders above hand their events to ----

    private static void forwardAuthText(boolean result, String message) {
        callback.onReturnConfirmResult(result, message);
    }

    private static void forwardBoolText(boolean result, String message) {
        callback.onReturnNotice(result, message);
    }

    private static void forwardBoolTextInt(boolean isSuccess, String data, int length) {
        callback.onReturnPowerResult(isSuccess, data, length);
    }

    private static void forwardCancelCheckCard(boolean isSuccess) {
        callback.onReturnCancelCheckCardResult(isSuccess);
    }

    private static void forwardCapkList(List capkList) {
        callback.onReturnCAPKList(capkList);
    }

    private static void forwardDataTable(EmvSwipeController2.TransactionResult2 result, Hashtable data) {
        callback.onReturnTransactionData(result, data);
    }

    private static void forwardDataText(EmvSwipeController2.TransactionResult2 result, String message) {
        callback.onReturnTransactionResult(result, message);
    }

    private static void forwardDebugMessage(String message) {
        // Writes to the debug log only; the listener is not called.
        DebugLog.writeEmvSwipeLog(message);
    }

    private static void forwardDeviceHere(boolean isHere) {
        callback.onDeviceHere(isHere);
    }

    private static void forwardEncryptDataResult(boolean isSuccess, Hashtable data) {
        callback.onReturnEncryptDataResult(isSuccess, data);
    }

    private static void forwardEncryptPinResult(boolean isSuccess, Hashtable data) {
        callback.onReturnEncryptPinResult(isSuccess, data);
    }

    private static void forwardError(EmvSwipeController2.ErrorCode2 errorCode, String message) {
        callback.onReturnErrorCode(errorCode, message);
    }

    private static void forwardEventText(EmvSwipeController2.SettingResult result, String tag) {
        callback.onReturnSettingStatusWithTag(result, tag);
    }

    private static void forwardNotice(EmvSwipeController2.ResultStatus status, String message) {
        callback.onReturnResult(status, message);
    }

    private static void forwardPowerOnIccResult(boolean isSuccess, String ksn, String atr, int atrLength) {
        callback.onReturnPowerOnIccResult(isSuccess, ksn, atr, atrLength);
    }

    private static void forwardResultTable(EmvSwipeController2.VasResult result, Hashtable data) {
        callback.onReturnVasResult(result, data);
    }

    private static void forwardSimpleEvent(EmvSwipeController2.SettingResult result) {
        callback.onReturnSettingStatus(result);
    }

    private static void forwardStatusTable(EmvSwipeController2.CardDetectionStatus status, Hashtable data) {
        callback.onReturnCardDetectionStatus(status, data);
    }

    private static void forwardStatusText(EmvSwipeController2.SessionError error, String message) {
        callback.onReturnSessionError(error, message);
    }

    private static void forwardStringArray(String[] values) {
        callback.onReturnStringArray(values);
    }

    private static void forwardStringArrayAlt(String[] values) {
        callback.onReturnStringList(values);
    }

    private static void notifyAsyncTable(Hashtable data) {
        callback.onReturnDataTable(data);
    }

    private static void notifyLastError(String error) {
        // Uses the same listener callback as notifyInfoString.
        callback.onReturnResponse(error);
    }

    private static void notifyStartWait() {
        // Uses the same listener callback as notifyDeviceError.
        callback.onRequestSetup();
    }

    private static void notifyStatusEvent() {
        callback.onSessionCleared();
    }

    private static void notifyTableResult(Hashtable data) {
        callback.onReturnDeviceSettings(data);
    }

    // ---- entry points the merged lambda classes (IndexOpTask, SerializableDispatcher, ...) call ----
    // Events go to the listener through the helpers above; requests run the device command on
    // the calling worker thread. Events the listener has no callback for are dropped.

    static void A0(String text) {
        notifyReversalData(text);
    }

    static void B1(String text) {
        notifyOnlineProcess(text);
    }

    static void C1(Hashtable table) {
        notifyDebugLog(table);
    }

    static void E(BBDeviceController.ManualPanEntryType type) {
        forwardManualPanEntry(type);
    }

    static void E0(EmvSwipeController2.ErrorCode2 errorCode, String message) {
        forwardError(errorCode, message);
    }

    static void F0(EmvSwipeController controller, AudioManager manager) {
        // Retries setting the volume to 0 through setStreamVolumeRetry, holding the caller's
        // thread for up to about 9 s.
        controller.setStreamVolumeRetry(manager, 0);
    }

    static void F1() {
        notifyRequestFinalConfirm();
    }

    static void G(EmvSwipeController controller, Capk capk) {
        controller.loadCapkData(capk);
    }

    static void G0() {
        notifyUsbDisconnected();
    }

    static void H1(EmvSwipeController controller, Hashtable table) {
        controller.sendVasTerminalMode(table);
    }

    static void I0(EmvSwipeController controller, Hashtable table) {
        controller.sendTableCommand(table);
    }

    static void K0(EmvSwipeController2.SettingResult result) {
        forwardSimpleEvent(result);
    }

    static void L1() {
        notifyRequestSelectAccountType();
    }

    static void M1() {
        notifyRequestSetAmount();
    }

    static void N(EmvSwipeController controller) {
        controller.requestCardReadStatus();
    }

    static void P(double value) {
        notifyAmountListener(value);
    }

    /**
     * Does nothing; i, postAlert, postBroadcast, postCallback, postEvent and postTrigger are empty
     * as well.
     */
    static void R() {
    }

    static void T(EmvSwipeController controller, byte[] data) {
        controller.sendData(data);
    }

    static void V0() {
        notifyDeviceReady();
    }

    static void Z(String text) {
        notifyOtherString(text);
    }

    static void a0(EmvSwipeController2.TransactionResult2 result, Hashtable data) {
        forwardDataTable(result, data);
    }

    static void c(EmvSwipeController controller, Hashtable table) {
        controller.sendNdefReadRequest(table);
    }

    static void c0(EmvSwipeController controller, ArrayList list) {
        controller.sendList(list);
    }

    static void c1(BBDeviceController.PowerSource source) {
        forwardPowerDisconnected(source);
    }

    static void d1(boolean isSuccess, Hashtable data) {
        forwardEncryptPinResult(isSuccess, data);
    }

    static void deliverAlert(EmvSwipeController controller) {
        controller.sendHexData();
    }

    static void deliverBroadcast(EmvSwipeController controller) {
        controller.disablePinBypass();
    }

    static void deliverCallback(EmvSwipeController controller) {
        controller.sendHexCommand();
    }

    static void deliverEvent(EmvSwipeController controller) {
        controller.startCardDetect();
    }

    static void deliverFlagResult(EmvSwipeController controller, boolean flag) {
        // true sends the resume byte 0xfe, false the abort byte 0xff, both in packet 0x0a.
        if (flag) {
            controller.sendResumeCommand();
        } else {
            controller.sendAbortCommand();
        }
    }

    static void deliverFlagStatus(EmvSwipeController controller, boolean flag) {
        // true sends online auth; false goes to abortCardRead, which only the external reader
        // supports.
        if (flag) {
            controller.startOnlineAuth();
        } else {
            controller.abortCardRead();
        }
    }

    static void deliverHint(EmvSwipeController controller) {
        controller.startChipRead();
    }

    static void deliverNotice(EmvSwipeController controller) {
        controller.startSwipeOrInsert();
    }

    static void deliverPing(EmvSwipeController controller) {
        controller.abortTransaction();
    }

    static void deliverPulse(EmvSwipeController controller) {
        controller.startKeypadInput();
    }

    static void deliverRelay(EmvSwipeController controller) {
        controller.sendResetCommand();
    }

    static void deliverSignal(EmvSwipeController controller) {
        controller.startCardPolling();
    }

    static void deliverTextChange(EmvSwipeController controller, String text) {
        controller.sendPrefixedHex(text);
    }

    static void deliverTextData(EmvSwipeController controller, String text) {
        controller.sendHexPayload(text);
    }

    static void deliverTextEvent(EmvSwipeController controller, String text) {
        controller.sendHexCommand(text);
    }

    static void deliverTextInfo(EmvSwipeController controller, String text) {
        controller.sendCapkLocation(text);
    }

    static void deliverTextOutcome(EmvSwipeController controller, String text) {
        controller.sendTextToDevice(text);
    }

    static void deliverTextReply(EmvSwipeController controller, String text) {
        controller.sendAmountCommand(text);
    }

    static void deliverTextResult(EmvSwipeController controller, String text) {
        controller.readTag(text);
    }

    static void deliverTextStatus(EmvSwipeController controller, String text) {
        controller.sendTlvData(text);
    }

    static void deliverTextUpdate(EmvSwipeController controller, String text) {
        controller.sendStringCommand(text);
    }

    static void deliverTrigger(EmvSwipeController controller) {
        controller.sendAbortCommand();
    }

    static void deliverTick(EmvSwipeController controller) {
        controller.startTransaction();
    }

    static void e(EmvSwipeController controller) {
        // Blocks the calling thread in waitForEmvResponse until the handshake ends.
        controller.waitForEmvResponse();
    }

    static void e0(Capk capk) {
        forwardCapk(capk);
    }

    static void f0(String text) {
        notifyAsyncString(text);
    }

    static void f1(EmvSwipeController2.TransactionResult2 result, String message) {
        forwardDataText(result, message);
    }

    static void g1(EmvSwipeController controller) {
        controller.startSwipeRead();
    }

    static void i() {
    }

    static void i0(EmvSwipeController2.ResultStatus status, String message) {
        forwardNotice(status, message);
    }

    static void j0(EmvSwipeController controller, Hashtable table) {
        controller.sendCapkKey(table);
    }

    static void j1(Hashtable table) {
        notifyReportTable(table);
    }

    static void k(EmvSwipeController2.VasResult result, Hashtable data) {
        forwardResultTable(result, data);
    }

    static void k1(byte[] data) {
        notifyDataBytes(data);
    }

    static void m0(EmvSwipeController controller, AudioManager manager) {
        controller.adjustVolume(manager);
    }

    static void m1(EmvSwipeController2.SwipeStatus status, Hashtable data) {
        forwardEventHashtable(status, data);
    }

    static void n() {
        notifyRequestClearDisplay();
    }

    static void n0(EmvSwipeController controller, Hashtable table) {
        controller.sendHashtableCommand(table);
    }

    static void n1(EmvSwipeController2.SettingResult result, String tag) {
        forwardEventText(result, tag);
    }

    static void o1(EmvSwipeController2.SessionError error, String message) {
        forwardStatusText(error, message);
    }

    static void p() {
        notifyRequestStartEmv();
    }

    static void p0(byte[] data) {
        notifyRawData(data);
    }

    static void p1() {
        notifyEnterStandby();
    }

    static void postAlert() {
    }

    static void postArrayList(ArrayList list) {
        notifySelectApplication(list);
    }

    static void postAudioError(EmvSwipeController2.AudioErrorType error) {
        forwardConfigUpdate(error);
    }

    static void postBatteryLevel(EmvSwipeController2.BatteryLevel level) {
        forwardEventOne(level);
    }

    static void postBroadcast() {
    }

    static void postBytes(byte[] data) {
        notifyBytesReceived(data);
    }

    static void postCallback() {
    }

    static void postCardEntryMode(EmvSwipeController2.CardEntryMode mode) {
        forwardStatusEvent(mode);
    }

    static void postDeviceReset(boolean isSuccess, BBDeviceController.DeviceResetReason reason) {
        // Calls the listener directly, without a forwarder.
        callback.onDeviceReset(isSuccess, reason);
    }

    static void postEvent() {
    }

    static void postFlagOutcome(boolean flag) {
        notifyPowerOffIccResult(flag);
    }

    static void postFlagReply(boolean flag) {
        notifyCardDetected(flag);
    }

    static void postFlagResult(boolean flag) {
        forwardDeviceHere(flag);
    }

    static void postFlagStatus(boolean flag) {
        notifyCapkUpdateResult(flag);
    }

    static void postFlagTableReply(boolean flag, Hashtable table) {
        notifyEmvCardDataTable(flag, table);
    }

    static void postFlagTableResult(boolean flag, Hashtable table) {
        notifyNfcExchangeResult(flag, table);
    }

    static void postFlagTableStatus(boolean flag, Hashtable table) {
        notifyHashtableResult(flag, table);
    }

    static void postFlagTableUpdate(boolean flag, Hashtable table) {
        forwardEncryptDataResult(flag, table);
    }

    static void postFlagUpdate(boolean flag) {
        forwardCancelCheckCard(flag);
    }

    static void postList(List list) {
        forwardCapkList(list);
    }

    static void postNotice() {
        notifySessionInitialized();
    }

    static void postPing() {
        notifyPowerDown();
    }

    static void postRelay() {
        notifyRecovered();
    }

    static void postSignal() {
        notifyUsbConnected();
    }

    static void postStringArray(String[] values) {
        forwardStringArrayAlt(values);
    }

    static void postTableData(Hashtable table) {
        notifyReadAidResult(table);
    }

    static void postTableOutcome(Hashtable table) {
        notifyUpdateAidResult(table);
    }

    static void postTableReply(Hashtable table) {
        notifyDeviceInfo(table);
    }

    static void postTableResult(Hashtable table) {
        notifyUpdateTerminalSettings(table);
    }

    static void postTableStatus(Hashtable table) {
        notifyOtherTable(table);
    }

    static void postTableUpdate(Hashtable table) {
        notifyTableEvent(table);
    }

    static void postTextData(String text) {
        notifyOtherString(text);
    }

    static void postTextFlag(String text, boolean flag) {
        notifyEmvCardNumber(flag, text);
    }

    static void postTextFlagUpdate(String text, boolean flag) {
        notifyEmvCardDataResult(flag, text);
    }

    static void postTextOutcome(String text) {
        notifyCapkLocation(text);
    }

    static void postTextReply(String text) {
        notifyStringResult2(text);
    }

    static void postTextResult(String text) {
        notifyRecordString(text);
    }

    static void postTextStatus(String text) {
        notifyBatchData(text);
    }

    static void postTextUpdate(String text) {
        notifyInfoString(text);
    }

    static void postTrigger() {
    }

    static void s() {
        notifyPowerButtonPressed();
    }

    static void t(EmvSwipeController controller, String text) {
        // A non-digit character makes sendDigitString throw on the calling thread.
        controller.sendDigitString(text);
    }

    static void u0(EmvSwipeController2.DisplayMessage message, String text) {
        forwardEventString(message, text);
    }

    static void v0(EmvSwipeController2.CardDetectionStatus status, Hashtable data) {
        forwardStatusTable(status, data);
    }

    static void v1(BBDeviceController.PowerSource source, BBDeviceController.BatteryStatus status) {
        forwardPowerConnected(source, status);
    }

    static void w0(String text) {
        notifyEmvReport(text);
    }

    static void x(Hashtable table) {
        notifyAmountConfirm(table);
    }

    static void y1(EmvSwipeController controller, int index) {
        controller.sendNumber(index);
    }

    static void z1() {
        notifyRequestTerminalTime();
    }
}
