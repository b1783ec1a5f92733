package app.currency;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import app.util2.CurrencyFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Formats whole cents as US dollars. It is also the Dagger module that hands out the log DAO, so
 * the app builds one with the no-argument constructor. The static fields all name the one shared
 * instance the callers pass as receiver.
 */
public final class CurrencyUtils {
    public static final CurrencyUtils INSTANCE = new CurrencyUtils();
    public static final CurrencyUtils Companion = INSTANCE;
    public static final CurrencyUtils DEFAULT = INSTANCE;
    public static final CurrencyUtils DEFAULT_INSTANCE = INSTANCE;
    public static final CurrencyUtils DEFAULT_CURRENCY = INSTANCE;
    public static final CurrencyUtils DEFAULT_CURRENCY_FORMAT = INSTANCE;
    public static final CurrencyUtils formatter = INSTANCE;

    /**
     * 1234 gives "$12.34" and -1234 gives "-$12.34". With showPlus a positive amount gets "+", as
     * in "+$12.34"; zero never gets a sign. The last argument is the Kotlin default-argument mask
     * and changes nothing.
     */
    public static String formatSignedCurrency(CurrencyUtils currencyUtils, int cents, boolean showPlus, int mask) {
        String dollars = formatCurrency(fromCents(Math.abs(cents)), Locale.US);
        if (cents < 0) {
            return "-".concat(dollars);
        }
        return (showPlus && cents > 0) ? "+".concat(dollars) : dollars;
    }

    public static String formatSignedCurrency$default(CurrencyUtils currencyUtils, int cents, boolean showPlus, int mask) {
        return formatSignedCurrency(currencyUtils, cents, showPlus, mask);
    }

    public static String format(CurrencyUtils currencyUtils, int cents, boolean showPlus, int mask) {
        return formatSignedCurrency(currencyUtils, cents, showPlus, mask);
    }

    public static String formatCents(CurrencyUtils currencyUtils, int cents, boolean showPlus, int mask) {
        return formatSignedCurrency(currencyUtils, cents, showPlus, mask);
    }

    /** Same as formatSignedCurrency without a plus sign. */
    public static String signedCurrency(int cents) {
        return formatSignedCurrency(INSTANCE, cents, false, 6);
    }

    /** 12.5 with Locale.US gives "$12.50". */
    public static String formatCurrency(BigDecimal amount, Locale locale) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(locale, "locale");
        String format = NumberFormat.getCurrencyInstance(locale).format(amount);
        Intrinsics.checkNotNullExpressionValue(format, "getCurrencyInstance(locale).format(amount)");
        return format;
    }

    /** 1250 gives 12.50. */
    public static BigDecimal fromCents(int cents) {
        return CurrencyFormatter.toDecimal(cents);
    }

    /** 12.50 gives 1250. */
    public static int toCents(BigDecimal amount) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        return CurrencyFormatter.toCents(amount);
    }

    /**
     * The next larger multiple of 500 cents (the next five-dollar step): 1300 gives 1500 and 1500
     * gives 2000.
     */
    public static int roundCents(int cents) {
        return ((cents / 500) + 1) * 500;
    }

    /** The share of cents given by a fraction, rounded half-up: 1000 and 0.15 give 150. */
    public static int percentOf(int cents, float percent) {
        return new BigDecimal(String.valueOf(percent)).multiply(new BigDecimal(cents)).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** The amount for an edit field: 1250 gives "12.50", without a dollar sign or grouping commas. */
    public static String formatCurrencyDollarOnlyNoCommasOrCents(int cents) {
        return fromCents(cents).toPlainString();
    }

    /** The discount's own display text without its name: "10%" or "$10.00". */
    public String formatDiscount(Discount discount) {
        Intrinsics.checkNotNullParameter(discount, "discount");
        return discount.selectionDisplayString(false);
    }
}
