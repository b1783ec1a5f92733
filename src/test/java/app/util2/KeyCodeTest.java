package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.KeyEvent;
import org.junit.Test;

/**
 * KeyCode.Companion.fromCode maps the keypad's Android key codes and nothing else.
 */
public class KeyCodeTest {

    @Test
    public void mapsKeypadCodesOnly() {
        assertEquals(KeyCode.SEVEN, KeyCode.Companion.fromCode(KeyEvent.KEYCODE_7));
        assertEquals(KeyCode.GREEN, KeyCode.Companion.fromCode(KeyEvent.KEYCODE_ENTER));
        assertEquals(KeyCode.RED, KeyCode.Companion.fromCode(KeyEvent.KEYCODE_ESCAPE));
        assertNull(KeyCode.Companion.fromCode(KeyEvent.KEYCODE_A));
    }
}
