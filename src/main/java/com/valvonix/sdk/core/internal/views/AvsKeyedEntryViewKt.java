/*
 * Holds three private constants: durations 150 and 300 and a minimum width of 328.
 */
package com.valvonix.sdk.core.internal.views;

public final class AvsKeyedEntryViewKt {
    private static final long ANIMATOR_DURATION_150 = 150;

    private static final float MIN_WIDTH_IN_DP = 328;

    private static final long ANIMATOR_DURATION_300 = 300;
}
