/*
 * Holds only a private constant of 100 cents per dollar.
 */
package com.valvonix.sdk.common;

public final class AmountKt {
    private static final int CENTS_PER_DOLLAR = 100;
}
