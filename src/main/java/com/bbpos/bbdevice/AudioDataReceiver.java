package com.bbpos.bbdevice;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.ByteArrayOutputStream;

/**
 * Represents an audio data receiver that records audio data from an audio source
 * and processes it to extract feedback from an audio device.
 */
final class AudioDataReceiver extends DataReceiver {
    private static final Object LOCK = new Object();
    /**
     * Sized at 50 times the minimum buffer for 44100 Hz, mono (16) and 16-bit PCM (2), which is
     * the same format start2 opens.
     */
    private static final int BUFFER_SIZE = AudioRecord
            .getMinBufferSize(44100, 16, 2) * 50;
    private AudioDecoder toneDecoder;
    volatile boolean running = false; // Indicates whether receiver's started or not
    private boolean capturing = false;
    private ByteArrayOutputStream captureBuffer = new ByteArrayOutputStream();
    private AudioRecord audioRecord = null;
    boolean active = false;
    private CommandConfig device;
    private Thread recordThread;

    public AudioDataReceiver(CommandConfig d) {
        this.device = d;
        this.initToneDecoder();
    }

    public static void runRecordLoop(AudioDataReceiver r) {
        r.recordLoop();
    }

    private void recordLoop() {
        // At 44100 Hz mono 16-bit (88200 bytes per second), this is 0.3 s. It is counted in whole
        // reads, so with full 4096-byte reads the first 7 reads (28672 bytes) are dropped.
        int dropBytes = 26460;
        // Read in chunks of 4096 bytes
        byte[] receiverBuffer = new byte[4096];
        int numSamplesRead = 0;
        while (running) {
            numSamplesRead = audioRecord.read(receiverBuffer, 0,
                    receiverBuffer.length);
            if (dropBytes > 0) { // skip the first bytes after recording starts
                dropBytes -= numSamplesRead;
                continue;
            }
            if (numSamplesRead > 0) {
                // Write raw sound samples into the capture buffer
                if (capturing) {
                    captureBuffer.write(receiverBuffer, 0, numSamplesRead);
                }

                // Decode little-endian 16-bit samples and feed them to the decoder
                for (int i = 0; i < numSamplesRead - 1; i += 2) {
                    // The loop stops one byte short so that i + 1 stays in bounds, and an odd
                    // trailing byte is not decoded. For example, bytes 0x34 and 0x12 give the
                    // sample 0x1234.
                    short sample = (short) ((receiverBuffer[i] & 0xff) | (receiverBuffer[i + 1] & 0xff) << 8);

                    if (toneDecoder.pushSample(sample)) {
                        device.onToneStart();
                        byte[] frame = toneDecoder.pollFrame();
                        device.sendBytes(frame);
                        // The frame is wiped once sendBytes returns, so its bytes are valid only
                        // during that call.
                        DataBuffer.secureWipe(frame);
                    }
                    if (toneDecoder.isFinished()) {
                        device.onToneEnd();
                    }
                }
            }
        }
    }

    /**
     * Starts recording audio.
     */
    @Override
    public void start2() {
        if (running) {
            return;
        }
        // running is set before the record thread exists, so its loop runs from the first check.
        synchronized (LOCK) {
            running = true;
            try {
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            } catch (Exception e) {
            }

            this.audioRecord = new AudioRecord(AudioReceiver.AUDIO_SOURCE, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    BUFFER_SIZE);

            // Waits up to 1.2 s in total (200 ms, then 1000 ms) for initialisation; startRecording
            // is called whatever the final state.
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
            } catch (IllegalStateException e) {
                running = false;
                audioRecord.release();
                audioRecord = null;
                throw e;
            }
        }
        recordThread = new Thread(() -> runRecordLoop(this), "Data-Receiver-Audio-Thread");
        recordThread.start();
    }

    /**
     * Stops the audio recording.
     */
    @Override
    public void stop() {
        synchronized (LOCK) {
            // Cleared before the join so the record loop can exit. The join keeps audioRecord from
            // being released while the loop still reads it.
            running = false;

            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    // Intentional no-op.
                }
            }

            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (Exception e) {
                }

                audioRecord.release();
                audioRecord = null;
                try {
                    // LOCK is still held here, so a start2 waiting on LOCK resumes only after this
                    // pause.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Starts capturing audio data into a buffer.
     */
    public void beginCapture() {
        captureBuffer.reset();
        capturing = true;
    }

    /**
     * Ends the capture and returns the recorded data as a short array.
     *
     * @return The captured audio data as a short array.
     */
    public short[] endCapture() {
        // Samples are pairs of little-endian bytes, so n bytes give n / 2 shorts.
        capturing = false;
        byte[] byteWavBuffer = captureBuffer.toByteArray();
        // Clear the captured buffer
        captureBuffer.reset();
        // Convert captured audio from byte to short
        short[] shortWavBuffer = new short[byteWavBuffer.length / 2];

        for (int i = 0; i < byteWavBuffer.length; i += 2) {
            shortWavBuffer[i / 2] = (short) ((byteWavBuffer[i] & 0xff) | (byteWavBuffer[i + 1] & 0xff) << 8);
        }
        return shortWavBuffer;
    }

    /**
     * Initializes the tone decoder for processing audio signals.
     */
    public void initToneDecoder() {
        this.toneDecoder = new AudioDecoder(
                AudioDecoder.SignalType.SILENCE,
                AudioReceiver.PREAMBLE_FREQ, 44100, AudioReceiver.SYNC_FREQ,
                null, AudioReceiver.END_FREQ
        );
    }

    /** Starts capturing on the calling thread; run as a posted task. */
    static void process(AudioDataReceiver receiver) {
        receiver.start2();
    }
}
