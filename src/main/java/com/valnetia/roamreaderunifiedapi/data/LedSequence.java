package com.valnetia.roamreaderunifiedapi.data;

import java.util.ArrayList;

/**
 * One step of the LED sequence a reader flashes during pairing; the user compares it with the
 * sequence the app shows. Each byte of the reader's answer is one step and names the LEDs lit.
 */
public class LedSequence {
    private final int leds;

    public LedSequence(int leds) {
        this.leds = leds;
    }

    public static ArrayList<LedSequence> getLedSequences(byte[] data) {
        ArrayList<LedSequence> sequences = new ArrayList<>();
        if (data != null) {
            for (byte step : data) {
                sequences.add(new LedSequence(step & 0xFF));
            }
        }
        return sequences;
    }

    @Override
    public String toString() {
        return "LedSequence{" + Integer.toBinaryString(leds) + "}";
    }
}
