/*
 * Immutable result of pricing one cart line: the item, an optional applied discount, an optional
 * list of per-rate tax amounts and the final total. CartItem.summarize builds it with a null tax
 * list. The mask-based copy lets a caller replace chosen fields, such as the tax list or the
 * total, while keeping the rest.
 */
package app.cart2;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemSummary {
    public final CartItem item;
    public final AppliedDiscount itemDiscount;
    public final List<CartItemTaxSummary> itemTaxRates;
    /**
     * Line total after the adjustment and the item discount, as produced by summarize.
     */
    public final int totalPrice;

    // Copies the summary; a set bit in mask keeps the summary's own value instead of the argument.
    public static CartItemSummary copy(CartItemSummary cartItemSummary, CartItem cartItem, AppliedDiscount appliedDiscount, List list, int totalPrice, int mask) {
        // Bit 1 keeps the item, 2 the discount, 4 the tax list and 8 the total; mask 3 keeps the
        // item and discount and takes the new list and total from the arguments.
        if ((mask & 1) != 0) {
            cartItem = cartItemSummary.item;
        }
        if ((mask & 2) != 0) {
            appliedDiscount = cartItemSummary.itemDiscount;
        }
        if ((mask & 4) != 0) {
            list = cartItemSummary.itemTaxRates;
        }
        if ((mask & 8) != 0) {
            totalPrice = cartItemSummary.totalPrice;
        }
        // Only the item is checked; a null discount or tax list, whether kept or passed, is
        // accepted.
        Intrinsics.checkNotNullParameter(cartItem, "item");
        return new CartItemSummary(cartItem, appliedDiscount, list, totalPrice);
    }

    public String toString() {
        return "CartItemSummary(item=" + this.item + ", itemDiscount=" + this.itemDiscount + ", itemTaxRates=" + this.itemTaxRates + ", totalPrice=" + this.totalPrice + ')';
    }

    public int hashCode() {
        int result = this.item.hashCode() * 31;
        AppliedDiscount itemDiscount = this.itemDiscount;
        // A null discount or tax list hashes as 0, matching the null-tolerant comparisons in
        // equals.
        int result2 = (result + (itemDiscount == null ? 0 : itemDiscount.hashCode())) * 31;
        List<CartItemTaxSummary> itemTaxRates = this.itemTaxRates;
        return (result2 + (itemTaxRates != null ? itemTaxRates.hashCode() : 0)) * 31 + this.totalPrice;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartItemSummary)) {
            return false;
        }
        CartItemSummary cartItemSummary = (CartItemSummary) other;
        if (!Intrinsics.areEqual(this.item, cartItemSummary.item) || !Intrinsics.areEqual(this.itemDiscount, cartItemSummary.itemDiscount) || !Intrinsics.areEqual(this.itemTaxRates, cartItemSummary.itemTaxRates) || this.totalPrice != cartItemSummary.totalPrice) {
            return false;
        }
        return true;
    }

    public CartItemSummary(CartItem item, AppliedDiscount itemDiscount, List<CartItemTaxSummary> itemTaxRates, int totalPrice) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.itemDiscount = itemDiscount;
        this.itemTaxRates = itemTaxRates;
        this.totalPrice = totalPrice;
    }
}
