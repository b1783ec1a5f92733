/*
 * Drives CurrencyTextWatcher and Utf8InputWatcher on a Robolectric EditText. Setting text triggers
 * the watcher, which rewrites the field as a dollar amount, moves the cursor to its end and
 * reports the amount in cents to an optional callback. An overlong digit string is cut to the
 * digits that fit an int. Utf8InputWatcher removes a non-ASCII character inserted mid-text and
 * leaves the cursor where it was.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import com.valvonix.sdk.core.internal.utils.Utf8InputWatcher;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * CurrencyTextWatcher: typed digits are read as cents and shown as US currency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyTextWatcherTest {

    @Test
    public void digitsAreShownAsDollarsAndReportedAsCents() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        List<Integer> amounts = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        field.addTextChangedListener(new CurrencyTextWatcher(field, cents -> {
            amounts.add(cents);
            return Unit.INSTANCE;
        }));

        field.setText("123");

        assertEquals("$1.23", field.getText().toString());
        assertEquals(field.getText().length(), field.getSelectionStart());
        // Only the last reported amount is checked: "123" is read as 123 cents, shown as $1.23.
        assertEquals(Integer.valueOf(123), amounts.get(amounts.size() - 1));
    }

    @Test
    public void aPastedNumberTooLongForALongKeepsTheDigitsThatFitAnInt() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new CurrencyTextWatcher(field));

        field.setText("12345678901234567890");

        // Of the twenty digits, 1234567890 is kept as cents, below the int maximum of 2147483647,
        // and is shown as $12,345,678.90.
        assertEquals("$12,345,678.90", field.getText().toString());
    }

    @Test
    public void aNonAsciiCharacterTypedMidTextIsDroppedAndTheCursorStaysPut() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("abcd");
        field.addTextChangedListener(new Utf8InputWatcher(field));
        // The watcher is added after "abcd" is set, so that text is not filtered. The cursor then
        // sits between b and c when the character is inserted.
        field.setSelection(2);

        field.getText().insert(2, "\u00e9");

        assertEquals("abcd", field.getText().toString());
        assertEquals(2, field.getSelectionStart());
    }
}
