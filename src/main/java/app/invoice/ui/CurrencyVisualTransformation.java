/*
 * Formats raw entered text as a dollar amount for display without changing the stored value. The
 * last two characters become the fractional part, padded on the left with the locale's zero digit.
 * The characters before them are grouped in threes with the locale's grouping separator, and an
 * empty whole part becomes a single zero. The offset mapping sends every offset to the end of the
 * text, so the cursor stays after the last character.
 */
package app.invoice.ui;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public final class CurrencyVisualTransformation implements VisualTransformation {
    public final int digitCount;
    public final DecimalFormatSymbols symbols;

    public CurrencyVisualTransformation() {
        // Number of trailing characters used as the fractional part.
        this.digitCount = 2;
        DecimalFormat decimalFormat = new DecimalFormat();

        // Separators and zero digit come from a default-locale DecimalFormat and are read once
        // here, so later locale changes do not affect this instance.
        this.symbols = decimalFormat.getDecimalFormatSymbols();
    }

    public static final class CurrencyOffsetMapping implements OffsetMapping {
        public final int originalLength;
        public final int transformedLength;

        public CurrencyOffsetMapping(int originalLength, int transformedLength) {
            this.originalLength = originalLength;
            this.transformedLength = transformedLength;
        }

        @Override
        public final int transformedToOriginal(int offset) {
            // Ignores offset, so every transformed position maps to the end of the original text.
            return this.originalLength;
        }

        @Override
        public final int originalToTransformed(int offset) {
            // Any original offset maps to the end of the formatted text.
            return this.transformedLength;
        }
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {

        Intrinsics.checkNotNullParameter(text, "text");
        DecimalFormatSymbols decimalFormatSymbols = this.symbols;

        char thousandsSeparator = decimalFormatSymbols.getGroupingSeparator();
        char cardDecimalSeparator = decimalFormatSymbols.getDecimalSeparator();
        char digit = decimalFormatSymbols.getZeroDigit();

        String original = text.getText();

        Intrinsics.checkNotNullParameter(original, "<this>");
        if (this.digitCount >= 0) {
            // A negative value means the input is shorter than the fractional part. It is clamped
            // to 0 so the whole part is empty.
            int integerLength = original.length() - this.digitCount;
            // Whole part with grouping separators every three digits
            String integerPart = StringsKt.reversed(CollectionsKt.joinToString(StringsKt.chunked(StringsKt.
                reversed(StringsKt.take(original, integerLength < 0 ? 0 : integerLength)).
                toString(), 3), String.valueOf(thousandsSeparator), "", "", -1, "...", null)).toString();
            if (integerPart.length() == 0) {
                integerPart = String.valueOf(digit);
            }

            // takeLast returns the whole string when it is shorter than digitCount. For "5" this
            // is "5", which the padding below turns into "05".
            String substring = StringsKt.takeLast(original, this.digitCount);

            if (substring.length() != this.digitCount) {
                int lengthDiff = this.digitCount - substring.length();
                ArrayList<Character> padChars = new ArrayList<>(lengthDiff);

                for (int idx = 0; idx < lengthDiff; ++idx) {
                    padChars.add(Character.valueOf(digit));
                }
                substring = CollectionsKt.joinToString(padChars, "", "", "", -1, "...", null) + substring;
            }

            // Finished examples with '.' as the decimal separator: "123456" gives "$1,234.56" and
            // "5" gives "$0.05".
            String newText1 = "$" + integerPart +
              cardDecimalSeparator + substring;
            // Used when the source text has no span or paragraph style lists, so the new
            // AnnotatedString always gets non-null lists.
            List emptyList = EmptyList.INSTANCE;

            return new TransformedText(new AnnotatedString(newText1,
              text.getSpanStyles() != null ? text.getSpanStyles() : emptyList,
              text.getParagraphStyles() != null ? text.getParagraphStyles() : emptyList),
              new CurrencyOffsetMapping(
                original.length(), newText1.length()));
        } else {
            String msg = ("Requested character count " +
              this.digitCount + " is less than zero.").
              toString();
            throw new IllegalArgumentException(msg);
        }

    }
}
