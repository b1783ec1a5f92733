/*
 * Enumerates the processor values a merchant account may report. Gson reads and writes each
 * constant only by its exact name, with no alternates, so any other string maps to no constant.
 */
package com.valvonix.sdk.core.enums;

import com.google.gson.annotations.SerializedName;

public enum MerchantAccountProcessor {

    @SerializedName(value = "UNKNOWN")
    UNKNOWN,
    @SerializedName(value = "FIRST_DATA_OMAHA")
    FIRST_DATA_OMAHA,
    @SerializedName(value = "GLOBAL")
    GLOBAL,
    @SerializedName(value = "TERMINAL")
    TERMINAL,
    @SerializedName(value = "TEST_PROCESSOR")
    TEST_PROCESSOR,
    @SerializedName(value = "TSYS")
    TSYS,
    @SerializedName(value = "VANTIV")
    VANTIV,
    @SerializedName(value = "BATCHING_TEST_PROCESSOR")
    BATCHING_TEST_PROCESSOR,
    @SerializedName(value = "RAPID_CONNECT_NASHVILLE")
    RAPID_CONNECT_NASHVILLE,
}
