/*
 * Checks TaxMath's two helpers: the unrounded tax for a price and rate, and spreading a cent
 * remainder over chosen indices of a list, returned as a new list.
 */
package app.cart;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class TaxMathTest {

    @Test
    public void taxIsTheUnroundedProductOfPriceAndRate() {
        // 1000 × 0.0825 gives 82.5, returned unrounded with thirteen decimal places.
        assertEquals(new BigDecimal("82.5000000000000"), TaxMath.calculateTax(1000, 0.0825f));
    }

    @Test
    public void positiveRemainderIsTakenFromNonZeroListedAmounts() {
        ArrayList<Integer> amounts = new ArrayList<>(Arrays.asList(5, 0, 3));
        // A remainder of 2 takes one cent each from indices 0 and 2 and skips the zero at index 1.
        // The input list is left unchanged.
        assertEquals(Arrays.asList(4, 0, 2), TaxMath.distributeRemainder(amounts, 2, Arrays.asList(0, 1, 2)));
        assertEquals(Arrays.asList(5, 0, 3), amounts);
    }

    @Test
    public void negativeRemainderIsAddedToListedAmountsOnly() {
        ArrayList<Integer> amounts = new ArrayList<>(Arrays.asList(1, 1, 1));
        // A remainder of −2 adds one cent each to indices 0 and 2, and index 1 is untouched.
        assertEquals(Arrays.asList(2, 1, 2), TaxMath.distributeRemainder(amounts, -2, Arrays.asList(0, 2)));
    }
}
