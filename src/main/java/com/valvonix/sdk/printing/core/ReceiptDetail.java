/*
 * Models one receipt line: a required primary text and value, an optional secondary text, and a
 * text height and style. The value can be given as a string or as an Amount, which is converted to
 * text with toString. Masked constructors fill in defaults for chosen arguments before the null
 * checks run. BlankLine is a shared empty line built through the masked path. equals and hashCode
 * use all five fields, so equal lines produce equal hashes.
 */
package com.valvonix.sdk.printing.core;

import com.valvonix.sdk.printing.core.enums.TextHeight;
import com.valvonix.sdk.printing.core.enums.TextStyle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ReceiptDetail {

    private final String primaryText;
    private final String secondaryText;
    private final String value;
    private final TextHeight height;
    private final TextStyle style;

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    public final String getValue() {
        return this.value;
    }

    public final TextHeight getHeight() {
        return this.height;
    }

    public final TextStyle getStyle() {
        return this.style;
    }

    /**
     * Throws if primaryText, value, height or style is null; only secondaryText may be null.
     */
    public ReceiptDetail(String primaryText, String secondaryText, String value, TextHeight height, TextStyle style) {
        Intrinsics.checkNotNullParameter(primaryText, "primaryText");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(height, "height");
        Intrinsics.checkNotNullParameter(style, "style");
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.value = value;
        this.height = height;
        this.style = style;
    }

    // Uses the default for each optional argument whose bit is set in mask.
    public ReceiptDetail(String primaryText, String secondaryText, String value, TextHeight height, TextStyle style, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 (2) clears secondaryText, bit 3 (8) sets height to MEDIUM and bit 4 (16) sets
        // style to NORMAL. primaryText and value have no default.
        this(primaryText, (mask & 2) != 0 ? null : secondaryText, value, (mask & 8) != 0 ? TextHeight.MEDIUM : height, (mask & 16) != 0 ? TextStyle.NORMAL : style);
    }

    public ReceiptDetail(String primaryText, String secondaryText, Amount value, TextHeight height, TextStyle style) {
        // value.toString() runs before the null checks, so a null Amount fails here with a
        // NullPointerException rather than at the check on value.
        this(primaryText, secondaryText, value.toString(), height, style);
    }

    // Uses the default for each optional argument whose bit is set in mask.
    public ReceiptDetail(String primaryText, String secondaryText, Amount value, TextHeight height, TextStyle style, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Uses the same bits as the string form, but a defaulted height here is SMALL rather than
        // MEDIUM, so masked Amount lines and masked string lines end up with different heights.
        this(primaryText, (mask & 2) != 0 ? null : secondaryText, value, (mask & 8) != 0 ? TextHeight.SMALL : height, (mask & 16) != 0 ? TextStyle.NORMAL : style);
    }

    public static final class BlankLine extends ReceiptDetail {

        public static final BlankLine INSTANCE;

        private BlankLine() {
            // Mask 26 = 2 + 8 + 16 applies the defaults to secondaryText, height and style. The
            // null height and style passed here therefore become MEDIUM and NORMAL before the
            // non-null checks.
            super("", null, "", null, null, 26, null);
        }

        static {
            BlankLine instance = new BlankLine();
            INSTANCE = instance;
        }

    }

    /**
     * Matches any ReceiptDetail whose five fields are all equal, including across BlankLine and
     * plain instances. For example, BlankLine.INSTANCE equals new ReceiptDetail("", null, "",
     * MEDIUM, NORMAL). Height and style are compared by reference.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ReceiptDetail) {
            String primaryText = this.primaryText;
            ReceiptDetail object = (ReceiptDetail) obj;
            if (Intrinsics.areEqual(primaryText, object.primaryText) && Intrinsics.areEqual(this.secondaryText, object.secondaryText) && Intrinsics.areEqual(this.value, object.value) && this.height == object.height && this.style == object.style) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the fields with a multiplier of 31 and counts a null secondaryText as 0. The other
     * fields cannot be null after the constructor's checks, so hashCode never throws.
     */
    @Override
    public int hashCode() {
        String primaryText = this.primaryText;
        int result = primaryText.hashCode() * 31;
        String secondaryText = this.secondaryText;
        return ((((((result + (secondaryText != null ? secondaryText.hashCode() : 0)) * 31) + this.value.hashCode()) * 31) + this.height.hashCode()) * 31) + this.style.hashCode();
    }
}
