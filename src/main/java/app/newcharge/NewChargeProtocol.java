package app.newcharge;

/**
 * The new-charge state the application keeps between screens. reset runs before the login screen
 * opens, so nothing from the previous session carries over.
 */
public interface NewChargeProtocol {
    void clearCart();

    void reset();
}
