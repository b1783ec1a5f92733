/*
 * Immutable value holding the parts of a payment amount: a required base and an optional automatic
 * adjustment, surcharge, tax and tip. Because of the JsonAdapter annotation, Gson serializes and
 * parses it through AmountBreakdownTypeAdapter. The five-argument constructor is the only one that
 * assigns fields. The other constructors either copy values from an existing breakdown under a bit
 * mask or null out optional parts under a bit mask, then delegate to it. sum() defers to the
 * AmountBreakdown interface's default implementation.
 */
package com.valvonix.sdk.core.internal.base;

import com.valvonix.sdk.common.Amount;
import com.valvonix.sdk.common.Surcharge;
import com.valvonix.sdk.core.AmountBreakdown;
import com.valvonix.sdk.core.AutomaticAdjustment;
import com.valvonix.sdk.core.internal.serialization.AmountBreakdownTypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonAdapter(AmountBreakdownTypeAdapter.class)
public final class BaseAmountBreakdown implements AmountBreakdown {

    private final Amount base;
    private final AutomaticAdjustment automaticAdjustment;
    private final Surcharge surcharge;
    private final Amount tax;
    private final Amount tip;

    /**
     * amountBreakdown is only null-checked here and is otherwise unused, so the new values alone
     * define the result; newBase must still be non-null.
     */
    public BaseAmountBreakdown(AmountBreakdown amountBreakdown,
                               AutomaticAdjustment newAutomaticAdjustment,
                               Amount newBase,
                               Surcharge newSurcharge,
                               Amount newTax,
                               Amount newTip) {
        this(newAutomaticAdjustment, newBase, newSurcharge, newTax, newTip);
        Intrinsics.checkNotNullParameter(amountBreakdown, "amountBreakdown");
    }

    // Bits set in the mask take the value from the given breakdown.
    public BaseAmountBreakdown(AmountBreakdown amountBreakdown,
                               AutomaticAdjustment newAutomaticAdjustment,
                               Amount newBase,
                               Surcharge newSurcharge,
                               Amount newTax,
                               Amount newTip,
                               int mask,
                               DefaultConstructorMarker marker) {
        // Bit 1 is not read. Bits 2, 4, 8, 0x10 and 0x20 take the adjustment, base, surcharge, tax
        // and tip from amountBreakdown. Example: mask 0x30 keeps the source's tax and tip and
        // takes the other three parts from the arguments.
        this(
                amountBreakdown,
                (mask & 2) != 0 ? amountBreakdown.getAutomaticAdjustment() : newAutomaticAdjustment,
                (mask & 4) != 0 ? amountBreakdown.getBase() : newBase,
                (mask & 8) != 0 ? amountBreakdown.getSurcharge() : newSurcharge,
                (mask & 0x10) != 0 ? amountBreakdown.getTax() : newTax,
                (mask & 0x20) != 0 ? amountBreakdown.getTip() : newTip
        );
    }

    public BaseAmountBreakdown(AutomaticAdjustment automaticAdjustment,
                               Amount base,
                               Surcharge surcharge,
                               Amount tax,
                               Amount tip) {
        // Only base is required; the other four parts may be null, which means they are absent.
        Intrinsics.checkNotNullParameter(base, "base");
        this.automaticAdjustment = automaticAdjustment;
        this.base = base;
        this.surcharge = surcharge;
        this.tax = tax;
        this.tip = tip;
    }

    // Bits set in the mask replace the value with null.
    public BaseAmountBreakdown(AutomaticAdjustment automaticAdjustment,
                               Amount base,
                               Surcharge surcharge,
                               Amount tax,
                               Amount tip,
                               int mask,
                               DefaultConstructorMarker marker) {
        // Bit 2 is never read because base cannot be null. Mask 0x1D therefore clears the
        // adjustment, surcharge, tax and tip and keeps base.
        this(
                (mask & 1) != 0 ? null : automaticAdjustment,
                base,
                (mask & 4) != 0 ? null : surcharge,
                (mask & 8) != 0 ? null : tax,
                (mask & 0x10) != 0 ? null : tip
        );
    }

    @Override
    public AutomaticAdjustment getAutomaticAdjustment() {
        return automaticAdjustment;
    }

    @Override
    public Amount getBase() {
        return base;
    }

    @Override
    public Surcharge getSurcharge() {
        return surcharge;
    }

    @Override
    public Amount getTax() {
        return tax;
    }

    @Override
    public Amount getTip() {
        return tip;
    }

    @Override
    public Amount sum() {
        // All totalling logic lives in the interface default, so this class adds none of its own.
        return AmountBreakdown.DefaultImpls.sum(this);
    }

    @Override
    public String toString() {
        return "BaseAmountBreakdown(automaticAdjustment=" + getAutomaticAdjustment() + ", base=" + getBase() + ", surcharge=" + getSurcharge() + ", tax=" + getTax() + ", tip=" + getTip() + ")";
    }
}
