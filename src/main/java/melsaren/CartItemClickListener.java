package melsaren;

/**
 * position is the adapter position at bind time, and it is used as the cart item index.
 */
public interface CartItemClickListener {
    public void onItemClick(app.cart2.CartItem cartItem, int position);
}
