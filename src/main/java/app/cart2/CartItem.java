/*
 * Models one cart line as an immutable value with Kotlin-style data-class members: a bit-mask copy
 * helper, field-wise equals and hashCode, and a readable toString. Pricing is delegated to
 * CartItemCalculator. summarize combines that class's discount and adjusted total into a
 * CartItemSummary whose tax list is null.
 */
package app.cart2;


import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class CartItem {
    public final String id;
    public final String name;
    public final String sku;
    /**
     * Base price of one unit before modifiers; CartItemCalculator adds applied modifier prices to
     * it and compares CENTS discounts against that sum.
     */
    public final int unitPrice;
    /**
     * Multiplier applied last: discount and total are both computed and rounded per unit, then
     * multiplied by this.
     */
    public final int quantity;
    public final boolean isQuickItem;
    public final boolean isTaxable;
    public final TaxConfig taxConfig;
    /**
     * Optional; null means summarize attaches no AppliedDiscount and discountAmount returns zero.
     */
    public final Discount discount;
    public final List<CartItemModifierGroup> itemModifierGroups;
    public final List<TaxRate> taxRates;

    // Copies the item; a set bit in mask keeps the item's own value, a clear bit takes the argument or a default.
    public static CartItem copy(CartItem cartItem, String name, int quantity, Discount discount, List itemModifierGroups, List taxRates, int mask) {
        // Id, sku, unit price, both flags and tax config have no parameter, so a clear bit for
        // them gives null, zero or false; a clear bit 1 or 128 therefore fails the non-null checks
        // below.
        String newId = (mask & 1) != 0 ? cartItem.id : null;
        String newName = (mask & 2) != 0 ? cartItem.name : name;
        String newSku = (mask & 4) != 0 ? cartItem.sku : null;
        int newUnitPrice = (mask & 8) != 0 ? cartItem.unitPrice : 0;
        int newQuantity = (mask & 16) != 0 ? cartItem.quantity : quantity;
        boolean newIsQuickItem = (mask & 32) != 0 ? cartItem.isQuickItem : false;
        boolean newIsTaxable = (mask & 64) != 0 ? cartItem.isTaxable : false;
        TaxConfig newTaxConfig = (mask & 128) != 0 ? cartItem.taxConfig : null;
        Discount newDiscount = (mask & 256) != 0 ? cartItem.discount : discount;
        List newItemModifierGroups = (mask & 512) != 0 ? cartItem.itemModifierGroups : itemModifierGroups;
        List newTaxRates = (mask & 1024) != 0 ? cartItem.taxRates : taxRates;
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newTaxConfig, "taxConfig");
        Intrinsics.checkNotNullParameter(newItemModifierGroups, "itemModifierGroups");
        Intrinsics.checkNotNullParameter(newTaxRates, "taxRates");
        return new CartItem(newId, newName, newSku, newUnitPrice, newQuantity, newIsQuickItem, newIsTaxable, newTaxConfig, newDiscount, newItemModifierGroups, newTaxRates);
    }

    public String toString() {
        return "CartItem(id=" + this.id + ", name=" + this.name + ", sku=" + this.sku + ", unitPrice=" + this.unitPrice + ", quantity=" + this.quantity + ", isQuickItem=" + this.isQuickItem + ", isTaxable=" + this.isTaxable + ", taxConfig=" + this.taxConfig + ", discount=" + this.discount + ", itemModifierGroups=" + this.itemModifierGroups + ", taxRates=" + this.taxRates + ')';
    }

    public int hashCode() {
        // Uses the usual 31-multiplier chain over every field in declaration order; a null sku or
        // discount contributes 0 and booleans contribute 1 or 0, which keeps it consistent with
        // equals.
        int result = this.id.hashCode() * 31;
        int result2 = (this.name.hashCode() + result) * 31;
        String sku = this.sku;
        int result3 = (((result2 + (sku == null ? 0 : sku.hashCode())) * 31 + this.unitPrice) * 31 + this.quantity) * 31;
        int result4 = (result3 + (this.isQuickItem ? 1 : 0)) * 31;
        int result5 = (result4 + (this.isTaxable ? 1 : 0)) * 31;
        int result6 = (this.taxConfig.hashCode() + result5) * 31;
        Discount discount = this.discount;
        int result7 = (result6 + (discount != null ? discount.hashCode() : 0)) * 31;
        int result8 = (this.itemModifierGroups.hashCode() + result7) * 31;
        return this.taxRates.hashCode() + result8;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartItem)) {
            return false;
        }
        CartItem cartItem = (CartItem) other;
        // All eleven fields must match; taxConfig is compared by identity, which is enough for
        // enum constants.
        if (!Intrinsics.areEqual(this.id, cartItem.id) || !Intrinsics.areEqual(this.name, cartItem.name) || !Intrinsics.areEqual(this.sku, cartItem.sku) || this.unitPrice != cartItem.unitPrice || this.quantity != cartItem.quantity || this.isQuickItem != cartItem.isQuickItem || this.isTaxable != cartItem.isTaxable || this.taxConfig != cartItem.taxConfig || !Intrinsics.areEqual(this.discount, cartItem.discount) || !Intrinsics.areEqual(this.itemModifierGroups, cartItem.itemModifierGroups) || !Intrinsics.areEqual(this.taxRates, cartItem.taxRates)) {
            return false;
        }
        return true;
    }

    /**
     * Id, name, taxConfig and taxRates are rejected when null; sku and discount may be null.
     */
    public CartItem(String id, String name, String sku, int unitPrice, int quantity, boolean isQuickItem, boolean isTaxable, TaxConfig taxConfig, Discount discount, List<CartItemModifierGroup> itemModifierGroups, List<TaxRate> taxRates) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(taxConfig, "taxConfig");
        Intrinsics.checkNotNullParameter(taxRates, "taxRates");
        this.id = id;
        this.name = name;
        this.sku = sku;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
        this.isQuickItem = isQuickItem;
        this.isTaxable = isTaxable;
        this.taxConfig = taxConfig;
        this.discount = discount;
        this.itemModifierGroups = itemModifierGroups;
        this.taxRates = taxRates;
    }

    /**
     * Builds the line's summary from the calculator's results; the tax list argument is null on
     * both paths.
     */
    public final CartItemSummary summarize(Invoice.Adjustment adjustment) {
        Discount discount = this.discount;
        // Without a discount the total is just the adjusted line total and no AppliedDiscount is
        // attached.
        if (discount == null) {
            return new CartItemSummary(this, null, null, CartItemCalculator.totalWithAdjustment(this, adjustment));
        }
        // Example: unit price 1000, one applied 200 modifier, quantity 2, 10 percent discount, no
        // adjustment: modified unit price 1200, total 2400, discount 120 per unit times 2 is 240,
        // so totalPrice is 2160 and the AppliedDiscount carries 240.
        return new CartItemSummary(this, new AppliedDiscount(discount, CartItemCalculator.discountAmount(this)), null, CartItemCalculator.totalWithAdjustment(this, adjustment) - CartItemCalculator.discountAmount(this));
    }
}
