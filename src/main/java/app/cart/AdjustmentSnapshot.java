/*
 * Holds one priced state of a cart and converts its item and discount parts into
 * TransactionMetadata objects. getItems turns each item summary into one TransactionItem, nesting
 * the item's own discount, its applied modifiers grouped by modifier group, and one tax line per
 * rate. getAppliedDiscounts converts the cart-wide discounts. Both go through the static
 * toMetadata, so item and cart discounts are described the same way.
 */
package app.cart;

import com.valvonix.sdk.common.Surcharge;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import app.cart2.CartItem;
import app.cart2.CartItemModifier;
import app.cart2.CartItemModifierGroup;
import app.cart2.CartItemSummary;
import app.cart2.CartItemTaxSummary;
import app.model.DiscountType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One computed state of the cart, as Cart.getSummary builds it and its listeners receive it. The
 * pending quick item is not among itemSummaries; it is held on its own in quickItem.
 */
public final class AdjustmentSnapshot {
    public final Invoice.Adjustment adjustment;
    public final List<AppliedDiscount> appliedDiscounts;
    public final List<CartItemSummary> itemSummaries;
    public final CartItem quickItem;
    public final Surcharge surcharge;
    public final TaxRate taxRate;
    public final int tip;
    public final CartAmountSummary amounts;
    public final boolean dualPricing;
    public final CartReference reference;

    /**
     * Assigns every value as given; the lists are kept by reference, so later changes to them show
     * up in getItems and getAppliedDiscounts.
     */
    public AdjustmentSnapshot(Invoice.Adjustment adjustment, List<AppliedDiscount> appliedDiscounts, List<CartItemSummary> itemSummaries, CartItem quickItem, Surcharge surcharge, TaxRate taxRate, int tip, CartAmountSummary amounts, boolean dualPricing, CartReference reference) {
        this.adjustment = adjustment;
        this.appliedDiscounts = appliedDiscounts;
        this.itemSummaries = itemSummaries;
        this.quickItem = quickItem;
        this.surcharge = surcharge;
        this.taxRate = taxRate;
        this.tip = tip;
        this.amounts = amounts;
        this.dualPricing = dualPricing;
        this.reference = reference;
    }

    /**
     * The item lines as transaction metadata: unit price, quantity, the item's own discount, the
     * applied modifiers of each group and the tax taken per rate.
     */
    public final ArrayList<TransactionMetadata.TransactionItem> getItems() {
        // Presized to one entry per summary, since each summary yields exactly one
        // TransactionItem.
        ArrayList<TransactionMetadata.TransactionItem> items = new ArrayList<>(itemSummaries.size());
        for (CartItemSummary summary : itemSummaries) {
            CartItem item = summary.item;
            // An item line has at most one discount of its own, so this list is empty or a
            // singleton, and both are immutable.
            List<TransactionMetadata.TransactionDiscount> discounts = summary.itemDiscount != null
                    ? Collections.singletonList(toMetadata(summary.itemDiscount))
                    : Collections.<TransactionMetadata.TransactionDiscount>emptyList();
            ArrayList<TransactionMetadata.TransactionItemModifierGroup> modifierGroups = new ArrayList<>();
            // A null modifier-group list gives an empty list of groups rather than null.
            if (item.itemModifierGroups != null) {
                for (CartItemModifierGroup group : item.itemModifierGroups) {
                    ArrayList<TransactionMetadata.TransactionItemModifier> modifiers = new ArrayList<>();
                    for (CartItemModifier modifier : group.modifiers) {
                        // Example: a group with three options, one of them applied, becomes a
                        // group holding just that one modifier.
                        if (modifier.isApplied) {
                            modifiers.add(new TransactionMetadata.TransactionItemModifier(modifier.id, modifier.name, modifier.price));
                        }
                    }
                    // Groups with nothing chosen are left out.
                    if (!modifiers.isEmpty()) {
                        modifierGroups.add(new TransactionMetadata.TransactionItemModifierGroup(group.id, group.name, modifiers));
                    }
                }
            }
            ArrayList<TransactionMetadata.TaxMetadata> taxes = new ArrayList<>();
            // A null itemTaxRates gives no tax lines, the same result as an empty list.
            if (summary.itemTaxRates != null) {
                for (CartItemTaxSummary tax : summary.itemTaxRates) {
                    // Each rate on the item gives its own entry, carrying the amount taken for
                    // this item together with the rate's id, rate and name.
                    taxes.add(new TransactionMetadata.TaxMetadata(tax.taxRate.getId(), tax.amount, tax.taxRate.getRate(), tax.taxRate.getName()));
                }
            }
            // Quantity and unit price are sent as the item holds them; no line total is computed
            // here.
            items.add(new TransactionMetadata.TransactionItem(item.id, item.sku, item.name, item.quantity, item.unitPrice, item.isTaxable, discounts, modifierGroups, taxes));
        }
        return items;
    }

    /**
     * The cart-wide discounts as transaction metadata, each with the amount it took off.
     */
    public final ArrayList<TransactionMetadata.TransactionDiscount> getAppliedDiscounts() {
        ArrayList<TransactionMetadata.TransactionDiscount> discounts = new ArrayList<>(appliedDiscounts.size());
        for (AppliedDiscount appliedDiscount : appliedDiscounts) {
            discounts.add(toMetadata(appliedDiscount));
        }
        return discounts;
    }

    // A percent discount also sends its percent; a cents discount sends only the amount.
    public static TransactionMetadata.TransactionDiscount toMetadata(AppliedDiscount appliedDiscount) {
        Discount discount = appliedDiscount.getDiscount();
        // Example: a PERCENT discount with value 10 sends percent 10; any other unit sends null.
        // In both cases the amount comes from the AppliedDiscount, not from this calculation.
        Integer percent = discount.getUnit() == DiscountType.PERCENT ? Integer.valueOf(discount.getValue()) : null;
        return new TransactionMetadata.TransactionDiscount(discount.getId(), discount.getName(), discount.getUnit(), percent, appliedDiscount.getAmount());
    }
}
