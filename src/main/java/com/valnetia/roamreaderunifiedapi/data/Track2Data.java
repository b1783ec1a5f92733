package com.valnetia.roamreaderunifiedapi.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Magnetic track 2: ";" number "=" YYMM service code and discretionary data. It has no name.
 */
public class Track2Data extends BaseTrackData {
    private static final Pattern TRACK2 = Pattern.compile("(\\d{12,19})=(\\d{4})");

    /**
     * Null when there is no track or it holds no track 2 layout.
     */
    public static Track2Data parse(String track) {
        if (track == null) {
            return null;
        }
        Matcher matcher = TRACK2.matcher(asText(track));
        if (!matcher.find()) {
            return null;
        }
        Track2Data data = new Track2Data();
        data.cardNumber = matcher.group(1);
        data.expirationDate = matcher.group(2);
        return data;
    }
}
