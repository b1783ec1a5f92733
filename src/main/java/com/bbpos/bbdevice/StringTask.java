package com.bbpos.bbdevice;

/**
 * Applies audio auto config settings on a worker thread. Only opcode 1 is used.
 */
public final class StringTask implements Runnable {
    public final String settings;
    public final int opcode;

    public StringTask(String settings, int opcode) {
        this.settings = settings;
        this.opcode = opcode;
    }

    @Override
    public final void run() {
        AudioConfig2.applyConfig(settings);
    }
}
