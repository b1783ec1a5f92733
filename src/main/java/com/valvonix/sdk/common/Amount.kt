package com.valvonix.sdk.common

import com.valvonix.sdk.common.base.BaseAmount
import com.valvonix.sdk.common.internal.serialization.AmountTypeAdapter
import com.google.gson.annotations.JsonAdapter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * An amount allows for the capture of monetary values.
 */
@JsonAdapter(AmountTypeAdapter::class)
interface Amount {

    /**
     * Converts this amount to a [BigDecimal].
     *
     * @return the [BigDecimal] version of this amount
     */
    fun asBigDecimal(): BigDecimal

    /**
     * Converts this amount into cents.
     *
     * @return the cent integer version of this amount
     */
    fun asCents(): Int = asBigDecimal()
        .setScale(2, BigDecimal.ROUND_HALF_EVEN)
        .multiply(BigDecimal(100))
        .toInt()

    /**
     * Formats this [Amount] to a human-readable currency format based on the [Locale.US].
     *
     * Default amount assumption is based on US currency.
     *
     * @return the human-readable currency value
     */
    fun asFormattedString(): String = NumberFormat.getCurrencyInstance(Locale.US)
        .let {
            (it as DecimalFormat).apply {
                // This replaces the US negative pattern, so -5 formats as $-5.00, with no
                // parentheses and no suffix.
                negativePrefix = "$-"
                negativeSuffix = ""
            }
            // it is the instance apply just changed. getCurrencyInstance returns a new formatter
            // on each call, so the changed prefix stays local to this call.
            it.format(asBigDecimal())
        }

    /** Absolute value of this amount. */
    fun abs(): Amount = BaseAmount(asBigDecimal().abs())

    /** Negate the value of this amount. */
    operator fun unaryMinus(): Amount = BaseAmount(asBigDecimal().negate())

    /** Plus together two amounts.*/
    operator fun plus(other: Amount): Amount = plus(other.asBigDecimal())

    /** Add a [BigDecimal] to this amount.*/
    operator fun plus(other: BigDecimal): Amount =
        BaseAmount(asBigDecimal().add(other.setScale(2, BigDecimal.ROUND_HALF_EVEN)))

    /** Append an integer amount to this amount. */
    operator fun plus(other: Int): Amount = plus(BaseAmount(other))

    /** Subtract two amounts. */
    operator fun minus(other: Amount): Amount = minus(other.asBigDecimal())

    /** Subtract a [BigDecimal] from this amount. */
    operator fun minus(other: BigDecimal): Amount = BaseAmount(asBigDecimal().subtract(other))

    /** Subtract an integer from another amount. */
    operator fun minus(other: Int): Amount = minus(BaseAmount(other))

    /** Divide an amount by a [BigDecimal]. */
    operator fun div(other: BigDecimal): Amount =
        BaseAmount(asBigDecimal().divide(other, 2, BigDecimal.ROUND_HALF_EVEN))

    /** Divide an amount by a double. */
    operator fun div(other: Double): Amount = div(BigDecimal(other.toString()))

    /** Divide an amount by a float. */
    operator fun div(other: Float): Amount = div(BigDecimal(other.toString()))

    /** Divide an amount by an integer. */
    operator fun div(other: Int): Amount = div(BigDecimal.valueOf(other.toLong()))

    /** Multiply an amount by a [BigDecimal]. */
    operator fun times(other: BigDecimal): Amount = BaseAmount(asBigDecimal().multiply(other))

    /** Multiply an amount by a double. */
    operator fun times(other: Double): Amount = times(BigDecimal(other.toString()))

    /** Multiply an amount by a float. */
    operator fun times(other: Float): Amount = times(BigDecimal(other.toString()))

    /** Multiply an amount by an integer. */
    operator fun times(other: Int): Amount = times(BigDecimal.valueOf(other.toLong()))

    /** Performs natural comparison of two amounts. */
    operator fun compareTo(other: Amount): Int = compareTo(other.asBigDecimal())

    /** Performs natural comparison of this amount with a [BigDecimal]. */
    operator fun compareTo(other: BigDecimal): Int = asBigDecimal().compareTo(other)

    /** Performs natural comparison of this amount with an integer. */
    operator fun compareTo(other: Int): Int = compareTo(BaseAmount(other))
}
