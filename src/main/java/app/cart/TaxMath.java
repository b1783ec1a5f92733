/*
 * Fixed-point helpers for tax: calculateTax multiplies a cent price by a rate exactly, and
 * distributeRemainder shifts per-part amounts one unit at a time.
 */
package app.cart;

import kotlin.collections.CollectionsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class TaxMath {
    /**
     * Returns unrounded tax in cents at scale 13 (8 + 5); e.g. 1000 cents at 0.0825f gives
     * 82.5000000000000.
     */
    public static BigDecimal calculateTax(int priceInCents, float taxRate) {
        BigDecimal priceInCentsBigDecimal = new BigDecimal(priceInCents).setScale(0, RoundingMode.HALF_EVEN);
        // String.valueOf keeps the float's short decimal form rather than its binary expansion.
        BigDecimal taxRateBigDecimal = new BigDecimal(String.valueOf(taxRate)).setScale(5, RoundingMode.HALF_EVEN);
        // the scale given to the price sets the precision of the product
        BigDecimal product = priceInCentsBigDecimal.setScale(8, RoundingMode.HALF_EVEN).multiply(taxRateBigDecimal);
        return product;
    }

    // Spreads the remainder one unit at a time over the listed indices; a value is never lowered below zero.
    public static ArrayList distributeRemainder(ArrayList amounts, int remainder, List indices) {
        // A positive remainder takes 1 from each listed non-zero entry in order, wrapping round.
        // Example: [3,0,2], remainder 2, indices [0,1,2] gives [2,0,1].
        ArrayList result = (ArrayList) CollectionsKt.toMutableList(amounts);
        while (remainder != 0) {
            int size = result.size();
            for (int index = 0; index < size; index++) {
                if (indices.contains(index)) {
                    int value = ((Number) result.get(index)).intValue();
                    if (remainder > 0) {
                        if (value != 0) {
                            value--;
                            result.set(index, value);
                            remainder--;
                        }
                    } else {
                        value++;
                        result.set(index, value);
                        remainder++;
                    }
                }
                if (remainder == 0) {
                    break;
                }
            }
        }
        return result;
    }
}
