package com.bbpos.bbdevice;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;

/**
 * Shared settings and state of the audio-jack link: recording and decoding parameters, the
 * volume the commands are played at, and flags the controller and its senders consult (busy,
 * reset requested, retry). EmvSwipeController fills in the object references when it is built.
 */
final class AudioConfig2 {
    private static final String PREFERENCES = "com.bbpos.bbdevice.audio";

    static EmvSwipeController controller;
    static AudioCommandSender commandQueue;
    static AudioReceiver2 audioStarter;
    static Context context;

    static int audioSource = MediaRecorder.AudioSource.MIC;
    static int carrierFrequency = 2400;
    static int threshold = 1000;
    static int windowSize = 18;
    static boolean useAudioTrack = true;
    static boolean legacyVolumeMode = false;
    static boolean useFixedVolume = false;
    static int volumeReduction = 2;
    static int volumeStep = 2;
    static int volumeLevel = 0;
    static boolean volumeLocked = false;

    static byte deviceAddress = 0x01;
    static byte commandHeader = 0x01;
    static byte packetHeader = 0x02;

    static boolean busy = false;
    static boolean noRetry = false;
    static boolean resetRequested = false;
    static boolean resetPending = false;
    static boolean audioMode = false;
    static String lastStatus = "";

    static void setBusy(boolean value) {
        busy = value;
    }

    static void setNoRetry(boolean value) {
        noRetry = value;
    }

    static void setResetRequested(boolean value) {
        resetRequested = value;
    }

    /** Leaving audio mode also ends the busy state the mode was held under. */
    static void setAudioMode(boolean enabled) {
        audioMode = enabled;
        if (!enabled) {
            busy = false;
        }
    }

    static void release() {
        busy = false;
        audioMode = false;
    }

    static void releaseAudio() {
        release();
        resetPending = false;
    }

    static void reset() {
        busy = false;
        noRetry = false;
        resetRequested = false;
        resetPending = false;
        audioMode = false;
        lastStatus = "";
    }

    static void resetVolume() {
        resetPending = false;
        volumeLevel = 0;
        volumeLocked = false;
    }

    /** Volume tuning is held while debug (fixed) settings are on. */
    static void applyVolumeSetting(boolean fixed) {
        volumeLocked = fixed;
        if (fixed) {
            volumeLevel = volumeReduction;
        }
    }

    /**
     * Applies auto config settings written as "key=value" pairs separated by ";", e.g.
     * "carrierFrequency=2400;threshold=900;windowSize=18". Unknown keys and bad numbers are skipped.
     */
    static void applyConfig(String config) {
        if (config == null) {
            return;
        }
        for (String pair : config.split(";")) {
            int separator = pair.indexOf('=');
            if (separator <= 0) {
                continue;
            }
            String key = pair.substring(0, separator).trim();
            int value;
            try {
                value = Integer.parseInt(pair.substring(separator + 1).trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (key.equals("carrierFrequency")) {
                carrierFrequency = value;
            } else if (key.equals("threshold")) {
                threshold = value;
            } else if (key.equals("windowSize")) {
                windowSize = value;
            } else if (key.equals("volumeReduction")) {
                volumeReduction = value;
            }
        }
    }

    /** Keeps the current decoding settings under the device name, for the next session. */
    static void storeSettings(String deviceName) {
        if (context == null || deviceName == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(deviceName, "carrierFrequency=" + carrierFrequency + ";threshold=" + threshold
                + ";windowSize=" + windowSize + ";volumeReduction=" + volumeReduction);
        editor.apply();
    }
}
