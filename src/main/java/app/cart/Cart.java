/*
 * Holds a point-of-sale cart in atomic fields and turns it into an AdjustmentSnapshot for
 * listeners. Each mutator that can raise the total first passes a Function1 change to modify,
 * which applies it to a fresh copy and throws when the copy's subtotal tops 9,999,999. Only after
 * that check passes does the mutator write the real fields and call notifyListeners. getSummary
 * folds the pending quick item and the cart-wide tax rate into the items, runs them through
 * CartAdjustmentCalculator and returns the amounts. CartRestorer rebuilds a cart from such a
 * snapshot.
 */
package app.cart;

import com.valvonix.sdk.common.Surcharge;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.cart2.CartItem;
import app.cart2.CartItemModifierGroup;
import app.cart2.CartItemSummary;
import app.cart2.CartTaxes;
import app.cart2.TaxConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class Cart {
    public final AtomicReference<Invoice.Adjustment> adjustment = new AtomicReference<>(null);
    public final AtomicReference<List<Discount>> discounts = new AtomicReference<>(Collections.emptyList());
    public final AtomicReference<List<CartItem>> items = new AtomicReference<>(Collections.emptyList());
    /**
     * Despite the name this holds the pending quick item's unit price: it fills the same CartItem
     * argument setAmount fills with cents, and CartRestorer refills it from quickItem.unitPrice;
     * values below 1 mean nothing is pending.
     */
    public final AtomicInteger quickItemCount = new AtomicInteger(0);
    public final AtomicReference<Surcharge> surcharge = new AtomicReference<>(null);
    public final AtomicReference<TaxRate> taxRate = new AtomicReference<>(null);
    /**
     * Tax settings given to the synthesized quick item: applyTax picks TAXABLE or NONTAXABLE, and
     * taxRates becomes its rate list.
     */
    public final AtomicReference<CartTaxes> quickItemTaxConfig = new AtomicReference<>(new CartTaxes(0));
    /**
     * Added only at the very end of getSummary, so discounts and adjustments are computed without
     * it.
     */
    public final AtomicInteger tip = new AtomicInteger(0);
    public final AtomicBoolean dualPricing = new AtomicBoolean(false);
    public final AtomicReference<CartReference> reference = new AtomicReference<>(null);

    // synchronized list; iteration holds its lock
    public final List<CartListener> listeners = Collections.synchronizedList(new ArrayList<CartListener>());

    /**
     * The discount is written without a trip through modify. A pending quick item is folded in
     * first, and addQuickItem notifies only when it succeeds.
     */
    public final void addDiscount(Discount discount) {
        setDiscounts(CollectionsKt.plus(discounts.get(), discount));
        if (quickItemCount.get() >= 1) {
            addQuickItem();
        } else {
            notifyListeners();
        }
    }

    /**
     * Each updateItem call runs its own modify check and notification; the cart-wide rate is
     * cleared last, followed by one more notification.
     */
    public final void clearTaxRates() {
        int i = 0;
        for (CartItem ignored : items.get()) {
            updateItem(i, new ItemTaxRatesSetter(Collections.emptyList()));
            i++;
        }
        taxRate.set(null);
        notifyListeners();
    }

    public final ObservableCreate asObservable() {
        return new ObservableCreate<>(new CartSubscribe(this));
    }

    /**
     * Turns the pending quick-item amount into a real item with quantity 1. It returns false when
     * nothing is pending or the limit check throws, and in both cases the cart is left as it was.
     */
    public final boolean addQuickItem() {
        if (quickItemCount.get() < 1) {
            return false;
        }
        try {
            List<CartItem> itemsCopy = items.get();
            CartTaxes taxConfig = quickItemTaxConfig.get();
            CartItem quickItem = new CartItem(
                    UUID.randomUUID().toString(),
                    "Quick Item",
                    null,
                    quickItemCount.get(),
                    1,
                    true,
                    taxConfig.applyTax,
                    taxConfig.applyTax ? TaxConfig.TAXABLE : TaxConfig.NONTAXABLE,
                    null,
                    Collections.<CartItemModifierGroup>emptyList(),
                    taxConfig.taxRates
            );
            ArrayList<CartItem> withQuickItem = (ArrayList<CartItem>) CollectionsKt.plus(itemsCopy, quickItem);
            // QuickItemUndo also zeroes the clone's pending amount; otherwise the clone's summary
            // would synthesize the quick item again and count it twice against the limit.
            modify(new QuickItemUndo(withQuickItem));

            // Cleared for the same reason on the real cart, so later summaries do not add the
            // quick item a second time.
            setQuickItemCount(0);

            setItems(withQuickItem);
            notifyListeners();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Example: if the trial subtotal would exceed 9,999,999, modify throws, the exception is
     * swallowed, and the old amount and listeners stay untouched.
     */
    public final void updateQuickItemCount(int quantity) {
        try {
            modify(new QuickItemCountSetter(quantity));
            setQuickItemCount(quantity);
            notifyListeners();
        } catch (Throwable e) {
            // an exception means the value was rejected, e.g. the maximum subtotal was exceeded
        }
    }

    public final boolean updateItem(int position, Function1<? super CartItem, CartItem> modifier) {
        List<CartItem> originalItems = items.get();
        // A negative position passes this check, but then get throws inside the try, so it also
        // ends in false.
        if (originalItems.size() <= position) {
            return false;
        }
        try {
            CartItem item = modifier.invoke(originalItems.get(position));
            ArrayList<CartItem> updatedItems = (ArrayList<CartItem>) CollectionsKt.toMutableList(originalItems);
            updatedItems.set(position, item);

            modify(new ItemsRestorer(updatedItems));
            setItems(updatedItems);
            notifyListeners();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Example: with items [A] and 500 pending, the validated list is [A, N]; addQuickItem then
     * makes [A, Q], and N is appended to that, giving [A, Q, N].
     */
    public final void addItem(CartItem newItem) {
        try {
            ArrayList<CartItem> withAddedItem = (ArrayList<CartItem>) CollectionsKt.plus(this.items.get(), newItem);
            modify(new ItemsReplacer(withAddedItem));

            if (quickItemCount.get() >= 1) {
                addQuickItem();
            }

            // Items are read again here because addQuickItem may have replaced the list since the
            // check.
            setItems(CollectionsKt.plus(this.items.get(), newItem));
            notifyListeners();
        } catch (Throwable e) {
        }
    }

    /**
     * Computes the snapshot without changing any field; every call builds a new quick item with a
     * fresh UUID.
     */
    public final AdjustmentSnapshot getSummary() {
        Invoice.Adjustment adjustment = this.adjustment.get();
        List<Discount> discounts = this.discounts.get();
        List<CartItem> items = this.items.get();
        Surcharge surcharge = this.surcharge.get();
        TaxRate taxRate = this.taxRate.get();
        int tip = this.tip.get();
        CartItem quickItem = null;
        // A pending quick item counts toward all amounts but is listed separately: it joins the
        // items here and is filtered back out of the summaries below.
        if (this.quickItemCount.get() > 0) {
            CartTaxes taxConfig = quickItemTaxConfig.get();
            quickItem = new CartItem(
                    UUID.randomUUID().toString(),
                    "Quick Item",
                    null,
                    quickItemCount.get(),
                    1,
                    true,
                    taxConfig.applyTax,
                    taxConfig.applyTax ? TaxConfig.TAXABLE : TaxConfig.NONTAXABLE,
                    null,
                    Collections.<CartItemModifierGroup>emptyList(),
                    taxConfig.taxRates
            );
            items = CollectionsKt.plus(items, quickItem);
        }
        if (taxRate != null) {
            ArrayList<CartItem> itemsWithTax = new ArrayList<>(items.size());
            for (CartItem item : items) {
                // taxable items take the cart-wide tax rate
                if (item.isTaxable) {
                    // Replaces the item's own rate list with just the cart-wide rate; non-taxable
                    // items keep theirs.
                    item = CartItem.copy(item, null, 0, null, null, Collections.singletonList(taxRate), 1023);
                }
                itemsWithTax.add(item);
            }
            items = itemsWithTax;
        }
        CartAdjustmentCalculator adjustmentCalculator = new CartAdjustmentCalculator(items, adjustment);
        ArrayList<AppliedDiscount> discountsApplied = new ArrayList<>(discounts.size());
        for (Discount discount : discounts) {
            // Discounts are applied in list order on the same calculator, and the applied amount
            // is stored as a positive value.
            int appliedAmount = Math.abs(adjustmentCalculator.applyCartDiscount(discount));
            AppliedDiscount discountWithAmountApplied = new AppliedDiscount(discount, appliedAmount);
            discountsApplied.add(discountWithAmountApplied);
        }
        // Taken before computeAdjustments, so this is the post-discount total without the
        // adjustment.
        int subtotal = adjustmentCalculator.getTotal();
        CartAdjustmentCalculator.AdjustmentResult result = adjustmentCalculator.computeAdjustments(adjustment, this.dualPricing.get());
        // With dual pricing shown, the adjustment is taken back out of the reported subtotal.
        if (adjustment != null && adjustment.getAdjustmentDisplay().isDualPricingEnabled()) {
            subtotal = subtotal - result.adjustment;
        }
        // getTotal is called again after computeAdjustments instead of reusing subtotal; tip is
        // added on top.
        int total = adjustmentCalculator.getTotal() + tip;
        List<CartItemSummary> itemsSummary = new ArrayList<>();
        for (CartItemSummary itemSummary : (List<CartItemSummary>) adjustmentCalculator.itemSummaries) {
            // areEqual is null-safe, so when there is no quick item every summary whose id is
            // non-null is kept.
            if (!Intrinsics.areEqual(itemSummary.item.id, quickItem != null ? quickItem.id : null)) {
                itemsSummary.add(itemSummary);
            }
        }
        CartAmountSummary amountsSummary = new CartAmountSummary(subtotal, result.adjustment, result.tax, tip, total);
        return new AdjustmentSnapshot(adjustment, discountsApplied, itemsSummary, quickItem, surcharge, taxRate, tip, amountsSummary, this.dualPricing.get(), this.reference.get());
    }

    // applies the change to a copy first and rejects it when the copy's subtotal is over the limit
    public final void modify(Function1<? super Cart, Unit> modifier) {
        // The clone shares the list objects, but the setters only swap references, so a modifier
        // that uses them leaves this cart unchanged. A new Cart has no listeners, so the clone's
        // notifyListeners reaches no one.
        final Cart clone = new Cart();
        clone.adjustment.set(this.adjustment.get());
        clone.setDiscounts(this.discounts.get());
        clone.setItems(this.items.get());
        clone.quickItemTaxConfig.set(this.quickItemTaxConfig.get());
        clone.notifyListeners();
        clone.setQuickItemCount(this.quickItemCount.get());
        clone.surcharge.set(this.surcharge.get());
        clone.taxRate.set(this.taxRate.get());
        clone.tip.set(this.tip.get());
        clone.dualPricing.set(this.dualPricing.get());
        clone.reference.set(this.reference.get());
        modifier.invoke(clone);

        // The comparison is strict: a subtotal of exactly 9,999,999 passes and 10,000,000 throws
        // IllegalStateException, which each calling mutator catches.
        int maxTotal = 9999999;
        if (clone.getSummary().amounts.subtotalAmount > maxTotal) {
            throw new IllegalStateException("The cart subtotal has exceeded the allowed limit");
        }
    }

    /**
     * The summary is built once per call and shared by all listeners, all under the list's lock;
     * with no listeners, getSummary is skipped.
     */
    public final void notifyListeners() {
        synchronized (this.listeners) {
            if (!this.listeners.isEmpty()) {
                AdjustmentSnapshot snapshot = getSummary();
                for (CartListener listener : this.listeners) {
                    listener.onCartChanged(snapshot);
                }
            }
        }
    }

    /**
     * Plain setters with no limit check or notification; modify and the modifier classes build on
     * them.
     */
    public final void setDiscounts(List<Discount> discounts) {
        this.discounts.set(discounts);
    }

    public final void setQuickItemCount(int count) {
        this.quickItemCount.set(count);
    }

    /**
     * The cart becomes the given amount alone, as one untaxed quick item (what an authorization is
     * captured for). The quick item's tax settings stay as they are.
     */
    public final void setAmount(int cents) {
        // Unlike the other mutators, this calls neither modify nor notifyListeners.
        setQuickItemCount(0);
        setDiscounts(Collections.<Discount>emptyList());
        adjustment.set(null);
        setItems(Collections.singletonList(new CartItem(UUID.randomUUID().toString(), "Quick Item", null, cents, 1, true, false, TaxConfig.NONTAXABLE, null, Collections.<CartItemModifierGroup>emptyList(), Collections.<TaxRate>emptyList())));
    }

    public final void setItems(List<CartItem> items) {
        this.items.set(items);
    }

    public static final class CartRestorer {
        /**
         * Applied amounts are dropped and only the Discount objects are kept, so the next summary
         * recomputes them.
         */
        public static Cart fromSummary(AdjustmentSnapshot summary) {
            Cart cart = new Cart();

            cart.adjustment.set(summary.adjustment);

            List<Discount> discounts = new ArrayList<>(summary.appliedDiscounts.size());
            for (AppliedDiscount appliedDiscount : summary.appliedDiscounts) {
                discounts.add(appliedDiscount.getDiscount());
            }
            cart.setDiscounts(discounts);

            List<CartItem> items = new ArrayList<>(summary.itemSummaries.size());
            for (CartItemSummary itemSummary : summary.itemSummaries) {
                items.add(itemSummary.item);
            }
            // The quick item is absent from itemSummaries, so it comes back as a pending amount
            // and is synthesized again on the next summary.
            cart.setQuickItemCount(summary.quickItem != null ? summary.quickItem.unitPrice : 0);
            cart.dualPricing.set(summary.dualPricing);
            cart.setItems(items);
            // The new cart has no listeners yet, so this notifies no one.
            cart.notifyListeners();
            cart.surcharge.set(summary.surcharge);
            cart.taxRate.set(summary.taxRate);
            cart.tip.set(summary.tip);
            cart.reference.set(summary.reference);

            return cart;
        }
    }
}
