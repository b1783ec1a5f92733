/*
 * Checks how PhoneNumberTransformation shows typed digits. Ten digits show as (555) 123-4567, and
 * partial input shows only the groups typed. The cursor is mapped at both ends of the digits, and
 * digits past the fourth three-digit chunk are dropped.
 */
package app.invoice.ui;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import kotlin.collections.CollectionsKt;
import org.junit.Test;

public class PhoneNumberTransformationTest {

    /**
     * Runs the transformation on plain digits with no span styles and returns only the shown text.
     */
    private static String shown(String digits) {
        TransformedText result = new PhoneNumberTransformation()
                .filter(new AnnotatedString(digits, CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        return result.getText().getText();
    }

    @Test
    public void tenDigitsShowAsUsPhoneNumber() {
        assertEquals("(555) 123-4567", shown("5551234567"));
    }

    @Test
    public void partialNumbersShowOnlyTheGroupsTyped() {
        assertEquals("(55)", shown("55"));
        assertEquals("(555) 12", shown("55512"));
    }

    @Test
    public void cursorAtStartAndEndOfTheDigitsMapsToStartAndEndOfTheShownNumber() {
        OffsetMapping mapping = new PhoneNumberTransformation()
                .filter(new AnnotatedString("55512", CollectionsKt.emptyList(), CollectionsKt.emptyList())).getOffsetMapping();
        assertEquals(0, mapping.originalToTransformed(0));
        // Offset 5, after the last of five digits, maps to 8, the length of (555) 12.
        assertEquals("(555) 12".length(), mapping.originalToTransformed(5));
    }

    @Test
    public void digitsPastTheFourthGroupAreNotShown() {
        // chunks "555", "123", "456", "789", "012": the fifth is left out
        assertEquals("(555) 123-456789", shown("555123456789012"));
    }
}
