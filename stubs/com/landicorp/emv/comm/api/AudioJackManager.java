// Stand-in for the Landi audio-jack link library (AudioJackManager): there is no reader on an
// audio jack here. Opening always succeeds and every command is answered at once by a simulated
// reader: the internal LED pairing commands (payload FFFFFFFF..) are echoed back, which means
// "no LED sequence to confirm", and any other command gets status word 9000 with no data.
// Calibration succeeds with default parameters and a firmware download completes at once.
package com.landicorp.emv.comm.api;

import android.content.Context;

import java.util.List;

public class AudioJackManager extends CommunicationManagerBase {
    private static AudioJackManager instance;

    private CommunicationCallBack callBack;
    private boolean connected;

    private AudioJackManager() {
    }

    public static synchronized AudioJackManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioJackManager();
        }
        return instance;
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

    public void closeAudioResource() {
        connected = false;
    }

    @Override
    public boolean calibrateCommParameter(String commParam, CalibrateParamCallback callback) {
        callback.onProgress(100);
        callback.onComplete(0, new CommParameter());
        return true;
    }

    @Override
    public void stopCalibrate() {
    }

    @Override
    public DeviceCommunicationChannel getDeviceCommunicationChannel() {
        return DeviceCommunicationChannel.AUDIOJACK;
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
