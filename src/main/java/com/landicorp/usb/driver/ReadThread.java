/*
 * Pulls bulk packets from the USB IN endpoint on its own thread and queues each one on the parser
 * thread until cancel is called.
 */
package com.landicorp.usb.driver;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.landicorp.usb.parser.ParserThread;

import java.util.Arrays;

/**
 * Reads the reader's IN endpoint until cancelled and hands every packet to the parser thread.
 */
public class ReadThread extends Thread {
    /**
     * Each bulkTransfer waits at most this many milliseconds, so after cancel the loop notices
     * that running is false within about one timeout.
     */
    private static final int READ_TIMEOUT = 100;

    private final UsbDeviceConnection connection;
    private final UsbEndpoint inEndpoint;
    private final ParserThread parserThread;
    private volatile boolean running = true;

    public ReadThread(UsbDeviceConnection connection, UsbEndpoint inEndpoint, ParserThread parserThread) {
        super("UsbReadThread");
        this.connection = connection;
        this.inEndpoint = inEndpoint;
        this.parserThread = parserThread;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[inEndpoint.getMaxPacketSize()];
        while (running) {
            int length = connection.bulkTransfer(inEndpoint, buffer, buffer.length, READ_TIMEOUT);
            if (length > 0) {
                // The buffer is reused for the next read, so only the bytes received are copied
                // out. Results of zero or below are skipped.
                parserThread.addData(Arrays.copyOf(buffer, length));
            }
        }
    }

    public void cancel() {
        running = false;
    }
}
