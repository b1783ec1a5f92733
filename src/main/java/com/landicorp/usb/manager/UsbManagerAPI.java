package com.landicorp.usb.manager;

import android.content.Context;

import com.landicorp.usb.driver.UsbDeviceDriver;
import com.landicorp.usb.parser.ParserThread;

import java.util.Map;

/**
 * USB link to a Landi reader: opens the reader through UsbDeviceDriver with a parser thread for
 * the chosen mode, and frames what is written (see ParserThread for both frame layouts). Results
 * are 0 or more on success and negative on failure.
 */
public class UsbManagerAPI {
    private static final int HID_REPORT_SIZE = 64;

    private static UsbManagerAPI instance;

    private final UsbDeviceDriver driver;
    private ParserThread parserThread;

    private UsbManagerAPI(UsbDeviceDriver driver) {
        this.driver = driver;
    }

    public static synchronized UsbManagerAPI getInstance(Context context) {
        if (instance == null) {
            instance = new UsbManagerAPI(UsbDeviceDriver.getInstance(context));
        }
        return instance;
    }

    /**
     * Opens the first supported reader found.
     */
    public int openDevice(UsbCallback callback, ParserThread.UsbMode mode) {
        startParser(callback, mode);
        int result = driver.openDeviceUSB();
        if (result != 0) {
            stopParser();
        }
        return result;
    }

    /**
     * Opens the reader with the given USB device name.
     */
    public int openDevice(String address, UsbCallback callback, ParserThread.UsbMode mode) {
        startParser(callback, mode);
        int result = driver.openDeviceUSB(address);
        if (result != 0) {
            stopParser();
        }
        return result;
    }

    public Map<String, String> StartDiscovery() {
        return driver.searchDevice();
    }

    public void closeDevice() {
        driver.closeDeviceUSB();
        stopParser();
    }

    /**
     * Writes one TLV frame: the event type, the length in two bytes and the data (none when data
     * is null).
     */
    public int writeDevice(byte type, int length, byte[] data, int timeout) {
        byte[] frame = new byte[3 + length];
        frame[0] = type;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        if (data != null) {
            System.arraycopy(data, 0, frame, 3, length);
        }
        return driver.writeUsbDevice(frame, frame.length, timeout);
    }

    /**
     * Writes one HID frame, STX length data ETX LRC, split into 64-byte reports that each start
     * with the count of frame bytes they carry.
     */
    public int writeDevice_hid(byte[] data, int timeout) {
        byte[] frame = new byte[data.length + 5];
        frame[0] = 0x02;
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        frame[3 + data.length] = 0x03;
        int lrc = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            lrc ^= frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) lrc;

        int written = 0;
        for (int offset = 0; offset < frame.length; offset += HID_REPORT_SIZE - 1) {
            int count = Math.min(HID_REPORT_SIZE - 1, frame.length - offset);
            byte[] report = new byte[HID_REPORT_SIZE];
            report[0] = (byte) count;
            System.arraycopy(frame, offset, report, 1, count);
            int result = driver.writeUsbDevice(report, report.length, timeout);
            if (result < 0) {
                return result;
            }
            written += count;
        }
        return written;
    }

    private void startParser(UsbCallback callback, ParserThread.UsbMode mode) {
        stopParser();
        parserThread = new ParserThread(mode, callback);
        driver.setCallback(callback);
        driver.setParserThread(parserThread);
        parserThread.start();
    }

    private void stopParser() {
        if (parserThread != null) {
            parserThread.cancel();
            parserThread = null;
        }
    }
}
