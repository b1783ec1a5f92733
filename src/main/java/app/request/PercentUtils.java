/*
 * Formats and parses percentage text with BigDecimal, so decimal digits are not lost to float
 * rounding. formatPercent turns an integer count of thousandths into a signed percent string.
 * formatFloatAsPercent turns a fraction into a percent capped at 100. parsePercent goes the other
 * way: it uses extractPercentNumber to pull a number out of free text and divides it by 100. The
 * float and parse paths catch conversion errors and fall back to "0%" or 0.
 */
package app.request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PercentUtils {
    /**
     * Matches 100, or up to two digits with an optional dot and up to four decimals. It can also
     * match an empty string, so find succeeds on any non-empty input. For "150" the first
     * alternative fails and the match is "15".
     */
    public static final Pattern PERCENT_PATTERN = Pattern.compile("(100|(\\d{0,2}(\\.\\d{0,4})?))");

    public static String formatPercent(int thousandths, boolean useFormat) {
        // Example: 12345 becomes 12.345, rounded half-even to 12.34. With useFormat the "0.#"
        // pattern gives "12.3", so the result is "+12.3%"; otherwise it is "+12.34%".
        BigDecimal decimal = new BigDecimal(thousandths).divide(new BigDecimal(1000), 2, RoundingMode.HALF_EVEN);
        String text;
        String message;
        if (useFormat) {
            text = new DecimalFormat("0.#").format(decimal);
            message = "{\n            val format\u2026centBigDecimal)\n        }";
        } else {
            text = decimal.toString();
            message = "{\n            percentBig\u2026imal.toString()\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(text, message);
        // Only strictly positive values get a plus sign. Zero gives "0.00%" without useFormat or
        // "0%" with it, and negatives keep the minus sign from the text.
        return decimal.compareTo(BigDecimal.ZERO) > 0 ? "+" + text + "%" : text.concat("%");
    }

    public static String formatFloatAsPercent(float value) {
        int isZero = value == BigDecimal.ZERO.floatValue() ? 1 : 0;
        String result = "0%";
        if (isZero != 0) {
            return "0%";
        }
        BigDecimal number;
        try {
            // String.valueOf keeps the float's short decimal form; NaN and the infinities throw
            // here and give "0%".
            number = new BigDecimal(String.valueOf(value));
        } catch (Throwable ignored) {
            return result;
        }
        // Negative values stay "0%".
        if (number.compareTo(BigDecimal.ZERO) >= 0) {
            // Fractions above 1 are clamped to "100%".
            if (number.compareTo(BigDecimal.ONE) > 0) {
                result = "100%";
            } else {
                BigDecimal product = number.multiply(new BigDecimal("100"));
                Intrinsics.checkNotNullExpressionValue(product, "this.multiply(other)");
                // Example: 0.125 gives 12.5 and prints as "12.5%". 0.5 gives "50%", because
                // trailing zeros are stripped and plain notation avoids "5E+1".
                result = product.setScale(4, RoundingMode.FLOOR).stripTrailingZeros().toPlainString() + "%";
            }
        }
        return result;
    }

    // Drops leading zeros and percent signs, then returns the first number the pattern finds.
    public static String extractPercentNumber(String input) {
        String number = null;
        int emptyFlag = 1;
        String stripped;
        if (input != null) {
            char[] zeros = {'0'};
            int length = input.length();
            int index = 0;
            CharSequence sequence;
            while (true) {
                // An empty string or one made only of zeros leaves nothing, and the method then
                // returns null.
                if (index >= length) {
                    sequence = "";
                    break;
                }
                char ch = input.charAt(index);
                int j = 0;
                while (true) {
                    if (j >= 1) {
                        j = -1;
                        break;
                    }
                    if (ch == zeros[j]) {
                        break;
                    }
                    j++;
                }
                if ((j >= 0 ? 1 : 0) == 0) {
                    // Only leading '0' characters are cut, while percent signs are removed
                    // wherever they appear. Example: "007.5%" becomes "7.5", and "0.5%" becomes
                    // ".5".
                    sequence = input.subSequence(index, input.length());
                    break;
                }
                index++;
            }
            String trimmed = sequence.toString();
            if (trimmed != null) {
                stripped = StringsKt.replace(trimmed, "%", "", false);
            } else {
                stripped = null;
            }
        } else {
            stripped = null;
        }
        if ((stripped != null && stripped.length() != 0 ? 0 : emptyFlag) != 0) {
            return null;
        }
        try {
            Matcher matcher = PERCENT_PATTERN.matcher(stripped);
            if (matcher.find()) {
                // An empty match at the start is allowed, so "a12" yields "" rather than "12".
                number = matcher.group();
            }
        } catch (Throwable ignored) {
        }
        return number;
    }

    public static float parsePercent(String input) {
        String number = extractPercentNumber(input);
        int emptyFlag = number != null && number.length() != 0 ? 0 : 1;
        float result = 0.0F;
        if (emptyFlag != 0) {
            return 0.0F;
        }
        try {
            // Example: "12.5" gives 0.125; a lone "." makes BigDecimal throw, which leaves 0.0.
            result = new BigDecimal(number).divide(new BigDecimal(100.0), 8, RoundingMode.HALF_EVEN).floatValue();
        } catch (Throwable ignored) {
        }
        return result;
    }
}
