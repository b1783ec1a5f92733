package com.bbpos.bbdevice;

import android.media.AudioManager;

/**
 * Posted when the music stream did not keep the level just set: sets it again, retrying for up
 * to ten seconds. Only opcode 0 is used.
 */
public final class VolumeRetryTask implements Runnable {
    public final EmvSwipeController controller;
    public final AudioManager audioManager;
    public final int volume;
    public final int opcode;

    public VolumeRetryTask(EmvSwipeController controller, AudioManager audioManager, int volume, int opcode) {
        this.controller = controller;
        this.audioManager = audioManager;
        this.volume = volume;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        EmvSwipeController.forwardSetVolume(controller, audioManager, volume);
    }
}
