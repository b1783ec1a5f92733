/*
 * Works out cart-level adjustments and taxes for a list of cart items by rewriting a shared list
 * of per-item summaries in place. The constructor builds one summary per item. applyAdjustment
 * spreads a cart amount over the summary prices, and applyTaxes adds rounded taxes to them. Each
 * public step reports its effect as the change in getTotal from before to after. Because every
 * step replaces the summary list's contents, call order matters: computeAdjustments uses the
 * adjustment's placement to run it before or after taxes, and applyCartDiscount feeds a discount
 * through the same proportional path.
 */
package app.cart;

import app.cart2.CartItem;
import app.cart2.CartItemCalculator;
import app.cart2.CartItemSummary;
import app.cart2.CartItemTaxSummary;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CartAdjustmentCalculator {
    /**
     * Mutable working list of summaries, one per item in item order; the apply methods clear and
     * refill it, so its totals reflect every step run so far.
     */
    public final ArrayList itemSummaries;
    /**
     * Read only by calculateItemAdjustment, to rebuild item totals in ADJUST_ITEMS mode.
     */
    public final List<CartItem> items;

    /**
     * Pair returned by computeAdjustments: the adjustment amount and the tax added, both measured
     * as changes to the summed summary prices.
     */
    public static final class AdjustmentResult {
        public final int adjustment;
        public final int tax;

        public AdjustmentResult(int adjustment, int tax) {
            this.adjustment = adjustment;
            this.tax = tax;
        }
    }

    /**
     * Applies the adjustment and returns how much it moved the cart total. In ADJUST_ITEMS mode
     * applyAdjustment leaves prices unchanged, so the difference is measured against totals
     * rebuilt from the items (modified unit price times quantity, minus any item discount) instead
     * of the total taken beforehand.
     */
    public final int calculateItemAdjustment(Invoice.Adjustment adjustment) {
        CartItemSummary cartItemSummary;
        AutomaticAdjustmentLineItemMode lineItemMode = adjustment.getAdjustmentDisplay();
        int value = adjustment.getValue();
        AutomaticAdjustmentUnit unit = adjustment.getUnit();
        // Taken before applyAdjustment rewrites the summaries; it is the baseline outside
        // ADJUST_ITEMS mode.
        int totalBefore = getTotal();
        applyAdjustment(lineItemMode, value, unit);
        int difference = 0;
        if (lineItemMode == AutomaticAdjustmentLineItemMode.ADJUST_ITEMS) {
            // Measure against the item totals without the adjustment
            List<CartItem> list = this.items;
            ArrayList summaries = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (CartItem item : list) {
                Discount discount = item.discount;
                int quantity = item.quantity;
                if (discount == null) {
                    cartItemSummary = new CartItemSummary(item, null, null, CartItemCalculator.modifiedUnitPrice(item) * quantity);
                } else {
                    cartItemSummary = new CartItemSummary(item, new AppliedDiscount(discount, CartItemCalculator.discountAmount(item)), null, (CartItemCalculator.modifiedUnitPrice(item) * quantity) - CartItemCalculator.discountAmount(item));
                }
                summaries.add(cartItemSummary);
            }
            ArrayList totals = new ArrayList(CollectionsKt.collectionSizeOrDefault(summaries, 10));
            Iterator summaryIterator = summaries.iterator();
            while (summaryIterator.hasNext()) {
                totals.add(Integer.valueOf(((CartItemSummary) summaryIterator.next()).totalPrice));
            }
            Iterator totalIterator = totals.iterator();
            int sum = 0;
            while (totalIterator.hasNext()) {
                sum += ((Number) totalIterator.next()).intValue();
            }
            // Example: the summaries total 2200 while the items alone give 2000, so the result is
            // 200.
            difference = getTotal() - sum;
        } else {
            difference = getTotal() - totalBefore;
        }
        return difference;
    }

    /**
     * Adds tax to every taxable summary and returns the increase in the cart total; with taxes
     * disabled nothing changes and 0 is returned. Rounding is done per item and per rate, then
     * corrected so the parts add up to the cart tax rounded once.
     */
    public final int applyTaxes(boolean taxEnabled) {
        if (taxEnabled) {
            int totalBefore = getTotal();
            ArrayList summaries = this.itemSummaries;
            ArrayList taxableSummaries = new ArrayList();
            // Only items flagged taxable contribute to the cart tax.
            for (Object summary : summaries) {
                if (((CartItemSummary) summary).item.isTaxable) {
                    taxableSummaries.add(summary);
                }
            }
            ArrayList taxes = new ArrayList(CollectionsKt.collectionSizeOrDefault(taxableSummaries, 10));
            Iterator taxableIterator = taxableSummaries.iterator();
            while (taxableIterator.hasNext()) {
                CartItemSummary taxableSummary = (CartItemSummary) taxableIterator.next();
                Iterable taxRates = taxableSummary.item.taxRates;
                ArrayList rates = new ArrayList(CollectionsKt.collectionSizeOrDefault(taxRates, 10));
                Iterator rateIterator = taxRates.iterator();
                while (rateIterator.hasNext()) {
                    rates.add(Float.valueOf(((TaxRate) rateIterator.next()).getRate()));
                }
                // Each item is taxed on its current total at the sum of its rates, left unrounded
                // so the cart tax is rounded only once.
                taxes.add(TaxMath.calculateTax(taxableSummary.totalPrice, CollectionsKt.sumOfFloat(rates)));
            }
            Iterator taxIterator = taxes.iterator();
            BigDecimal totalTax = BigDecimal.valueOf(0L);
            while (taxIterator.hasNext()) {
                totalTax = totalTax.add((BigDecimal) taxIterator.next());
            }
            // HALF_EVEN rounds ties to the even neighbour, so 2.5 becomes 2 and 3.5 becomes 4.
            int roundedTotalTax = totalTax.setScale(0, RoundingMode.HALF_EVEN).intValue();
            ArrayList taxableIndices = new ArrayList();
            ArrayList itemTaxes = new ArrayList(CollectionsKt.collectionSizeOrDefault(summaries, 10));
            int index = 0;
            for (Object summary : summaries) {
                int nextIndex = index + 1;
                // The index turns negative only after int overflow, and throwIndexOverflow then
                // throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                CartItemSummary cartItemSummary = (CartItemSummary) summary;
                int itemTax;
                // Recording taxable indices means only taxable items can receive remainder
                // corrections.
                if (cartItemSummary.item.isTaxable) {
                    taxableIndices.add(Integer.valueOf(index));
                    Iterable itemRates = cartItemSummary.item.taxRates;
                    ArrayList rateValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemRates, 10));
                    Iterator rateIterator = itemRates.iterator();
                    while (rateIterator.hasNext()) {
                        rateValues.add(Float.valueOf(((TaxRate) rateIterator.next()).getRate()));
                    }
                    itemTax = TaxMath.calculateTax(cartItemSummary.totalPrice, CollectionsKt.sumOfFloat(rateValues)).setScale(0, RoundingMode.HALF_EVEN).intValue();
                } else {
                    itemTax = 0;
                }
                itemTaxes.add(Integer.valueOf(itemTax));
                index = nextIndex;
            }
            // Spread rounding differences so the item taxes add up to the rounded cart tax
            ArrayList mutableItemTaxes = (ArrayList) CollectionsKt.toMutableList(itemTaxes);
            // The surplus is the sum of rounded item taxes minus the rounded cart tax. Example:
            // two items each owing 0.5 round to 0 and 0, while the cart tax of 1.0 rounds to 1,
            // giving a surplus of -1 for distributeRemainder to settle among the taxable indices.
            Iterable distributedTaxes = TaxMath.distributeRemainder(mutableItemTaxes, CollectionsKt.sumOfInt(mutableItemTaxes) - roundedTotalTax, taxableIndices);
            Iterator summaryIterator = summaries.iterator();
            Iterator distributedIterator = distributedTaxes.iterator();
            // Summaries and distributed taxes are paired by position; the loop stops at the
            // shorter sequence.
            ArrayList updatedSummaries = new ArrayList((Math.min(CollectionsKt.collectionSizeOrDefault(summaries, 10), CollectionsKt.collectionSizeOrDefault(distributedTaxes, 10))));
            while (summaryIterator.hasNext() && distributedIterator.hasNext()) {
                Object next = summaryIterator.next();
                int distributedTax = ((Number) distributedIterator.next()).intValue();
                CartItemSummary itemSummary = (CartItemSummary) next;
                Iterable taxRateSummaries;
                // Non-taxable items get no per-rate tax entries.
                if (!itemSummary.item.isTaxable) {
                    taxRateSummaries = EmptyList.INSTANCE;
                } else {
                    Iterable itemRates = itemSummary.item.taxRates;
                    int price = itemSummary.totalPrice;
                    ArrayList positiveRateIndices = new ArrayList();
                    ArrayList rateTaxes = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemRates, 10));
                    int rateIndex = 0;
                    for (Object rate : itemRates) {
                        int nextRateIndex = rateIndex + 1;
                        if (rateIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        TaxRate taxRate = (TaxRate) rate;
                        // Rates of zero or below get no tax and are left out of
                        // positiveRateIndices, so the item's remainder is spread over positive
                        // rates only.
                        int rateTax = taxRate.getRate() > 0.0f ? TaxMath.calculateTax(price, taxRate.getRate()).setScale(0, RoundingMode.HALF_EVEN).intValue() : 0;
                        if (taxRate.getRate() > 0.0f) {
                            positiveRateIndices.add(Integer.valueOf(rateIndex));
                        }
                        rateTaxes.add(Integer.valueOf(rateTax));
                        rateIndex = nextRateIndex;
                    }
                    // Splits the item's distributed tax across its rates the same way the cart tax
                    // was split across items.
                    taxRateSummaries = TaxMath.distributeRemainder(rateTaxes, CollectionsKt.sumOfInt(rateTaxes) - distributedTax, positiveRateIndices);
                }
                Iterator taxRateIterator = itemSummary.item.taxRates.iterator();
                Iterator rateTaxIterator = taxRateSummaries.iterator();
                ArrayList taxSummaries = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(itemSummary.item.taxRates, 10), CollectionsKt.collectionSizeOrDefault(taxRateSummaries, 10)));
                // Pairs each rate with its share by position, giving one tax summary per rate.
                while (taxRateIterator.hasNext() && rateTaxIterator.hasNext()) {
                    Object nextRate = taxRateIterator.next();
                    taxSummaries.add(new CartItemTaxSummary((TaxRate) nextRate, ((Number) rateTaxIterator.next()).intValue()));
                }
                // The item's total grows by its distributed tax, so getTotal afterwards includes
                // tax.
                updatedSummaries.add(CartItemSummary.copy(itemSummary, null, null, taxSummaries, itemSummary.totalPrice + distributedTax, 3));
            }
            // Refilling in place keeps the same list object that the other methods read.
            summaries.clear();
            summaries.addAll(updatedSummaries);
            return getTotal() - totalBefore;
        }
        return 0;
    }

    /**
     * Spreads a cart-level amount across the summary prices in proportion to each price and writes
     * the new prices back. In ADJUST_ITEMS mode the prices are written back unchanged; any other
     * mode, including null, applies the amount.
     */
    public final void applyAdjustment(AutomaticAdjustmentLineItemMode lineItemMode, int value, AutomaticAdjustmentUnit unit) {
        ArrayList summaries = this.itemSummaries;
        ArrayList prices = new ArrayList(CollectionsKt.collectionSizeOrDefault(summaries, 10));
        Iterator summaryIterator = summaries.iterator();
        while (summaryIterator.hasNext()) {
            prices.add(Integer.valueOf(((CartItemSummary) summaryIterator.next()).totalPrice));
        }
        if (lineItemMode != AutomaticAdjustmentLineItemMode.ADJUST_ITEMS) {
            prices = (ArrayList) CollectionsKt.toMutableList(prices);
            int total = CollectionsKt.sumOfInt(prices);
            switch (unit) {
                case CENTS:
                    // A negative cent amount is capped at the cart total, so prices 1000 and 1500
                    // with -3000 become a change of -2500; positive amounts are not capped.
                    if (value < 0) {
                        value = Math.max(value, -total);
                    }
                    break;
                case MILLIPERCENT:
                    // 100000 millipercent is 100%
                    if (value <= -100000) {
                        // At or below -100% the whole total is removed, and at or above 100% the
                        // whole total is added, so 150% adds it once.
                        value = -total;
                        break;
                    } else if (value >= 100000) {
                        value = total;
                        break;
                    } else {
                        BigDecimal scale = new BigDecimal(total).setScale(0, RoundingMode.HALF_EVEN);
                        // Example: a total of 2500 and -10000 millipercent give -10000 / 100000 =
                        // -0.1, and -0.1 times 2500 gives -250.
                        BigDecimal bigDecimal = new BigDecimal(value).setScale(5, RoundingMode.HALF_EVEN).divide(new BigDecimal(100000), 5, RoundingMode.HALF_EVEN);
                        BigDecimal scaledTotal = scale.setScale(8, RoundingMode.HALF_EVEN);
                        BigDecimal setScale = scaledTotal.multiply(bigDecimal);
                        value = setScale.setScale(0, RoundingMode.HALF_EVEN).intValue();
                        break;
                    }
                // Any other unit yields no adjustment.
                default:
                    value = 0;
                    break;
            }
            // A zero amount or an empty cart leaves the prices as they are.
            if (value != 0 && !prices.isEmpty()) {
                // Apply the adjustment to each price in proportion to the cart total
                BigDecimal scale2 = new BigDecimal(total).setScale(0, RoundingMode.HALF_EVEN);
                // With a zero total there is no proportion; the whole amount is handed out below.
                BigDecimal divide = total == 0 ? BigDecimal.ZERO : new BigDecimal(value).setScale(8, RoundingMode.HALF_EVEN).divide(scale2, 8, RoundingMode.HALF_EVEN);
                for (int index = 0; index < prices.size(); index++) {
                    int price = ((Number) prices.get(index)).intValue();
                    int change;
                    // A ratio at or below -100 removes each price entirely, and one at or above
                    // 100 adds each price to itself.
                    if (divide.compareTo(new BigDecimal(-100)) <= 0) {
                        change = -price;
                    } else if (divide.compareTo(new BigDecimal(100)) >= 0) {
                        change = price;
                    } else {
                        BigDecimal scaledPrice = new BigDecimal(price).setScale(0, RoundingMode.HALF_EVEN).setScale(8, RoundingMode.HALF_EVEN);
                        BigDecimal multiply = scaledPrice.multiply(divide);
                        // Each change is rounded on its own, so the changes may not add up to
                        // value.
                        change = multiply.setScale(0, RoundingMode.HALF_EVEN).intValue();
                    }
                    prices.set(index, Integer.valueOf(price + change));
                }
                // The surplus is the new sum minus the old total minus value. Prices 1000 and 1500
                // with value -250 give a ratio of -0.1, changes of -100 and -150, a new sum of
                // 2250 and a surplus of 0. Prices 1, 1, 1 with value -1 give changes of 0 each and
                // a surplus of 1, left for distributeRemainder over all indices.
                prices = TaxMath.distributeRemainder(prices, CollectionsKt.sumOfInt(prices) - total - value, CollectionsKt.toList(CollectionsKt.getIndices(prices)));
            }
        }
        Iterator updateIterator = summaries.iterator();
        Iterator priceIterator = prices.iterator();
        // Prices and summaries are paired by position, stopping at the shorter list.
        ArrayList updatedSummaries = new ArrayList((Math.min(CollectionsKt.collectionSizeOrDefault(summaries, 10), CollectionsKt.collectionSizeOrDefault(prices, 10))));
        while (updateIterator.hasNext() && priceIterator.hasNext()) {
            Object next = updateIterator.next();
            int price = ((Number) priceIterator.next()).intValue();
            CartItemSummary cartItemSummary = (CartItemSummary) next;
            updatedSummaries.add(CartItemSummary.copy(cartItemSummary, null, null, null, price, 7));
        }
        summaries.clear();
        summaries.addAll(updatedSummaries);
    }

    /**
     * Turns a discount into a negative adjustment spread proportionally across all items, and
     * returns the resulting change in the total, which is zero or negative.
     */
    public final int applyCartDiscount(Discount cartDiscount) {
        AutomaticAdjustmentUnit automaticAdjustmentUnit;
        int value = 0;
        switch (cartDiscount.getUnit()) {
            case CENTS:
                automaticAdjustmentUnit = AutomaticAdjustmentUnit.CENTS;
                value = cartDiscount.getValue();
                break;
            case PERCENT:
                // Percent becomes millipercent, so 10% becomes 10000.
                value = cartDiscount.getValue() * 1000;
                automaticAdjustmentUnit = AutomaticAdjustmentUnit.MILLIPERCENT;
                break;
            default:
                // Discount units other than CENTS and PERCENT raise NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        // A discount value of either sign is applied as a reduction.
        int amount = 0 - Math.abs(value);
        int totalBefore = getTotal();
        // A null mode is not ADJUST_ITEMS, so the amount is spread over the prices.
        applyAdjustment(null, amount, automaticAdjustmentUnit);
        return getTotal() - totalBefore;
    }

    /**
     * Sum of the current summary prices; each apply step measures its effect as a difference of
     * this value.
     */
    public final int getTotal() {
        Iterator iterator = this.itemSummaries.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            i += ((CartItemSummary) iterator.next()).totalPrice;
        }
        return i;
    }

    /**
     * Builds one summary per item from summarize with the given adjustment, keeping item order.
     */
    public CartAdjustmentCalculator(List<CartItem> list, Invoice.Adjustment adjustment) {
        this.items = list;
        ArrayList summaries = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<CartItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            summaries.add(iterator.next().summarize(adjustment));
        }
        // A mutable copy is kept so that later steps can clear and refill it.
        this.itemSummaries = (ArrayList) CollectionsKt.toMutableList(summaries);
    }

    // The placement decides whether the adjustment is applied before or after tax
    public final AdjustmentResult computeAdjustments(Invoice.Adjustment adjustment, boolean taxEnabled) {
        // A null adjustment gives a null placement and falls through to the tax-only branch.
        AutomaticAdjustmentPlacement placement = adjustment != null ? adjustment.getPlacement() : null;
        if (placement == AutomaticAdjustmentPlacement.AFTER_TAX) {
            // Taxes are added first, so the adjustment is then measured on taxed prices.
            int tax = applyTaxes(taxEnabled);
            // In ADJUST_ITEMS mode the measured amount also holds the item tax, which is reported separately.
            int itemTax = adjustment.getAdjustmentDisplay() == AutomaticAdjustmentLineItemMode.ADJUST_ITEMS ? tax : 0;
            return new AdjustmentResult(calculateItemAdjustment(adjustment) - itemTax, tax);
        } else if (placement == AutomaticAdjustmentPlacement.BEFORE_TAX) {
            // The adjustment is applied first, so tax is charged on the adjusted prices.
            int itemAdjustment = calculateItemAdjustment(adjustment);
            return new AdjustmentResult(itemAdjustment, applyTaxes(taxEnabled));
        } else {
            // Without a recognised placement no adjustment is applied and only tax is reported.
            return new AdjustmentResult(0, applyTaxes(taxEnabled));
        }
    }
}
