/*
 * Immutable entry for a spinner. tag identifies the choice, selectedText is shown in the closed
 * spinner, dropDownText is shown in the open list, and isNoSelectionItem marks the placeholder
 * entry. The adapter reads the two texts to fill each row.
 */
package spinner;

import app.util.Outlines;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItem {
    public final String dropDownText;
    public final boolean isNoSelectionItem;
    public final String selectedText;
    public final String tag;

    /**
     * Parameter order differs from how the fields are listed: the flag comes third, before
     * dropDownText. The three strings are required to be non-null.
     */
    public SpinnerItem(String tag, String selectedText, boolean isNoSelectionItem, String dropDownText) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(selectedText, "selectedText");
        Intrinsics.checkNotNullParameter(dropDownText, "dropDownText");
        this.tag = tag;
        this.selectedText = selectedText;
        this.dropDownText = dropDownText;
        this.isNoSelectionItem = isNoSelectionItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpinnerItem)) {
            return false;
        }
        SpinnerItem spinnerItem = (SpinnerItem) obj;
        // The flag takes part in equality, so a placeholder and a real item with the same texts
        // are unequal.
        return Intrinsics.areEqual(this.tag, spinnerItem.tag) && Intrinsics.areEqual(this.selectedText, spinnerItem.selectedText) && Intrinsics.areEqual(this.dropDownText, spinnerItem.dropDownText) && this.isNoSelectionItem == spinnerItem.isNoSelectionItem;
    }

    @Override
    public final int hashCode() {
        // The three strings are chained through hashStep starting from tag's hash times 31. The
        // flag adds 1 or 0 at the end without a further multiply, e.g. a placeholder hashes one
        // higher than an otherwise identical item.
        return Outlines.hashStep(this.dropDownText, Outlines.hashStep(this.selectedText, this.tag.hashCode() * 31, 31), 31) + (this.isNoSelectionItem ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SpinnerItem(tag=" + this.tag + ", selectedText=" + this.selectedText + ", dropDownText=" + this.dropDownText + ", isNoSelectionItem=" + this.isNoSelectionItem + ")";
    }
}
