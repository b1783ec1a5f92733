/*
 * Splits a charge into base, tip, automatic adjustment, surcharge and tax, each as an Amount, and
 * sum totals them in cents. Gson reads and writes it through AmountBreakdownTypeAdapter.
 */
package com.valvonix.sdk.core;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.common.base.BaseAmount;
import com.valvonix.sdk.core.internal.serialization.AmountBreakdownTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(AmountBreakdownTypeAdapter.class)
public interface AmountBreakdown {

    Amount getBase();

    Amount getTip();

    AutomaticAdjustment getAutomaticAdjustment();

    Surcharge getSurcharge();

    Amount getTax();

    /**
     * Static body of sum that implementers call with themselves.
     */
    final class DefaultImpls {
        
        /**
         * Adds all parts in integer cents and wraps the total in a BaseAmount. The base is
         * dereferenced directly, so it must be non-null. Tip and tax count as zero when they are
         * null, and surcharge and adjustment count as zero when they or their amount are null. For
         * example, base 1000, surcharge 30, tax 80, no tip and adjustment 50 give 1160.
         */
        public static Amount sum(AmountBreakdown breakdown) {
            int surchargeCents;
            int baseCents = breakdown.getBase().asCents();
            Surcharge surcharge = breakdown.getSurcharge();
            int adjustmentCents = 0;
            Amount amount;
            if (surcharge != null && (amount = surcharge.getAmount()) != null) {
                surchargeCents = amount.asCents();
            } else {
                surchargeCents = 0;
            }
            int withSurcharge = baseCents + surchargeCents;
            Amount tax = breakdown.getTax();
            int withTax = withSurcharge + (tax == null ? 0 : tax.asCents());
            Amount tip = breakdown.getTip();
            int withTip = withTax + (tip == null ? 0 : tip.asCents());
            AutomaticAdjustment automaticAdjustment = breakdown.getAutomaticAdjustment();
            if (automaticAdjustment != null) {
                Amount adjustmentAmount = automaticAdjustment.getAmount();
                if (adjustmentAmount != null) {
                    adjustmentCents = adjustmentAmount.asCents();
                }
            }
            return new BaseAmount(withTip + adjustmentCents);
        }
    }

    Amount sum();
}
