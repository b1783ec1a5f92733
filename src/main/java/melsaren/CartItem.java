/*
 * Row models for the cart list. Each subclass is one kind of row, and CartAdapter maps the
 * subclass to a view type; refreshItems builds them, and their fields are final and set once.
 */
package melsaren;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;

import kotlin.jvm.internal.Intrinsics;

public abstract class CartItem {
    public static final class AppliedItem extends CartItem {
        public final app.cart2.CartItem item;
        /**
         * Null when the item has no discount of its own, which hides the row's discount group.
         */
        public final AppliedDiscount discount;
        /**
         * Snapshot of the adapter's flag at refresh time; when false, even a taxed item hides its
         * tax indicator.
         */
        public final boolean pricesIncludeTax;

        public AppliedItem(app.cart2.CartItem item2, AppliedDiscount appliedDiscount, boolean pricesIncludeTax) {
            super();
            Intrinsics.checkNotNullParameter(item2, "item");
            this.item = item2;
            this.discount = appliedDiscount;
            this.pricesIncludeTax = pricesIncludeTax;
        }
    }

    public static final class DiscountItem extends CartItem {
        public final AppliedDiscount discount;

        public DiscountItem(AppliedDiscount appliedDiscount) {
            super();
            Intrinsics.checkNotNullParameter(appliedDiscount, "discount");
            this.discount = appliedDiscount;
        }
    }

    public static final class PendingQuickItem extends CartItem {
        public final app.cart2.CartItem item;

        public PendingQuickItem(app.cart2.CartItem item2) {
            super();
            this.item = item2;
        }
    }

    public static final class SalesTaxItem extends CartItem {
        /**
         * Formatted directly as the row's price, without negation.
         */
        public final int amount;

        public SalesTaxItem(int amount) {
            super();
            this.amount = amount;
        }
    }
}
