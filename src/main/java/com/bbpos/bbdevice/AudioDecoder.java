package com.bbpos.bbdevice;

/**
 * Turns recorded 16-bit samples into packets. Zero crossings are timed: a half period longer
 * than three quarters of a symbol is a 0 bit, two short half periods make a 1 bit. Bits go to an
 * AudioDataDecoder; a run of silence (no crossing for windowSize symbols) ends a packet in
 * SILENCE mode, and the packet can then be taken with pollFrame.
 */
final class AudioDecoder {

    enum SignalType {
        SILENCE,
        LENGTH
    }

    private final AudioDataDecoder bitDecoder;
    private final int threshold;
    private final int windowSize;
    private boolean positive;
    private int samplesSinceCrossing;
    private boolean pendingShort;
    private boolean finished;

    AudioDecoder(SignalType endMode, int symbolRate, int sampleRate, int threshold, ToneListener[] listeners,
            int windowSize) {
        this.bitDecoder = new AudioDataDecoder(endMode, symbolRate, sampleRate, listeners);
        this.threshold = threshold;
        this.windowSize = windowSize;
        this.bitDecoder.setState(AudioDataDecoder.DecodeState.IDLE);
    }

    /** Feeds one sample; true when a whole packet is ready. */
    boolean pushSample(short sample) {
        samplesSinceCrossing++;
        boolean nowPositive = sample > threshold || (sample >= -threshold && positive);
        if (nowPositive != positive) {
            positive = nowPositive;
            onCrossing(samplesSinceCrossing);
            samplesSinceCrossing = 0;
        } else if (samplesSinceCrossing > bitDecoder.getSamplesPerSymbol() * windowSize) {
            if (bitDecoder.getState() != AudioDataDecoder.DecodeState.IDLE) {
                bitDecoder.setState(AudioDataDecoder.DecodeState.IDLE);
                finished = true;
            }
            samplesSinceCrossing = 0;
            pendingShort = false;
        }
        return bitDecoder.packetReady;
    }

    private void onCrossing(int halfPeriod) {
        finished = false;
        if (bitDecoder.getState() == AudioDataDecoder.DecodeState.IDLE) {
            bitDecoder.setState(AudioDataDecoder.DecodeState.DATA);
        }
        if (halfPeriod > bitDecoder.getThreeQuarterPeriod()) {
            pendingShort = false;
            bitDecoder.pushBit((byte) 0);
        } else if (pendingShort) {
            pendingShort = false;
            bitDecoder.pushBit((byte) 1);
        } else {
            pendingShort = true;
        }
    }

    /** The packet pushSample reported ready. */
    byte[] pollFrame() {
        return bitDecoder.getPacket();
    }

    /** True once silence has ended the last packet. */
    boolean isFinished() {
        boolean wasFinished = finished;
        finished = false;
        return wasFinished;
    }
}
