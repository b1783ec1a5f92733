package com.valvonix.sdk.common.base;

/**
 * One dollar is 100 cents, so 1099 cents is 10.99 dollars.
 */
public final class BaseAmountKt {
    /**
     * The constant used to multiply/divide a dollar value to/from a cents value.
     */
    private static final int CENTS_PER_DOLLAR = 100;
}
