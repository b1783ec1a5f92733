// Stand-in for the Landi Bluetooth link library (BluetoothManager): no Bluetooth socket is opened.
// Opening any address succeeds without a passkey and every command is answered at once by the
// simulated reader in SimulatedLinkReader (LED pairing commands echoed, anything else 9000).
// A firmware download completes at once.
package com.landicorp.emv.comm.api;

import android.content.Context;

import java.util.List;

/**
 * One instance is shared and is built on the first getInstance call, whatever the context. It
 * keeps a connected flag: every openDevice overload sets it, and closeDevice or closeResource
 * clears it. While the flag is clear, exchangeData returns -2; otherwise it calls onSendOK, then
 * onReceive, and returns 0. The passkey callback and the opening timeout are only stored.
 * calibrateCommParameter returns false without calling back.
 */
public class BluetoothManager extends CommunicationManagerBase {
    private static BluetoothManager instance;
    private static PasskeyCallBack passkeyCallBack;

    private CommunicationCallBack callBack;
    private boolean connected;
    private int openingBreakTimeout;

    /**
     * Told the passkey when pairing needs one; this stand-in pairs without a passkey.
     */
    public interface PasskeyCallBack {
        void onPasskey(int passkey);
    }

    private BluetoothManager() {
    }

    public static synchronized BluetoothManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothManager();
        }
        return instance;
    }

    public static void setPasskeyCallback(PasskeyCallBack callBack) {
        passkeyCallBack = callBack;
    }

    public void setOpeningBreakTimeout(int timeoutMillis) {
        openingBreakTimeout = timeoutMillis;
    }

    @Override
    public int openDevice(String address) {
        connected = true;
        return 0;
    }

    @Override
    public int openDevice(String address, CommunicationCallBack callBack, CommunicationMode mode) {
        this.callBack = callBack;
        connected = true;
        return 0;
    }

    @Override
    public int openDevice(String address, CommParameter param, CommunicationCallBack callBack, CommunicationMode mode) {
        return openDevice(address, callBack, mode);
    }

    @Override
    public void breakOpenProcess() {
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public int exchangeData(List<Byte> data, long timeOutMs, CommunicationCallBack callBack) {
        if (!connected) {
            return -2;
        }
        this.callBack = callBack;
        callBack.onSendOK();
        callBack.onReceive(SimulatedLinkReader.answer(data));
        return 0;
    }

    @Override
    public int cancelExchange() {
        return 0;
    }

    @Override
    public void closeDevice() {
        connected = false;
    }

    @Override
    public void closeResource() {
        connected = false;
    }

    @Override
    public boolean calibrateCommParameter(String commParam, CalibrateParamCallback callback) {
        return false;
    }

    @Override
    public void stopCalibrate() {
    }

    @Override
    public DeviceCommunicationChannel getDeviceCommunicationChannel() {
        return DeviceCommunicationChannel.BLUETOOTH;
    }

    @Override
    public void setCallBack(CommunicationCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void downLoad(String filePath, DownloadCallback callback) {
        SimulatedLinkReader.download(filePath, callback);
    }

    @Override
    public void newDownload(String filePath, DownloadCallback callback) {
        SimulatedLinkReader.download(filePath, callback);
    }

    @Override
    public void cancelDownload() {
    }
}
