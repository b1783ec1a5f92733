/*
 * Immutable value for one modifier choice within a group, with equality, hashing and toString over
 * all five fields; only applied modifiers add their price in CartItemCalculator.modifiedUnitPrice.
 */
package app.cart2;


import kotlin.jvm.internal.Intrinsics;

public final class CartItemModifier {
    public final String id;
    public final String name;
    /**
     * Added to the item's unit price only when isApplied is true.
     */
    public final int price;
    public final int position;
    public final boolean isApplied;

    public String toString() {
        return "CartItemModifier(id=" + this.id + ", name=" + this.name + ", price=" + this.price + ", position=" + this.position + ", isApplied=" + this.isApplied + ')';
    }

    public int hashCode() {
        int result = this.id.hashCode() * 31;
        int result2 = (((this.name.hashCode() + result) * 31 + this.price) * 31 + this.position) * 31;
        // The boolean contributes 1 or 0 at the end of the 31-multiplier chain.
        return result2 + (this.isApplied ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartItemModifier)) {
            return false;
        }
        CartItemModifier cartItemModifier = (CartItemModifier) other;
        if (!Intrinsics.areEqual(this.id, cartItemModifier.id) || !Intrinsics.areEqual(this.name, cartItemModifier.name) || this.price != cartItemModifier.price || this.position != cartItemModifier.position || this.isApplied != cartItemModifier.isApplied) {
            return false;
        }
        return true;
    }

    /**
     * The parameter order puts isApplied before position, unlike the field order; id and name must
     * be non-null.
     */
    public CartItemModifier(String id, String name, int price, boolean isApplied, int position) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.price = price;
        this.position = position;
        this.isApplied = isApplied;
    }
}
