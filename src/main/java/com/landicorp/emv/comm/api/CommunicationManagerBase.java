/*
 * Defines the operations that every Landi reader link provides, plus a factory that maps a channel
 * to the link object returned by that subclass's getInstance. Callers get a link from getInstance,
 * open it, exchange data with callbacks, then close it; the subclasses hold the actual transport.
 */
package com.landicorp.emv.comm.api;

import android.content.Context;

import java.util.List;

/**
 * Base of the Landi links to a reader (audio jack, Bluetooth, USB HID, USB TLV). getInstance hands
 * out the shared link for a channel. Open, exchange and close return 0 on success and a negative
 * code on failure; answers arrive through the CommunicationCallBack.
 */
public abstract class CommunicationManagerBase {
    private static final String LIB_VERSION = "1.0.0";

    public enum DeviceCommunicationChannel {
        AUDIOJACK,
        BLUETOOTH,
        USB_HID,
        USB_TLV
    }

    public enum CommunicationMode {
        MODE_DUPLEX
    }

    /**
     * Each of the four enum values has its own case, so the default null only comes back for
     * values added later without a case. A null channel throws NullPointerException at the switch.
     */
    public static CommunicationManagerBase getInstance(DeviceCommunicationChannel channel, Context context) {
        switch (channel) {
            case AUDIOJACK:
                return AudioJackManager.getInstance(context);
            case BLUETOOTH:
                return BluetoothManager.getInstance(context);
            case USB_HID:
                return UsbManager_HID.getInstance(context);
            case USB_TLV:
                return UsbManager_TLV.getInstance(context);
            default:
                return null;
        }
    }

    /**
     * Returns the fixed LIB_VERSION text and does not ask the reader.
     */
    public static String getLibVersion() {
        return LIB_VERSION;
    }

    public abstract int openDevice(String address);

    public abstract int openDevice(String address, CommunicationCallBack callBack, CommunicationMode mode);

    public abstract int openDevice(String address, CommParameter param, CommunicationCallBack callBack, CommunicationMode mode);

    public abstract void breakOpenProcess();

    public abstract boolean isConnected();

    public abstract int exchangeData(List<Byte> data, long timeOutMs, CommunicationCallBack callBack);

    public abstract int cancelExchange();

    public abstract void closeDevice();

    public abstract void closeResource();

    public abstract boolean calibrateCommParameter(String commParam, CalibrateParamCallback callback);

    public abstract void stopCalibrate();

    public abstract DeviceCommunicationChannel getDeviceCommunicationChannel();

    public abstract void setCallBack(CommunicationCallBack callBack);

    public abstract void downLoad(String filePath, DownloadCallback callback);

    public abstract void newDownload(String filePath, DownloadCallback callback);

    public abstract void cancelDownload();
}
