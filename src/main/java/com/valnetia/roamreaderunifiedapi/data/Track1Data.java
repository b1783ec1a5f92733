package com.valnetia.roamreaderunifiedapi.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Magnetic track 1: "%B" number "^" name "^" YYMM service code and discretionary data.
 */
public class Track1Data extends BaseTrackData {
    private static final Pattern TRACK1 = Pattern.compile("B(\\d{12,19})\\^([^^]{0,26})\\^(\\d{4})");

    /**
     * Null when there is no track or it holds no track 1 layout.
     */
    public static Track1Data parse(String track) {
        if (track == null) {
            return null;
        }
        Matcher matcher = TRACK1.matcher(asText(track));
        if (!matcher.find()) {
            return null;
        }
        Track1Data data = new Track1Data();
        data.cardNumber = matcher.group(1);
        data.cardHolderName = matcher.group(2).trim();
        data.expirationDate = matcher.group(3);
        return data;
    }
}
