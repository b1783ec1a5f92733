/*
 * Catalogues builds of the BroadPOS host applications: each constant pairs an ApplicationName with
 * an exact version string and a ProcessingApplicationStatus, and Gson names each constant through
 * its SerializedName. Callers turn two raw strings into a constant through determine. It first
 * resolves the application name with ApplicationName.determine, then scans the constants in
 * declaration order for an exact name and version pair. Entries with a null version act as
 * per-application catch-alls, and UNKNOWN is returned whenever no pair matches.
 */
package com.valvonix.sdk.core.enums

import com.valvonix.sdk.common.interfaces.Logger
import com.google.gson.annotations.SerializedName

/**
 * version is null only for UNKNOWN and the three *_UNKNOWN entries, and all of those have status
 * UNTESTED; when determine receives a null version, these are the only constants it can match.
 */
enum class ApplicationVersion(
    val applicationName: ApplicationName,
    val version: String?,
    val status: ProcessingApplicationStatus
) {

    /**
     * Declared first, so it is the match when determine gets a null version and the name resolves
     * to ApplicationName.UNKNOWN. It is also the fallback for every failed lookup, including a
     * known application with an unlisted version, which does not land on that application's own
     * *_UNKNOWN entry.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN(
        applicationName = ApplicationName.UNKNOWN,
        version = null,
        status = ProcessingApplicationStatus.UNTESTED
    ),

    //  BroadPOS HostTransIt

    @SerializedName("BROADPOS_HOST_TRANS_IT_UNKNOWN")
    BROADPOS_HOST_TRANS_IT_UNKNOWN(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = null,
        status = ProcessingApplicationStatus.UNTESTED
    ),

    /**
     * determine compares this string with equals, so input must match the case and the full date
     * suffix exactly: "V1.03.02E_20190621" matches, while "v1.03.02e_20190621" or "V1.03.02E"
     * falls through to UNKNOWN.
     */
    @SerializedName("BROADPOS_HOST_TRANS_IT_V1_03_02E_20190621")
    BROADPOS_HOST_TRANS_IT_V1_03_02E_20190621(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.02E_20190621",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    /**
     * Constants within a group are not in version order (V1.03.10E is declared before V1.03.03E),
     * so ordinal or compareTo cannot rank builds by version.
     */
    @SerializedName("BROADPOS_HOST_TRANS_IT_V1_03_10E_20200327")
    BROADPOS_HOST_TRANS_IT_V1_03_10E_20200327(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.10E_20200327",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    /**
     * UNVERIFIED, VERIFIED and UNTESTED all appear within this one application, so status is set
     * per build, not per application.
     */
    @SerializedName("BROADPOS_HOST_TRANS_IT_V1_03_03E_20190930")
    BROADPOS_HOST_TRANS_IT_V1_03_03E_20190930(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.03E_20190930",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_TRANS_IT_V1_03_04E_20191025")
    BROADPOS_HOST_TRANS_IT_V1_03_04E_20191025(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.04E_20191025",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_TRANS_IT_V1_03_05E_20191030")
    BROADPOS_HOST_TRANS_IT_V1_03_05E_20191030(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.05E_20191030",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_TRANS_IT_V1.03.06E_20191121")
    BROADPOS_HOST_TRANS_IT_V1_03_06E_20191121(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.06E_20191121",
        status = ProcessingApplicationStatus.UNTESTED
    ),

    @SerializedName("BROADPOS_HOST_TRANS_IT_V1.03.09E_20200218")
    BROADPOS_HOST_TRANS_IT_V1_03_09E_20200218(
        applicationName = ApplicationName.BROADPOS_HOST_TRANS_IT,
        version = "V1.03.09E_20200218",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    // BroadPOS HostOmaha


    @SerializedName("BROADPOS_HOST_OMAHA_UNKNOWN")
    BROADPOS_HOST_OMAHA_UNKNOWN(
        applicationName = ApplicationName.BROADPOS_HOST_OMAHA,
        version = null,
        status = ProcessingApplicationStatus.UNTESTED
    ),


    @SerializedName("BROADPOS_HOST_OMAHA_V1_04_03E_20190624")
    BROADPOS_HOST_OMAHA_V1_04_03E_20190624(
        applicationName = ApplicationName.BROADPOS_HOST_OMAHA,
        version = "V1.04.03E_20190624",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    @SerializedName("BROADPOS_HOST_OMAHA_V1_04_08E_20191114")
    BROADPOS_HOST_OMAHA_V1_04_08E_20191114(
        applicationName = ApplicationName.BROADPOS_HOST_OMAHA,
        version = "V1.04.08E_20191114",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    @SerializedName("BROADPOS_HOST_OMAHA_V1_04_09E_20200327")
    BROADPOS_HOST_OMAHA_V1_04_09E_20200327(
        applicationName = ApplicationName.BROADPOS_HOST_OMAHA,
        version = "V1.04.09E_20200327",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    @SerializedName("BROADPOS_HOST_OMAHA_V1_04_06E_20190910")
    BROADPOS_HOST_OMAHA_V1_04_06E_20190910(
        applicationName = ApplicationName.BROADPOS_HOST_OMAHA,
        version = "V1.04.06E_20190910",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_OMAHA_V1_04_07E_20191028")
    BROADPOS_HOST_OMAHA_V1_04_07E_20191028(
        applicationName = ApplicationName.BROADPOS_HOST_OMAHA,
        version = "V1.04.07E_20191028",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),


    // BroadPOS HostVantiv

    @SerializedName("BROADPOS_HOST_VANTIV_UNKNOWN")
    BROADPOS_HOST_VANTIV_UNKNOWN(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = null,
        status = ProcessingApplicationStatus.UNTESTED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_00_02_20180608")
    BROADPOS_HOST_VANTIV_V1_00_02_20180608(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.00.02_20180608",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_00_03_20180629")
    BROADPOS_HOST_VANTIV_V1_00_03_20180629(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.00.03_20180629",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_00_04_20180810")
    BROADPOS_HOST_VANTIV_V1_00_04_20180810(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.00.04_20180810",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_00_05_20180830")
    BROADPOS_HOST_VANTIV_V1_00_05_20180830(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.00.05_20180830",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_00_06_20181019")
    BROADPOS_HOST_VANTIV_V1_00_06_20181019(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.00.06_20181019",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    /**
     * This version carries an extra "_1" after the date, and determine only matches it when that
     * suffix is present.
     */
    @SerializedName("BROADPOS_HOST_VANTIV_V1_00_07_20181126_1")
    BROADPOS_HOST_VANTIV_V1_00_07_20181126_1(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.00.07_20181126_1",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_01_02E_20190620")
    BROADPOS_HOST_VANTIV_V1_01_02E_20190620(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.01.02E_20190620",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_01_03E_20190820")
    BROADPOS_HOST_VANTIV_V1_01_03E_20190820(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.01.03E_20190820",
        status = ProcessingApplicationStatus.VERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_01_04E_20190923")
    BROADPOS_HOST_VANTIV_V1_01_04E_20190923(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.01.04E_20190923",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    @SerializedName("BROADPOS_HOST_VANTIV_V1_01_05E_20190929")
    BROADPOS_HOST_VANTIV_V1_01_05E_20190929(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.01.05E_20190929",
        status = ProcessingApplicationStatus.UNVERIFIED
    ),

    /**
     * Last constant; the semicolon closes the entry list so the override and companion object
     * below can follow.
     */
    @SerializedName("BROADPOS_HOST_VANTIV_V1_02_00E_20191115")
    BROADPOS_HOST_VANTIV_V1_02_00E_20191115(
        applicationName = ApplicationName.BROADPOS_HOST_VANTIV,
        version = "V1.02.00E_20191115",
        status = ProcessingApplicationStatus.VERIFIED
    );

    /**
     * Renders a two-entry map rather than the bare constant name, with the status under the key
     * isVerified; UNKNOWN yields {name=UNKNOWN, isVerified=X}, where X is the status's own string
     * form, so code needing the plain constant name should read name.
     */
    override fun toString(): String = mapOf(
        "name" to name,
        "isVerified" to status
    ).toString()

    companion object {
        // The logger defaults to the shared com.valvonix.sdk.common.Logger and is only passed on
        // to ApplicationName.determine; because it is the first parameter, callers relying on the
        // default must pass the other arguments by name.
        fun determine(
            logger: Logger = com.valvonix.sdk.common.Logger,
            applicationName: String?,
            applicationVersion: String?
        ): ApplicationVersion {
            // Only the resolved ApplicationName is compared, so any raw spelling that
            // ApplicationName.determine maps to the same value selects the same group of
            // constants.
            val name = ApplicationName.determine(logger,applicationName)
            // String?.equals treats two nulls as equal, so a null applicationVersion selects the
            // first constant of that name with a null version, e.g. BROADPOS_HOST_OMAHA_UNKNOWN
            // for the Omaha name. Each name and version pair is listed once, so for non-null input
            // the scan order never changes the result.
            return (values().firstOrNull{
                (name == it.applicationName)
                && applicationVersion.equals(it.version)
            } ?: ApplicationVersion.UNKNOWN)
        }
    }
}
