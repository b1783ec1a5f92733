/*
 * Drives one attached USB device over a bulk IN/OUT endpoint pair through the Android USB host
 * API, as a singleton obtained from getInstance. An open call picks a device whose vendor/product
 * pair is one of four fixed pairs. It registers a detach receiver and a permission receiver on
 * their own handler threads. It then blocks on a ConditionVariable until an InitThread has claimed
 * an interface and chosen endpoints, either at once when permission is already held or after the
 * permission broadcast. On success it starts a ReadThread given the connection and IN endpoint and
 * links it to the ParserThread supplied beforehand. Reads, writes and control transfers share one
 * ReentrantLock and refuse to run until an open has succeeded; closeDeviceUSB tears the open down
 * again.
 */
package com.landicorp.usb.driver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.landicorp.usb.manager.UsbCallback;
import com.landicorp.usb.parser.ParserThread;
import com.landicorp.usb.util.BytesUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The constructor is private, so the instance comes only from getInstance(Context), which creates
 * it lazily. Open state lives in instance fields, but the Context is static and shared by
 * whichever instance exists.
 */
public class UsbDeviceDriver {
    private static final String TAG = "usbDeviceDriver";
    /**
     * Action of the permission PendingIntent; permissionReceiver is registered for this same
     * action, so the two uses must stay equal.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private static final String VERSION = "1.1.5.0914";

    /**
     * Set by the constructor and by getInstance(Context) when another Context is passed. Every
     * receiver registration, system-service lookup and PendingIntent goes through it.
     */
    private static Context appContext = null;
    private UsbManager usbManager = null;
    private UsbDevice usbDevice = null;
    private UsbInterface usbInterface = null;
    private UsbEndpoint inEndpoint = null;
    private UsbEndpoint outEndpoint = null;
    /**
     * Largest packet of the IN endpoint; readUsbDevice splits requests into pieces of at most this
     * size. It stays 64 until initEndpoints finds an IN endpoint, and close does not reset it.
     */
    private int inMaxPacketSize = 64;
    private int outMaxPacketSize = 64;
    /**
     * Pair of the device chosen by an open call; initInterfaceAndEndpoint reads them to pick
     * interface 0 for one pair. Close leaves them as they are.
     */
    private int vendorId = 0;
    private int productId = 0;
    private UsbDeviceConnection connection = null;
    private PendingIntent permissionIntent;
    /**
     * Handshake between the opening thread and InitThread. Each open attempt creates a fresh one
     * and blocks on it, and InitThread opens it once interface setup has finished, whether it
     * succeeded or not.
     */
    private ConditionVariable permissionCondition = null;
    /**
     * Handler threads on which the detach and permission broadcasts are delivered. Because
     * openDeviceUSB blocks while waiting for the permission result, that broadcast has to run on a
     * looper other than the caller's; a dedicated thread lets it arrive during the wait.
     */
    private HandlerThread receiverThread = null;
    private Handler receiverHandler = null;
    private HandlerThread permissionThread = null;
    private Handler permissionHandler = null;

    /**
     * Written by InitThread and read by openDeviceUSB after the wait. deviceOpened, below, is set
     * only at the end of a successful open and gates every transfer method.
     */
    private boolean interfaceReady = false;
    private boolean deviceOpened = false;

    /**
     * Every open, close, read, write and control-transfer method takes it first and releases it on
     * each of its return paths.
     */
    private Lock lock = new ReentrantLock();
    private static UsbDeviceDriver mUsbDeviceDriver = null;
    /**
     * Receives onError(-10) from detachReceiver; stays null until setCallback is given a non-null
     * value.
     */
    private UsbCallback callback = null;

    /**
     * readThread is created on each successful open and cancelled on close. parserThread must be
     * supplied through setParserThread before opening, because a successful open calls
     * setReadThread on it.
     */
    private ReadThread readThread = null;
    private ParserThread parserThread = null;

    /**
     * Vendor ID compared by detachReceiver; only detach events for devices with this ID reach the
     * callback.
     */
    final private int ingenicoVendorId = 0x26F1;

    /**
     * 接收USB热插拔事件
     */
    private final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        // Runs on receiverThread. Attach events are only logged. For a detach it reads the device
        // from EXTRA_DEVICE and reports error -10 to the callback when the vendor ID is 0x26F1;
        // this receiver itself does not close the connection or change any field.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "receive attach or detach broadcast");
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                Log.d(TAG, "# ACTION_USB_DEVICE_ATTACHED #");
            }
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Check connected device
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                Log.w(TAG, "# Vendor ID #: " + usbDevice.getVendorId());
                Log.w(TAG, "# Device ID #: " + usbDevice.getDeviceId());
                if (ingenicoVendorId == usbDevice.getVendorId()) {
                    Log.w(TAG, "# ACTION_USB_DEVICE_DETACHED - Ingenico Device #");
                    if (callback != null) {
                        callback.onError(-10);
                    }
                } else {
                    Log.w(TAG, "# ACTION_USB_DEVICE_DETACHED - Other Device #");
                }
            }
        }
    };
    /**
     * 接收用户USB操作权限
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        // Runs on permissionThread after requestPermission. It ignores intents without a device
        // and devices other than the one being opened. A grant starts InitThread, which finishes
        // the open. A denial is only logged, so the condition is never opened and openDeviceUSB
        // returns -3 once its 30 s wait ends.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Removes carriage returns and line feeds so the action string stays on one log line.
            Log.d(TAG, "receive UsbPermission broadcast,action=" + action.replaceAll("[\r\n]", ""));
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (device == null) {
                        Log.d(TAG, "usbDevice == null, return");
                        return;
                    }
                    if (usbDevice.equals(device)) {
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            Log.d(TAG, "PERMISSION_GRANTED");
                            new InitThread().start();
                        } else {
                            Log.d(TAG, "permission denied for device " + device);
                        }
                    } else {
                        Log.d(TAG, "mUsbDevice not equal  usbDevice, return");
                    }
                }
            }
        }
    };

    /**
     * 初始化接口和端点
     */
    private class InitThread extends Thread {
        /**
         * Performs interface and endpoint setup off both the caller and the broadcast threads.
         * Whatever the result, it records readiness before opening the condition, so the open call
         * sees the final value as soon as it wakes.
         */
        @Override
        public void run() {
            int ret = -1;
            ret = initInterfaceAndEndpoint(usbDevice);
            if (ret != 0) {
                Log.e(TAG, "initInterfaceAndEndpoint failed,ret=" + ret);
                setInterfaceReady(false);
            } else {
                setInterfaceReady(true);
            }
            getPermissionCondition().open();
        }
    }


    /**
     * 构造方法,获取上下文参数
     *
     * @param ctx 上下文
     */
    private UsbDeviceDriver(Context ctx) {
        // Only stores the Context; no USB work happens until an open call.
        setContext(ctx);
    }

    /**
     * 初始化接口和端点
     *
     * @param usbDevice Usb设备
     * @return 表示成功或者失败的错误码
     */
    private int initInterfaceAndEndpoint(UsbDevice usbDevice) {
        // Returns 0 on success, -1 for a null device, -2 when the device has no interfaces, -4
        // when openDevice fails and -3 when the interface cannot be claimed, in which case the new
        // connection is closed again.
        if (usbDevice == null) {
            Log.d(TAG, "initInterfaceAndEndpoint--usbDevice==null");
            return -1;
        }
        Log.d(TAG, "InterfaceCount:" + usbDevice.getInterfaceCount());
        // Each pass stores the interface in the field, so the loop ends with the last interface
        // selected unless the pair 0x26F1/0x56B0 stops it at index 0. For example, a device with
        // three interfaces and another pair ends on interface 2.
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = usbDevice.getInterface(i);
            Log.d(TAG, "interface:" + i + ",EndpointCount:" + usbInterface.getEndpointCount() + ",Interface:" + usbInterface.toString());
            this.usbInterface = usbInterface;
            /**
             * 如果是rp的cdc设备,则直接使用interface=0的接口
             */
            if (vendorId == 0x26F1 && productId == 0x56B0 && i == 0) {
                Log.d(TAG, "find rp cdc interface");
                break;
            }
        }
        // This is the field, since the loop variable is out of scope here; it is null only when
        // the loop ran zero times.
        if (usbInterface != null) {
            //open device and claim interface
            UsbDeviceConnection connection = usbManager.openDevice(usbDevice);
            if (connection == null) {
                Log.d(TAG, "mUsbManager.openDevice failed");
                return -4;
            }
            // With force set to true, claimInterface detaches any kernel driver bound to the
            // interface before claiming it.
            if (connection.claimInterface(usbInterface, true)) {
                Log.d(TAG, "find interface");
                this.connection = connection;
            } else {
                connection.close();
                return -3;
            }
            //init endpoints
            this.initEndpoints(connection, usbInterface);
        } else {
            Log.d(TAG, "not find interface");
            return -2;
        }
        return 0;
    }

    /**
     * 控制传输方法
     *
     * @param requestType 请求类型
     * @param request     请求值
     * @param value       指定功能的具体代码
     * @param index       USB设备的索引
     * @param buffer      控制传输的内容
     * @param length      传输内容的长度
     * @param timeout     提供超时时间，在下面的控制设备中指操作超时的时间，单位为毫秒
     * @return 成功返回传输的数据的长度，失败返回负数
     */
    public int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
        // Requires an open device. Hands the arguments to UsbDeviceConnection.controlTransfer and
        // returns its result: the byte count on success or a negative value on failure. The buffer
        // is logged as hex before the transfer.
        lock.lock();
        if (deviceOpened == false) {
            Log.d(TAG, "usb device not open");
            lock.unlock();
            return -1;
        }
        Log.d(TAG, "controlTransfer, requestType: " + requestType + ", request: " + request + ", value: " + value + ", index: " + index + ", buffer: " + BytesUtil.toHexString(buffer) + ", length: " + length + ", timeout: " + timeout);
        int ret = connection.controlTransfer(requestType, request, value, index, buffer, length, timeout);
        if (ret < 0) {
            Log.e(TAG, "controlTransfer failed: " + ret);
        }
        Log.e(TAG, "controlTransfer data bytes: " + ret + " success!");
        lock.unlock();
        return ret;
    }

    /**
     * 从cdc-acm设备获取数据
     *
     * @param readBuffer 存放读取数据的缓冲区
     * @param len        读取数据的长度
     * @param timeout    读取时间
     * @return 成功返回读取的字节数,失败返回负数
     */
    public int readUsbDevice(byte[] readBuffer, int len, int timeout) {
        // Returns -1 when not open, -2 when the buffer is null or shorter than len, and -3 when
        // the first transfer fails. Otherwise it returns the number of bytes copied into
        // readBuffer starting at index 0.
        lock.lock();
        if (deviceOpened == false) {
            Log.d(TAG, "readUsbDevice usb device is not open");
            lock.unlock();
            return -1;
        }
        Log.d(TAG, "readUsbDevice, len: " + len + ", timeout: " + timeout);
        if (readBuffer != null && readBuffer.length >= len) {
            int actual = 0;
            // Requests pieces of at most inMaxPacketSize bytes until len bytes have arrived. With
            // len 150 and a 64-byte endpoint, full replies come as 64, 64 and 22 bytes. A short
            // reply only lowers len, so the next request asks for the rest.
            while (len != 0) {
                int actualLen = len;
                if (actualLen > inMaxPacketSize) {
                    actualLen = inMaxPacketSize;
                }
                byte[] data = null;
                byte[] ret = bulkTransferRead(actualLen, timeout);
                // A failure after some data has arrived ends the loop and returns the partial
                // count instead of an error.
                if (ret == null) {
                    if (actual > 0) {
                        break;
                    }
                    Log.e(TAG, "readUsbDevice failed!");
                    lock.unlock();
                    return -3;
                } else {
                    // A zero-length reply is retried once with the same size. A second failure, or
                    // a second empty reply, is handled like the first failure.
                    if (ret.length == 0) {
                        Log.d(TAG, "readUsbDevice recv len=0, read again");
                        data = bulkTransferRead(actualLen, timeout);
                        if (data == null || data.length == 0) {
                            if (actual > 0) {
                                break;
                            }
                            Log.d(TAG, "readUsbDevice read failed!");
                            lock.unlock();
                            return -3;
                        }
                    } else {
                        data = ret;
                    }
                    // Each reply holds at most actualLen bytes, so appending at offset actual
                    // never writes past the first len bytes requested.
                    System.arraycopy(data, 0, readBuffer, actual, data.length);
                    actual += data.length;
                    len -= data.length;
                    if (len <= 0) {
                        len = 0;
                    }
                }
            }

            // only a complete read logs the received data
            if (len == 0) {
                Log.d(TAG, "readUsbDevice, len: " + actual + ", data: " + BytesUtil.toHexString(readBuffer));
            }
            lock.unlock();
            return actual;
        } else {
            Log.e(TAG, "readUsbDevice data is invalid");
            lock.unlock();
            return -2;
        }
    }

    /**
     * Returns 0 without doing anything when no device is open. Otherwise it cancels the reader,
     * releases the interface, closes the connection, unregisters both receivers, quits their
     * threads and clears the open state, always returning 0.
     */
    public int closeDeviceUSB() {
        lock.lock();
        if (deviceOpened == false) {
            Log.d(TAG, "usb device not open");
        } else {
            Log.d(TAG, "closeDeviceUSB begin");

            if (readThread != null) {
                readThread.cancel();
                readThread = null;
            }

            if (connection != null) {
                connection.releaseInterface(usbInterface);
                // Pauses 300 ms after the release and 500 ms after the close, so a close with a
                // live connection takes at least 0.8 s while holding the lock.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connection.close();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connection = null;
            }

            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // catching it lets the close go on in every case.
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--3--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--3--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--3--");
            }

            try {
                appContext.unregisterReceiver(permissionReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--4--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--4--");
            }
            if (permissionThread != null) {
                permissionThread.quit();
                permissionThread = null;
            } else {
                Log.d(TAG, "broadcastUsbPermissionThread=null--4--");
            }

            // Resets the fields an open call sets; vendorId, productId, the packet sizes and the
            // callback keep their values.
            usbManager = null;
            usbInterface = null;
            outEndpoint = null;
            inEndpoint = null;
            usbDevice = null;
            connection = null;
            interfaceReady = false;
            deviceOpened = false;
            readThread = null;

            Log.d(TAG, "closeDeviceUSB end");
        }
        lock.unlock();
        return 0;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////                  open usb device
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public int openDeviceUSB() {
        // Returns 0 if already open or on success. It returns -1 when no UsbManager is available,
        // -2 when no matching device is attached, -3 when permission, interface setup or the 30 s
        // wait fails, and -4 when a receiver cannot be registered. The lock is held for the whole
        // call, including the wait for the user's answer.
        lock.lock();
        if (deviceOpened == true) {
            Log.d(TAG, "usb device has opened");
            lock.unlock();
            return 0;
        }

        // Clears state left by an earlier attempt. A new ConditionVariable starts closed, so the
        // wait below blocks until InitThread opens it.
        usbManager = null;
        usbInterface = null;
        outEndpoint = null;
        inEndpoint = null;
        usbDevice = null;
        connection = null;
        interfaceReady = false;
        deviceOpened = false;
        readThread = null;
        permissionCondition = new ConditionVariable();

        // Unregistering first keeps a receiver left from an earlier open from being registered
        // twice; on a first open the exception for an unregistered receiver is expected.
        try {
            appContext.unregisterReceiver(detachReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Receiver not registered--1--");
        } catch (Exception e) {
            Log.d(TAG, "--unknown Exception catched--1--");
        }
        this.receiverThread = new HandlerThread("landiUsbReceiver");
        this.receiverThread.start();
        receiverHandler = new Handler(this.receiverThread.getLooper());
        IntentFilter detachFilter = new IntentFilter();
        detachFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        detachFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        try {
            appContext.registerReceiver(detachReceiver, detachFilter, null, receiverHandler);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "IllegalStateException--1-1-");
            this.receiverThread.quit();
            this.receiverThread = null;
            lock.unlock();
            return -4;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "registerReceiver-unknow Exception catched--1--");
            this.receiverThread.quit();
            this.receiverThread = null;
            lock.unlock();
            return -4;
        }

        usbManager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            // Each failure path undoes only what has been set up so far: at this point, just the
            // detach receiver and its thread.
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--3--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--3--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--3--");
            }
            lock.unlock();
            return -1;
        }
        Log.d(TAG, "UsbManager:" + usbManager.toString());

        // getDeviceList needs no permission; permission is needed only to open the device later.
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Log.d(TAG, "device counts:" + deviceList.size());

        // Takes the first match in HashMap iteration order, which is not defined, so with two
        // matching devices either may be chosen; openDeviceUSB(String) selects by device ID
        // instead.
        for (UsbDevice usbDevice : deviceList.values()) {
            Log.d(TAG, "usb info:" + usbDevice.getDeviceId() + ";" + Integer.toHexString(usbDevice.getVendorId()) + ";" + Integer.toHexString(usbDevice.getProductId()) + ";" + usbDevice.getDeviceClass()
                    + ";" + usbDevice.getDeviceSubclass() + ";" + usbDevice.getDeviceProtocol());
            if ((usbDevice.getVendorId() == 0x0525 && usbDevice.getProductId() == 0xA4A7) || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x5659)
                    || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x5650) || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x56B0)
            ) {
                vendorId = usbDevice.getVendorId();
                productId = usbDevice.getProductId();
                this.usbDevice = usbDevice;
                Log.d(TAG, "find correct device:" + this.usbDevice);
                break;
            }
        }

        // The loop variable shadowed the field; here usbDevice is the field, which is still null
        // when nothing matched.
        if (usbDevice == null) {
            Log.d(TAG, "not find correct device");
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--4--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--4--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--4--");
            }
            lock.unlock();
            return -2;
        }

        try {
            appContext.unregisterReceiver(permissionReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Receiver not registered--2--");
        } catch (Exception e) {
            Log.d(TAG, "--unknown Exception catched--2--");
        }
        this.permissionThread = new HandlerThread("landiUsbPermissionReceiver");
        this.permissionThread.start();
        this.permissionHandler = new Handler(this.permissionThread.getLooper());
        // Setting the package limits delivery of the permission result to this app.
        Intent permissionRequest = new Intent(ACTION_USB_PERMISSION);
        permissionRequest.setPackage(appContext.getPackageName());
        // From API 31 a PendingIntent must state its mutability. It is mutable so the system can
        // add EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED, which permissionReceiver reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.permissionIntent = PendingIntent.getBroadcast(appContext, 0, permissionRequest, PendingIntent.FLAG_MUTABLE);
        } else {
            this.permissionIntent = PendingIntent.getBroadcast(appContext, 0, permissionRequest, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        IntentFilter permissionFilter = new IntentFilter(ACTION_USB_PERMISSION);
        try {
            // From API 33 registerReceiver accepts an export flag; RECEIVER_NOT_EXPORTED stops
            // other apps from sending this action to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(permissionReceiver, permissionFilter, null, this.permissionHandler, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(permissionReceiver, permissionFilter, null, this.permissionHandler);
            }
        } catch (IllegalStateException e) {
            // If the permission receiver cannot be registered, its thread and the detach receiver
            // with its thread are removed before returning -4.
            e.printStackTrace();
            Log.e(TAG, "IllegalStateException--2-1-");
            this.permissionThread.quit();
            this.permissionThread = null;

            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e2) {
                Log.d(TAG, "Receiver not registered--5--");
            } catch (Exception e2) {
                Log.d(TAG, "--unknown Exception catched--5--");
            }
            if (this.receiverThread != null) {
                this.receiverThread.quit();
                this.receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--5--");
            }

            lock.unlock();
            return -4;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "registerReceiver-unknow Exception catched--2--");
            this.permissionThread.quit();
            this.permissionThread = null;

            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e2) {
                Log.d(TAG, "Receiver not registered--6--");
            } catch (Exception e2) {
                Log.d(TAG, "--unknown Exception catched--6--");
            }
            if (this.receiverThread != null) {
                this.receiverThread.quit();
                this.receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--6--");
            }

            lock.unlock();
            return -4;
        }

        // When permission is already held, InitThread starts at once; otherwise the system asks
        // the user, and permissionReceiver starts InitThread on a grant.
        if (usbManager.hasPermission(usbDevice)) {
            Log.d(TAG, "hasPermission");
            new InitThread().start();
        } else {
            Log.d(TAG, "not hasPermission");
            usbManager.requestPermission(usbDevice, this.permissionIntent);
        }
        // Waits up to 30000 ms for InitThread to open the condition; a denial or no answer runs
        // out the full wait. close() then returns the condition to the closed state.
        permissionCondition.block(30000);
        permissionCondition.close();

        // False after a timeout, a denial or a failed interface setup; both receivers and their
        // threads are removed and -3 is returned.
        if (interfaceReady == false) {
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--3--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--3--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--3--");
            }

            try {
                appContext.unregisterReceiver(permissionReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--4--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--4--");
            }
            if (permissionThread != null) {
                permissionThread.quit();
                permissionThread = null;
            } else {
                Log.d(TAG, "broadcastUsbPermissionThread=null--4--");
            }

            Log.d(TAG, "open failed");
            lock.unlock();
            return -3;
        }

        // From here the transfer methods accept calls. The reader receives the connection and IN
        // endpoint, and the parser is linked to it before it starts, so setParserThread must have
        // been called first.
        deviceOpened = true;
        readThread = new ReadThread(connection, inEndpoint, parserThread);
        parserThread.setReadThread(readThread);
        readThread.start();

        try {
            // A successful call returns only 100 ms after the reader starts, and it still holds
            // the lock during that pause.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        lock.unlock();
        Log.d(TAG, "open successful");
        return 0;
    }

    /**
     * Follows the same steps and return codes as openDeviceUSB(), but accepts only a matching
     * device whose getDeviceId, written in decimal, equals identifier; this is the form
     * searchDevice uses for its keys. A null or empty identifier matches nothing and gives -2.
     */
    public int openDeviceUSB(String identifier) {
        Log.d(TAG, "openDeviceUSB  | identifier : " + identifier);
        lock.lock();
        if (deviceOpened == true) {
            Log.d(TAG, "usb device has opened");
            lock.unlock();
            return 0;
        }

        usbManager = null;
        usbInterface = null;
        outEndpoint = null;
        inEndpoint = null;
        usbDevice = null;
        connection = null;
        interfaceReady = false;
        deviceOpened = false;
        readThread = null;
        permissionCondition = new ConditionVariable();

        try {
            appContext.unregisterReceiver(detachReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Receiver not registered--1--");
        } catch (Exception e) {
            Log.d(TAG, "--unknown Exception catched--1--");
        }
        this.receiverThread = new HandlerThread("landiUsbReceiver");
        this.receiverThread.start();
        receiverHandler = new Handler(this.receiverThread.getLooper());
        IntentFilter detachFilter = new IntentFilter();
        detachFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        detachFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        try {
            appContext.registerReceiver(detachReceiver, detachFilter, null, receiverHandler);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "IllegalStateException--1-1-");
            this.receiverThread.quit();
            this.receiverThread = null;
            lock.unlock();
            return -4;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "registerReceiver-unknow Exception catched--1--");
            this.receiverThread.quit();
            this.receiverThread = null;
            lock.unlock();
            return -4;
        }

        usbManager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--3--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--3--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--3--");
            }
            lock.unlock();
            return -1;
        }
        Log.d(TAG, "UsbManager:" + usbManager.toString());

        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Log.d(TAG, "device counts:" + deviceList.size());

        for (UsbDevice usbDevice : deviceList.values()) {
            Log.d(TAG, "usb info:" + usbDevice.getDeviceId() + ";" + Integer.toHexString(usbDevice.getVendorId()) + ";" + Integer.toHexString(usbDevice.getProductId()) + ";" + usbDevice.getDeviceClass()
                    + ";" + usbDevice.getDeviceSubclass() + ";" + usbDevice.getDeviceProtocol()+";"+usbDevice.getDeviceName());
            if ((usbDevice.getVendorId() == 0x0525 && usbDevice.getProductId() == 0xA4A7) || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x5659)
                    || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x5650) || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x56B0)
            ) {
                // Both the pair check and the ID check must pass; a device with the right ID but
                // another pair is skipped.
                if(!TextUtils.isEmpty(identifier)
                        && String.valueOf(usbDevice.getDeviceId()).equals(identifier)){
                    vendorId = usbDevice.getVendorId();
                    productId = usbDevice.getProductId();
                    this.usbDevice = usbDevice;
                    Log.d(TAG, "find correct device:" + this.usbDevice);
                    break;
                }
            }
        }

        if (usbDevice == null) {
            Log.d(TAG, "not find correct device");
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--4--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--4--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--4--");
            }
            lock.unlock();
            return -2;
        }

        try {
            appContext.unregisterReceiver(permissionReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Receiver not registered--2--");
        } catch (Exception e) {
            Log.d(TAG, "--unknown Exception catched--2--");
        }
        this.permissionThread = new HandlerThread("landiUsbPermissionReceiver");
        this.permissionThread.start();
        this.permissionHandler = new Handler(this.permissionThread.getLooper());
        Intent permissionRequest = new Intent(ACTION_USB_PERMISSION);
        permissionRequest.setPackage(appContext.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.permissionIntent = PendingIntent.getBroadcast(appContext, 0, permissionRequest, PendingIntent.FLAG_MUTABLE);
        } else {
            this.permissionIntent = PendingIntent.getBroadcast(appContext, 0, permissionRequest, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        IntentFilter permissionFilter = new IntentFilter(ACTION_USB_PERMISSION);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(permissionReceiver, permissionFilter, null, this.permissionHandler, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(permissionReceiver, permissionFilter, null, this.permissionHandler);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.e(TAG, "IllegalStateException--2-1-");
            this.permissionThread.quit();
            this.permissionThread = null;

            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e2) {
                Log.d(TAG, "Receiver not registered--5--");
            } catch (Exception e2) {
                Log.d(TAG, "--unknown Exception catched--5--");
            }
            if (this.receiverThread != null) {
                this.receiverThread.quit();
                this.receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--5--");
            }

            lock.unlock();
            return -4;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "registerReceiver-unknow Exception catched--2--");
            this.permissionThread.quit();
            this.permissionThread = null;

            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e2) {
                Log.d(TAG, "Receiver not registered--6--");
            } catch (Exception e2) {
                Log.d(TAG, "--unknown Exception catched--6--");
            }
            if (this.receiverThread != null) {
                this.receiverThread.quit();
                this.receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--6--");
            }

            lock.unlock();
            return -4;
        }

        if (usbManager.hasPermission(usbDevice)) {
            Log.d(TAG, "hasPermission");
            new InitThread().start();
        } else {
            Log.d(TAG, "not hasPermission");
            usbManager.requestPermission(usbDevice, this.permissionIntent);
        }
        permissionCondition.block(30000);
        permissionCondition.close();

        if (interfaceReady == false) {
            try {
                appContext.unregisterReceiver(detachReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--3--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--3--");
            }
            if (receiverThread != null) {
                receiverThread.quit();
                receiverThread = null;
            } else {
                Log.d(TAG, "broadcastThread=null--3--");
            }

            try {
                appContext.unregisterReceiver(permissionReceiver);
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Receiver not registered--4--");
            } catch (Exception e) {
                Log.d(TAG, "--unknown Exception catched--4--");
            }
            if (permissionThread != null) {
                permissionThread.quit();
                permissionThread = null;
            } else {
                Log.d(TAG, "broadcastUsbPermissionThread=null--4--");
            }

            Log.d(TAG, "open failed");
            lock.unlock();
            return -3;
        }

        deviceOpened = true;
        readThread = new ReadThread(connection, inEndpoint, parserThread);
        parserThread.setReadThread(readThread);
        readThread.start();

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        lock.unlock();
        Log.d(TAG, "open successful");
        return 0;
    }

    /**
     * 打开cdc-acm设备
     */
    public int openDeviceUSB_cdcAcm() {
        // Opens the device, then sends two class requests through controlTransfer, with 100 ms
        // pauses before each. A failed open returns its own code; either request failing closes
        // the device again and returns -10.
        lock.lock();
        if (deviceOpened == true) {
            Log.d(TAG, "usb device has opened");
            lock.unlock();
            return 0;
        }

        /*open usb device*/
        lock.unlock();
        // The lock was released just above, and openDeviceUSB takes it again itself.
        int ret = openDeviceUSB();
        if (ret != 0) {
            Log.d(TAG, "openDeviceUSB failed,ret=" + ret);
            return ret;
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //set control line state
        ret = setControlLineState();
        if (ret < 0) {
            Log.d(TAG, "cdcAcm_SetControlLineState failed,ret=" + ret);
            this.closeDeviceUSB();
            return -10;
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //set line coding
        ret = setLineCoding();
        if (ret < 0) {
            Log.d(TAG, "cdcAcm_SetLineCoding failed--2,ret=" + ret);
            this.closeDeviceUSB();
            return -10;
        }

        return 0;
    }

    /**
     * Sends the request with length 0, so the 100-byte buffer is not transferred. Returns the
     * controlTransfer result, which is -1 when the device is not open.
     */
    private int setControlLineState() {
        byte[] buffer = new byte[100];
        int ret = controlTransfer(0x21, 0x22, 0, 0, buffer, 0, 3000);
        Log.d(TAG, "SetControlLineState ret=" + ret);
        return ret;
    }

    /**
     * Set StopBit as one
     * Set Parity as none
     * Set baudrate as 9600
     * Set data bit as 8
     */
    private int setLineCoding() {
        // Builds the 7 bytes sent as the data stage; bytes 4 and 5 are not written and stay 0 from
        // allocation.
        byte[] buffer = new byte[7];
        buffer[0] = (byte) 0x80;
        buffer[1] = 0x25;
        buffer[2] = 0;
        buffer[3] = 0;

        buffer[6] = 0x08;//数据位
        // Uses the same request type as setControlLineState with another request code and sends
        // all 7 bytes with a 3000 ms timeout; a negative result makes openDeviceUSB_cdcAcm close
        // the device.
        int ret = controlTransfer(0x21, 0x20, 0, 0, buffer, 7, 3000);
        Log.d(TAG, "SetControlLineState ret=" + ret);
        return ret;
    }

    /**
     * A null argument is ignored, so an existing callback cannot be cleared through this method.
     */
    public void setCallback(UsbCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    /**
     * Must be called before a successful open, which links the parser to the new reader.
     */
    public void setParserThread(ParserThread parserThread) {
        Log.d(TAG, "setParserThread");
        this.parserThread = parserThread;
    }


    /**
     * 搜索支持的USB设备
     *
     * @return 设备id到设备名的映射
     */
    public Map<String, String> searchDevice() {
        // Lists matching devices without opening any or asking for permission, reusing usbManager
        // or fetching and caching one. Keys are decimal device IDs as accepted by
        // openDeviceUSB(String), and values are device names; an empty map means no device with
        // one of the four pairs is attached.
        UsbManager manager = usbManager;
        if (manager == null) {
            manager = (UsbManager) appContext.getSystemService(Context.USB_SERVICE);
            usbManager = manager;
        }
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        Log.d(TAG, "device counts:" + deviceList.size());
        Map<String, String> map = new HashMap<>();
        for (UsbDevice usbDevice : deviceList.values()) {
            Log.d(TAG, "usb info:" + usbDevice.getDeviceId() + ";" + Integer.toHexString(usbDevice.getVendorId()) + ";" + Integer.toHexString(usbDevice.getProductId()) + ";" + usbDevice.getDeviceClass()
                    + ";" + usbDevice.getDeviceSubclass() + ";" + usbDevice.getDeviceProtocol());
            if (usbDevice.getVendorId() == 0x0525 && usbDevice.getProductId() == 0xA4A7 || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x5659)
                    || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x5650) || (usbDevice.getVendorId() == 0x26F1 && usbDevice.getProductId() == 0x56B0)
            ) {
                Log.i(TAG, "search correct device:" + usbDevice.getDeviceName() + ", id:" + usbDevice.getDeviceId());
                map.put(Integer.toString(usbDevice.getDeviceId()), usbDevice.getDeviceName());
            }
        }
        return map;
    }

    /**
     * Takes no lock; its only caller, readUsbDevice, already holds it. It returns null when the
     * device is not open or the transfer result is negative, and otherwise an array of the bytes
     * received, which may be empty. The 4096-byte scratch buffer bounds one request, so len must
     * not exceed 4096.
     */
    private byte[] bulkTransferRead(int len, int timeout) {
        Log.d(TAG, "bulkTransferRead, len: " + len + ", timeout: " + timeout);
        if (deviceOpened == false) {
            Log.e(TAG, "bulkTransferRead device not open");
            return null;
        }
        byte[] buffer = new byte[4096];
        int len_rcv = connection.bulkTransfer(inEndpoint, buffer, len, timeout);
        if (len_rcv < 0) {
            Log.e(TAG, "bulkTransferRead bulkTransfer fail: " + len_rcv);
            return null;
        }
        Log.d(TAG, "bulkTransferRead read: " + len_rcv + " bytes data!");
        Log.d(TAG, "bulkTransferRead read data: " + BytesUtil.toHexString(Arrays.copyOf(buffer, len_rcv)));
        // The copy is sized by len_rcv, the number of bytes actually received.
        return Arrays.copyOf(buffer, len_rcv);
    }

    /**
     * Sends the first len bytes in one bulk transfer on the OUT endpoint and returns the byte
     * count or a negative error; its only caller is writeUsbDevice, which holds the lock.
     */
    private int bulkTransferWrite(byte[] buffer, int len, int timeout) {
        Log.d(TAG, "bulkTransferWrite, data: " + BytesUtil.toHexString(buffer) + ", len: " + len + ", tiemout: " + timeout);
        if (deviceOpened == false) {
            Log.e(TAG, "bulkTransferWrite device not open");
            return -1;
        }
        int len_snd = connection.bulkTransfer(outEndpoint, buffer, len, timeout);
        if (len_snd < 0) {
            Log.e(TAG, "bulkTransferWrite fail: " + len_snd);
        } else {
            Log.d(TAG, "bulkTransferWrite write " + len_snd + " bytes data success!");
        }
        return len_snd;
    }

    /**
     * Returns -1 when not open, -2 when the buffer is null or shorter than len, and otherwise the
     * bulkTransferWrite result, which may be negative. Unlike reads, the data is not split by
     * outMaxPacketSize.
     */
    public int writeUsbDevice(byte[] writeBuffer, int len, int timeout) {
        lock.lock();
        if (deviceOpened == false) {
            Log.d(TAG, "writeUsbDevice device not open");
            lock.unlock();
            return -1;
        }
        Log.d(TAG, "writeUsbDevice, data: " + BytesUtil.toHexString(writeBuffer) + ", len: " + len + ", timeout: " + timeout);
        if ((writeBuffer != null) && (writeBuffer.length >= len)) {
            int ret = bulkTransferWrite(writeBuffer, len, timeout);
            Log.d(TAG, "writeUsbDevice ret: " + ret);
            lock.unlock();
            return ret;
        } else {
            Log.e(TAG, "writeUsbDevice data is invalid!");
            lock.unlock();
            return -2;
        }
    }

    /**
     * Creates the singleton on first use; later calls keep the same instance and only swap the
     * static Context when a different object is passed.
     */
    public static UsbDeviceDriver getInstance(Context ctx) {
        Log.d(TAG, "getInstance(Context ctx) begin!Context=" + ctx);
        Log.i(TAG, "usbDeviceDriver version=" + VERSION);

        if (mUsbDeviceDriver == null) {
            Log.d(TAG, "mUsbDeviceDriver == null, creat a new mUsbDeviceDriver!");
            mUsbDeviceDriver = new UsbDeviceDriver(ctx);
        } else {
            if (ctx != mUsbDeviceDriver.getContext()) {
                Log.d(TAG, "context is not equal last, refresh it!");
                mUsbDeviceDriver.setContext(ctx);
            }
        }
        return mUsbDeviceDriver;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static UsbDeviceDriver getInstance() {
        Log.d(TAG, "getInstance() begin!");
        Log.i(TAG, "UsbDeviceDriver version=" + VERSION);
        return mUsbDeviceDriver;
    }

    /**
     * Returns the same constant that both getInstance methods log.
     */
    public static String getLibVersion() {

        return VERSION;
    }

    /****************************
     * all tool function  start *
     ****************************/

    private void initEndpoints(UsbDeviceConnection connection, UsbInterface usbInterface_temp) {
        // Scans every endpoint. Direction 128 is UsbConstants.USB_DIR_IN and 0 is USB_DIR_OUT, and
        // with several endpoints in one direction the last one wins. A direction with no endpoint
        // keeps the null set by the open call.
        for (int i = 0; i < usbInterface_temp.getEndpointCount(); i++) {
            if ((usbInterface_temp.getEndpoint(i).getDirection() == 128)) {
                inEndpoint = usbInterface_temp.getEndpoint(i);
                inMaxPacketSize = inEndpoint.getMaxPacketSize();
                Log.d(TAG, "find inEndpoint=" + inEndpoint + "index=" + i);
                Log.d(TAG, "mInEndpointMaxPacketSize=" + inMaxPacketSize);
            } else if ((usbInterface_temp.getEndpoint(i).getDirection() == 0)) {
                outEndpoint = usbInterface_temp.getEndpoint(i);
                outMaxPacketSize = outEndpoint.getMaxPacketSize();
                Log.d(TAG, "find outEndpoint=" + outEndpoint + "index=" + i);
                Log.d(TAG, "mOutEndpointMaxPacketSize=" + outMaxPacketSize);
            }
        }
    }

    /**
     * Writes the static field, so it changes the Context for the shared instance as a whole.
     */
    private void setContext(Context ctx) {
        appContext = ctx;
    }

    private Context getContext() {
        return appContext;
    }

    private boolean setInterfaceReady(boolean isReady) {
        interfaceReady = isReady;
        return interfaceReady;
    }

    /**
     * InitThread reaches the condition through this getter, so it opens the one created by the
     * open call in progress.
     */
    private ConditionVariable getPermissionCondition() {
        return permissionCondition;
    }

    /****************************
     * all tool function  end   *
     ****************************/
}
