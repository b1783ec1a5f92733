/*
 * Manages an RP450c reader as a single shared instance and runs a Bluetooth pairing flow driven
 * over the audio jack. requestPairing stores one listener and starts a PairingTask on a background
 * thread. The task sends "#1" over an AudioChannel to read the reader's Bluetooth MAC address and
 * name, then opens a Bluetooth connection to that address with itself registered as the passkey
 * callback. When onPasskey fires, pairFromAudio sends "#2", passes the reader's code and the local
 * passkey to the listener, and waits up to 30 s for confirmPairing before answering with "#3". The
 * task and pairFromAudio share passkeyConfirmCondition, pairFailedCondition and passkeyMatched,
 * and every listener callback is posted to the main looper after 100 ms.
 */
package com.valnetia.roamreaderunifiedapi.landi.emvreaders;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;

import com.landicorp.emv.comm.api.AudioJackManager;
import com.landicorp.emv.comm.api.BluetoothManager;
import com.landicorp.emv.comm.api.CommunicationCallBack;
import com.landicorp.emv.comm.api.CommunicationManagerBase;
import com.valnetia.roamreaderunifiedapi.DeviceManager;
import com.valnetia.roamreaderunifiedapi.DisplayControl;
import com.valnetia.roamreaderunifiedapi.KeyPadControl;
import com.valnetia.roamreaderunifiedapi.callback.AudioJackPairingListener;
import com.valnetia.roamreaderunifiedapi.callback.AudioJackPairingListenerWithDevice;
import com.valnetia.roamreaderunifiedapi.communicationmanager.BaseCommunicationManager;
import com.valnetia.roamreaderunifiedapi.constants.CommunicationType;
import com.valnetia.roamreaderunifiedapi.constants.DeviceType;
import com.valnetia.roamreaderunifiedapi.constants.ErrorCode;
import com.valnetia.roamreaderunifiedapi.data.Device;
import com.valnetia.roamreaderunifiedapi.landi.communicationadapter.LandiCommunicationManager;
import com.valnetia.roamreaderunifiedapi.utils.ByteUtils;
import com.valnetia.roamreaderunifiedapi.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Device manager for the RP450c, extending {@link BaseDeviceManager}.
 * <br><br>
 * Refer to {@linkplain DeviceManager} for more details.
 */
public final class RP450cDeviceManager extends BaseDeviceManager {
	
	private final static String TAG = RP450cDeviceManager.class.getSimpleName();
	/**
	 * Shared instance returned by both getInstance overloads; release() sets it back to null so
	 * the next call builds a fresh manager.
	 */
	private static DeviceManager instance = null;
	/**
	 * Set by confirmPairing and read by pairFromAudio after its wait; reset to false at the end of
	 * pairFromAudio so an old answer does not carry into the next pairing.
	 */
	private boolean passkeyMatched;
	/**
	 * Non-null while a pairing is in progress: requestPairing ignores new requests until a success
	 * or failure notification clears it.
	 */
	private Object pairingListener; // AudioJackPairingListener or AudioJackPairingListenerWithDevice
	/**
	 * Opened by confirmPairing to release pairFromAudio's 30 s wait; while it is null,
	 * confirmPairing records a refusal.
	 */
	private ConditionVariable passkeyConfirmCondition;
	/**
	 * Opened by pairFromAudio when it ends, so doInBackground, which creates it, reports failure
	 * only after the audio exchange is over.
	 */
	private ConditionVariable pairFailedCondition;

	private RP450cDeviceManager(BaseCommunicationManager communicationManager) {
		super();
		
		this.communicationManager = communicationManager;
	}
	
	/**
	 * Get the instance to the RP450c Device Manager.<br>
	 * If the instance isn't defined, it is created with a {@link LandiCommunicationManager}.
	 */
	public static DeviceManager getInstance() {
		// The instance is built on first request with the Landi-backed communication manager.
		if (instance == null)
		{
			BaseCommunicationManager communcationManager = new LandiCommunicationManager();
			instance = new RP450cDeviceManager(communcationManager);
		}
			
		return instance;
	}

	/**
	 * Get the instance to the RP450c Device Manager; if the instance isn't defined, it is created with the given communicationManager.
	 * @param communicationManager The communication manager to use
	 */
	public static DeviceManager getInstance(BaseCommunicationManager communicationManager) {
		// When an instance already exists, the given manager is ignored and the existing instance,
		// with its original manager, is returned.
		if (instance == null)
		{
			instance = new RP450cDeviceManager(communicationManager);
		}
			
		return instance;
	}

	/**
	 * @return true
	 */
	@Override
	public boolean supportsAudioJackInterface() {
		return true;
	}
	
	/**
	 * @return true
	 */
	@Override
	public boolean supportsNFC() {
		return true;
	}

	/**
	 * @return true
	 */
	@Override
	public boolean supportsUSBInterface() {
		return true;
	}

	/**
	 * @return true
	 */
	@Override
	public boolean supportsBluetoothInterface() {
		return true;
	}
	
	/**
	 * set the instance of the RP450c Device Manager to null and call {@linkplain BaseDeviceManager#release()}
	 */
	@Override
	public boolean release() {
		// Cleared before the base release so a later getInstance creates a new manager rather than
		// returning this released one.
		instance = null;
		return super.release();
	}

	/**
	 * Starts pairing only when no pairing is running; a request made before the current listener
	 * has been notified is dropped without any callback.
	 */
	@Override
	public void requestPairing(AudioJackPairingListenerWithDevice pairingListener) {
		if (this.pairingListener == null)
		{
			this.pairingListener = pairingListener;
			
			startPairing();
		}
	}
	
	/**
	 * Same as the other overload; the listener is kept as a plain Object and its type is checked
	 * with instanceof when notifying, so this variant receives callbacks without a Device.
	 */
	@Override
	public void requestPairing(AudioJackPairingListener pairingListener) {
		if (this.pairingListener == null)
		{
			this.pairingListener = pairingListener;
			
			startPairing();
		}
	}

	/**
	 * Returns the type of the device RP450c.
	 */
	@Override
	public DeviceType getType() {
		return DeviceType.RP450c;
	}
	
	/**
	 * Display control is not supported for the RP450c.
	 */
	@Override
	public DisplayControl getDisplayControl() {
		return getNotSupportedDisplayControl();		
	}
	
	/**
	 * Keypad control is not supported for the RP450c.
	 */
	@Override
	public KeyPadControl getKeypadControl() {
		return getNotSupportedKeyPadControl();
	}

	/**
	 * Wraps the library's audio-jack manager as a blocking request/response channel: exchangeData
	 * sends bytes and waits on exchangeCondition until the callback reports a receive, timeout or
	 * error, while received bytes collect in receivedBytes under bufferLock for the caller to read
	 * afterwards.
	 */
	public class AudioChannel
	{
	    /**
	     * Guarded by bufferLock, since the callback appends to it while the pairing code counts
	     * and reads it.
	     */
	    private final List<Byte> receivedBytes = new ArrayList<>();
	    private AudioJackManager audioManager = null;
	    private ConditionVariable exchangeCondition = null;
	    /**
	     * Set by the callback before it opens exchangeCondition, and reset to 0 at the start of
	     * each exchange and each open.
	     */
	    private int exchangeResult = 0; // 0: ok, 1: error, 2: timeout
	    private Lock bufferLock = null;
		
	    public AudioChannel()
	    {
			audioManager = (AudioJackManager)CommunicationManagerBase.getInstance(
							CommunicationManagerBase.DeviceCommunicationChannel.AUDIOJACK,
							context);
			exchangeCondition = new ConditionVariable();
			exchangeResult = 0;
			bufferLock = new ReentrantLock();
			receivedBytes.clear();
	    }
	    
		/**
		 * Returns -999 when no audio manager is available, 0 when the channel is already
		 * connected, and otherwise the openDevice result, where 0 means opened. Buffered bytes are
		 * discarded first so a new exchange does not read older data.
		 */
		public int openAudio()
		{
			if (audioManager == null) return -999;
			exchangeResult = 0;
			bufferLock.lock();
			receivedBytes.clear();
			bufferLock.unlock();
			if (audioManager.isConnected())
				return 0;
			else
		    {
		    	// Open the audio jack communication channel
		    	int ret = audioManager.openDevice("", callback, CommunicationManagerBase.CommunicationMode.MODE_DUPLEX);
		    	LogUtils.write(TAG, (ret == 0) ? "AudioJackManagerUtil::audio open successful!" :
		    			"AudioJackManagerUtil::audio open failed,ret="+ret);
		    	return ret;
		    }
		}
		
		public void closeAudio()
		{
			if (audioManager != null)
			{
				audioManager.closeResource();
				LogUtils.write(TAG, "AudioJackManagerUtil::audio close successful!");
			}
		}
		
		/**
		 * Returns the library's send result unless the wait fails or a callback reports a problem.
		 * Example: onTimeout sets exchangeResult to 2, so the method returns 2. If no callback
		 * opens the condition within timeout ms, block returns false and ret becomes -1, though a
		 * nonzero exchangeResult still overrides that.
		 */
		public int exchangeData(byte[] data, int timeout)
		{
			List<Byte> byteData = new ArrayList<Byte>();
			exchangeResult = 0;
			
			for (byte b : data) {
				byteData.add(b);
			}
			
			int ret = this.audioManager.exchangeData(byteData, timeout, callback);
			boolean waitRet;
			waitRet = exchangeCondition.block(timeout);
			if (!waitRet) ret = -1;
			// Closing resets the condition so the next exchange blocks again instead of passing
			// straight through on this exchange's open.
			exchangeCondition.close();
			if (exchangeResult != 0)
				ret = exchangeResult;
			return ret;
		}
		
		public int cancelExchange()
		{
			return audioManager.cancelExchange();
		}
		
		public void clearReceived()
		{
			bufferLock.lock();
			receivedBytes.clear();
			bufferLock.unlock();
		}
		
		public int getReceivedCount()
		{
			int ret = 0;
			bufferLock.lock();
			ret = receivedBytes.size();
			bufferLock.unlock();
			return ret;
		}
		
		/**
		 * Removes and returns bytes from the front of the buffer; asking for more than is buffered
		 * returns everything and empties it. Example: with 5 bytes buffered, readBytes(8) yields
		 * all 5, while readBytes(3) yields the first 3 and leaves 2.
		 */
		public byte[] readBytes(int reqLen)
		{
			byte[] ret;
			bufferLock.lock();
			if(reqLen>receivedBytes.size())
			{
				ret = new byte[receivedBytes.size()];
				for (int i = 0; i < receivedBytes.size(); i++) {
					ret[i] = receivedBytes.get(i);
				}
				receivedBytes.clear();
			}
			else
			{
				ret = new byte[reqLen];
				for (int i = 0; i < reqLen; i++) {
					ret[i] = receivedBytes.remove(0);
				}
			}
			bufferLock.unlock();
			return ret;
		}

		/**
		 * Every outcome except onSendOK and onProgress opens exchangeCondition so that
		 * exchangeData can return.
		 */
		final CommunicationCallBack callback = new CommunicationCallBack() {
			private final String tag = "audioCommunicationCallback";
			@Override
			public void onSendOK() {
				LogUtils.write(tag, "onSendOK");
			}
			@Override
			public void onTimeout() {
				LogUtils.write(tag, "onTimeout");
				exchangeResult = 2;
				exchangeCondition.open();
			}
			// Appends the response under bufferLock before waking the waiter, so the bytes are in
			// the buffer by the time exchangeData returns.
			@Override
			public void onReceive(byte[] respData) {
				LogUtils.write(tag, "audioUtil::onReceive--rcv data len=" + respData.length);
				LogUtils.write(tag, "audioUtil::onReceive--rcv data=" + ByteUtils.byteArray2HexString(respData));
				bufferLock.lock();
				for (byte b : respData) {
					receivedBytes.add(b);
				}
				bufferLock.unlock();
				exchangeCondition.open();
			}
			@Override
			public void onProgress(byte[] data) {
				LogUtils.write(tag, "onProgress--data len=" + data.length);
				LogUtils.write(tag, "onProgress--data=" + ByteUtils.byteArray2HexString(data));
			}
			
			// Errors showing the audio route was lost close the device, except when Bluetooth is
			// the active communication type, so a Bluetooth connection is not closed by an audio
			// fault. Every error then ends the wait with exchangeResult 1.
			@Override
			public void onError(int err, String msg) {
				LogUtils.write(tag, "onError--code=" + err+", description:"+msg);

				ErrorCode ec = ErrorCode.getEnum(err);
				
				if( (ErrorCode.AUDIO_STREAM_INTERRUPTED == ec)
						|| (ErrorCode.MEDIA_SERVICE_TERMINATED_OR_RESTARTED == ec)
						|| (ErrorCode.AUDIO_PLAYED_BY_ANOTHER_APPLICATION == ec)
						|| (ErrorCode.DEVICE_NOT_DETECTED == ec))
				{
					if (getActiveCommunicationType() != CommunicationType.Bluetooth)
					{
						closeDevice(msg);
					}
				}
				
				exchangeResult = 1;
				exchangeCondition.open();
			}
		};
	}

	/**
	 * Called with null when pairing could not start, so no audio is touched. Otherwise it clears
	 * passkeyConfirmCondition so a late confirmPairing only records a refusal, cancels any pending
	 * exchange, sends the cancel command '#','3',0x00 with a 5 s limit and closes audio. The
	 * listener is told on the main looper 100 ms later; with no listener set, nothing is called.
	 */
	private void notifyPairFailed(AudioChannel audioChannel)
	{
		LogUtils.write(TAG, "notifyPairFailed");
		
		passkeyConfirmCondition = null;
		
		if (audioChannel != null)
		{
			// send cancel pairing cmd
			byte[] cmd_pairCancel = new byte[] { '#', '3', 0x00 };
			int ret = audioChannel.cancelExchange();
			LogUtils.write(TAG, "notifyPairFailed::cancelExchange, ret: " + ret);
			ret = audioChannel.exchangeData(cmd_pairCancel, 5000);
			LogUtils.write(TAG, "notifyPairFailed::exchangeData, ret: " + ret);
			audioChannel.closeAudio();
			LogUtils.write(TAG, "notifyPairFailed::close ");
		}
		Handler handler = new Handler(Looper.getMainLooper()); 
		handler.postDelayed(new Runnable() { 
			public void run() { 
				if (pairingListener instanceof AudioJackPairingListenerWithDevice)
				{
					LogUtils.write(TAG, "notifyPairConfirmation with AudioJackPairingListenerWithDevice");
					((AudioJackPairingListenerWithDevice)pairingListener).onPairFailed();
				}
				else if (pairingListener instanceof AudioJackPairingListener)
				{
					LogUtils.write(TAG, "notifyPairConfirmation with AudioJackPairingListener");
					((AudioJackPairingListener)pairingListener).onPairFailed();
				}
				else
				{
					LogUtils.write(TAG, "No pairingListener to call for onPairFailed");
					return;
				}
	
				// Clearing the listener lets requestPairing accept a new request.
				pairingListener = null;
			} 
		}, 100); 
	}
	
	/**
	 * Posts onPairConfirmation to the main thread after 100 ms; the WithDevice variant also
	 * receives a Bluetooth Device built from the name and MAC read by the "#1" exchange. The
	 * listener is kept because the flow continues after the answer comes through confirmPairing.
	 */
	private void notifyPairConfirmation(final String receivedData, final String passkeyText, final String deviceName, final String macAddress)
	{
		Handler handler = new Handler(Looper.getMainLooper()); 
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				LogUtils.write(TAG, "notifyPairConfirmation");
				
				if (pairingListener instanceof AudioJackPairingListenerWithDevice)
				{
					((AudioJackPairingListenerWithDevice)pairingListener).onPairConfirmation(
							receivedData, passkeyText, buildDevice(deviceName, macAddress));
				}
				else if (pairingListener instanceof AudioJackPairingListener)
				{
					((AudioJackPairingListener)pairingListener).onPairConfirmation(
							receivedData, passkeyText);;
				}
			} 
		}, 100); 
	}

	/**
	 * Posts the success callback to the main thread after 100 ms and then clears the listener so a
	 * new pairing can be requested.
	 */
	private void notifyPairSuccess(final String deviceName, final String macAddress)
	{
		LogUtils.write(TAG, "notifyPairSuccess");
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// notify BT pairing is successful
				if (pairingListener instanceof AudioJackPairingListenerWithDevice)
				{
					((AudioJackPairingListenerWithDevice)pairingListener).onPairSucceeded(buildDevice(deviceName, macAddress));
				}
				else if (pairingListener instanceof AudioJackPairingListener)
				{
					((AudioJackPairingListener)pairingListener).onPairSucceeded();
				}
				pairingListener = null;
			}
		}, 100); 
	}

	/**
	 * Paired devices are always reported as RP450c over Bluetooth, whatever the current connection
	 * type.
	 */
	private Device buildDevice(String deviceName, String macAddress)
	{
		return new Device(DeviceType.RP450c, CommunicationType.Bluetooth, deviceName, macAddress);
	}
	
	/**
	 * A null context fails the request at once through notifyPairFailed(null). Otherwise a fresh
	 * confirmation condition is made before the task starts, so confirmPairing has something to
	 * open.
	 */
	private void startPairing()
	{
		if (context != null) {
			passkeyConfirmCondition = new ConditionVariable();
			new PairingTask().start();
		}
		else
		{
			LogUtils.write(TAG, "notifyPairFailed::request pairing failed");
			notifyPairFailed(null);
		}
	}

	/**
	 * Reads the condition into a local once so the null check and the open use the same object
	 * even if pairing ends and nulls the field meanwhile. When no confirmation is awaited, the
	 * answer is forced to false.
	 */
	@Override
    public void confirmPairing(Boolean doPair) {
    	
    	// reply ok to complete RP450c pairing
    	ConditionVariable condition = passkeyConfirmCondition;
    	if (condition != null)
    	{
    		passkeyMatched = doPair;
    		condition.open();
    	}
    	else
    	{
    		passkeyMatched = false;
    	}
    }

    /**
     * RKI is not supported over the audio jack.
     */
	@Override
	public boolean supportsRKI() {
		// RKI is not supported when the audio jack is the activated communication type
		return (getActivatedDeviceCommunicationType() != com.valnetia.roamreaderunifiedapi.constants.CommunicationType.AudioJack);
	}

	/**
	 * Runs the pairing sequence off the main thread and also serves as the Bluetooth passkey
	 * callback, so onPasskey can continue the flow through pairFromAudio on this task's
	 * audioChannel. deviceName and macAddress come from the "#1" reply; paired picks the success
	 * or failure path at the end of doInBackground.
	 */
	public class PairingTask extends AsyncTask<Void, Void, Void> implements BluetoothManager.PasskeyCallBack
	{
		/**
		 * Used by pairFromAudio, then closed on success or cancelled and closed by
		 * notifyPairFailed at the end of doInBackground.
		 */
		AudioChannel audioChannel = new AudioChannel();
		private CommunicationManagerBase bluetoothChannel = null;
		
		/**
		 * Stays 0 unless onPasskey stores one; setupConnectionViaBluetooth reads 0 as the device
		 * being already paired.
		 */
		private int passkey = 0;
		private String receivedData = "";
		private String passkeyText = "";
		private String macAddress;
		private String deviceName;
		private boolean paired; 

		private PairingTask()
		{
		}
		
		/**
		 * Uses its own AudioChannel, closed before every return once the open has succeeded. Sends
		 * "#1" and parses the reply as a length-prefixed MAC field followed by a length-prefixed
		 * name field, storing both in the task. Returns false on an open or exchange failure, an
		 * empty reply, or a length that overruns the data.
		 */
		private boolean turnConnectedDeviceBluetoothOn()
		{
			AudioChannel audioChannel = new AudioChannel();
	    	int ret;
	    	ret = audioChannel.openAudio();
	    	if (ret != 0)
	    	{
	    		LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--audio open failed,ret=" + ret);
	    		return false;
	    	}
	    	else
	    	{
	    		LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--audio open successful!");
	    	}
	
	    	// Send command "#1" to turn on Bluetooth interace of terminal, and return Bluetooth MAC address and device name
	    	audioChannel.clearReceived();
	    	ret = audioChannel.exchangeData(new byte[] { '#', '1' }, 10000);
	
			if (ret == 0)
			{
				LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--audio exchangeData successful!");
			}
			else
			{
				LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--audio exchangeData failed,ret=" + ret);
				audioChannel.closeAudio();
				return false;
			}
			
	    	int rcvLen = audioChannel.getReceivedCount();
	    	if (rcvLen == 0)
	    	{
	    		LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--no data receive");
				audioChannel.closeAudio();
				return false;
	    	}
			
	    	byte[] rcvData = audioChannel.readBytes(rcvLen);
	    	
	    	LogUtils.write(TAG, "rcvData=" + ByteUtils.byteArray2HexString(rcvData)+
	    			" = " + ByteUtils.byteArray2ASCIIString(rcvData));
	
	    	// analyse data from terminal
	    	int macLen = (rcvData[0]&0x00FF);
	    	LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--macLen=" + macLen);
	    	// The reply must hold the MAC length byte, the MAC and at least the name length byte.
	    	// Example: macLen 17 needs at least 19 bytes, with the MAC at indices 1..17 and the
	    	// name length at 18.
	    	if (macLen + 2 > rcvData.length)
	    	{
	    		LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--macLen+1>rcvData.length");
				audioChannel.closeAudio();
	    		return false;
	    	}
	    	byte[] macH = new byte[macLen];
	    	int idx = 0;
	    	idx += 1;
	    	for (int i = 0; i < macLen; i++)
	    	{
	    		macH[i] = rcvData[idx];
	    		idx++;
	    	}
	
	    	// idx now points just past the MAC, at the name length byte.
	    	int nameLen = (rcvData[idx]&0x00FF);
	    	LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--macLen=" + macLen);
	    	// The bytes left after the first length byte and the MAC must cover the name length
	    	// byte plus the name. Example: a 25-byte reply with macLen 17 leaves 7, allowing a
	    	// name of up to 6 bytes at indices 19..24.
	    	if (nameLen + 1 > rcvData.length - macLen - 1)
	    	{
	    		LogUtils.write(TAG, "turnConnectedDeviceBluetoothON--nameLen+1>rcvData.length-macLen-1");
				audioChannel.closeAudio();
	    		return false;
	    	}
	    	byte[] nameH = new byte[nameLen];
	    	// Recomputes the name start from the first byte: skip 1 length byte, the MAC, then 1
	    	// name length byte.
	    	idx = rcvData[0] + 1 + 1;
	    	for (int i = 0; i < nameLen; i++)
	    	{
	    		nameH[i] = rcvData[idx];
	    		idx++;
	    	}
	
	    	// Both fields are decoded with the platform default charset.
	    	String btNameStr = new String(nameH, 0, nameH.length);
	    	String btMacStr = new String(macH, 0, macH.length);
	
			LogUtils.write(TAG, "turnConnectedDeviceBluetoothON ok");
			LogUtils.write(TAG, "btNameStr=" + btNameStr + ",btMacStr=" + btMacStr);
	
			deviceName = btNameStr;
			macAddress = btMacStr;
	    	// extract Bluetooth name and MAC address finished
			audioChannel.closeAudio();
			return true;
		}
		
		/**
		 * Returns 0 when the Bluetooth open succeeded after a passkey was reported; 1 when it
		 * succeeded with passkey still 0, which is treated as already paired and also sets paired;
		 * and 2 when no Bluetooth manager is available or the open fails. The passkey callback is
		 * registered around openDevice and removed before returning.
		 */
		private int setupConnectionViaBluetooth()
		{
			int result = 0; // 0:success, 1:already paired,2: other error
			
			LogUtils.write(TAG, "setupConnectionViaBluetooth::setPasskeyCallback to " + this);
			BluetoothManager.setPasskeyCallback(this);
			
			bluetoothChannel = CommunicationManagerBase.getInstance(CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH,
										context); 
			if (bluetoothChannel != null)
			{
				long openTime = System.currentTimeMillis();
				result = bluetoothChannel.openDevice(macAddress);
				if (result == 0)
				{
					LogUtils.write(TAG, "openTime=" + (System.currentTimeMillis()-openTime));
					if (0 == passkey)
					{
						// already paired
						result = 1;
						paired = true;
					}
				}
				else
					result = 2;
			}
			else
				result = 2;
			
			LogUtils.write(TAG, "setupConnectionViaBluetooth::setPasskeyCallback to NULL");
			BluetoothManager.setPasskeyCallback(null);
			
			return result;
		}
		
		/**
		 * Returns 0 after releasing the Bluetooth channel's resources, or 1 when no channel was
		 * obtained.
		 */
		private int closeBluetoothChannel()
		{
			if (bluetoothChannel != null)
			{
				bluetoothChannel.closeResource();
				return 0;
			}
			return 1;
		}

		/**
		 * Any exception, such as one on a device without a Bluetooth adapter, is ignored so
		 * pairing carries on.
		 */
		private void startDiscovery2()
		{
			try {
				// Start discovery
				BluetoothAdapter.getDefaultAdapter().startDiscovery();
			}
			catch(Exception e)
			{
			}
		}

		/**
		 * Ends the discovery started before the connection attempt; failures are ignored as in
		 * startDiscovery2.
		 */
		private void stopDiscovery()
		{
			try {
				// Stop discovery
				BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
			}
			catch(Exception e)
			{
			}
		}
		
		/**
		 * Sends "#2", treats the reply text as the reader's code and formats the passkey to the
		 * same width, then notifies the listener and waits up to 30 s for confirmPairing. On a
		 * match it sends '#','3',0x01 and marks the task paired once that send succeeds, whether
		 * or not reply bytes arrive. Every path ends by resetting the confirmation state and
		 * opening pairFailedCondition so doInBackground can stop waiting.
		 */
		private void pairFromAudio(AudioChannel audioChannel)
		{
			LogUtils.write(TAG, "pairFromAudio::started");
			
			int ret = -999;
			
			if (audioChannel != null) ret = audioChannel.openAudio();
			if (ret == 0)
			{
				LogUtils.write(TAG, "pairFromAudio::audio open successful!");
			}
			else
			{
				LogUtils.write(TAG, "pairFromAudio::cannot open audio channel, ret: " + ret);
			}							

			if (ret == 0)
			{
				// send cmd: "#2"
		    	audioChannel.clearReceived();
		    	ret = audioChannel.exchangeData(new byte[] { '#', '2' }, 10000);
		    	if (ret == 0)
				{
		    		LogUtils.write(TAG, "pairFromAudio::audio exchangeData successful!"); 
		    		 	
					int count = audioChannel.getReceivedCount();
					if (count == 0)
					{
						LogUtils.write(TAG, "pairFromAudio::no data received");
					}
					else
					{
						byte[] rcvData = audioChannel.readBytes(count);
						LogUtils.write(TAG, "pairFromAudio::rcvData: " + ByteUtils.byteArray2HexString(rcvData) 
								+ " = " + ByteUtils.byteArray2ASCIIString(rcvData));
						
						// keep the received data and format the passkey to the same length
						receivedData = new String(rcvData, 0, rcvData.length);
						// Example: a 6-character reply with passkey 1234 gives the format "%06d"
						// and passkeyText "001234".
						passkeyText = String.format("%0"+receivedData.length()+"d", passkey);
						
						// notify PIN code
						notifyPairConfirmation(receivedData, passkeyText, deviceName, macAddress);

						// wait for the pairing confirmation before continuing the process...
						if (passkeyConfirmCondition != null && !passkeyConfirmCondition.block(30000))	// 30 sec
						{
							// Reached when the 30 s wait ends without confirmPairing; the pairing
							// is treated as refused.
							passkeyMatched = false;
							LogUtils.write(TAG, "pairFromAudio::passkeyConfirmCondition.block timeout");
						}
						else if (passkeyMatched)
						{
							// Also reached without waiting when passkeyConfirmCondition is null,
							// using whatever passkeyMatched holds.
							LogUtils.write(TAG, "pairFromAudio::passkeys match");
						}
						else
						{
							LogUtils.write(TAG, "pairFromAudio::passkeys DON'T match");
						}
						
						// Closing re-arms the condition, and the buffer is emptied so only bytes
						// from the next exchange are counted.
						if (passkeyConfirmCondition != null) passkeyConfirmCondition.close();
						audioChannel.clearReceived();

						// if passkeyMatched, help RP450 do the tasks		        	
			        	if (passkeyMatched)
						{
							// reply ok to pair
				        	ret = audioChannel.exchangeData(new byte[] { '#', '3', 0x01 }, 5000);
				        	if (ret == 0)
							{
			            		LogUtils.write(TAG, "pairFromAudio::audio exchangeData successful!"); 

								int count1 = audioChannel.getReceivedCount();
								if (count1 == 0)
								{
					        		LogUtils.write(TAG, "pairFromAudio::no data receive::pairingSuccessful");
					        		// pairing is done successfully at this point
					        		paired = true;
								}
								else
								{
									byte[] rcvData1 = audioChannel.readBytes(count1);
									LogUtils.write(TAG, "pairFromAudio::rcvData=" + ByteUtils.byteArray2HexString(rcvData1)+
						    			" = " + ByteUtils.byteArray2ASCIIString(rcvData1));
									
						        	LogUtils.write(TAG, "pairFromAudio::audio help bt pair finish");

						        	if (passkeyMatched)
						        	{
						        		LogUtils.write(TAG, "pairFromAudio::passkeyMatch::pairingSuccessful");
						        		// pairing is done successfully at this point
						        		paired = true;
						        	}
								}
							}
							else
							{
								LogUtils.write(TAG, "pairFromAudio::audio exchangeData failed, ret: " + ret);
								LogUtils.write(TAG, "pairFromAudio::cannot exchange data over audio channel");
							}
						}
						else
						{
							LogUtils.write(TAG, "pairFromAudio::passkeys do not match");
						}
					}
				}
				else
				{
					LogUtils.write(TAG, "pairFromAudio::audio exchangeData failed, ret:" + ret);				
				}
			}

			// Reset on every path so a later confirmPairing records a refusal and the next pairing
			// starts unmatched.
			passkeyConfirmCondition = null;
			passkeyMatched = false;

			LogUtils.write(TAG, "pairFromAudio:: call notifyPairFailedCondition.open()");
			// Null once doInBackground has finished and cleared it; then nobody is waiting to be
			// woken.
			if (pairFailedCondition != null) pairFailedCondition.open();
			
			LogUtils.write(TAG, "pairFromAudio:: ended");
		}
		
		/**
		 * Runs on the thread-pool executor so the task does not queue behind other AsyncTasks on
		 * the default serial executor.
		 */
		@SuppressLint("NewApi")
		public void start() {
		    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		
		/**
		 * Creates pairFailedCondition before the passkey callback is registered. If the reader
		 * turns Bluetooth on, a connection attempt runs with discovery active and the channel is
		 * closed afterwards; a result of 0 or 1 counts as paired. On success, audio is closed and
		 * success is posted. Otherwise it waits for pairFromAudio to finish, sends the cancel and
		 * reports failure.
		 */
		@Override
		public Void doInBackground(Void... arg0) {
			
			LogUtils.write(TAG, "PairTask.doInBackground entered");

			pairFailedCondition = new ConditionVariable();
			
			boolean isBluetoothOn = turnConnectedDeviceBluetoothOn();
			LogUtils.write(TAG, "isBluetoothOn::" + isBluetoothOn);

			if (isBluetoothOn)
			{
		        startDiscovery2();
				//Bluetooth is now on
				int ret = setupConnectionViaBluetooth();				
				LogUtils.write(TAG, "setupConnectionViaBluetooth::" + ret);
				if (0 == ret)
				{
					LogUtils.write(TAG, "setupConnectionViaBluetooth::Pairing Success");
					paired = true; // pairing is done successfully at this point
				}
				else if (1 == ret)
				{
					LogUtils.write(TAG, "setupConnectionViaBluetooth::Already Paired");
					paired = true; // pairing is done successfully at this point
				}
				else
				{
					LogUtils.write(TAG, "setupConnectionViaBluetooth::Pairing Failed");
					paired = false;
				}
				
				stopDiscovery();
				
				closeBluetoothChannel();
				if (bluetoothChannel != null) bluetoothChannel.closeDevice();
			}

			if (paired)
			{
				audioChannel.closeAudio();
				// notify BT pairing is successful
				notifyPairSuccess(deviceName, macAddress);
			}
			else
			{
				LogUtils.write(TAG, "PairTask.doInBackground block on notifyPairFailedCondition");
				// Returns as soon as pairFromAudio opens the condition, otherwise after 30 s.
				pairFailedCondition.block(30000); // until pairFromAudio has finished
				notifyPairFailed(audioChannel);
				
				// When the headset is unplugged but the manager still reports ready, the device is
				// closed so the closed state is reported once the audio link is gone.
				if (isHeadsetPluggedIn() == false && isReady())
				{
					LogUtils.write(TAG, "Call to startCloseDeviceTask to make ensure thatonDisconnected is invoked when headset is not plugged in");
					closeDevice(null);
				}
			}
			
			// Cleared so a pairFromAudio that finishes late does not open a condition nobody waits
			// on.
			pairFailedCondition = null;
			
			LogUtils.write(TAG, "PairTask.doInBackground exited");
			
			return null;
		}

		/**
		 * Called by the Bluetooth library with the passkey for this connection. The value is
		 * stored first, so if this happens before openDevice returns, setupConnectionViaBluetooth
		 * reports 0 rather than already paired. It then waits 3 s and runs pairFromAudio on the
		 * calling thread, which can block for the 30 s confirmation wait.
		 */
		@Override
		public void onPasskey(final int passkey) {

			this.passkey = passkey;
			LogUtils.write(TAG, "onPassKey:: " + passkey + ", now sleep for 3000ms");
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			pairFromAudio(audioChannel);
		}
	}
}
