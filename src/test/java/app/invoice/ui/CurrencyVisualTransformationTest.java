/*
 * Checks that CurrencyVisualTransformation shows raw digits as a US dollar amount whose last two
 * digits are cents, so 123456 shows as $1,234.56 and 5 shows as $0.05.
 */
package app.invoice.ui;

import static org.junit.Assert.assertEquals;

import androidx.compose.ui.text.AnnotatedString;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import org.junit.Test;

public class CurrencyVisualTransformationTest {

    @Test
    public void digitsShowAsDollarsAndCents() {
        // The default locale is pinned to US and restored in finally, because the expected symbol
        // and separators depend on it.
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            CurrencyVisualTransformation transformation = new CurrencyVisualTransformation();
            assertEquals("$1,234.56", transformation.filter(
                    new AnnotatedString("123456", CollectionsKt.emptyList(), CollectionsKt.emptyList())).getText().getText());
            assertEquals("$0.05", transformation.filter(
                    new AnnotatedString("5", CollectionsKt.emptyList(), CollectionsKt.emptyList())).getText().getText());
        } finally {
            Locale.setDefault(previous);
        }
    }
}
