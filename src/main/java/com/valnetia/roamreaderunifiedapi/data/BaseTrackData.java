package com.valnetia.roamreaderunifiedapi.data;

import com.valnetia.roamreaderunifiedapi.constants.Parameter;

import java.util.Map;

/**
 * Card fields read from one magnetic track. The expiration date is YYMM and the redacted number
 * keeps the first six and last four digits.
 */
public abstract class BaseTrackData {
    protected String cardNumber;
    protected String cardHolderName;
    protected String expirationDate;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getCardLast4Digits() {
        if (cardNumber == null || cardNumber.length() < 4) {
            return null;
        }
        return cardNumber.substring(cardNumber.length() - 4);
    }

    public String getRedactedCardNumber() {
        if (cardNumber == null || cardNumber.length() < 10) {
            return null;
        }
        StringBuilder redacted = new StringBuilder(cardNumber.substring(0, 6));
        for (int i = 6; i < cardNumber.length() - 4; i++) {
            redacted.append('*');
        }
        return redacted.append(getCardLast4Digits()).toString();
    }

    /**
     * Track data may arrive as ASCII or hex-encoded ASCII; hex is decoded first.
     */
    static String asText(String track) {
        if (track.matches("(?i)[0-9a-f]+") && track.length() % 2 == 0 && !track.contains("=")) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < track.length(); i += 2) {
                text.append((char) Integer.parseInt(track.substring(i, i + 2), 16));
            }
            return text.toString();
        }
        return track;
    }

    /**
     * The encrypted card data the reader packed under RoamEncryptedEMVdata is also given as the
     * encrypted track.
     */
    public static void addPackEncryptedTrackData(Map<Parameter, Object> outputData) {
        Object packed = outputData.get(Parameter.RoamEncryptedEMVdata);
        if (packed != null) {
            outputData.put(Parameter.EncryptedTrack, packed);
        }
    }
}
