/*
 * Checks Cart through the AdjustmentSnapshot it publishes. Every add or discount emits a new
 * snapshot to asObservable subscribers, and getSummary returns the current one. A snapshot carries
 * the line summaries, amounts, applied discounts and a pending quick item. It also maps these into
 * TransactionMetadata items and discounts.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.cart2.CartItem;
import app.cart2.CartItemModifierGroup;
import app.cart2.TaxConfig;
import app.model.DiscountType;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.TransactionMetadata;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The shopping cart: items, a cart-wide discount and a pending quick item, as its snapshots and
 * transaction metadata report them.
 */
public class CartTest {

    /**
     * The line is untaxed and undiscounted, so the totals below are just price times quantity,
     * less any cart discount.
     */
    private static CartItem item(String id, int unitPrice, int quantity) {
        return new CartItem(id, "Item " + id, "sku-" + id, unitPrice, quantity, false, false,
                TaxConfig.NONTAXABLE, null, Collections.<CartItemModifierGroup>emptyList(), Collections.<TaxRate>emptyList());
    }

    @Test
    public void snapshotsFollowEveryChangeAndDescribeTheSale() {
        Cart cart = new Cart();
        List<AdjustmentSnapshot> snapshots = new ArrayList<>();
        // Each change emits a new snapshot, so after the three calls below the last entry reflects
        // all of them.
        cart.asObservable().subscribe(snapshot -> snapshots.add((AdjustmentSnapshot) snapshot));
        // The current (empty) state arrives at once.
        assertEquals(1, snapshots.size());
        assertTrue(snapshots.get(0).itemSummaries.isEmpty());

        cart.addItem(item("a", 1000, 2));
        cart.addItem(item("b", 500, 1));
        cart.addDiscount(new Discount("d1", "Ten off", DiscountType.PERCENT, 10));

        AdjustmentSnapshot snapshot = snapshots.get(snapshots.size() - 1);
        assertEquals(2, snapshot.itemSummaries.size());
        // 1000 × 2 + 500 = 2500. The 10% cart discount takes 250, leaving 2250.
        assertEquals(2250, snapshot.amounts.totalAmount);
        assertEquals(250, snapshot.appliedDiscounts.get(0).getAmount());

        List<TransactionMetadata.TransactionItem> items = snapshot.getItems();
        assertEquals("a", items.get(0).getId());
        assertEquals(2, items.get(0).getQuantity());
        // The transaction item carries the unit price (1000), not the 2000 line total.
        assertEquals(1000, items.get(0).getPrice());
        TransactionMetadata.TransactionDiscount discount = snapshot.getAppliedDiscounts().get(0);
        // The percent comes back boxed as an Integer alongside the computed 250 amount.
        assertEquals(Integer.valueOf(10), discount.getPercent());
        assertEquals(250, discount.getAmount());
    }

    @Test
    public void aPendingQuickItemIsPricedButKeptOutOfTheLines() {
        Cart cart = new Cart();
        cart.addItem(item("a", 1000, 1));
        // A pending quick item of 350 cents is priced into the total but not added as a line.
        cart.updateQuickItemCount(350);

        AdjustmentSnapshot snapshot = cart.getSummary();
        assertEquals(1, snapshot.itemSummaries.size());
        assertEquals(350, snapshot.quickItem.unitPrice);
        // 1000 + 350 = 1350.
        assertEquals(1350, snapshot.amounts.totalAmount);

        // Committing the quick item turns it into a line and clears the pending amount.
        assertTrue(cart.addQuickItem());
        AdjustmentSnapshot committed = cart.getSummary();
        assertEquals(2, committed.itemSummaries.size());
        assertNull(committed.quickItem);
        // Committing leaves the total at 1350, since the pending amount was already counted.
        assertEquals(1350, committed.amounts.totalAmount);
    }
}
