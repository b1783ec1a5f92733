package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Possible methods of cardholder verification for authenticating a cardholder.
 *
 * @property apiValue the value used by the API
 */
public enum CVM {
    /**
     * Gson names and toString both use the API value. NO_CVM therefore reads and prints as "NO
     * CVM", and SIGNATURE as "SIGN".
     */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @SerializedName(value = "NONE")
    NONE("NONE"),
    @SerializedName(value = "NO CVM")
    NO_CVM("NO CVM"),
    @SerializedName(value = "SIGN")
    SIGNATURE("SIGN"),
    @SerializedName(value = "PIN")
    PIN("PIN");
    
    private final String apiValue;
    
    private CVM(String apiValue) {
        this.apiValue = apiValue;
    }
    
    @Override
    public String toString() {
        return this.apiValue;
    }
}
