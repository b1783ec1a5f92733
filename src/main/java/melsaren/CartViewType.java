/*
 * Row kinds of the cart list, which CartAdapter decodes from view type numbers 0 to 3 in this
 * order.
 */
package melsaren;

public enum CartViewType {
    ITEM,
    PENDING_QUICK_ITEM,
    DISCOUNT,
    SALES_TAX
}
