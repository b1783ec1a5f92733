/*
 * Immutable value describing one adjustment button: its kind, its title, whether it is enabled,
 * and the payment selection option that its click handler reports. Equality, hashing and toString
 * all cover these four fields.
 */
package app.payment;

import app.util.Outlines;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash cover all four fields, so buttons built from equal values are interchangeable
 * as values handed to contentComposer.changed in showAdjustmentButtons.
 */
public final class PaymentMethodButton {

    public final AdjustmentType buttonType;

    public final String title;

    public final boolean isEnabled;

    public final PaymentSelectionOption paymentSelectionOption;

    /**
     * Kotlin null checks throw on a null buttonType, title or paymentSelectionOption. isEnabled is
     * a primitive and needs no check.
     */
    public PaymentMethodButton(AdjustmentType buttonType, String title, boolean isEnabled, PaymentSelectionOption paymentSelectionOption) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(paymentSelectionOption, "paymentSelectionOption");
        this.buttonType = buttonType;
        this.title = title;
        this.isEnabled = isEnabled;
        this.paymentSelectionOption = paymentSelectionOption;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentMethodButton)) {
            return false;
        }
        PaymentMethodButton button = (PaymentMethodButton) other;
        // Enum constants are singletons, so identity comparison decides equality for both enum
        // fields.
        if (this.buttonType != button.buttonType) {
            return false;
        }
        // Intrinsics.areEqual compares the titles with equals.
        if (!Intrinsics.areEqual(this.title, button.title)) {
            return false;
        }
        if (this.isEnabled != button.isEnabled) {
            return false;
        }
        if (this.paymentSelectionOption != button.paymentSelectionOption) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. The title step goes to
        // Outlines.hashStep with the running value and 31, and every field hashed here is also
        // compared in equals.
        int result = this.buttonType.hashCode() * 31;
        int withTitle = Outlines.hashStep(this.title, result, 31);
        // The flag adds 1 when enabled and 0 when not, before the next multiply by 31. For
        // example, a running value of 10 becomes 341 when enabled and 310 when disabled.
        int enabled = this.isEnabled ? 1 : 0;
        int withEnabled = (withTitle + enabled) * 31;
        return this.paymentSelectionOption.hashCode() + withEnabled;
    }

    @Override
    public final String toString() {
        // Data-class style text that lists all four fields in declaration order.
        return "PaymentMethodButton(buttonType=" + this.buttonType + ", title=" + this.title + ", isEnabled=" + this.isEnabled + ", paymentSelectionOption=" + this.paymentSelectionOption + ')';
    }
}
