package com.bbpos.bbdevice;

/**
 * The audio link session of the newer controller. stop ends recording and leaves audio mode.
 */
final class AudioSession {
    private final AudioReceiver2 receiver;

    AudioSession(AudioReceiver2 receiver) {
        this.receiver = receiver;
    }

    void stop() {
        receiver.stopRecording();
        DeviceState.resetAudioMode();
    }
}
