package com.bbpos.bbdevice;

import android.media.MediaRecorder;

/**
 * Tone and recording parameters of the newer audio protocol, and whether the reader echoed the
 * test sequence back correctly.
 */
final class AudioReceiver {
    static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    static final int PREAMBLE_FREQ = 1200;
    static final int SYNC_FREQ = 2400;
    static final int END_FREQ = 18;
    static final int TONE_LEN = 20;
    static final int TONE_GAP = 10;
    static final double ALT_FREQUENCY = 11025;
    static final int TONE_SAMPLES = 15;
    static final int TONE_SAMPLES_ALT = 4;
    static final int VOLUME_OFFSET = 2;

    private static boolean sequenceVerified;

    static void setSequenceVerified(boolean verified) {
        sequenceVerified = verified;
    }

    static boolean isSequenceVerified() {
        return sequenceVerified;
    }
}
