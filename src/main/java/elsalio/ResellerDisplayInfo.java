/*
 * Value holder for the four texts shown about a reseller: header, title, contact info and support.
 * Equality compares all four, and hashCode and toString cover the same fields in the same order.
 */
package elsalio;

import app.util.Outlines;

import kotlin.jvm.internal.Intrinsics;

public final class ResellerDisplayInfo {
    public final String contactInfoText;
    public final String headerText;
    public final String supportText;
    public final String titleText;

    /**
     * No null checks are made here, but hashCode calls headerText.hashCode() directly, so
     * headerText must be non-null for an instance to be hashed. titleText is passed to hashStep,
     * and contactInfoText and supportText are null-guarded there.
     */
    public ResellerDisplayInfo(String headerText, String titleText, String contactInfoText, String supportText) {
        this.headerText = headerText;
        this.titleText = titleText;
        this.contactInfoText = contactInfoText;
        this.supportText = supportText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResellerDisplayInfo)) {
            return false;
        }
        ResellerDisplayInfo resellerDisplayInfo = (ResellerDisplayInfo) obj;
        // All four fields must match; areEqual treats a pair of nulls as equal.
        return Intrinsics.areEqual(this.headerText, resellerDisplayInfo.headerText) && Intrinsics.areEqual(this.titleText, resellerDisplayInfo.titleText) && Intrinsics.areEqual(this.contactInfoText, resellerDisplayInfo.contactInfoText) && Intrinsics.areEqual(this.supportText, resellerDisplayInfo.supportText);
    }

    @Override
    public final int hashCode() {
        // Hashing starts from headerText's hash times 31, then combines titleText through
        // hashStep.
        int partial = Outlines.hashStep(this.titleText, this.headerText.hashCode() * 31, 31);
        String contactInfo = this.contactInfoText;
        int supportHash = 0;
        // A null contactInfoText contributes 0, and the running sum is multiplied by 31 before the
        // support text is added.
        int result = (partial + (contactInfo == null ? 0 : contactInfo.hashCode())) * 31;
        String support = this.supportText;
        // A null supportText adds 0, so two instances that differ only by null versus absent
        // support text still hash alike, matching equals.
        if (support != null) {
            supportHash = support.hashCode();
        }
        return result + supportHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResellerDisplayInfo(headerText=");
        sb.append(this.headerText);
        sb.append(", titleText=");
        sb.append(this.titleText);
        sb.append(", contactInfoText=");
        sb.append(this.contactInfoText);
        sb.append(", supportText=");
        // Null fields appear as the word "null" in the output.
        return Outlines.appendAndBuild(sb, this.supportText, ")");
    }
}
