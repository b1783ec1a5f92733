/*
 * Listens to the audio jack and turns the recorded signal into frames from the reader.
 * startRecording opens a 44.1 kHz mono 16-bit AudioRecord and starts a thread that discards about
 * the first 0.3 s, turns each byte pair into a sample and feeds it to an AudioDecoder. Each
 * completed frame is checked for length and CRC, logged, and passed to the controller as a status
 * through handleResponse or as a data packet through sendPacket. On failed frames the thread sets
 * errorDetected for two hex prefixes and reports COMM_ERROR on the third failure in a row.
 * startCapture and takeSamples copy out the raw bytes read in between, and stopRecording ends the
 * thread and frees the recorder.
 */
package com.bbpos.bbdevice;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

final class AudioReceiver2 {
    static final byte[] SYNC_BYTES = new byte[]{0x56, 0x69, (byte) 0xB5, (byte) 0x87};
    /**
     * Static, so start and stop are serialized across every instance, not only within one.
     */
    private static final Object RECORD_LOCK = new Object();
    /**
     * Fifty times the platform's minimum buffer size for 44.1 kHz mono 16-bit input.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 50;
    /**
     * Volatile because the record thread polls it to know when to stop; stopRecording clears it.
     */
    private volatile boolean recording = false;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private int skipCount;
    private EmvSwipeController device;
    /**
     * Raw bytes copied by the record thread while capturing is true; startCapture and takeSamples
     * empty it.
     */
    private ByteArrayOutputStream rawBuffer = new ByteArrayOutputStream();
    private boolean capturing = false;
    private AudioDecoder decoder;
    /**
     * Set by the record thread on a failed frame whose hex starts with either of two fixed
     * prefixes; nothing here clears it.
     */
    boolean errorDetected = false;
    /**
     * Failed frames since the last good one. It is reset on every success and counted only when
     * noRetry is off.
     */
    int consecutiveErrors = 0;

    public AudioReceiver2(EmvSwipeController device) {
        this.device = device;
        initDecoder();
    }

    public void startCapture() {
        rawBuffer.reset();
        capturing = true;
    }

    /**
     * Stops capturing and turns the captured bytes into 16-bit samples, low byte first; for
     * example, bytes 0x34 and 0x12 become 0x1234. The buffer is emptied, so each capture is
     * returned once.
     */
    public short[] takeSamples() {
        capturing = false;
        byte[] rawBytes = rawBuffer.toByteArray();
        rawBuffer.reset();
        short[] samples = new short[rawBytes.length / 2];
        for (int i = 0; i < rawBytes.length; i += 2) {
            short sample = (short) ((rawBytes[i] & 0xFF) | ((rawBytes[i + 1] & 0xFF) << 8));
            samples[i / 2] = sample;
        }
        return samples;
    }

    public boolean isRecording() {
        return this.recording;
    }

    /**
     * Init AudioRecord and start receiving (recording) from audio jack
     */
    public void startRecording() {
        synchronized (RECORD_LOCK) {
            // A second call while recording does nothing, so only one record thread runs per
            // instance.
            if (recording) {
                return;
            }
            recording = true;
            try {
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            } catch (Exception e) {
            }

            audioRecord = new AudioRecord(AudioConfig2.audioSource,
                    44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);

            // An uninitialized recorder is given 200 ms and then another 1000 ms, but
            // startRecording is attempted whatever the final state, and the catch below deals with
            // a failure.
            if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                audioRecord.startRecording();
            } catch (RuntimeException e) {
                // The recorder is released and the flag reset before rethrowing, so a later call
                // can try again.
                audioRecord.release();
                audioRecord = null;
                recording = false;
                throw e;
            }
        }

        // Started after the lock is released; it reads audioRecord until recording turns false.
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[4096];

                // Skip threshold in bytes, as skipCount is decremented by readSize when bytes are read
                skipCount = 26460;
                // 26460 bytes of 16-bit mono input at 44.1 kHz is 13230 samples, so 0.3 s of input
                // is dropped after each start.
                while (recording) {

                    // Read from audio jack and write to buffer
                    int readSize = audioRecord.read(buffer, 0, buffer.length);

                    // Skip noise from background
                    if (skipCount > 0) {
                        // Whole reads are dropped. If every read returns 4096 bytes, seven reads
                        // bring 26460 down to -2212 and the eighth read is the first one decoded.
                        skipCount -= readSize;
                        continue;
                    }

                    // Delegate bytes read to decoder
                    if (readSize > 0) {
                        if (capturing) {
                            rawBuffer.write(buffer, 0, readSize);
                        }
                        // The loop stops at readSize - 1 so a trailing odd byte is never paired;
                        // each little-endian pair is one signed sample.
                        for (int i = 0; i < readSize - 1; i += 2) {
                            // Decode the bytes from buffer into a sampling point, samplePoint, before passing to decoder
                            short samplePoint = (short) (buffer[i] & 0xFF | buffer[i + 1] << 8);

                            byte[] data = null;
                            // pushSample returns true once a frame is complete, and only then is a
                            // frame polled.
                            if (decoder.pushSample(samplePoint)) {
                                data = decoder.pollFrame();
                            }

                            if (data != null) {

                                AudioReceiver2.PacketResult receiveResult = AudioReceiver2.PacketResult.SUCCESS;
                                // Frames shorter than 4 bytes fail at once. A frame starting with
                                // 0xF1 is a 4-byte status whose fourth byte is the CRC of the
                                // first three, and any extra bytes are cut off.
                                if (data.length < 4) {
                                    receiveResult = AudioReceiver2.PacketResult.LENGTH_INCORRECT;
                                } else {
                                    if (data[0] == (byte) 0xF1) {
                                        byte[] checkData = new byte[3];
                                        System.arraycopy(data, 0, checkData, 0, 3);
                                        if (CrcUtil.computeCrc(checkData) == data[3]) {
                                            byte[] tempData = new byte[4];
                                            System.arraycopy(data, 0, tempData, 0, 4);
                                            data = tempData;
                                        } else {
                                            receiveResult = AudioReceiver2.PacketResult.CRC_ERROR;
                                        }
                                    } else if (data.length < 5) {
                                        receiveResult = AudioReceiver2.PacketResult.LENGTH_INCORRECT;
                                    } else {
                                        // Other frames carry a big-endian payload length in bytes
                                        // 2 and 3, then the payload, then one CRC byte over
                                        // everything before it. For example, length bytes 0x00
                                        // 0x03 need at least 8 bytes; the CRC covers bytes 0 to 6,
                                        // is compared with byte 7, and the frame is trimmed to 8
                                        // bytes.
                                        int dataLength = (data[2] & 0xFF) << 8 | (data[3] & 0xFF);

                                        if (data.length < 5 + dataLength) {
                                            // A short frame is accepted only for kind 0x51 with
                                            // the top bit of byte 1 set, where the payload is
                                            // taken as one byte shorter than stated. A CRC
                                            // mismatch on that path is reported as a length error.
                                            if (data[0] != (byte) 0x51 || (data[1] & 0x80) == 0) {
                                                receiveResult = AudioReceiver2.PacketResult.LENGTH_INCORRECT;
                                            } else {
                                                dataLength--;
                                                if (data.length < 5 + dataLength) {
                                                    receiveResult = AudioReceiver2.PacketResult.LENGTH_INCORRECT;
                                                } else {
                                                    byte[] checkData = new byte[4 + dataLength];
                                                    System.arraycopy(data, 0, checkData, 0, 4 + dataLength);
                                                    if (CrcUtil.computeCrc(checkData) == data[4 + dataLength]) {
                                                        byte[] tempData = new byte[5 + dataLength];
                                                        System.arraycopy(data, 0, tempData, 0, 5 + dataLength);
                                                        data = tempData;
                                                    } else {
                                                        receiveResult = AudioReceiver2.PacketResult.LENGTH_INCORRECT;
                                                    }
                                                }
                                            }
                                        } else {
                                            byte[] checkData = new byte[4 + dataLength];
                                            System.arraycopy(data, 0, checkData, 0, 4 + dataLength);
                                            if (CrcUtil.computeCrc(checkData) == data[4 + dataLength]) {
                                                //successfully received data
                                                byte[] tempData = new byte[5 + dataLength];
                                                System.arraycopy(data, 0, tempData, 0, 5 + dataLength);
                                                data = tempData;
                                            } else {
                                                receiveResult = AudioReceiver2.PacketResult.CRC_ERROR;
                                            }
                                        }
                                    }
                                }

                                // Every frame is logged, including failed ones, before any
                                // dispatch.
                                String log = "in: " + EmvTlvUtil.bytesToHex(data);
                                if (receiveResult == AudioReceiver2.PacketResult.SUCCESS) {
                                    log += " (CRC Success)";
                                } else {
                                    String logLowercase = EmvTlvUtil.bytesToHex(data).toLowerCase(Locale.ENGLISH);
                                    if (logLowercase.startsWith("4b0000fe") || logLowercase.startsWith("0212")) {
                                        AudioReceiver2.this.errorDetected = true;
                                    }

                                    if (receiveResult == AudioReceiver2.PacketResult.CRC_ERROR) {
                                        log += " (CRC Error)";
                                    } else if (receiveResult == AudioReceiver2.PacketResult.LENGTH_INCORRECT) {
                                        log += " (Length Incorrect)";
                                    }
                                }

                                DebugLog.noOpLog(log);
                                AudioReceiver2.this.device.logMessage(log);

                                if (receiveResult == AudioReceiver2.PacketResult.SUCCESS) {
                                    AudioReceiver2.this.consecutiveErrors = 0;
                                    // Status frames become a ComputedBytePairCipher of bytes 1 and
                                    // 2; other frames become a DevicePacket of bytes 0 and 1 plus
                                    // the payload.
                                    if (data[0] == (byte) 0xF1) {
                                        AudioReceiver2.this.device.handleResponse(new ComputedBytePairCipher(data[1], data[2]));
                                    } else {
                                        try {
                                            // The payload starts at offset 4 and ends before the
                                            // CRC byte. Any exception drops the frame without a
                                            // report.
                                            int dataLength = data.length - 5;
                                            byte[] newData = new byte[dataLength];
                                            System.arraycopy(data, 4, newData, 0, dataLength);
                                            AudioReceiver2.this.device.sendPacket(new DevicePacket(data[0], data[1], newData));
                                        } catch (Exception ex) {
                                        }
                                    }
                                    // continue moves on to the next sample, so the error counting
                                    // below applies only to failed frames.
                                    continue;
                                }

                                if (!AudioConfig2.noRetry) {
                                    AudioReceiver2.this.consecutiveErrors++;
                                    // The error is reported exactly when the count reaches 3.
                                    // Further failures keep counting without another report until
                                    // a success resets the count.
                                    if (AudioReceiver2.this.consecutiveErrors == 3) {
                                        AudioReceiver2.this.device.onError(EmvSwipeController2.ErrorCode2.COMM_ERROR, "");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        recordThread.start();
    }

    /**
     * Stop receiving (recording) from audio jack
     */
    public void stopRecording() {
        synchronized (RECORD_LOCK) {
            // Clearing the flag before join lets the loop end after its current read returns, and
            // join waits for that while the lock is held.
            recording = false;
            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                }
            }
            // The recorder is released only after the thread has exited, so it is never freed
            // while being read.
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                }
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

    /**
     * Reads AudioConfig2 at call time, so changed settings apply only to a decoder made by a later
     * call. Replacing the decoder drops the old decoder's state with it.
     */
    public void initDecoder() {
        decoder = new AudioDecoder(AudioDecoder.SignalType.SILENCE, AudioConfig2.carrierFrequency, 44100,
                AudioConfig2.threshold, null, AudioConfig2.windowSize);
    }

    /**
     * CRC_ERROR marks a checksum mismatch on the normal paths; LENGTH_INCORRECT marks a frame too
     * short for its header or stated length.
     */
    public enum PacketResult {SUCCESS, CRC_ERROR, LENGTH_INCORRECT}
}
