/*
 * Interprets the ReaderVersionInfo object in a reader-version reply and derives a short firmware
 * version string and a normalized hardware variant name from it. Each getter looks up the
 * ReaderVersionInfo entry in the Success map on every call, and a Failure or an entry of another
 * type yields null. The hardware variant depends on the product serial number: readers listed in
 * prodB350Readers keep the plain formatted name, and any other reader gets a _DEV suffix.
 */
package com.valvonix.sdk.internal.cardreaders.ingenico.commandresult;


import kotlin.collections.CollectionsKt;

import com.valvonix.sdk.core.internal.models.Failure;
import com.valvonix.sdk.core.internal.models.Result;
import com.valvonix.sdk.core.internal.models.Success;
import app.util.Outlines;
import com.valnetia.roamreaderunifiedapi.constants.Parameter;
import com.valnetia.roamreaderunifiedapi.data.FileVersionInfo;
import com.valnetia.roamreaderunifiedapi.data.ReaderVersionInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

public final class ReaderVersionResult extends CommandResult {
    public ReaderVersionResult(Result<Map<Parameter, Object>> result) {
        super(result, null);
    }

    /**
     * Returns null for a Failure or when the info is missing; a Result that is neither a Success
     * nor a Failure throws NoWhenBranchMatchedException.
     */
    private final String getProductSerialNumber() {
        Result<Map<Parameter, Object>> result = getResult();
        if (result instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.ReaderVersionInfo);
            ReaderVersionInfo readerVersionInfo = (ReaderVersionInfo) (value instanceof ReaderVersionInfo ? value : null);
            return readerVersionInfo == null ? null : readerVersionInfo.getProductSerialNumber();
        }
        if (result instanceof Failure) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    private final boolean isProdB350Reader() {
        // A null serial number is never in the list, so a reader that reports none is treated as
        // non-production.
        return CollectionsKt.contains(prodB350Readers(), getProductSerialNumber());
    }

    // Product serial numbers of production B350 readers
    private final List<String> prodB350Readers() {
        return CollectionsKt.listOf(new String[]{"T5N506-14017A", "T5N626-14001A"});
    }

    /**
     * Uses only the first user file: the last two characters of its version and its version flag,
     * with "0" used for either part when it is empty.
     */
    public final String getFirmwareVersion() {
        FileVersionInfo fileVersionInfoFirstOrNull = null;
        String flagPart;
        String firmwareVersion = null;
        if (getResult() instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.ReaderVersionInfo);
            ReaderVersionInfo readerVersionInfo = (ReaderVersionInfo) (value instanceof ReaderVersionInfo ? value : null);
            List<FileVersionInfo> userFileVersions = readerVersionInfo != null ? readerVersionInfo.getUserFileVersions() : null;
            if (userFileVersions != null) {
                fileVersionInfoFirstOrNull = CollectionsKt.firstOrNull(userFileVersions);
            }
            if (fileVersionInfoFirstOrNull != null) {
                String importantVer = fileVersionInfoFirstOrNull.version;
                String verFlag = fileVersionInfoFirstOrNull.verFlag;
                // takeLast keeps the whole string when it is shorter than two characters, so "7"
                // stays "7" while "1234" becomes "34".
                String strTake = StringsKt.takeLast(importantVer, 2);
                if (strTake.length() == 0) {
                    strTake = "0";
                }
                flagPart = verFlag;
                if (verFlag.length() == 0) {
                    flagPart = "0";
                }
                // For example, version "1234" with flag "5" passes "34", ".", "5" to
                // Outlines.concat, and an empty version and flag pass "0", ".", "0".
                firmwareVersion = Outlines.concat(strTake, ".", flagPart);
            }
            return firmwareVersion;
        }
        if (getResult() instanceof Failure) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns null when the info or its hardware type is missing; otherwise it formats the type
     * and adds _DEV unless the serial number is in the production list.
     */
    public final String getHardwareVariant() {
        String hardwareType;
        Result<Map<Parameter, Object>> result = getResult();
        if (result instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.ReaderVersionInfo);
            ReaderVersionInfo readerVersionInfo = (ReaderVersionInfo) (value instanceof ReaderVersionInfo ? value : null);
            if (readerVersionInfo == null || (hardwareType = readerVersionInfo.getHardwareType()) == null) {
                return null;
            }
            return format(hardwareType, isProdB350Reader());
        }
        if (result instanceof Failure) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns the raw info object without deriving anything; unlike the other getters, it returns
     * null instead of throwing for an unexpected Result type.
     */
    public final ReaderVersionInfo getInfo() {
        if (getResult() instanceof Success) {
            Object value = ((Map) ((Success) getResult()).getValue()).get(Parameter.ReaderVersionInfo);
            if (value instanceof ReaderVersionInfo) {
                return (ReaderVersionInfo) value;
            }
            return null;
        }
        return null;
    }

    // Upper-cases the hardware type, replaces non-alphanumeric runs with "_" and marks non-production readers with "_DEV"
    private final String format(String hardwareType, boolean isProduction) {
        // Each run of one or more non-alphanumeric characters becomes a single underscore, so "ab-
        // 1" on a non-production reader gives "AB_1_DEV".
        Pattern patternCompile = Pattern.compile("[^A-Za-z0-9]+");
        String upperCase = hardwareType.toUpperCase(Locale.ROOT);
        String strReplaceAll = patternCompile.matcher(upperCase).replaceAll("_");
        return isProduction ? strReplaceAll : strReplaceAll.concat("_DEV");
    }
}
