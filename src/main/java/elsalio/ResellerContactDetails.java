/*
 * Value holder for a reseller's name, with an optional email and phone number. Equality and
 * hashing cover all three fields and treat null consistently, so instances can serve as map keys
 * or be compared for changes.
 */
package elsalio;

import app.util.Outlines;

import kotlin.jvm.internal.Intrinsics;

public final class ResellerContactDetails {
    public final String email;
    public final String name;
    public final String phoneNumber;

    /**
     * Only name is null-checked; email and phoneNumber may be null and are stored as given.
     */
    public ResellerContactDetails(String email, String name, String phoneNumber) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.email = email;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResellerContactDetails)) {
            return false;
        }
        ResellerContactDetails resellerContactDetails = (ResellerContactDetails) obj;
        // areEqual counts two nulls as equal and otherwise uses String.equals. Two details with
        // null emails and the same name and phone therefore compare equal.
        return Intrinsics.areEqual(this.email, resellerContactDetails.email) && Intrinsics.areEqual(this.name, resellerContactDetails.name) && Intrinsics.areEqual(this.phoneNumber, resellerContactDetails.phoneNumber);
    }

    @Override
    public final int hashCode() {
        String emailValue = this.email;
        int phoneHash = 0;
        // The email hash, or 0 for a null email, is multiplied by 31 and passed with the name into
        // hashStep, so a null email still yields a number.
        int partial = Outlines.hashStep(this.name, (emailValue == null ? 0 : emailValue.hashCode()) * 31, 31);
        String phone = this.phoneNumber;
        // A null phone number adds nothing, which keeps hashCode consistent with equals for null
        // phones.
        if (phone != null) {
            phoneHash = phone.hashCode();
        }
        return partial + phoneHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResellerContactDetails(email=");
        sb.append(this.email);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", phoneNumber=");
        // StringBuilder.append writes "null" for null fields, e.g.
        // "ResellerContactDetails(email=null, name=Acme, phoneNumber=…".
        return Outlines.appendAndBuild(sb, this.phoneNumber, ")");
    }
}
