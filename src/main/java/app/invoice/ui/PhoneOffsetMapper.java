package app.invoice.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.text.input.OffsetMapping;

/**
 * Maps cursor offsets between the raw digits and the formatted phone number.
 */
public final class PhoneOffsetMapper implements OffsetMapping {
    public final String formatted;

    public PhoneOffsetMapper(String formatted) {
        this.formatted = formatted;
    }

    // Subtracts the number of formatting characters that lie before the offset.
    @Override
    public final int transformedToOriginal(int offset) {
        // Every non-digit character counts as formatting. For "(555) 123" these are positions 0, 4
        // and 5, so offset 7 maps to 7 - 3 = 4.
        List<Integer> offsetMap = new ArrayList<>();
        for (int i = 0; i < formatted.length(); i++) {
            if (!Character.isDigit(formatted.charAt(i))) {
                offsetMap.add(i);
            }
        }
        int count = 0;
        for (Number number : offsetMap) {
            // The exception is reached only if the count wraps past the int maximum.
            if (number.intValue() < offset && ++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return offset - count;
    }

    // Position right after each digit in the formatted text, with 0 for the start.
    @Override
    public final int originalToTransformed(int offset) {
        // For "(555) 1" the list holds 2, 3, 4 and 7.
        List<Integer> offsetMap = new ArrayList<>();
        for (int i = 0; i < formatted.length(); i++) {
            if (Character.isDigit(formatted.charAt(i))) {
                offsetMap.add(i + 1);
            }
        }
        return ((Number) CollectionsKt.plus(CollectionsKt.listOf(0), offsetMap).get(offset)).intValue();
    }
}
