package com.bbpos.bbdevice;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * The link of the reader core: writes commands to the current output (audio tones, a stream or a
 * listener) one at a time, and collects the bytes that come back. A reply is a two-byte length
 * followed by that many bytes of TLV data; each complete reply goes to the core. A reply that
 * stops half way is dropped by the polling thread after half a second.
 */
class CommandConfig {
    /** Shortens the audio timing for readers that support it. */
    static boolean fastMode;
    /** Per link key, the transaction id the reader is told with every EMV start. */
    static final Hashtable<String, String> commandTable = new Hashtable<String, String>();

    final Object monitor = new Object();
    ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
    PollingThread pollingThread;
    CardReaderListener deviceController;
    boolean highSpeed;

    private final String key;
    private final LinkedList<ApduCommand> queue = new LinkedList<ApduCommand>();
    private DataOutput output;
    private int toneDuration;
    private boolean toneActive;

    CommandConfig(CardReaderListener deviceController, String key) {
        this.deviceController = deviceController;
        this.key = key;
    }

    void setOutput(DataOutput output) {
        this.output = output;
    }

    String getKey() {
        return key;
    }

    /** Writes one command and marks the link as waiting for its reply. */
    void send(ApduCommand command) {
        if (command == null) {
            return;
        }
        CommandState.waiting = true;
        write(command.getBytes());
    }

    void sendCommand(ApduCommand command) {
        send(command);
    }

    void sendCommand(byte[] code, byte parameter) {
        send(new ApduCommand(code, parameter, (byte) 0x00, null));
    }

    /** Queues a command; it is written at once when the link is not waiting for a reply. */
    void enqueue(ApduCommand command) {
        synchronized (queue) {
            queue.add(command);
        }
        if (!CommandState.waiting) {
            sendNext();
        }
    }

    void sendHexString(String hex) {
        write(EmvTlvUtil.hexToBytes(hex));
    }

    /** Drops the queued commands and any half-received reply. */
    void reset() {
        synchronized (queue) {
            queue.clear();
        }
        responseStream.reset();
    }

    void setToneDuration(int milliseconds) {
        toneDuration = milliseconds;
    }

    int getToneDuration() {
        return toneDuration;
    }

    void onToneStart() {
        toneActive = true;
    }

    void onToneEnd() {
        toneActive = false;
        process(this);
    }

    /** Bytes from the reader. A complete reply is handed to the core at once. */
    void sendBytes(byte[] data) {
        if (data == null) {
            return;
        }
        responseStream.write(data, 0, data.length);
        if (!toneActive) {
            process(this);
        }
        synchronized (monitor) {
            if (pollingThread == null && responseStream.size() > 0) {
                pollingThread = new PollingThread(this);
                new Thread(pollingThread).start();
            }
        }
    }

    private void sendNext() {
        ApduCommand next;
        synchronized (queue) {
            next = queue.poll();
        }
        if (next != null) {
            send(next);
        }
    }

    private void write(byte[] bytes) {
        if (output != null) {
            output.write2(bytes);
        }
    }

    /** Sends the next queued command once the reply to the last one has come. */
    static void b(CommandConfig config) {
        if (!CommandState.waiting) {
            config.sendNext();
        }
    }

    /** Writes raw bytes to the link. */
    static void c(CommandConfig config, byte[] bytes) {
        config.write(bytes);
    }

    /** Hands every complete reply in the buffer to the core. */
    static void process(CommandConfig config) {
        byte[] buffered = config.responseStream.toByteArray();
        int offset = 0;
        while (buffered.length - offset >= 2) {
            int length = (buffered[offset] & 0xFF) << 8 | (buffered[offset + 1] & 0xFF);
            if (buffered.length - offset - 2 < length) {
                break;
            }
            byte[] reply = new byte[length];
            System.arraycopy(buffered, offset + 2, reply, 0, length);
            offset += 2 + length;
            config.deviceController.onReply(reply);
        }
        if (offset > 0) {
            config.responseStream.reset();
            config.responseStream.write(buffered, offset, buffered.length - offset);
            b(config);
        }
    }
}
