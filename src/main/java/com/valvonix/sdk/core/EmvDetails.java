package com.valvonix.sdk.core;

import com.valvonix.sdk.core.internal.serialization.EmvDetailsTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Serialized through EmvDetailsTypeAdapter. Every field is a String and is not parsed here.
 */
@JsonAdapter(EmvDetailsTypeAdapter.class)
public interface EmvDetails {

    String getApplicationPreferredName();

    String getApplicationLabel();

    String getApplicationId();

    String getTransactionStatusIndicator();

    String getApplicationResponseCode();

    String getApplicationTransactionCounter();

    String getApplicationCryptogram();

    String getPanSequenceNumber();

    String getEntryMode();

    String getIssuerActionCodeOnline();

    String getIssuerActionCodeDenial();

    String getIssuerActionCodeDefault();

    String getCardholderVerificationMethod();

    final class DefaultImpls {
        
        /**
         * Builds a display map with short labels, and any value may be null. mapOf keeps the order
         * below, with Mode first and CVM last.
         */
        public static Map<String, String> toMap(EmvDetails details) {
            // The array size must equal the eleven slots filled below, or a slot stays null or the
            // index overflows.
            Pair[] pairArr = new Pair[11];
            pairArr[0] = new Pair<>("Mode", details.getEntryMode());
            pairArr[1] = new Pair<>("App", details.getApplicationPreferredName());
            pairArr[2] = new Pair<>("App Label", details.getApplicationLabel());
            pairArr[3] = new Pair<>("AID", details.getApplicationId());
            pairArr[4] = new Pair<>("TSI", details.getTransactionStatusIndicator());
            pairArr[5] = new Pair<>("ARC", details.getApplicationResponseCode());
            pairArr[6] = new Pair<>("AC", details.getApplicationCryptogram());
            pairArr[7] = new Pair<>("ATC", details.getApplicationTransactionCounter());
            pairArr[8] = new Pair<>("SEQ", details.getPanSequenceNumber());
            // first available of online, denial and default action codes
            String issuerActionCode = details.getIssuerActionCodeOnline();
            if (issuerActionCode == null) {
                issuerActionCode = details.getIssuerActionCodeDenial();
                if (issuerActionCode == null) {
                    issuerActionCode = details.getIssuerActionCodeDefault();
                }
            }
            // For example, with no online code but a denial code present, IAC shows the denial
            // code.
            pairArr[9] = new Pair<>("IAC", issuerActionCode);
            pairArr[10] = new Pair<>("CVM", details.getCardholderVerificationMethod());
            return MapsKt.mapOf(pairArr);
        }
    }

    Map<String, String> toMap();
}
