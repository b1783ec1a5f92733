package com.valnetia.roamreaderunifiedapi.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Track 2 equivalent data of a chip card (EMV tag 57), as hex: number, separator "D", YYMM,
 * service code, discretionary data, padded with "F".
 */
public class Track2EquivalentData extends BaseTrackData {
    private static final Pattern TRACK2_EQUIVALENT = Pattern.compile("(\\d{12,19})[Dd](\\d{4})");

    /**
     * Null when there is no data or it holds no track 2 equivalent layout.
     */
    public static Track2EquivalentData parse(String track) {
        if (track == null) {
            return null;
        }
        Matcher matcher = TRACK2_EQUIVALENT.matcher(track);
        if (!matcher.find()) {
            return null;
        }
        Track2EquivalentData data = new Track2EquivalentData();
        data.cardNumber = matcher.group(1);
        data.expirationDate = matcher.group(2);
        return data;
    }
}
