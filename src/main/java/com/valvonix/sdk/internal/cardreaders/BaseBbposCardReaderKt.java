/*
 * Three private integer constants hold the day, month and year of a CHB20F firmware release.
 */
package com.valvonix.sdk.internal.cardreaders;

public final class BaseBbposCardReaderKt {
    private static final int CHB20F_LATEST_FIRMWARE_RELEASE_DATE = 29;
    private static final int CHB20F_LATEST_FIRMWARE_RELEASE_MONTH = 8;
    private static final int CHB20F_LATEST_FIRMWARE_RELEASE_YEAR = 2023;
}
