package com.valvonix.sdk.core.enums

import com.valvonix.sdk.common.interfaces.Logger
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Processing application that handled a transaction.
 */
public enum class ApplicationName {
    /**
     * Each serialized name equals its constant name. Gson output therefore stays the same if a
     * constant is renamed in Kotlin but the annotation is kept.
     */
    @SerializedName("UNKNOWN")
    /**
     * An undetermined application name.
     */
    UNKNOWN,

    @SerializedName("BROADPOS_HOST_TRANS_IT")
    BROADPOS_HOST_TRANS_IT,

    @SerializedName("BROADPOS_HOST_OMAHA")
    BROADPOS_HOST_OMAHA,

    @SerializedName("BROADPOS_HOST_VANTIV")
    BROADPOS_HOST_VANTIV,

    @SerializedName("BROADPOS_HOST_RAPIDCONNECT")
    BROADPOS_HOST_RAPIDCONNECT;

    /**
     * Lowercasing with Locale.US keeps matching independent of the device locale. The match is
     * exact after that: "Sierra" maps to BROADPOS_HOST_TRANS_IT, but " sierra" with a leading
     * space does not.
     */
    companion object {
        /**
         * Compose an [ApplicationName] enum value from a processing application
         * name, compared case-insensitively. If the name cannot be mapped to a
         * particular value, a warning is logged and [UNKNOWN] is returned.
         *
         * @param logger Logger that receives the warning for unmapped names.
         * @param name Name that should be evaluated.
         */
        fun determine(
            logger: Logger = com.valvonix.sdk.common.Logger,
            name: String?
        ): ApplicationName = when (name?.lowercase(Locale.US)) {
            "broadpos rapid connect" -> BROADPOS_HOST_RAPIDCONNECT
            "broadpos tsys sierra",
            "sierra",
            "transit-hc-restaurant-q20l",
            "com.pax.us.pay.std.sierra" -> BROADPOS_HOST_TRANS_IT
            "broadpos vantiv p2pe",
            "broadpos vantiv",
            "vantiv",
            "vantiv p2pe",
            "com.pax.us.pay.std.vantiv" -> BROADPOS_HOST_VANTIV
            "broadpos omaha",
            "omaha",
            "com.pax.us.pay.std.omaha" -> BROADPOS_HOST_OMAHA
            else -> {
                // Logs the name as received, before lowercasing. A null name also ends up here and
                // is logged as name=null.
                logger.w("Unknown processing application name detected (name=$name).")
                UNKNOWN
            }
        }
    }
}
