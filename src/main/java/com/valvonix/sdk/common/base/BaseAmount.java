package com.valvonix.sdk.common.base;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.internal.serialization.AmountTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base implementation of [Amount].
 *
 * [Amount] is stored internally using a [BigDecimal].
 */
@JsonAdapter(AmountTypeAdapter.class)
public final class BaseAmount implements Amount {
    /**
     * Always holds scale 2, because every constructor ends in the BigDecimal constructor, which
     * rescales.
     */
    private final BigDecimal dollarValue;

    /**
     * Creates a new [Amount] object from an [Int] that represents a cents value.
     *
     * This method will convert from a cents value to a dollar value.
     * For example, `1099` cents is equal to `10.99` dollars.
     * @param centsValue The cents value to build the [Amount].
     */
    public BaseAmount(int centsValue) {
        // Negative cents work the same way: -5 cents becomes -0.05 dollars.
        this(centsToDollars(centsValue));
    }

    /**
     * Creates a new [Amount] object from another [Amount].
     *
     * This method will return a copy of the provided [Amount]
     * @param amount The [Amount] object to copy.
     */
    public BaseAmount(Amount amount) {
        // The null check runs in a helper because a delegating constructor call must be the first
        // statement.
        this(requireAmount(amount).asBigDecimal());
    }

    /**
     * Creates a new [Amount] object from a [BigDecimal].
     *
     * This method will not do any conversions between values.
     * @param dollarValue The dollar value to build the [Amount].
     */
    public BaseAmount(BigDecimal dollarValue) {
        Intrinsics.checkNotNullParameter(dollarValue, "dollarValue");
        // Rounding mode 6 is BigDecimal.ROUND_HALF_EVEN. For example, 1.005 becomes 1.00, 1.015
        // becomes 1.02, and 10.9 becomes 10.90.
        BigDecimal bigDecimal = dollarValue.setScale(2, 6);
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "dollarValue.setScale(2, …gDecimal.ROUND_HALF_EVEN)");
        this.dollarValue = bigDecimal;
    }

    private static BigDecimal centsToDollars(int centsValue) {
        // Scale 2 is set before dividing because divide with a rounding mode keeps the dividend's
        // scale. With scale 0, 1099 / 100 would round to 11 instead of giving 10.99.
        BigDecimal divide = new BigDecimal(centsValue).setScale(2, 6).divide(new BigDecimal(100), 6);
        Intrinsics.checkNotNullExpressionValue(divide, "BigDecimal(centsValue)\n …D_HALF_EVEN\n            )");
        return divide;
    }

    /**
     * Throws on null when called from the copy constructor, before asBigDecimal is reached.
     */
    private static Amount requireAmount(Amount amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        return amount;
    }

    /**
     * Arithmetic, comparison and formatting all come from Amount's default implementations; this
     * class only supplies the stored value through asBigDecimal.
     */
    @Override
    public Amount abs() {
        return Amount.DefaultImpls.abs(this);
    }

    @Override
    public BigDecimal asBigDecimal() {
        // The result always has scale 2.
        return this.dollarValue;
    }

    @Override
    public int asCents() {
        return Amount.DefaultImpls.asCents(this);
    }

    @Override
    public String asFormattedString() {
        return Amount.DefaultImpls.asFormattedString(this);
    }

    @Override
    public int compareTo(int value) {
        return Amount.DefaultImpls.compareTo(this, value);
    }

    @Override
    public int compareTo(Amount amount) {
        return Amount.DefaultImpls.compareTo(this, amount);
    }

    @Override
    public int compareTo(BigDecimal bigDecimal) {
        return Amount.DefaultImpls.compareTo(this, bigDecimal);
    }

    @Override
    public Amount div(double value) {
        return Amount.DefaultImpls.div(this, value);
    }

    @Override
    public Amount div(float value) {
        return Amount.DefaultImpls.div(this, value);
    }

    @Override
    public Amount div(int value) {
        return Amount.DefaultImpls.div(this, value);
    }

    @Override
    public Amount div(BigDecimal bigDecimal) {
        return Amount.DefaultImpls.div(this, bigDecimal);
    }

    /**
     * Equality is by numeric value through compareTo, so an Integer, a BigDecimal or any Amount
     * can match. A null or any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Integer) {
            return compareTo(((Number) obj).intValue()) == 0;
        }
        if (obj instanceof BigDecimal) {
            return compareTo((BigDecimal) obj) == 0;
        }
        if (obj instanceof Amount) {
            return compareTo((Amount) obj) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the cents value, so the hash follows the value and not object identity.
        return asCents();
    }

    @Override
    public Amount minus(int value) {
        return Amount.DefaultImpls.minus(this, value);
    }

    @Override
    public Amount minus(Amount amount) {
        return Amount.DefaultImpls.minus(this, amount);
    }

    @Override
    public Amount minus(BigDecimal bigDecimal) {
        return Amount.DefaultImpls.minus(this, bigDecimal);
    }

    @Override
    public Amount plus(int value) {
        return Amount.DefaultImpls.plus(this, value);
    }

    @Override
    public Amount plus(Amount amount) {
        return Amount.DefaultImpls.plus(this, amount);
    }

    @Override
    public Amount plus(BigDecimal bigDecimal) {
        return Amount.DefaultImpls.plus(this, bigDecimal);
    }

    @Override
    public Amount times(double value) {
        return Amount.DefaultImpls.times(this, value);
    }

    @Override
    public Amount times(float value) {
        return Amount.DefaultImpls.times(this, value);
    }

    @Override
    public Amount times(int value) {
        return Amount.DefaultImpls.times(this, value);
    }

    @Override
    public Amount times(BigDecimal bigDecimal) {
        return Amount.DefaultImpls.times(this, bigDecimal);
    }

    @Override
    public String toString() {
        // Prints the formatted amount, not the raw BigDecimal.
        return asFormattedString();
    }

    @Override
    public Amount unaryMinus() {
        return Amount.DefaultImpls.unaryMinus(this);
    }
}
