package com.valnetia.roamreaderunifiedapi.data;

/**
 * A certification authority public key for offline data authentication: its RID, index, modulus
 * and exponent, all hex.
 */
public class PublicKey {
    private final String rid;
    private final String caPublicKeyIndex;
    private final String modulus;
    private final String exponent;

    public PublicKey(String rid, String caPublicKeyIndex, String modulus, String exponent) {
        this.rid = rid;
        this.caPublicKeyIndex = caPublicKeyIndex;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public String getRID() {
        return rid;
    }

    public String getCAPublicKeyIndex() {
        return caPublicKeyIndex;
    }

    /**
     * RID, index, then the modulus and the exponent, each after its length (two bytes for the
     * modulus, one for the exponent).
     */
    public String getFormattedString() {
        return rid + caPublicKeyIndex
                + String.format("%04X", modulus.length() / 2) + modulus
                + String.format("%02X", exponent.length() / 2) + exponent;
    }
}
