package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Conversions between whole cents and dollar amounts. Amounts round half-even.
 */
public final class CurrencyFormatter {
    /** Decimal places of a dollar amount. */
    public static final int defaultScale = 2;

    /** Read by callers before a conversion; it holds defaultScale. */
    public static final int state = defaultScale;

    private CurrencyFormatter() {
    }

    public static BigDecimal scale(int scale, BigDecimal value) {
        return value.setScale(scale, RoundingMode.HALF_EVEN);
    }

    /** 1250 gives 12.50. */
    public static BigDecimal toDecimal(int cents) {
        return BigDecimal.valueOf(cents, defaultScale);
    }

    /** 12.505 gives 1250. */
    public static int toCents(BigDecimal amount) {
        return amount.movePointRight(defaultScale).setScale(0, RoundingMode.HALF_EVEN).intValueExact();
    }

    /** Same as toCents. */
    public static int toInteger(BigDecimal amount) {
        return toCents(amount);
    }
}
