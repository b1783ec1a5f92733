/*
 * Computes per-line money amounts for a CartItem as ints in the item's price unit.
 * modifiedUnitPrice sums the unit price and applied modifier prices, and discountAmount and
 * totalWithAdjustment both start from it. Both work per unit and multiply by quantity only after
 * rounding, with percentage math done in BigDecimal using half-even rounding.
 */
package app.cart2;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.Invoice;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.model.DiscountType;

public final class CartItemCalculator {
    /**
     * Returns the whole-line discount; a CENTS value is capped at the modified unit price before
     * being multiplied by quantity.
     */
    public static int discountAmount(CartItem cartItem) {
        Intrinsics.checkNotNullParameter(cartItem, "cartItem");
        int value = 0;
        Discount discount = cartItem.discount;
        if (discount == null) {
            return 0;
        }
        DiscountType unit = discount.getUnit();
        switch (unit) {
            case CENTS:
                value = Math.min(discount.getValue(), modifiedUnitPrice(cartItem));
                break;
            case PERCENT:
                {
                    int lineTotal = modifiedUnitPrice(cartItem);
                    int percent = discount.getValue();
                    // Zero or negative percentages give no discount; 100 or more take the whole
                    // modified unit price.
                    if (percent <= 0) {
                        break;
                    }
                    if (percent >= 100) {
                        value = lineTotal;
                        break;
                    }
                    BigDecimal priceInCentsBigDecimal = new BigDecimal(lineTotal).setScale(0, RoundingMode.HALF_EVEN);
                    // The integer percent becomes a two-place fraction, exact for any whole
                    // percent, so 15 becomes 0.15.
                    BigDecimal discountPercentageBigDecimal = new BigDecimal(percent).setScale(2, RoundingMode.HALF_EVEN).divide(new BigDecimal(100), 2, RoundingMode.HALF_EVEN);
                    BigDecimal scale = priceInCentsBigDecimal.setScale(8, RoundingMode.HALF_EVEN);
                    Intrinsics.checkNotNullExpressionValue(scale, "priceInCentsBigDecimal\n \u2026, RoundingMode.HALF_EVEN)");
                    Intrinsics.checkNotNullExpressionValue(discountPercentageBigDecimal, "discountPercentageBigDecimal");
                    BigDecimal multiply = scale.multiply(discountPercentageBigDecimal);
                    Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
                    // Half-even rounding of the per-unit product: 1250 at 15 percent is 187.5,
                    // which rounds to 188, while 1245 at 10 percent is 124.5, which rounds to 124.
                    value = multiply.setScale(0, RoundingMode.HALF_EVEN).intValue();
                    break;
                }
            default:
                // Any unit other than CENTS or PERCENT throws here.
                throw new NoWhenBranchMatchedException();
        }
        return value * cartItem.quantity;
    }

    /**
     * Returns the line total, raised by a millipercent adjustment on the modified unit price when
     * one applies, before multiplying by quantity.
     */
    public static int totalWithAdjustment(CartItem cartItem, Invoice.Adjustment adjustment) {
        Intrinsics.checkNotNullParameter(cartItem, "cartItem");
        int lineTotal = modifiedUnitPrice(cartItem);
        AutomaticAdjustmentLineItemMode mode = adjustment != null ? adjustment.getAdjustmentDisplay() : null;
        // A null adjustment yields a null mode, so the first test short-circuits before getUnit is
        // called; any other display mode or unit leaves prices unadjusted.
        if (mode != AutomaticAdjustmentLineItemMode.ADJUST_ITEMS || adjustment.getUnit() != AutomaticAdjustmentUnit.MILLIPERCENT) {
            return lineTotal * cartItem.quantity;
        }
        int millipercentValue = adjustment.getValue();
        BigDecimal lineTotalAsDecimal = new BigDecimal(lineTotal);
        // A millipercent is a thousandth of a percent, so dividing by 100000 gives the fraction:
        // 3500 becomes 0.03500.
        BigDecimal millipercentValueAsDecimal = new BigDecimal(millipercentValue).setScale(5, RoundingMode.HALF_EVEN).divide(new BigDecimal(100000), 5, RoundingMode.HALF_EVEN);
        BigDecimal scale = lineTotalAsDecimal.setScale(8, RoundingMode.HALF_EVEN);
        Intrinsics.checkNotNullExpressionValue(scale, "transactionTotalAsDecima\u2026, RoundingMode.HALF_EVEN)");
        Intrinsics.checkNotNullExpressionValue(millipercentValueAsDecimal, "millipercentValueAsDecimal");
        BigDecimal multiply = scale.multiply(millipercentValueAsDecimal);
        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
        // Example: a modified unit price of 999 with 3500 millipercent adds 34.965, giving
        // 1033.965, which rounds to 1034 per unit.
        int adjustedLineTotal = new BigDecimal(lineTotal).add(multiply).setScale(0, RoundingMode.HALF_EVEN).intValue();
        return adjustedLineTotal * cartItem.quantity;
    }

    // Unit price plus the prices of all applied modifiers.
    public static int modifiedUnitPrice(CartItem cartItem) {
        // Flattens every group's modifiers, keeps the applied ones and sums their prices; with no
        // groups, or none applied, the result is the plain unit price.
        Iterable groups = cartItem.itemModifierGroups;
        ArrayList allModifiers = new ArrayList<>();
        for (CartItemModifierGroup group : (Iterable<CartItemModifierGroup>) groups) {
            CollectionsKt.addAll(allModifiers, group.modifiers);
        }
        ArrayList appliedModifiers = new ArrayList<>();
        for (Object element : allModifiers) {
            if (((CartItemModifier) element).isApplied) {
                appliedModifiers.add(element);
            }
        }
        int sum = 0;
        for (CartItemModifier modifier : (ArrayList<CartItemModifier>) appliedModifiers) {
            sum += modifier.price;
        }
        return cartItem.unitPrice + sum;
    }
}
