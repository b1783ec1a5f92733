package com.bbpos.bbdevice;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.List;

final class EmvSwipeController {
	private CommandState2 cardSession;
	private ClassLoader classLoader;

	/**
	 * Each of these result callbacks only logs and posts a task to handler. The listener code
	 * therefore runs on the thread whose Looper the handler was created on, not the caller's
	 * thread. The int argument selects which result a shared task class reports.
	 */
	public void onReturnInjectMasterKeyResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnInjectMasterKeyResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new InjectKeyResultTask(_isSuccess, _data, 0));
	}

	public void onReturnCancelCheckCardResult(boolean isSuccess) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnCancelCheckCardResult] isSuccess : "+isSuccess);
		final boolean _isSuccess = isSuccess;
		handler.post(new CancelCheckCardResultTask(0, _isSuccess));
	}
	
	public void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnNfcDataExchangeResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new InvoiceFormScreen(_isSuccess, _data, 0));
	}
	
	public void onReturnEmvCardNumber(boolean isSuccess, String cardNumber) {
		// This log line leaves out both the card number and the success flag.
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEmvCardNumber]");
		final boolean _isSuccess = isSuccess;
		final String _cardNumber = cardNumber;
		handler.post(new EmvCardNumberTask(0, _cardNumber, _isSuccess));
	}
	
	public void onReturnReadTerminalSettingResult(Hashtable<String, Object> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnReadTerminalSettingResult] data : "+data);
		final Hashtable<String, Object> _data = data;
		handler.post(new ReadSettingResultTask(_data, 1));
	}

	public void onReturnUpdateAIDResult(Hashtable<String, EmvSwipeController2.SettingResult> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateAIDResult] data : "+data);
		final Hashtable<String , EmvSwipeController2.SettingResult> _data = data;
		handler.post(new UpdateAidResultTask(_data, 2));
	}

	public void onReturnUpdateTerminalSettingsResult(Hashtable<String, EmvSwipeController2.SettingResult> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnUpdateTerminalSettingsResult] data : "+data);
		final Hashtable<String, EmvSwipeController2.SettingResult> _data = data;
		handler.post(new ResultTask(_data, 0));
	}

	public void onReturnViposBatchExchangeApduResult(Hashtable<Integer, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnViposBatchExchangeApduResult] data : "+data);
		final Hashtable<Integer, String> _data = data;
		handler.post(new ResultTask(_data, 1));
	}

	// Retries up to 10 times until the music stream reports the requested volume.
	private void setStreamVolumeWithRetry(AudioManager audioManager, int volume) {
		// Blocks the calling thread for up to nine seconds: nine one-second sleeps, because the
		// tenth attempt returns before sleeping or reading the volume back. Stream 3 is
		// AudioManager.STREAM_MUSIC and flag 1 is FLAG_SHOW_UI.
		int attempts = 0;
		do {
			audioManager.setStreamVolume(3, volume, 1);
			ignoreEvent("[adjustVolume] setStreamVolume : " + volume + " (3)");
			DebugLog.writeControllerLog("[BBDeviceController] [Audio] setStreamVolume: " + volume + " (3)");
			// Once this is the tenth call, the method returns without checking whether the volume
			// took effect.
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
		if (requestInitialization() == false) {
			return;
		}

		// In external mode the CAPK goes to the listener as it is, without the format check or the
		// TLV encoding below.
		if (externalMode) {
			cardCheckRequest.onLoadCapkRequest(CapkUtil.toRequest(capk));
			return;
		}

		if (CapkUtil.isValid(capk) == false) {
			onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid input. CAPK format error");
			return;
		}

		String valueDF824A = capk.tagDF824A;
		// TLV values must be whole bytes, so an odd hex length gets a leading nibble. For example,
		// "ABC" becomes "0ABC", which is two bytes.
		if (valueDF824A.length() % 2 != 0) {
			valueDF824A = "0".concat(valueDF824A);
		}
		// The length field counts bytes, not hex characters. For example, "0ABC" is encoded with
		// length 2. The tags are appended in a fixed order, and the device receives them in that
		// order.
		String tlv = "DF824A" + TlvUtil.encodeLength(valueDF824A.length() / 2) + valueDF824A;

		String valueDF824B = capk.tagDF824B;
		if (valueDF824B.length() % 2 != 0) {
			valueDF824B = "0".concat(valueDF824B);
		}
		tlv = tlv + "DF824B" + TlvUtil.encodeLength(valueDF824B.length() / 2) + valueDF824B;

		String value9F22 = capk.tag9F22;
		if (value9F22.length() % 2 != 0) {
			value9F22 = "0".concat(value9F22);
		}
		tlv = tlv + "9F22" + TlvUtil.encodeLength(value9F22.length() / 2) + value9F22;

		String valueDF824D = capk.tagDF824D;
		if (valueDF824D.length() % 2 != 0) {
			valueDF824D = "0".concat(valueDF824D);
		}
		tlv = tlv + "DF824D" + TlvUtil.encodeLength(valueDF824D.length() / 2) + valueDF824D;

		String valueDF8250 = capk.tagDF8250;
		if (valueDF8250.length() % 2 != 0) {
			valueDF8250 = "0".concat(valueDF8250);
		}
		tlv = tlv + "DF8250" + TlvUtil.encodeLength(valueDF8250.length() / 2) + valueDF8250;

		String valueDF824E = capk.tagDF824E;
		if (valueDF824E.length() % 2 != 0) {
			valueDF824E = "0".concat(valueDF824E);
		}
		tlv = tlv + "DF824E" + TlvUtil.encodeLength(valueDF824E.length() / 2) + valueDF824E;

		String valueDF824F = capk.tagDF824F;
		if (valueDF824F.length() % 2 != 0) {
			valueDF824F = "0".concat(valueDF824F);
		}
		tlv = tlv + "DF824F" + TlvUtil.encodeLength(valueDF824F.length() / 2) + valueDF824F;

		// Hex is checked only after the whole TLV has been built. A non-hex value is still padded
		// and measured first, but it is rejected here before anything is sent.
		if (EmvTlvUtil.isHex(tlv) == false) {
			onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
			return;
		}

		// Resetting chunkOffset makes sendBufferedData start from the first byte of the new buffer
		// and not resume an earlier transfer.
		buffer = EmvTlvUtil.hexToBytes(tlv);
		chunkOffset = 0;
		sendBufferedData();
	}

	public void onReturnKeyExchangeResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnKeyExchangeResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new InvoiceFormScreen(_isSuccess, _data, 1));
	}

	public void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> data) {
		DebugLog.writeEmvSwipeLog("[EmvSwipe] [onReturnEncryptDataResult] isSuccess : "+isSuccess+", data : "+data);
		final boolean _isSuccess = isSuccess;
		final Hashtable<String, String> _data = data;
		handler.post(new InvoiceFormScreen(_isSuccess, _data, 2));
	}

	private static Context context;
	private EmvSwipeController2.ConnectionType connectionState = EmvSwipeController2.ConnectionType.NONE;

	static final Object lock = new Object();
	private static boolean audioEnabled;
	private static int lastStatus = -1;
	static EmvSwipeController2.EmvSwipeControllerListener callback;

	static double amountValue;
	static boolean autoConfigInProgress;
	static CardReaderListener cardCheckRequest;
	static boolean externalMode;
	private static byte[] pendingData;
	private static boolean amountPending;
	private static String amount = "0";
	private static String cashbackAmount = "0";
	private static String currencyCode = "";
	private static EmvSwipeController2.TransactionType2 transactionType;
	static byte[] defaultKey;
	static byte[] deviceName = { 67, 66, 47, 78, 111, 80, 97 };

	static List<byte[]> apduQueue;
	static boolean apduSent;
	static boolean cancelled;

	private static byte[] dataBuffer;
	private static int chunkOffset;
	private static byte[] buffer;
	private static boolean cancelRequested;
	private static boolean closed;

	private static AudioReceiver2 audioStarter;
	private static AudioCommandSender commandQueue;
	private static CommandQueue2 audioSetup;
	private static AudioReceiver headsetReceiver;
	private static Handler handler;

	static Hashtable<Integer, String[]> tagTable;
	static String[] tagNames;
	private static int[] tagIds;
	private static String[] aidList;
	private static int packetCount;
	private static int commandIndex;
	private static Hashtable<Integer, String> errorMessages;

	private static int sequenceNumber;
    static boolean aborted;

	/**
	 * All the state below is static, so creating an instance resets it for every other instance
	 * and replaces the shared callback and handler.
	 */
	public EmvSwipeController(Context context, EmvSwipeController2.EmvSwipeControllerListener listener, CommandState2 commandLoop) {
		this.cardSession = commandLoop;
		this.classLoader = EmvSwipeController.class.getClassLoader();
		EmvSwipeController.context = context.getApplicationContext();
		EmvSwipeController.callback = listener;

		applyDebugSetting(false);
		DebugLog.noOp();

		SessionRegistry.instance = this;

		// Handler() binds to the calling thread's Looper, so the constructor has to run on a
		// thread that has one. Posted results are delivered on that thread.
		handler = new Handler();
		commandQueue = new AudioCommandSender(this, context);
		audioStarter = new AudioReceiver2(this);
		audioSetup = new CommandQueue2(this);

		defaultKey = null;
		externalMode = false;
		autoConfigInProgress = false;
		amountValue = 0.0d;

		closed = false;
		audioEnabled = false;
		lastStatus = -1;
		amountPending = false;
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

		AudioConfig2.controller = this;
		AudioConfig2.commandQueue = commandQueue;
		AudioConfig2.audioStarter = audioStarter;
		AudioConfig2.context = context;

		// This runs last, after the handler, senders and AudioConfig2 fields above are assigned.
		registerHeadsetReceiver();
	}

	/**
	 * Each static bridge below only forwards to the call it wraps. Read that call, not the
	 * bridge's name, to see what happens.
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
		instance.sendResetCommand();
	}

	public static void clearPendingData() {
		notifySessionInitialized();
	}

	public static void notifyStringEvent(String data) {
		notifyOnlineProcess(data);
	}

	public static void finishTransfer(EmvSwipeController instance) {
		instance.requestCardReadStatus();
	}

	public static void releaseResources(EmvSwipeController instance) {
		instance.startCardDetect();
	}

	public static void dispatchHashtableResult(Hashtable table) {
		notifyUpdateTerminalSettings(table);
	}

	public static void sendPacket(EmvSwipeController instance, byte[] data, int length) {
		instance.sendOutgoingBlock(data, length);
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
		instance.abortCardRead();
	}

	public static void sendBooleanString(String option, boolean verifyReversal) {
		notifyEmvCardDataResult(verifyReversal, option);
	}

	public static void setAudioManagerVolume(EmvSwipeController instance, AudioManager audioManager) {
		instance.adjustVolume2(audioManager);
	}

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
		instance.startChipRead();
	}

	public static void notifyTerminalUpdate(EmvSwipeController2.SettingResult state) {
		forwardSimpleEvent(state);
	}

	public static void startListening(EmvSwipeController instance) {
		instance.sendResumeCommand();
	}

	public static void handleHashtableRequest(Hashtable table) {
		notifyReadAidResult(table);
	}

	public static void sendStringFlag(String message, boolean success) {
		notifyMaskedCardNumber(success, message);
	}

	public static void pauseDevice() {
		notifyRequestSelectAccountType();
	}

	public static void sendStringMessage(String message) {
		notifyStringResult2(message);
	}

	public static void stopTimer(EmvSwipeController instance) {
		instance.startSwipeRead();
	}

	public static void resumeDevice() {
		notifyRequestSetAmount();
	}

	public static void requestDisconnect(EmvSwipeController instance) {
		instance.waitForEmvResponse();
	}

	public static void resetTimer() {
		notifyUsbConnected();
	}

	public static void setStringState(EmvSwipeController instance, String state) {
		instance.sendCapkLocation(state);
	}

	public static void notifyAmount(double amount) {
		notifyAmountListener(amount);
	}

	public static void cancelPendingRequest(EmvSwipeController instance) {
		instance.startPinEntry();
	}

	public static void processQueue(EmvSwipeController instance) {
		instance.sendHexCommand();
	}

	public static void notifyDeviceReset(boolean isProMiniReset, BBDeviceController.DeviceResetReason reason) {
		forwardDeviceReset(isProMiniReset, reason);
	}

	public static void triggerStatusEvent() {
		notifyStatusEvent();
	}

	public static void notifyHashtableError(Hashtable error) {
		notifyDebugLog(error);
	}

	public static void clearState() {
		notifyCompleted();
	}

	public static void notifyBooleanEvent(boolean value) {
		forwardDeviceHere(value);
	}

	public static void sendBytesToDevice(EmvSwipeController instance, byte[] value) {
		instance.sendPayload(value);
	}

	public static void notifyStringResult(String data) {
		notifyBatchData(data);
	}

	public static void sendStringWithLength(EmvSwipeController instance, String arg0, int length) {
		instance.sendApdu(arg0, length);
	}

	public static void startReading() {
		notifyPowerDown();
	}

	public static void parseHashtableResponse(Hashtable data) {
		notifyEmvReportList(data);
	}

	public static void waitForResponse() {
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
		instance.disconnectReader();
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
	 * Bytes are compared as unsigned values (0x80 > 0x7F). A null left sorts first. Only
	 * left.length bytes are compared, so right must be at least that long, and a longer right with
	 * an equal prefix gives 0.
	 */
	private static int compareBytes(byte[] left, byte[] right) {
		if (left == null)
			return -1;
		for (int i = 0; i < left.length; i++) {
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
		return TlvUtil.parseTlv(data);
	}

	/**
	 * The value is passed to the listener as a voltage. Like the other forwarders, this
	 * dereferences the static callback, which is set only by the constructor.
	 */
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
		if (requestInitialization() == false) {
			return;
		}

		// External mode sends only the non-null arguments to the listener, under fixed key names.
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
			
			// amountDetails is read without a null check here, so external callers must pass a
			// table, even an empty one.
			if (amountDetails.containsKey("qrCodeData")) {
				data.put("qrCodeData", amountDetails.get("qrCodeData"));
			}

			cardCheckRequest.onCheckCardRequest(data);
		} else {
			// Device mode uses only timeoutSecond, orderId and randomNumber. The mode, keys,
			// amount and amountDetails are not sent.
			audioSetup.reset();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			baos.write(AudioConfig2.commandHeader);
			// The timeout is written as two bytes, big-endian. For example, 300 gives 0x01 0x2C.
			// Values above 65535 keep only the low 16 bits.
			baos.write((byte) (timeoutSecond >> 8));
			baos.write((byte) timeoutSecond);

			// order ID
			if (orderId != null) {
				if (EmvTlvUtil.isHex(orderId) == false) {
					onError(EmvSwipeController2.ErrorCode2.INPUT_INVALID, "Invalid HEX string");
					return;
				}

				byte[] orderIdByte = EmvTlvUtil.hexToBytes(orderId);
				// Each optional field is a one-byte length followed by its bytes. write(int) keeps
				// only the low 8 bits of the length.
				baos.write(orderIdByte.length);
				baos.write(orderIdByte, 0, orderIdByte.length);
			} else {
				// A zero length byte marks the order ID as absent, so the fields that follow still
				// line up.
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
			
			// A false return from sendMessage is reported as DEVICE_BUSY with an empty message.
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
}
