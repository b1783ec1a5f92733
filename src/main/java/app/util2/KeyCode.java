package app.util2;

import android.view.KeyEvent;

/**
 * Keys of a terminal's hardware keypad: the digits and the red (cancel), yellow (clear) and green
 * (enter) keys, each with the Android key code the keypad sends for it.
 */
public enum KeyCode {
    ZERO(KeyEvent.KEYCODE_0),
    ONE(KeyEvent.KEYCODE_1),
    TWO(KeyEvent.KEYCODE_2),
    THREE(KeyEvent.KEYCODE_3),
    FOUR(KeyEvent.KEYCODE_4),
    FIVE(KeyEvent.KEYCODE_5),
    SIX(KeyEvent.KEYCODE_6),
    SEVEN(KeyEvent.KEYCODE_7),
    EIGHT(KeyEvent.KEYCODE_8),
    NINE(KeyEvent.KEYCODE_9),
    RED(KeyEvent.KEYCODE_ESCAPE),
    YELLOW(KeyEvent.KEYCODE_DEL),
    GREEN(KeyEvent.KEYCODE_ENTER);

    public static final Companion Companion = new Companion();

    public final int code;

    KeyCode(int code) {
        this.code = code;
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null for a key code that is not on the keypad.
        public final KeyCode fromCode(int code) {
            for (KeyCode keyCode : KeyCode.values()) {
                if (keyCode.code == code) {
                    return keyCode;
                }
            }
            return null;
        }
    }
}
