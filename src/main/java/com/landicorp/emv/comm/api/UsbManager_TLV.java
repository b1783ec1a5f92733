/*
 * Reuses the HID manager's open, exchange, cancel and close logic, but opens the library in TLV
 * mode and frames outgoing data with a type byte and length. Incoming events are split by type:
 * 0x11 goes to the callback's onReceive and 0x12 to onProgress, each as a copy trimmed to recvLen
 * bytes. It keeps its own singleton, separate from the HID one, while sharing the parent's static
 * library handle and context.
 */
package com.landicorp.emv.comm.api;

import android.content.Context;
import android.util.Log;

import com.landicorp.usb.manager.UsbManagerAPI;
import com.landicorp.usb.parser.ParserThread;

public class UsbManager_TLV extends UsbManager_HID {
    private static String version2 = "1.1.8.1009";

    public UsbManager_TLV(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onReceive(byte eventType, int recvLen, byte[] recvData) {
        Log.d("UsbManager_TLV", "TLV onReceive: suceess! type:[" + eventType + "]len:[" + recvLen + "]data:[" + recvData + "]");
        if (mCallBack == null) {
            Log.e("UsbManager_TLV", "TLV onReceive: fail, CallBack is null");
            return;
        }

        byte[] data;

        // Each copy keeps only the first recvLen bytes, so a larger recvData buffer is trimmed;
        // any other event type is ignored without reaching the callback.
        if (eventType == (byte) 0x11) {
            data = new byte[recvLen];
            for (int i = 0; i < recvLen; ++i) {
                data[i] = recvData[i];
            }

            mCallBack.onReceive(data);
            Log.d("UsbManager_TLV", "TLV onReceive recvData=" + data);
        } else if (eventType == (byte) 0x12) {
            data = new byte[recvLen];
            for (int i = 0; i < recvLen; ++i) {
                data[i] = recvData[i];
            }

            mCallBack.onProgress(data);
            Log.d("UsbManager_TLV", "TLV onProgress recvData=" + data);
        }

    }

    /**
     * Separate from the parent's instance field, so UsbManager_HID.getInstance does not return
     * this object.
     */
    private static UsbManager_TLV instance3;

    public static UsbManager_TLV getInstance() {
        synchronized (UsbManager_TLV.class) {//保证线程安全
            if (instance3 != null) {
                return instance3;
            }
        }

        return null;
    }

    public static synchronized UsbManager_TLV getInstance(Context context) {
        Log.d("UsbManager_TLV", "UsbManager_TLV version=" + version2);
        if (instance3 != null) {//保证线程安全（instance==null需要再判断）
            return instance3;
        }

        if (context != null) {
            instance3 = new UsbManager_TLV(context);
            return instance3;
        }
        return null;
    }

    public static String getLibVersion() {
        return version2;
    }

    public int WriteDevice(byte[] buf) {

        // Returns -1 when called before any open, because this method uses mUsbManager without
        // creating it.
        if(mUsbManager == null) {
            Log.e("UsbManager_TLV", "please open first!");
            return -1;
        }

        byte type = (byte) 0x11;

        // Frames the payload under type 0x11 with its length; a 3-byte buffer, for example, goes
        // out as type 0x11, length 3, then the 3 bytes.
        int nRet = mUsbManager.writeDevice(type, buf.length, buf, TIME_OUT);
        if (nRet < 0) {
            Log.e("UsbManager_TLV", "TLV exchangeData: fail, ret=" + nRet);
            return nRet;
        }

        Log.d("UsbManager_TLV", "TLV exchangeData: success");

        mCallBack.onSendOK();
        return 0;
    }

    @Override
        public DeviceCommunicationChannel getDeviceCommunicationChannel () {
        return DeviceCommunicationChannel.USB_TLV;
    }

    @Override
    public int openDevice(String address,
                          CommunicationCallBack callBack,
                          CommunicationMode mode) {
        if (mUsbManager == null) {
            mUsbManager = UsbManagerAPI.getInstance(mContext);
        }

        // Reached through the parent's openDevice chain, which checks for duplex mode first, so
        // TLV opens return -5 for any other mode as well.
        int nRet = mUsbManager.openDevice(address, this, ParserThread.UsbMode.MODE_TLV);
        if (nRet == 0) {
            mOpenFlag = true;
            mCallBack = callBack;
            mCommMode = mode;

            Log.d("UsbManager_TLV", "TLV OpenDevice: success");
            mbIsconnected = true;
        } else {
            Log.e("UsbManager_TLV", "TLV OpenDevice: fail, ret=" + nRet);
        }

        return nRet;
    }

}
