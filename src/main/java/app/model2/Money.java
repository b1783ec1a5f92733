/*
 * Parses a loosely formatted money string into a BigDecimal. It strips every character except
 * digits, dots and minus signs, and falls back to zero when no digit remains. It then passes the
 * result to CurrencyFormatter.scale with 3.
 */
package app.model2;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import app.util2.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class Money {
    public final BigDecimal amount;

    public Money(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        // Keep only digits, '.' and '-'
        Pattern patternCompile = Pattern.compile("[^-.\\d]");
        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(pattern)");
        // For example "$1,234.50" becomes "1234.50" and "USD -5" becomes "-5".
        String strReplaceAll = patternCompile.matcher(str).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(strReplaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        if (strReplaceAll.length() == 0) {
            strReplaceAll = "0";
        } else if (!strReplaceAll.matches(".*\\d.*")) {
            strReplaceAll = "0";
        }
        // Leftovers with misplaced signs or several dots, such as "1.2.3", make the BigDecimal
        // constructor throw NumberFormatException.
        BigDecimal bigDecimalZERO = (strReplaceAll.length() == 0 || Intrinsics.areEqual(strReplaceAll, ".")) ? BigDecimal.ZERO : new BigDecimal(strReplaceAll);
        Intrinsics.checkNotNullExpressionValue(bigDecimalZERO, "bigDecimal");
        int i = CurrencyFormatter.defaultScale;
        this.amount = CurrencyFormatter.scale(3, bigDecimalZERO);
    }

    @Override
    public final String toString() {
        String bigDecimal = this.amount.stripTrailingZeros().toPlainString();
        return Intrinsics.areEqual(bigDecimal, "0.000") ? "0" : bigDecimal;
    }

    static {
        new Money(String.valueOf(0));
    }
}
