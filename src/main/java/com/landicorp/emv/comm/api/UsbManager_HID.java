/*
 * Adapts a shared USB manager library to the communication-manager interface for a device opened
 * in HID mode. Callers get one instance through getInstance(Context) and open the device through
 * the openDevice chain. They then send with exchangeData, which stores the callback and hands a
 * byte array to WriteDevice. The library calls onReceive and onError on this object, and both
 * forward to the stored CommunicationCallBack; an unplug error also closes the device. mOpenFlag
 * and mbIsconnected are set together on a successful open and cleared together by closeDevice, and
 * exchangeData and cancelExchange refuse to act unless both are set.
 */
package com.landicorp.emv.comm.api;

import android.content.Context;
import android.util.Log;

import com.landicorp.usb.manager.UsbCallback;
import com.landicorp.usb.manager.UsbManagerAPI;
import com.landicorp.usb.parser.ParserThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UsbManager_HID extends CommunicationManagerBase implements  UsbCallback {
    /**
     * Returned by getLibVersion and logged on every getInstance(Context) call.
     */
    private static String version = "1.1.10.1009";

    public UsbManager_HID(Context context)
    {
        mContext = context;
    }

    /**
     * Static, so every construction, including a subclass instance, overwrites the context later
     * used to obtain the shared UsbManagerAPI.
     */
    protected static Context mContext = null;
    protected CommunicationCallBack mCallBack = null;
    protected CommunicationMode mCommMode = CommunicationMode.MODE_DUPLEX;
    /**
     * Guards mOpenFlag across open, close, exchange and cancel, which can run on different
     * threads.
     */
    protected Object mOpenFlagLock = new Object();
    protected boolean mOpenFlag = false;

    /**
     * Static and created lazily on the first open or discovery, so this class and its subclass
     * share one library handle; closeDevice does not clear it.
     */
    protected static UsbManagerAPI mUsbManager = null;

    /**
     * Timeout passed to every write made by this class and its subclass.
     */
    public static final int TIME_OUT = 3000;
    public static final int MAX_SEND_LENGTH = 2048;


    /**
     * Codes the library reports through onError; onError forwards each of these except
     * FRAME_SUCCESS and FRAME_DATA_LENGTH_ERROR, which are only logged.
     */
    public static final int FRAME_SUCCESS = 0,
            FRAME_STX_ERROR = -1,
            FRAME_VERSION_ERROR = -2,
            FRAME_LENGTH_ERROR = -3,
            FRAME_LRC_ERROR = -4,
            FRAME_ETX_ERROR = -5,
            FRAME_DATA_LENGTH_ERROR = -6,
            FRAME_USB_UNPLUG_ERROR = -10,
            FRAME_LOST_PACKAGE = -11;
    /**
     * Delivered through onError by cancelExchange after a successful cancel, so callbacks must
     * treat this code as success and not as a failure.
     */
    public static final int CANCEL_SUCCESS = 12;
    protected boolean mbIsconnected = false;

    @Override
    public void onReceive(byte eventType, int recvLen, byte[] recvData) {
        Log.i("UsbManager_HID", "HID onReceive: suceess! type:[" + eventType + "]len:[" + recvLen + "]data:[" + recvData + "]");
        if(mCallBack == null) {
            Log.e("UsbManager_HID", "HID onReceive: fail, CallBack is null");
            return ;
        }

        mCallBack.onReceive(recvData);
        Log.i("UsbManager_HID", "HID onReceive recvData=" + recvData);
    }

    @Override
    public void onError(int i) {
        Log.d("UsbManager_HID", "onError! " + i);
        if(mCallBack == null) {
            Log.e("UsbManager_HID", "onError: fail, CallBack is null");
            return ;
        }

        if( i == FRAME_STX_ERROR) {
            mCallBack.onError(i, "protocol stx error");
            Log.d("UsbManager_HID", "onError: code[" + i + "] protocol stx error");
        } else if(i == FRAME_VERSION_ERROR) {
            mCallBack.onError(i, "protocol version error");
            Log.d("UsbManager_HID", "onError: code[" + i + "] protocol version error");
        } else if(i == FRAME_LENGTH_ERROR) {
            mCallBack.onError(i, "protocol length error");
            Log.d("UsbManager_HID", "onError: code[" + i + "] protocol length error");
        } else if(i == FRAME_LRC_ERROR) {
            mCallBack.onError(i, "protocol lrc error");
            Log.d("UsbManager_HID", "onError: code[" + i + "] protocol lrc error");
        } else if(i == FRAME_ETX_ERROR) {
            mCallBack.onError(i, "protocol etx error");
            Log.d("UsbManager_HID", "onError: code[" + i + "] protocol etx error");
        } else if(i == FRAME_LOST_PACKAGE) {
            mCallBack.onError(i, "package lost");
            Log.d("UsbManager_HID", "onError: code[" + i + "] package lost");
        } else if(i == FRAME_USB_UNPLUG_ERROR) {
            mCallBack.onError(i, "usb device unpluged");
            // Closing here clears both flags, so later exchangeData and cancelExchange calls
            // return -1 instead of writing to the removed device.
            closeDevice();
            Log.d("UsbManager_HID", "onError: code[" + i + "] usb device unpluged");
        }
    }
    @Override
    public void cancelDownload() {
    }

    private static UsbManager_HID instance;

    /**
     * Returns the instance only if getInstance(Context) already created it; it never creates one.
     */
    public static UsbManager_HID getInstance(){
        synchronized (UsbManager_HID.class) {//保证线程安全
            if (instance != null) {
                return instance;
            }
        }

        return null;
    }

    /**
     * Creates the instance on the first call with a non-null context; later calls return it
     * whatever context they pass, and a null context before creation yields null.
     */
    public static synchronized UsbManager_HID getInstance(Context context){
        Log.d("UsbManager_HID", "UsbManager_HID version=" + version);
        if (instance != null) {//保证线程安全（instance==null需要再判断）
            return instance;
        }

        if(context != null) {
            instance = new UsbManager_HID(context);
            return instance;
        }
        return null;
    }

    public static String getLibVersion()
    {
        return version;
    }

    // 建立连接。
    public int openDevice(String address) {
        return openDevice(address, (CommParameter) null);
    }

    //
    // * <CommParameter param> 对usb不生效，传null即可
    public int openDevice(String address, CommParameter param){
        // Opens in duplex with a null callback, so onReceive drops data until setCallBack or
        // exchangeData supplies one.
        return openDevice(address, param, null, CommunicationMode.MODE_DUPLEX);
    }

    // 建立连接。
    //
    // * <string address>
    // * <CommParameter param> 对usb不生效，传null即可
    // * <CommunicationCallBack callBack>
    // * <CommunicationMode mode> 通信模式，仅支持双工
    public int openDevice(String address, CommParameter param, CommunicationCallBack callBack, CommunicationMode mode){
        synchronized(mOpenFlagLock) {
            Log.d("UsbManager_HID", "OpenDevice");

            // -5 is returned before any library call when the mode is not duplex.
            if(mode != CommunicationMode.MODE_DUPLEX) {
                Log.e("UsbManager_HID", "OpenDevice: fail, the communication mode is not duplex");
                return -5;
            }

            // Dispatched dynamically, so a subclass override of the three-argument openDevice
            // chooses the USB mode.
            return openDevice(address, callBack, mode);
        }
    }

    public synchronized int openDeviceWithSetpin(String address, String PINVersion, CommunicationCallBack callBack) {
        return 0;
    }

    public synchronized int openDeviceWithSetpin(String address, String PINVersion, CommunicationCallBack callBack, CommunicationMode mode) {
        return 0;
    }

    /**
     * Opens without an address; otherwise it follows the same path as the addressed variant.
     */
    public int openDevice(CommunicationCallBack callBack, CommunicationMode mode) {
        if(mUsbManager == null) {
            mUsbManager = UsbManagerAPI.getInstance(mContext);
        }

        int nRet = mUsbManager.openDevice(this, ParserThread.UsbMode.MODE_HID);
        if(nRet == 0) {
            mOpenFlag = true;
            mCallBack = callBack;
            mCommMode = mode;

            Log.d("UsbManager_HID", "HID OpenDevice: success");
            mbIsconnected = true;
        } else {
            Log.e("UsbManager_HID", "HID OpenDevice: fail, ret=" + nRet);
        }

        return nRet;
    }

    public int openDevice(String address, CommunicationCallBack callBack, CommunicationMode mode) {
        if(mUsbManager == null) {
            mUsbManager = UsbManagerAPI.getInstance(mContext);
        }

        int nRet = mUsbManager.openDevice(address, this, ParserThread.UsbMode.MODE_HID);
        // Callback and mode are recorded only when the library returns 0; any other result leaves
        // the flags, callback and mode untouched and is returned as is.
        if(nRet == 0) {
            mOpenFlag = true;
            mCallBack = callBack;
            mCommMode = mode;

            Log.d("UsbManager_HID", "HID OpenDevice: success");
            mbIsconnected = true;
        } else {
            Log.e("UsbManager_HID", "HID OpenDevice: fail, ret=" + nRet);
        }

        return nRet;
    }

    /**
     * Returns 1 for duplex and 0 for any other mode.
     */
    public int getCommunicationMode() {
        if(mCommMode == CommunicationMode.MODE_DUPLEX) {
            return 1;
        }

        Log.e("UsbManager_HID", "getCommunicationMode: the communication mode is not duplex");
        return 0;
    }


    public ArrayList<DeviceInfo> getBondedDevices() {
        return null;
    }

    public synchronized boolean isConnected() {
        return mbIsconnected;
    }

    public synchronized int exchangeData(List<Byte> data, long timeOutMs) {
        // 这里使用默认的回调函数，也就是关联对象中的回调
        return  exchangeData(data, timeOutMs, mCallBack) ;
    }


    public synchronized int exchangeData(List<Byte> data, long timeOutMs, CommunicationCallBack callBack)
    {
        Log.d("UsbManager_HID","exchangeData data:"+data+", timeout:"+timeOutMs);
        if(!mbIsconnected) {
            Log.e("UsbManager_HID","usb device is not connected!");
            return  -1;
        }

        synchronized(mOpenFlagLock) {
            if(!mOpenFlag) {
                Log.e("UsbManager_HID", "exchangeData: fail, is not open");
                return -1;
            }
        }

        // The given callback replaces the stored one, so onReceive and onError for this and later
        // exchanges go to it.
        if(mCommMode == CommunicationMode.MODE_DUPLEX && callBack != null)
        {
            mCallBack = callBack; // 这里进行赋值

            // Unboxes the list element by element; for example a List of 1 and 2 becomes the
            // two-byte array {1, 2}.
            byte[] bytes = new byte[data.size()];
            for (int i = 0; i < data.size(); i++) {
                bytes[i] = data.get(i);
            }
            // WriteDevice is overridable, so a subclass can frame the same bytes differently.
            return WriteDevice(bytes);
        }


        Log.e("UsbManager_HID", "exchangeData: fail, the communication mode is not duplex, or the CallBack parameter is null");
        return -2;
    }




    public void breakOpenProcess(){

    }

    // 断开连接
    public synchronized void closeDevice(){
        // Only an open device is closed, so repeated calls, including the one made on an unplug
        // error, do nothing.
        synchronized(mOpenFlagLock){
            if(mOpenFlag) {
                mUsbManager.closeDevice();
                mOpenFlag = false;
                Log.d("UsbManager_HID", "closeDevice: success");
                mbIsconnected = false;
            }
        }
    }

    public synchronized void  closeResource(){

    }

    public synchronized int cancelExchange()
    {
        Log.d("UsbManager_HID", "cancelExchange()");
        if(!mbIsconnected) {
            Log.e("UsbManager_HID","cancelExchange: usb device is not connected!");
            return  -1;
        }

        synchronized(mOpenFlagLock) {
            if(!mOpenFlag) {
                Log.e("UsbManager_HID", "cancelExchange: fail, is not open");
                return -1;
            }
        }

        if(CommunicationMode.MODE_DUPLEX != mCommMode) {
            Log.e("UsbManager_HID", "cancelExchange: fail, the communication mode is not duplex");
            return -2;
        }

        // Sends a command with type byte 0x16, zero length and no payload under the usual timeout.
        int nRet = mUsbManager.writeDevice((byte)0x16,0,null, TIME_OUT);
        if(nRet < 0) {
            Log.e("UsbManager_HID", "cancelExchange: send fail, ret=" + nRet);
            return nRet;
        }
        Log.d("UsbManager_HID", "cancelExchange: success");
        // Success is reported through onError with CANCEL_SUCCESS; the method itself returns the
        // non-negative write result.
        if(mCallBack != null) {
            mCallBack.onError(CANCEL_SUCCESS, "Cancel success.");
        }
        return nRet;

    }

    public int WriteDevice(byte[] buf) {
        // On success this returns 0 rather than the library result, after calling onSendOK; it
        // needs mCallBack set, which exchangeData ensures before calling here.
        int nRet = mUsbManager.writeDevice_hid(buf,TIME_OUT);
        if(nRet < 0) {
            Log.e("UsbManager_HID", "HID exchangeData: fail, ret=" + nRet);
            return nRet;
        }

        Log.d("UsbManager_HID", "HID exchangeData: success");

        mCallBack.onSendOK();

        return 0;
    }



    // -------------------------------------------------
    // 关于校准的接口
    // -------------------------------------------------

    // 校准commparam
    public synchronized boolean calibrateCommParameter(String commParam, CalibrateParamCallback callback){
        return true;
    }

    public synchronized void stopCalibrate(){

    }

    // 得到链接方式，蓝牙，usb等。
    public DeviceCommunicationChannel getDeviceCommunicationChannel(){
        return DeviceCommunicationChannel.USB_HID;
    }

    public void setCallBack(CommunicationCallBack callBack){
        mCallBack = callBack;
    }

    // -------------------------------------------------
    // 获得回调函数的接口
    // -------------------------------------------------
    public CommunicationCallBack getCallBack(){
        return mCallBack;
    }

    /**
     * The stored mContext, not the argument, is used when the library handle has to be created.
     */
    public synchronized Map<String, String> startDiscovery(Context context) {
        Log.d("UsbManager_HID", "USB startDiscovery...");
        if(mUsbManager == null) {
            mUsbManager = UsbManagerAPI.getInstance(mContext);
        }

        return mUsbManager.StartDiscovery();
    }

    @Override
    public void downLoad(String s, DownloadCallback callback) {

    }

    @Override
    public void newDownload(String s, DownloadCallback callback) {
    }
}
