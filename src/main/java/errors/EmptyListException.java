package errors;

/**
 * Thrown when a lookup finds no entries at all, such as no stored merchant accounts.
 */
public class EmptyListException extends Exception {
    public EmptyListException() {
        super("The list is empty");
    }
}
