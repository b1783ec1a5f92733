package com.bbpos.bbdevice;

/**
 * Builds the audio for a command as 8-bit stereo PCM at 44100 Hz. Every bit, most significant
 * first, is bitSamples samples of a sine at baseFrequency for a 1 or at half of it for a 0; each
 * byte is followed by gapSamples samples of silence. amplitudeStep scales the amplitude (step 16
 * or more is full scale); invert flips the waveform.
 */
final class ToneGenerator {
    private static final int SAMPLE_RATE = 44100;

    static byte[] generate(byte[] data, double baseFrequency, boolean invert, int bitSamples, int gapSamples,
            int amplitudeStep) {
        int amplitude = Math.min(127, amplitudeStep * 8);
        int perByte = 8 * bitSamples + gapSamples;
        byte[] pcm = new byte[data.length * perByte * 2];
        int position = 0;
        double phase = 0;
        for (byte value : data) {
            for (int bit = 7; bit >= 0; bit--) {
                double frequency = ((value >> bit) & 1) == 1 ? baseFrequency : baseFrequency / 2;
                for (int i = 0; i < bitSamples; i++) {
                    phase += 2 * Math.PI * frequency / SAMPLE_RATE;
                    int level = (int) Math.round(Math.sin(phase) * amplitude);
                    if (invert) {
                        level = -level;
                    }
                    byte sample = (byte) (128 + level);
                    pcm[position++] = sample;
                    pcm[position++] = sample;
                }
            }
            for (int i = 0; i < gapSamples; i++) {
                pcm[position++] = (byte) 128;
                pcm[position++] = (byte) 128;
            }
        }
        return pcm;
    }
}
