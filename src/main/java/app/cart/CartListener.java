/*
 * Callback that receives the snapshot Cart.notifyListeners builds after each change.
 */
package app.cart;

public interface CartListener {
    void onCartChanged(AdjustmentSnapshot snapshot);
}
