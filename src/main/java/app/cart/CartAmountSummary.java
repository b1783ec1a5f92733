/*
 * Immutable holder for five int cart amounts, compared, hashed and printed field by field, so two
 * summaries with the same amounts are interchangeable in equality checks and as map keys.
 */
package app.cart;

public final class CartAmountSummary {
    public final int subtotalAmount;
    public final int adjustmentAmount;
    public final int salesTaxAmount;
    public final int tipAmount;
    public final int totalAmount;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartAmountSummary)) {
            return false;
        }
        CartAmountSummary cartAmountSummary = (CartAmountSummary) other;
        // All five amounts must match; objects of any other type, and null, are unequal.
        return this.subtotalAmount == cartAmountSummary.subtotalAmount && this.adjustmentAmount == cartAmountSummary.adjustmentAmount && this.salesTaxAmount == cartAmountSummary.salesTaxAmount && this.tipAmount == cartAmountSummary.tipAmount && this.totalAmount == cartAmountSummary.totalAmount;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 fold in field order, using wrapping int arithmetic; for amounts 1,0,0,0,0
        // it gives 31^4 = 923521.
        return (((((((this.subtotalAmount * 31) + this.adjustmentAmount) * 31) + this.salesTaxAmount) * 31) + this.tipAmount) * 31) + this.totalAmount;
    }

    @Override
    public String toString() {
        return "CartAmountSummary(subtotalAmount=" + this.subtotalAmount + ", adjustmentAmount=" + this.adjustmentAmount + ", salesTaxAmount=" + this.salesTaxAmount + ", tipAmount=" + this.tipAmount + ", totalAmount=" + this.totalAmount + ")";
    }

    /**
     * All five arguments are plain ints in a fixed order, so a swapped pair still compiles.
     */
    public CartAmountSummary(int subtotalAmount, int adjustmentAmount, int salesTaxAmount, int tipAmount, int totalAmount) {
        this.subtotalAmount = subtotalAmount;
        this.adjustmentAmount = adjustmentAmount;
        this.salesTaxAmount = salesTaxAmount;
        this.tipAmount = tipAmount;
        this.totalAmount = totalAmount;
    }
}
