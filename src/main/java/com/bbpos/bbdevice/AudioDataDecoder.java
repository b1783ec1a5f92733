/*
 * Assembles demodulated audio bits into packet bytes, most significant bit first, inside one of
 * two 2048-byte buffers. When a packet ends, the buffers swap so getPacket can copy the finished
 * one while the other fills. A packet ends in SILENCE mode when setState moves from DATA to IDLE,
 * or in LENGTH mode (with listeners set) when tryFinishPacket sees the byte count reach dataBits +
 * preambleBits. The sample and symbol rates give samplesPerSymbol, from which computeThresholds
 * derives the period thresholds the getters expose. A finished packet is taken only while
 * packetReady is false, so getPacket must drain it before the next one ends.
 */
package com.bbpos.bbdevice;

final class AudioDataDecoder {
    static final byte[] SIGNATURE_BYTES;
    private AudioDecoder.SignalType endMode;
    private int sampleRate;
    private int symbolRate;
    /**
     * Samples per symbol, sampleRate / symbolRate; for example 16000 / 2000 gives 8.0.
     */
    private double samplesPerSymbol;
    private double quarterPeriod;
    private double fortyPercentPeriod;
    private double fortyFivePercentPeriod;
    private double fiftyFivePercentPeriod;
    private double sixtyPercentPeriod;
    private double threeQuarterPeriod;
    private double oneAndQuarterPeriod;
    private double oneAndThreeQuarterPeriod;
    private double twoAndQuarterPeriod;
    /**
     * Six symbol periods in samples, left package-visible unlike the other thresholds.
     */
    double sixPeriod;
    private ToneListener[] listeners;
    /**
     * Holds a copy of byte 0 of the current buffer while byte 1 is being filled, and is cleared
     * otherwise.
     */
    private byte lastByte;
    boolean hasLastByte;
    /**
     * Index of the byte being filled, not of a bit; it advances once per eight bits and stops at
     * 2047.
     */
    private int bitIndex = 0;
    private int completedLength = 0;
    /**
     * Selects the bit to write next; -128 is 0x80, the top bit of a byte.
     */
    private byte bitMask = -128;
    /**
     * The sum of these two is the byte count tryFinishPacket waits for, and both are zeroed on
     * entering PREAMBLE.
     */
    private int preambleBits = 0;
    private int dataBits = 0;
    /**
     * The two buffers alternate between filling (currentBuffer) and holding a finished packet
     * (completedBuffer).
     */
    private byte[] bufferOne = new byte[2048];
    private byte[] bufferTwo = new byte[2048];
    private byte[] currentBuffer;
    private byte[] completedBuffer;
    /**
     * True from the buffer swap until getPacket or a move to PREAMBLE; while true, later packets
     * are not taken.
     */
    boolean packetReady;
    private DecodeState state;

    /**
     * sampleRate is set to 44100 before setSymbolRate so the first division has a rate, and the
     * argument replaces it only when it is 16000. A symbolRate of 0 gives an infinite
     * samplesPerSymbol through double division, not an exception. reset then swaps in fresh
     * buffers.
     */
    public AudioDataDecoder(AudioDecoder.SignalType endMode, int symbolRate, int sampleRate, ToneListener[] listeners) {
        this.packetReady = false;
        this.state = DecodeState.IDLE;
        this.currentBuffer = this.bufferOne;
        this.completedBuffer = null;
        this.listeners = listeners;
        this.setEndMode(endMode);
        this.sampleRate = 44100;
        this.setSymbolRate(symbolRate);
        if (sampleRate == 16000) {
            this.setSampleRate(sampleRate);
        }
        this.reset();
    }

    /**
     * Any value other than 0 or 1 leaves the current bit unchanged but still consumes a bit
     * position.
     */
    public void pushBit(byte bit) {
        if (bit == 0x0) {
            currentBuffer[bitIndex] &= ~bitMask;
        } else if (bit == 0x1) {
            currentBuffer[bitIndex] |= bitMask;
        }
        // The shift is arithmetic on the promoted int, so -128 >> 1 is -64 (0xC0), and the mask
        // with 0x7F strips the copied sign bit to leave 0x40; after eight bits the mask reaches 0.
        this.bitMask >>= 1;
        this.bitMask &= 0x7F;
        // lastByte is rewritten on every bit of byte 1, so it tracks byte 0 once that byte is
        // complete.
        if (bitIndex < 2) {
            if (bitIndex == 0) {
                this.lastByte = 0x0;
                this.hasLastByte = false;
            } else if (bitIndex == 1) {
                this.lastByte = this.currentBuffer[0];
                this.hasLastByte = true;
            }
        }
        // Once a byte is complete, the mask restarts at the top bit. At index 2047 the index stays
        // put, so further bytes overwrite the last slot.
        if (this.bitMask == 0x0) {
            this.bitMask = -128;
            if (bitIndex < 2047) {
                bitIndex++;
            }
            // Length-terminated packets are checked once per completed byte.
            if (this.endMode != AudioDecoder.SignalType.SILENCE && this.endMode == AudioDecoder.SignalType.LENGTH && this.listeners != null) {
                this.tryFinishPacket();
            }
        }
    }

    public void setSymbolRate(int symbolRate) {
        this.symbolRate = symbolRate;
        this.samplesPerSymbol = (double) this.sampleRate / (double) symbolRate;
        this.computeThresholds();
    }

    public void setEndMode(AudioDecoder.SignalType endMode) {
        this.endMode = endMode;
    }

    /**
     * Setting the current state again has no effect.
     */
    public void setState(DecodeState dataDecoderState) {
        DecodeState decodeState = this.state;
        if (dataDecoderState == this.state) {
            return;
        }
        this.state = dataDecoderState;
        if (dataDecoderState == DecodeState.IDLE) {
            // In SILENCE mode, dropping from DATA to IDLE closes the packet by swapping buffers.
            // If a packet is still unread, the new bytes are dropped when the index resets below.
            if (this.endMode == AudioDecoder.SignalType.SILENCE && decodeState == DecodeState.DATA && !this.packetReady) {
                if (this.currentBuffer == this.bufferOne) {
                    this.currentBuffer = this.bufferTwo;
                    this.completedBuffer = this.bufferOne;
                } else {
                    this.currentBuffer = this.bufferOne;
                    this.completedBuffer = this.bufferTwo;
                }
                this.packetReady = true;
                // Counts only whole bytes, so a partly filled byte is not part of the packet.
                this.completedLength = this.bitIndex;
                this.bitIndex = 0;
                this.bitMask = -128;
            }
            this.bitIndex = 0;
            this.bitMask = -128;
        } else if (dataDecoderState == DecodeState.PREAMBLE) {
            this.packetReady = false;
            this.preambleBits = 0;
            this.dataBits = 0;
            this.bitIndex = 0;
            this.bitMask = -128;
        } else if (dataDecoderState == DecodeState.DATA) {
            this.lastByte = 0x0;
            this.hasLastByte = false;
        }
        if (decodeState != this.state && (decodeState != DecodeState.IDLE || this.state != DecodeState.PREAMBLE) && decodeState == DecodeState.PREAMBLE) {
            DecodeState idleState = DecodeState.IDLE;
        }
    }

    public AudioDecoder.SignalType getEndMode() {
        return this.endMode;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        this.samplesPerSymbol = (double) sampleRate / (double) this.symbolRate;
        this.computeThresholds();
    }

    /**
     * Returns a copy, so the buffer can be reused after the next swap. Before any packet has
     * completed, completedBuffer is null and arraycopy throws.
     */
    public byte[] getPacket() {
        byte[] packet = new byte[this.completedLength];
        System.arraycopy(this.completedBuffer, 0, packet, 0, packet.length);
        this.packetReady = false;
        this.hasLastByte = false;
        this.lastByte = 0x0;
        return packet;
    }

    public DecodeState getState() {
        return this.state;
    }

    public double getSamplesPerSymbol() {
        return this.samplesPerSymbol;
    }

    public double getQuarterPeriod() {
        return this.quarterPeriod;
    }

    public double getFortyPercentPeriod() {
        return this.fortyPercentPeriod;
    }

    public double getSixtyPercentPeriod() {
        return this.sixtyPercentPeriod;
    }

    public double getThreeQuarterPeriod() {
        return this.threeQuarterPeriod;
    }

    public double getOneAndQuarterPeriod() {
        return this.oneAndQuarterPeriod;
    }

    public double getOneAndThreeQuarterPeriod() {
        return this.oneAndThreeQuarterPeriod;
    }

    public double getTwoAndQuarterPeriod() {
        return this.twoAndQuarterPeriod;
    }

    /**
     * Each threshold is a fixed fraction of samplesPerSymbol. With 8.0 samples this gives quarter
     * 2, forty percent 3.2, three quarters 6, one and a quarter 10, one and three quarters 14, two
     * and a quarter 18, and six periods 48.
     */
    private void computeThresholds() {
        this.quarterPeriod = this.getSamplesPerSymbol() * 0.25;
        this.fortyPercentPeriod = this.getSamplesPerSymbol() * 0.4;
        this.fortyFivePercentPeriod = this.getSamplesPerSymbol() * 0.45;
        this.fiftyFivePercentPeriod = this.getSamplesPerSymbol() * 0.55;
        this.sixtyPercentPeriod = this.getSamplesPerSymbol() * 0.6;
        this.threeQuarterPeriod = this.getSamplesPerSymbol() * 0.75;
        this.oneAndQuarterPeriod = this.getSamplesPerSymbol() * 1.25;
        this.oneAndThreeQuarterPeriod = this.getSamplesPerSymbol() * 1.75;
        this.twoAndQuarterPeriod = this.getSamplesPerSymbol() * 2.25;
        this.sixPeriod = this.getSamplesPerSymbol() * 6.0;
    }

    /**
     * Allocates new zeroed buffers rather than clearing the old ones.
     */
    public void reset() {
        this.state = DecodeState.IDLE;
        this.currentBuffer = this.bufferOne = new byte[2048];
        this.bufferTwo = new byte[2048];
        this.completedBuffer = null;
        this.bitIndex = 0;
        this.completedLength = 0;
        this.bitMask = -128;
        this.packetReady = false;
        this.preambleBits = 0;
        this.dataBits = 0;
        this.lastByte = 0x0;
        this.hasLastByte = false;
    }

    /**
     * Runs after each completed byte, with bitIndex already advanced to the count of whole bytes.
     */
    private boolean tryFinishPacket() {
        byte firstByte = this.currentBuffer[0];
        if (this.bitIndex == 1) {
            if (this.listeners.length > 0) {
                // always fails with a NullPointerException
                throw null;
            }
            setState(DecodeState.IDLE);
        } else if (this.bitIndex == (byte) 0x4) {
            if (this.listeners.length > 0) {
                // always fails with a NullPointerException
                throw null;
            }
        } else if (this.bitIndex > 4 && this.bitIndex >= this.dataBits + this.preambleBits) {
            // setState(IDLE) zeroes bitIndex when the state changes, which is why completedLength
            // comes from the expected counts and not from bitIndex. If the state was already IDLE,
            // nothing is reset there.
            this.setState(DecodeState.IDLE);
            if (!this.packetReady) {
                if (this.currentBuffer == this.bufferOne) {
                    this.currentBuffer = this.bufferTwo;
                    this.completedBuffer = this.bufferOne;
                } else {
                    this.currentBuffer = this.bufferOne;
                    this.completedBuffer = this.bufferTwo;
                }
                this.packetReady = true;
                this.bitIndex = 0;
                this.bitMask = -128;
                this.completedLength = this.dataBits + this.preambleBits;
                return true;
            }
        }
        return false;
    }

    static {
        SIGNATURE_BYTES = new byte[] {-0x49, 0x41, -0x50, 0x44};
    }

    /**
     * Decoder phases moved between by setState, each entry resetting different counters.
     */
    public enum DecodeState {
        IDLE, PREAMBLE, DATA;

        private DecodeState() {
        }
    }

}
