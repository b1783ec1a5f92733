/*
 * Immutable reseller record with value equality over all seven fields; the insert, update and
 * delete adapters bind it, and the company query builds it.
 */
package app.reseller;

import kotlin.jvm.internal.Intrinsics;

public final class ResellerEntity {
    public final String id;
    public final String companyId;
    public final String email;
    public final String phoneNumber;
    public final String logoUrl;
    public final String name;
    public final String supportText;

    public ResellerEntity(String id, String companyId, String email, String phoneNumber, String logoUrl, String name, String supportText) {
        // Only id, companyId and name go through Intrinsics.checkNotNullParameter. email, phoneNumber, logoUrl and
        // supportText are stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        // A null here throws from Intrinsics before any field is set.
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.companyId = companyId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.logoUrl = logoUrl;
        this.name = name;
        this.supportText = supportText;
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResellerEntity)) {
            return false;
        }
        ResellerEntity other = (ResellerEntity) o;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, while a null and a
        // non-null do not.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, other.companyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrl, other.logoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportText, other.supportText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash (0 for null) is added and then multiplied by 31, in declaration order,
        // with int overflow wrapping. Example: only name = "a" (hash 97) gives 97 * 31 = 3007;
        // only supportText = "a" gives 97, because the last field is not multiplied.
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        result = (result + (this.companyId != null ? this.companyId.hashCode() : 0)) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        result = (result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31;
        result = (result + (this.logoUrl != null ? this.logoUrl.hashCode() : 0)) * 31;
        result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
        return result + (this.supportText != null ? this.supportText.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is printed, including email and phone number; null fields appear as null.
        return "ResellerEntity(id=" + this.id + ", companyId=" + this.companyId + ", email=" + this.email + ", phoneNumber=" + this.phoneNumber + ", logoUrl=" + this.logoUrl + ", name=" + this.name + ", supportText=" + this.supportText + ")";
    }
}
