package com.landicorp.usb.parser;

import com.landicorp.usb.driver.ReadThread;
import com.landicorp.usb.manager.UsbCallback;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Turns the packets read from the reader into frames and hands each frame to the UsbCallback.
 * <ul>
 * <li>MODE_HID: each packet is a HID report, its first byte the count of payload bytes after it.
 * The payloads join into frames STX(02) length(2, big-endian) data ETX(03) LRC, the LRC being the
 * XOR of the length bytes, the data and ETX. A frame is delivered as event 0x11; a broken frame is
 * reported as a frame error (-1 STX, -3 length, -4 LRC, -5 ETX) and dropped.</li>
 * <li>MODE_TLV: packets join into frames type(1) length(2, big-endian) data, delivered with their
 * type.</li>
 * </ul>
 */
public class ParserThread extends Thread {
    public enum UsbMode {
        MODE_HID,
        MODE_TLV
    }

    private static final int FRAME_STX_ERROR = -1;
    private static final int FRAME_LENGTH_ERROR = -3;
    private static final int FRAME_LRC_ERROR = -4;
    private static final int FRAME_ETX_ERROR = -5;
    private static final int MAX_FRAME_DATA = 0xFFFF;

    private final UsbMode mode;
    private final UsbCallback callback;
    private final LinkedBlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private ReadThread readThread;
    private volatile boolean running = true;

    public ParserThread(UsbMode mode, UsbCallback callback) {
        super("UsbParserThread");
        this.mode = mode;
        this.callback = callback;
    }

    public void setReadThread(ReadThread readThread) {
        this.readThread = readThread;
    }

    public void addData(byte[] packet) {
        packets.offer(packet);
    }

    public void cancel() {
        running = false;
        if (readThread != null) {
            readThread.cancel();
        }
    }

    @Override
    public void run() {
        while (running) {
            byte[] packet;
            try {
                packet = packets.poll(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (packet == null) {
                continue;
            }
            if (mode == UsbMode.MODE_HID) {
                int count = Math.min(packet[0] & 0xFF, packet.length - 1);
                pending.write(packet, 1, count);
                parseHidFrames();
            } else {
                pending.write(packet, 0, packet.length);
                parseTlvFrames();
            }
        }
    }

    private void parseHidFrames() {
        byte[] data = pending.toByteArray();
        int start = 0;
        while (data.length - start >= 3) {
            if (data[start] != 0x02) {
                callback.onError(FRAME_STX_ERROR);
                start = data.length;
                break;
            }
            int length = ((data[start + 1] & 0xFF) << 8) | (data[start + 2] & 0xFF);
            if (length > MAX_FRAME_DATA) {
                callback.onError(FRAME_LENGTH_ERROR);
                start = data.length;
                break;
            }
            int end = start + 3 + length;
            if (data.length < end + 2) {
                break;
            }
            if (data[end] != 0x03) {
                callback.onError(FRAME_ETX_ERROR);
                start = end + 2;
                continue;
            }
            int lrc = 0;
            for (int i = start + 1; i <= end; i++) {
                lrc ^= data[i] & 0xFF;
            }
            if (lrc != (data[end + 1] & 0xFF)) {
                callback.onError(FRAME_LRC_ERROR);
            } else {
                callback.onReceive((byte) 0x11, length, Arrays.copyOfRange(data, start + 3, end));
            }
            start = end + 2;
        }
        keep(data, start);
    }

    private void parseTlvFrames() {
        byte[] data = pending.toByteArray();
        int start = 0;
        while (data.length - start >= 3) {
            int length = ((data[start + 1] & 0xFF) << 8) | (data[start + 2] & 0xFF);
            int end = start + 3 + length;
            if (data.length < end) {
                break;
            }
            callback.onReceive(data[start], length, Arrays.copyOfRange(data, start + 3, end));
            start = end;
        }
        keep(data, start);
    }

    private void keep(byte[] data, int from) {
        pending.reset();
        if (from < data.length) {
            pending.write(data, from, data.length - from);
        }
    }
}
