package com.bbpos.bbdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import java.util.Hashtable;
import java.util.regex.Pattern;

final class EmvSwipeController {
    private static Context context;
    private static Handler handler;
    private static AudioCommandSender commandQueue;
    private static AudioReceiver2 audioStarter;
    private static CommandQueue2 audioSetup;
    private static HeadsetPlugReceiver headsetReceiver;
    static EmvSwipeController2.EmvSwipeControllerListener callback;
    static CardReaderListener cardCheckRequest;
    static byte[] defaultKey;
    static boolean externalMode;
    static boolean autoConfigInProgress;
    static boolean aborted;
    static double amountValue;
    private static boolean closed;
    private static boolean amountPending;
    private static String lastStatusMessage = "";
    private static EmvSwipeController2.TransactionType transactionType;
    private static byte[] pendingData;
    private static int chunkIndex;
    private static byte[] buffer;
    static Hashtable<Integer, String[]> batchCommandTable;
    static String[] batchCommands;
    private static int[] tagIds;
    private static String[] aidList;
    private static int packetCount;
    private static int batchIndex;
    private static Hashtable<Integer, String> apduResults;
    private static boolean detectionEnabled;
    static final Object lock = new Object();
    static byte[] modeBytes = {67, 66, 47, 78, 111, 80, 97};
    static final byte[] markerBytes = {-30, -104, -30, 49};

    private EmvSwipeController2.ConnectionType connectionState = EmvSwipeController2.ConnectionType.NONE;
    private CommandState2 cardSession;
    private ClassLoader classLoader;

    /**
     * Checks the link and the device, then runs the request on a worker thread.
     *
     * @param request the request to send
     */
    public void startSwipeRead(String request) {
        // Each request checks the link first. The microphone and busy checks apply only when no
        // external reader is used. The work runs on a new thread so the caller is not blocked.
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
        // Pattern.matches must match the whole string, so "1234a" or a 13-digit value fails. After
        // the error, requestBatchData still runs.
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
        // Exactly 12 characters are required so the loop fills all six bytes. Any other length is
        // rejected before parsing.
        if (hexKey.length() == 12) {
            byte[] keyBytes;
            try {
                keyBytes = new byte[hexKey.length() / 2];
                for (int i = 0; i < hexKey.length() - 1; i += 2) {
                    // Each pair is parsed as base-10, not hex, and masked to one byte.
                    // "123456789012" gives 12, 34, 56, 78, 90, 12, and a pair such as "AB" throws
                    // and is reported as an invalid format.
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
        // In external mode the request goes to the reader and is also started here. The busy check
        // applies in both modes.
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
        // Requires packetCount to be below both tagIds.length and aidList.length on entry. The
        // response is stored under the tag id of the command just answered.
        apduResults.put(tagIds[packetCount], hexResult);
        packetCount++;
        if (packetCount < aidList.length) {
            startTagRequest();
        }
        // Once the last command is answered, a trailing "9000" status moves on to the next batch.
        // Any other status ends the exchange with the results collected so far.
        if (packetCount >= aidList.length) {
            apduResults.put(tagIds[packetCount - 1], hexResult);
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
        if (batchCommands != null) {
            // Uses packetCount - 1, so in batch mode at least one command must already have been
            // sent. With packetCount at 0 the index is -1 and the lookup throws.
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

    public void onBatchDataDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onBatchDataDetected]");
        handler.post(new StatusTask(5));
    }

    public void onDevicePlugged() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDevicePlugged]");
        handler.post(new StatusTask(3));
    }

    public void onDeviceUnplugged() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onDeviceUnplugged]");
        // OTA errors are swallowed so the pending commands are still cleared and the unplug notice
        // is still posted.
        if (EmvSwipeController2.otaAvailable) {
            try {
                invokeOtaInternalFunction(true, "");
            } catch (Throwable ignored) {
            }
        }
        commandQueue.clearPending();
        handler.post(new StatusTask(1));
    }

    public void onEnterStandbyMode() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onEnterStandbyMode]");
        // While audio is busy, the event only leaves audio mode and the listener is not told.
        // onPowerButtonPressed and onPowerDown behave the same way.
        if (AudioConfig2.busy) {
            AudioConfig2.setAudioMode(false);
        } else {
            handler.post(new SignalTask(1));
        }
    }

    public void onNoDeviceDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onNoDeviceDetected]");
        handler.post(new StatusTask(7));
    }

    public void onOnlineProcessDataDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onOnlineProcessDataDetected]");
        handler.post(new SignalTask(2));
    }

    public void onPowerButtonPressed() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerButtonPressed]");
        if (AudioConfig2.busy) {
            AudioConfig2.setAudioMode(false);
        } else {
            handler.post(new PromptTask(5));
        }
    }

    public void onPowerDown() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onPowerDown]");
        if (AudioConfig2.busy) {
            AudioConfig2.setAudioMode(false);
        } else {
            handler.post(new StatusTask(6));
        }
    }

    public void onRequestCheckServerConnectivity() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestCheckServerConnectivity]");
        handler.post(new CheckTask(0));
    }

    public void onRequestClearDisplay() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestClearDisplay]");
        handler.post(new CheckTask(1));
    }

    public void onRequestFinalConfirm() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestFinalConfirm]");
        handler.post(new PromptTask(6));
    }

    public void onRequestPinEntry() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestPinEntry]");
        handler.post(new SignalTask(4));
    }

    public void onRequestSelectAccountType() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestSelectAccountType]");
        handler.post(new PromptTask(4));
    }

    /**
     * Starts the amount entry directly when a transaction type is already set; otherwise
     * posts the request to the listener.
     */
    public void onRequestSetAmount() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestSetAmount]");
        // With a transaction type already chosen, the amount step runs without asking the
        // listener.
        if (transactionType != null) {
            startAmountEntry();
        } else {
            // amountPending is tracked only for the internal audio reader.
            if (!externalMode) {
                amountPending = true;
            }
            handler.post(new PromptTask(2));
        }
    }

    public void onRequestStartEmv() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestStartEmv]");
        handler.post(new PromptTask(1));
    }

    public void onRequestTerminalTime() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onRequestTerminalTime]");
        handler.post(new SignalTask(3));
    }

    public void onReversalDataDetected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReversalDataDetected]");
        handler.post(new StatusTask(0));
    }

    public void onSessionInitialized() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onSessionInitialized]");
        handler.post(new StatusTask(2));
    }

    public void onUsbConnected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onUsbConnected]");
        handler.post(new StatusTask(4));
    }

    public void onUsbDisconnected() {
        DebugLog.writeEmvSwipeLog("[EmvSwipe] [onUsbDisconnected]");
        if (EmvSwipeController2.otaAvailable) {
            try {
                invokeOtaInternalFunction(true, "USB disconnected");
            } catch (Throwable ignored) {
            }
        }
        handler.post(new PromptTask(3));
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
        new Thread(new CommandTask(this, 8)).start();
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
        new Thread(new CommandTask(this, 1)).start();
    }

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
        // The last status is cleared before the debug setting is applied.
        AudioConfig2.lastStatus = "";
        applyDebugSetting(true);
    }

    /**
     * Marks the link as not connected.
     */
    public void resetState() {
        // connectionState belongs to this instance, while the rest of the state is static and
        // shared.
        connectionState = EmvSwipeController2.ConnectionType.NONE;
    }

    public void requestStop() {
        if (!externalMode) {
            ensureNotDeleted();
        }
        // closed is set before the pending commands are cleared.
        closed = true;
        commandQueue.clearPending();
    }

    public void resumeEmv() {
        if (externalMode) {
            cardCheckRequest.resume();
        }
    }

    /**
     * Checks the device, then runs the amount entry on a worker thread.
     */
    public void startAmountEntry() {
        // These checks run even in external mode, and the link state is not checked.
        if (!headsetReceiver.hasMicrophone()) {
            onNoDeviceDetected();
            return;
        }
        if (AudioConfig2.busy) {
            onError(EmvSwipeController2.ErrorCode2.DEVICE_BUSY, "");
            return;
        }
        new Thread(new CommandTask(this, 6)).start();
    }

    /**
     * Sends the current 240-byte chunk of the buffer, or the shorter remainder at its end.
     */
    public void sendNextChunk() {
        // The offset comes from chunkIndex, which this method never advances. With a 500-byte
        // buffer, index 0 sends bytes 0-239, index 1 sends 240-479, index 2 sends the last 20
        // bytes, and index 3 sends nothing.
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
        // A missing table, a missing command list or an index past the end all end the batch by
        // returning the collected results.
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
        new Thread(new CommandTask(this, 0)).start();
    }

    /**
     * Switches the link to audio and starts recording; only valid while no link is set.
     */
    public void startAudio() {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.NONE) {
            // The state is set to AUDIO before recording starts. If recording fails, the sender is
            // stopped and the state goes back to NONE, so a later call is accepted again.
            setConnectionState(EmvSwipeController2.ConnectionType.AUDIO);
            if (externalMode) {
                cardCheckRequest.startAudioMode();
            } else {
                ensureNotDeleted();
                commandQueue.start();
                try {
                    audioStarter.startRecording();
                } catch (Exception e) {
                    commandQueue.stop();
                    resetState();
                    onError(EmvSwipeController2.ErrorCode2.FAIL_TO_START_AUDIO, "");
                }
                adjustVolumeForDevice();
            }
        } else {
            // Any link already set, including audio, makes this call an invalid function.
            onError(EmvSwipeController2.ErrorCode2.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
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
            // The amount is cleared before the external or internal branch, so it is reset even
            // when a later check returns early.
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
                // The setup is reset and the sender stopped and restarted before the status task
                // starts.
                audioSetup.reset();
                commandQueue.stop();
                commandQueue.start();
                // Unlike the other status notices, this one runs on a new thread rather than being
                // posted to the handler.
                new Thread(new StatusTask(8)).start();
            }
        }
    }

    /**
     * Stops the audio session; only valid in audio mode.
     */
    public void stopAudioSession() {
        if (getConnectionState() == EmvSwipeController2.ConnectionType.AUDIO) {
            if (!aborted && EmvSwipeController2.otaAvailable) {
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
                // Audio is released only when it is busy and no automatic configuration is
                // running, so a running configuration keeps the audio.
                if (AudioConfig2.busy && !autoConfigInProgress) {
                    AudioConfig2.releaseAudio();
                }
                // After an abort the state stays AUDIO and the OTA call above is skipped. Only a
                // normal stop returns the link to NONE.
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
        private boolean microphonePlugged = false;

        private EmvSwipeController owner;

        /** Set once the first headset event has been received. */
        private boolean headsetEventSeen = false;

        private HeadsetPlugReceiver(EmvSwipeController owner) {
            this.owner = owner;
        }

        private void muteAfterDelay(AudioManager manager) {
            // Sleeps 300 ms before muting, blocking whichever thread calls it for that time.
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            manager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            setStatusMessage("[onReceive] setStreamVolume : 0 (1)");
            DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: 0 (1)");
        }

        /**
         * False until a plug event with a microphone has been received.
         */
        private boolean hasMicrophone() {
            return microphonePlugged;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            setStatusMessage("[HeadsetPlugReceiver][onReceive] context : " + context + ", intent : " + intent);

            // Events are ignored while a link other than audio is active, so a headset change does
            // not disturb that link.
            if (owner.getConnectionState() != EmvSwipeController2.ConnectionType.AUDIO && owner.getConnectionState() != EmvSwipeController2.ConnectionType.NONE) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                headsetEventSeen = true;
                int state = intent.getExtras().getInt("state");
                int mic = intent.getExtras().getInt("microphone");
                // Only an event reporting both a plug state and a microphone counts as plugged. A
                // headset without a microphone is handled like an unplug, and missing extras read
                // as 0.
                microphonePlugged = ((state != 0) && (mic != 0));
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (microphonePlugged) {
                    setSwipeMode(false);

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
                            Thread.sleep(200L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            // A failed restart is ignored, and the session handling below still
                            // runs.
                            getConnection().startRecording();
                        } catch (Exception e) {
                        }
                    }

                    if (isReady() || owner.getConnectionState() == EmvSwipeController2.ConnectionType.AUDIO) {
                        closeSession();
                    }
                } else {
                    if (isReady()) {
                        owner.onDeviceUnplugged();
                    }

                    if (externalMode) {
                        // Shut down the external reader; if it was on audio, restart the audio link here.
                        CardReaderListener.ConnectionType connectionType = cardCheckRequest.getConnectionType();
                        // externalMode is cleared and the listener dropped before startAudio runs,
                        // so the restart takes the internal audio path instead of calling the
                        // closed reader.
                        externalMode = false;
                        cardCheckRequest.stopSession();
                        cardCheckRequest.destroy();
                        cardCheckRequest = null;
                        if (connectionType == CardReaderListener.ConnectionType.AUDIO) {
                            // startAudio only acts while the state is NONE, so the state is reset
                            // first. Otherwise it would report INVALID_FUNCTION_IN_CURRENT_MODE.
                            resetState();
                            startAudio();
                        }
                    }

                    // The default key is dropped on every unplug, before the pending commands are
                    // cleared.
                    defaultKey = null;
                    requestStop();

                    if (isReady() && owner.getConnectionState() == EmvSwipeController2.ConnectionType.AUDIO) {
                        // With a fixed volume, the change runs on a worker thread. Otherwise the
                        // volume is set here, to the maximum on one model and to 0 on all others.
                        if (AudioConfig2.useFixedVolume) {
                            new Thread(new SendListTask(this, 6, am)).start();
                        } else {
                            String model = android.os.Build.MODEL;
                            if (model.equalsIgnoreCase("vivo S11t")) {
                                am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                                setStatusMessage("[onReceive] setStreamVolume (Max vol) : " + am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + " (2)");
                            } else {
                                am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                                setStatusMessage("[onReceive] setStreamVolume : 0 (3)");
                                DebugLog.writeBbDeviceLog("[BBDeviceController] [Audio] setStreamVolume: 0 (3)");
                            }
                        }
                    }

                    // Audio still marked busy is released after the volume has been handled.
                    if (AudioConfig2.busy) {
                        AudioConfig2.releaseAudio();
                    }
                }
            }
        }
    }

}
