/*
 * The five tabs of the new-charge screen, in ordinal order.
 */
package app.newcharge;

public enum NewChargeTab {
    CART,
    DISCOUNTS,
    FAVORITES,
    ITEMS,
    QUICK_ITEM
}
