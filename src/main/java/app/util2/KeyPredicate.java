package app.util2;

/**
 * A screen that takes hardware keypad input. MainActivity hands each key to the selected fragment
 * when it implements this; the result says whether the key was handled.
 */
public interface KeyPredicate {
    boolean handleKey(KeyCode keyCode);
}
