/*
 * Checks CartAdjustmentCalculator's totals in cents. The calculator is built from a list of cart
 * lines and an optional automatic adjustment. Each apply or compute call returns the amount it
 * adds (negative for discounts) and also changes the total that getTotal and the per-line
 * summaries report. The tests cover line discounts, a cart discount spread over the lines, tax
 * rounded once for the whole cart, and surcharges placed before or after tax.
 */
package app.cart;

import static org.junit.Assert.assertEquals;

import app.cart2.CartItem;
import app.cart2.CartItemModifierGroup;
import app.cart2.CartItemSummary;
import app.cart2.TaxConfig;
import app.model.DiscountType;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Cart totals: item discounts, cart-wide discounts and sales tax rounding.
 */
public class CartAdjustmentCalculatorTest {

    /**
     * Builds a line with no modifiers. The taxable flag sets both the boolean and the TaxConfig,
     * so the two always agree.
     */
    private static CartItem item(String id, int unitPrice, int quantity, boolean taxable, Discount discount, List<TaxRate> taxRates) {
        return new CartItem(id, "Item " + id, null, unitPrice, quantity, false, taxable,
                taxable ? TaxConfig.TAXABLE : TaxConfig.NONTAXABLE, discount,
                Collections.<CartItemModifierGroup>emptyList(), taxRates);
    }

    /**
     * Reads the stored total of the line at that index, after its discount and any cart-wide
     * share.
     */
    private static int summaryTotal(CartAdjustmentCalculator calculator, int index) {
        return ((CartItemSummary) calculator.itemSummaries.get(index)).totalPrice;
    }

    @Test
    public void itemDiscountsComeOffTheLineTotal() {
        Discount tenPercent = new Discount("d1", "Ten off", DiscountType.PERCENT, 10);
        Discount twoDollars = new Discount("d2", "Two dollars", DiscountType.CENTS, 200);
        CartAdjustmentCalculator calculator = new CartAdjustmentCalculator(Arrays.asList(
                item("a", 1000, 2, false, tenPercent, Collections.<TaxRate>emptyList()),
                item("b", 750, 1, false, twoDollars, Collections.<TaxRate>emptyList()),
                item("c", 300, 3, false, null, Collections.<TaxRate>emptyList())), null);

        // Line a: 1000 × 2 = 2000, less 10% is 1800. Line b: 750 − 200 = 550. Line c: 300 × 3 =
        // 900 with no discount. The cart total is 3250.
        assertEquals(1800, summaryTotal(calculator, 0));
        assertEquals(550, summaryTotal(calculator, 1));
        assertEquals(900, summaryTotal(calculator, 2));
        assertEquals(3250, calculator.getTotal());
    }

    @Test
    public void taxIsRoundedOnceForTheCartAndOnlyOnTaxableItems() {
        List<TaxRate> fourPercent = Collections.singletonList(new TaxRate("t1", 0.04f, "Sales"));
        // Each taxable item carries 0.4 cent of tax: rounded one by one they would add nothing,
        // but the cart's 1.2 cents round to one cent.
        CartAdjustmentCalculator calculator = new CartAdjustmentCalculator(Arrays.asList(
                item("a", 10, 1, true, null, fourPercent),
                item("b", 10, 1, true, null, fourPercent),
                item("c", 10, 1, true, null, fourPercent),
                item("d", 1000, 1, false, null, fourPercent)), null);

        // 4% of 10 cents is 0.4 cent for each of the three taxable lines, 1.2 in all, which rounds
        // to 1. Line d carries the rate but is not taxable, so its 1000 adds no tax.
        assertEquals(1, calculator.applyTaxes(true));
        // 1000 + 3 × 10 + 1 cent of tax = 1031. Line d's own total stays 1000.
        assertEquals(1031, calculator.getTotal());
        assertEquals(1000, summaryTotal(calculator, 3));
    }

    @Test
    public void rateSumsApplyToEachItemAndDisabledTaxAddsNothing() {
        List<TaxRate> rates = Arrays.asList(new TaxRate("t1", 0.05f, "State"), new TaxRate("t2", 0.025f, "City"));
        CartAdjustmentCalculator calculator = new CartAdjustmentCalculator(new ArrayList<>(Arrays.asList(
                item("a", 2000, 1, true, null, rates))), null);
        // With tax disabled nothing is added and the total stays 2000.
        assertEquals(0, calculator.applyTaxes(false));
        assertEquals(2000, calculator.getTotal());

        // The two rates are summed to 7.5%, and 7.5% of 2000 is 150, giving 2150.
        assertEquals(150, calculator.applyTaxes(true));
        assertEquals(2150, calculator.getTotal());
    }

    @Test
    public void cartDiscountIsSpreadOverTheItems() {
        CartAdjustmentCalculator cents = new CartAdjustmentCalculator(Arrays.asList(
                item("a", 1500, 1, false, null, Collections.<TaxRate>emptyList()),
                item("b", 500, 1, false, null, Collections.<TaxRate>emptyList())), null);
        // The 500 discount is returned as −500 and split in proportion to the line totals: 1500 of
        // 2000 is 75%, so line a loses 375 and ends at 1125. Line b loses 125 and ends at 375.
        assertEquals(-500, cents.applyCartDiscount(new Discount("d", "Five off", DiscountType.CENTS, 500)));
        assertEquals(1500, cents.getTotal());
        assertEquals(1125, summaryTotal(cents, 0));
        assertEquals(375, summaryTotal(cents, 1));

        CartAdjustmentCalculator percent = new CartAdjustmentCalculator(Arrays.asList(
                item("a", 1500, 1, false, null, Collections.<TaxRate>emptyList()),
                item("b", 500, 1, false, null, Collections.<TaxRate>emptyList())), null);
        // 10% of the 2000 cart total is 200, returned as −200.
        assertEquals(-200, percent.applyCartDiscount(new Discount("d", "Ten percent", DiscountType.PERCENT, 10)));
        assertEquals(1800, percent.getTotal());
    }

    @Test
    public void aFixedSurchargeOnAZeroTotalGoesToTheItems() {
        Invoice.Adjustment fee = new Invoice.Adjustment(AutomaticAdjustmentLineItemMode.ADDITIONAL_LINE, 0, "Fee",
                AutomaticAdjustmentPlacement.BEFORE_TAX, AutomaticAdjustmentUnit.CENTS, 150);
        CartAdjustmentCalculator calculator = new CartAdjustmentCalculator(Arrays.asList(
                item("a", 0, 1, false, null, Collections.<TaxRate>emptyList())), fee);

        // A fixed 150-cent fee on a zero-priced line cannot be split by price share, yet all 150
        // still reaches the total.
        assertEquals(150, calculator.computeAdjustments(fee, false).adjustment);
        assertEquals(150, calculator.getTotal());
    }

    @Test
    public void anAfterTaxItemAdjustmentLeavesTheTaxOut() {
        // 4% on the item: 1000 becomes 1040, and 10% tax on that is 104.
        Invoice.Adjustment dual = new Invoice.Adjustment(AutomaticAdjustmentLineItemMode.ADJUST_ITEMS, 0, "Card price",
                AutomaticAdjustmentPlacement.AFTER_TAX, AutomaticAdjustmentUnit.MILLIPERCENT, 4000);
        CartAdjustmentCalculator calculator = new CartAdjustmentCalculator(Arrays.asList(
                item("a", 1000, 1, true, null, Collections.singletonList(new TaxRate("t1", 0.1f, "Sales")))), dual);

        // computeAdjustments returns the adjustment and the tax separately and also updates the
        // calculator's total: 1000 + 40 + 104 = 1144.
        CartAdjustmentCalculator.AdjustmentResult result = calculator.computeAdjustments(dual, true);
        assertEquals(40, result.adjustment);
        assertEquals(104, result.tax);
        assertEquals(1144, calculator.getTotal());
    }
}
