/*
 * Holds formatting length limits: 16 is 14 digits plus two spaces, and 19 is 16 digits plus three
 * spaces.
 */
package com.valvonix.sdk.core.internal.base;

public final class BaseKeyedEntryControllerKt {
    private static final int LENGTH_AFTER_FORMATTING_FOR_14_DIGIT_CARD_NUMBER = 16;
    private static final int LENGTH_AFTER_FORMATTING_FOR_16_DIGIT_CARD_NUMBER = 19;
    private static final int ZIP_CODE_MAX_LENGTH = 5;
}
